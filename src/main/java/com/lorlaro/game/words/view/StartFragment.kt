/*
 * Shows the start layout and routes its button click through a StartPresenter built over this
 * fragment. When the presenter calls back showGame, the main container's content is replaced by a
 * new GameFragment, so a click ends on the game screen, as GameTest checks.
 */
package com.lorlaro.game.words.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorlaro.game.words.R
import com.lorlaro.game.words.contract.IStartContract
import com.lorlaro.game.words.presenter.StartPresenter

class StartFragment : Fragment(), IStartContract.View {

    private lateinit var mPresenter: IStartContract.Presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = StartPresenter(this)
        this.view!!.findViewById<TextView>(R.id.tv_start_btn).setOnClickListener {
            mPresenter.play()
        }
    }

    override fun showGame() {
        // replace removes this start screen instead of stacking the game on it, and no back-stack
        // entry is added.
        activity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.fl_main_container, GameFragment()).commit()
    }
}
