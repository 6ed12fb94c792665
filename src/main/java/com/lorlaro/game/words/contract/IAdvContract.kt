/*
 * Pairs a view that can report a load error or hide its progress indicator with a presenter that
 * sets up a WebView.
 */
package com.lorlaro.game.words.contract

import android.webkit.WebView

interface IAdvContract {

    interface View {
        fun showError()
        fun closeProgress()
    }

    interface Presenter {
        fun initInfo(webView: WebView)
    }
}
