/*
 * On an update request, the presenter asks the view to show the advertisement page again.
 */
package com.lorlaro.game.words.contract

interface IErrorContract {

    interface View {
        fun showAdv()
    }

    interface Presenter {
        fun updatePage()
    }
}
