/*
 * Handles a page-update request from the error screen by sending the view back to the
 * advertisement page.
 */
package com.lorlaro.game.words.presenter

import com.lorlaro.game.words.contract.IErrorContract

class ErrorPresenter(val mView: IErrorContract.View) : IErrorContract.Presenter {

    override fun updatePage() {
        mView.showAdv()
    }
}
