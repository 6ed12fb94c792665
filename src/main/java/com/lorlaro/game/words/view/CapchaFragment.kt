/*
 * Runs the captcha screen. The presenter is created once the view exists and is driven by the
 * button. It reads the typed code and the checkbox state through getCapchaText and
 * isChoicedCapcha. On failure it calls one of the two toast methods; on success showStart records
 * the pass in the host activity and replaces this screen.
 */
package com.lorlaro.game.words.view

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.lorlaro.game.words.R
import com.lorlaro.game.words.contract.ICapchaContract
import com.lorlaro.game.words.presenter.CapchaPresenter

class CapchaFragment : Fragment(), ICapchaContract.View {


    private lateinit var mPresenter: ICapchaContract.Presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_capcha, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drops focus from the input field when the screen is first shown.
        this.view!!.findViewById<EditText>(R.id.et_capcha_input).clearFocus()
        mPresenter = CapchaPresenter(this)
        this.view!!.findViewById<TextView>(R.id.tv_capcha_btn).setOnClickListener {
            mPresenter.goFurther()
        }
    }

    /**
     * The host must be MainActivity or the cast throws. The user-info flag defaults to true here
     * while MainActivity.isNormUser defaults to false, so with no stored value this path opens
     * AdvFragment.
     */
    override fun showStart() {
        (activity!! as MainActivity).passedCapcha()
        // The same file MainActivity reads through mSettings.
        if (activity!!.getSharedPreferences(getString(R.string.app_set), Context.MODE_PRIVATE)
                .getBoolean(getString(R.string.app_set_user_info), true)){
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.fl_main_container, AdvFragment()).commit()
        } else
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.fl_main_container, StartFragment()).commit()
    }

    override fun getCapchaText(): String {
        return view!!.findViewById<EditText>(R.id.et_capcha_input).text.toString()
    }

    override fun isChoicedCapcha(): Boolean {
        return view!!.findViewById<CheckBox>(R.id.cb_capcha_choice).isChecked
    }

    /**
     * Both error methods only show a long toast; the typed text and the checkbox keep their state.
     */
    override fun showErrorInput() {
        Toast.makeText(activity!!.applicationContext, "Код не совпадает", Toast.LENGTH_LONG).show()
    }

    override fun showErrorChoice() {
        Toast.makeText(activity!!.applicationContext,
            "Подтвердите, что вы не бот, поставив галочку", Toast.LENGTH_LONG).show()
    }
}
