/*
 * Accepts the capcha only when the typed text equals the fixed code exactly and the view reports
 * the choice as made. A wrong code is reported before the choice is checked.
 */
package com.lorlaro.game.words.presenter

import com.lorlaro.game.words.contract.ICapchaContract

class CapchaPresenter(val mView: ICapchaContract.View) : ICapchaContract.Presenter {

    override fun goFurther() {
        if (mView.getCapchaText() == "0096") {
            if (mView.isChoicedCapcha())
                mView.showStart()
            else
                mView.showErrorChoice()
        } else
            mView.showErrorInput()
    }
}
