/*
 * The presenter uses the view's capcha and user checks to choose which first screen to show; the
 * view also has hooks to mark the capcha passed and to save info.
 */
package com.lorlaro.game.words.contract

interface IMainContract {

    interface View {
        fun showStart()
        fun showAdv()
        fun showCapcha()
        fun isPassedCapcha(): Boolean
        fun isNormUser(): Boolean
        fun passedCapcha()
        fun saveInfo()
    }

    interface Presenter {
        fun acOnCreated()
    }
}
