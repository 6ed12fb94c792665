/*
 * Shows the error layout and hands its button click to an ErrorPresenter built over this fragment.
 * The presenter decides what follows and can call back showAdv, which replaces the main
 * container's content with a new AdvFragment. The presenter is created in onViewCreated, before
 * the listener that uses it is set.
 */
package com.lorlaro.game.words.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorlaro.game.words.R
import com.lorlaro.game.words.contract.IErrorContract
import com.lorlaro.game.words.presenter.ErrorPresenter

class ErrorFragment : Fragment(), IErrorContract.View {

    /**
     * lateinit: assigned in onViewCreated, so reading it before the view exists throws.
     */
    private lateinit var mPresenter: IErrorContract.Presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = ErrorPresenter(this)
        this.view!!.findViewById<TextView>(R.id.tv_error_btn).setOnClickListener {
            mPresenter.updatePage()
        }
    }

    override fun showAdv() {
        activity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.fl_main_container, AdvFragment()).commit()
    }
}
