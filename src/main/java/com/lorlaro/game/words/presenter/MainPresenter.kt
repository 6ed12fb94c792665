/*
 * Picks the first screen: the capcha until it is passed, then the advertisement page for users the
 * view accepts through isNormUser, and the start screen otherwise.
 */
package com.lorlaro.game.words.presenter

import com.lorlaro.game.words.contract.IMainContract

class MainPresenter(val mView: IMainContract.View) : IMainContract.Presenter {

    override fun acOnCreated() {
        if (mView.isPassedCapcha()) {
            if (mView.isNormUser())
                mView.showAdv()
            else
                mView.showStart()
        } else
            mView.showCapcha()
    }
}
