/*
 * Configures the view's WebView with JavaScript, DOM storage and automatic image loading, then
 * loads a fixed page. A WebViewClient reports back to the view: it closes the progress indicator
 * when a page finishes and asks for the error screen when loading fails.
 */
package com.lorlaro.game.words.presenter

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorlaro.game.words.contract.IAdvContract

class AdvPresenter(val mView: IAdvContract.View) : IAdvContract.Presenter {

    @SuppressLint("SetJavaScriptEnabled")
    override fun initInfo(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                mView.closeProgress()
            }

            // The error code, description and page address are printed to standard output before
            // the view is told to show its error.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                println(errorCode)
                println(description)
                println("http://adv.example/rd2/page")
                mView.showError()
            }
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.loadUrl("http://adv.example/rd2/page")
    }
}
