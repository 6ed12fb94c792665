/*
 * Displays a WebView that AdvPresenter fills, with a progress bar over it. Once the view exists,
 * the presenter is created and given the WebView. It then calls closeProgress to hide the bar, or
 * showError to replace the whole container with ErrorFragment. MainActivity calls goBack on the
 * back key so the WebView steps back through its own history first.
 */
package com.lorlaro.game.words.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import com.lorlaro.game.words.R
import com.lorlaro.game.words.contract.IAdvContract
import com.lorlaro.game.words.presenter.AdvPresenter

class AdvFragment : Fragment(), IAdvContract.View {

    private lateinit var mPresenter: IAdvContract.Presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_adv, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = AdvPresenter(this)
        mPresenter.initInfo(this.view!!.findViewById(R.id.wv_adv_info))
    }

    override fun showError() {
        activity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.fl_main_container, ErrorFragment()).commit()
    }

    override fun closeProgress() {
        view?.findViewById<ProgressBar>(R.id.pb_adv_progress)?.visibility = View.GONE
    }

    /**
     * Returns true when the WebView consumed the back press; false tells MainActivity to fall
     * through to the default back behaviour.
     */
    fun goBack() : Boolean {
        return if (view!!.findViewById<WebView>(R.id.wv_adv_info).canGoBack()) {
            view!!.findViewById<WebView>(R.id.wv_adv_info).goBack()
            true
        } else
            false
    }
}
