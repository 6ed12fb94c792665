/*
 * The presenter reads the entered code and the choice state from the view, then sends it to the
 * start screen or to one of two error messages.
 */
package com.lorlaro.game.words.contract

interface ICapchaContract {
    interface View {
        fun getCapchaText(): String
        fun isChoicedCapcha(): Boolean
        fun showStart()
        fun showErrorInput()
        fun showErrorChoice()
    }

    interface Presenter {
        fun goFurther()
    }
}
