/*
 * Hosts the word game screen and forwards each user action to GamePresenter, which drives the
 * screen back through the IGameContract.View callbacks. In onViewCreated the presenter is created,
 * told the fragment is ready, then given the RecyclerView and the application context. The three
 * buttons map to goBack, lose and sendCity. Results come back as toasts, a title, input clearing,
 * scrolling, a lose dialog or a return to StartFragment.
 */
package com.lorlaro.game.words.view

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.lorlaro.game.words.R
import com.lorlaro.game.words.contract.IGameContract
import com.lorlaro.game.words.presenter.GamePresenter

class GameFragment: Fragment(), IGameContract.View {

    private lateinit var mPresenter: IGameContract.Presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_game, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = GamePresenter(this)
        mPresenter.frOnCreated()
        mPresenter.initRv(this.view!!.findViewById(R.id.rv_game), activity!!.applicationContext)
        this.view!!.findViewById<ImageView>(R.id.iv_game_back_btn).setOnClickListener {
            mPresenter.goBack()
        }
        this.view!!.findViewById<ImageView>(R.id.iv_game_lose_btn).setOnClickListener {
            mPresenter.lose()
        }
        this.view!!.findViewById<ImageView>(R.id.iv_game_send_btn).setOnClickListener {
            // The raw input text is passed as is; the fragment does no checks of its own. The
            // keyboard is then hidden using the send button's window token, which belongs to the
            // same window as the input field.
            mPresenter.sendCity(this.view!!.findViewById<EditText>(R.id.et_game_input).text.toString())
            val inputManager = activity!!
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                this.view!!.findViewById<ImageView>(R.id.iv_game_send_btn).windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    override fun showStart() {
        activity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.fl_main_container, StartFragment()).commit()
    }

    override fun showLose() {
        DialogLose().show(activity!!.supportFragmentManager, "Show lose message")
    }

    /**
     * A win shows the toast and then replaces this fragment with StartFragment, ending the round.
     */
    override fun showWin() {
        Toast.makeText(context, "Городов на эту букву не осталось, вы победили", Toast.LENGTH_LONG).show()
        showStart()
    }

    override fun showError() {
        Toast.makeText(context, "Такого города нет или он уже назван", Toast.LENGTH_LONG).show()
    }

    override fun showTitle(title: String) {
        view!!.findViewById<TextView>(R.id.tv_game_title).text = title
    }

    override fun clearInput() {
        view!!.findViewById<EditText>(R.id.et_game_input).text.clear()
    }

    override fun showErrorChar() {
        Toast.makeText(context, "Символы не соответсвуют", Toast.LENGTH_LONG).show()
    }

    override fun showErrorEmpty() {
        Toast.makeText(context,
            "Введите город русскими символами", Toast.LENGTH_LONG).show()
    }

    /**
     * position is an adapter index; scrolling there brings that list item into view.
     */
    override fun showLastCity(position: Int) {
        view!!.findViewById<RecyclerView>(R.id.rv_game).scrollToPosition(position)
    }
}
