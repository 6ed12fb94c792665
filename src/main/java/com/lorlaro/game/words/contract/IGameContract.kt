/*
 * Defines the game screen. The presenter takes each typed city and binds the RecyclerView of named
 * cities. It answers through the view with a title, a scroll target, input clearing, and error,
 * win, lose or back-to-start screens.
 */
package com.lorlaro.game.words.contract

import android.content.Context
import android.support.v7.widget.RecyclerView

interface IGameContract {

    interface View {
        fun showTitle(title: String)
        fun showError()
        /**
         * position is an index into the list of named cities.
         */
        fun showLastCity(position: Int)
        fun showStart()
        fun clearInput()
        fun showErrorEmpty()
        fun showErrorChar()
        fun showLose()
        fun showWin()
    }

    interface Presenter {

        fun sendCity(city: String)

        fun frOnCreated()

        fun goBack()

        fun lose()

        fun initRv(recyclerView: RecyclerView, context: Context)
    }
}
