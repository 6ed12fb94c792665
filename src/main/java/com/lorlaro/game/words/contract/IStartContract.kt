/*
 * The start screen's presenter answers a play request by asking the view to open the game.
 */
package com.lorlaro.game.words.contract

interface IStartContract {

    interface View {

        fun showGame()
    }

    interface Presenter {

        fun play()
    }
}
