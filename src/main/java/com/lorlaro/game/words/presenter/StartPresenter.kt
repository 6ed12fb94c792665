/*
 * Answers the start screen's play action by asking the view to open the game screen.
 */
package com.lorlaro.game.words.presenter

import com.lorlaro.game.words.contract.IStartContract

class StartPresenter(val mView: IStartContract.View) : IStartContract.Presenter {

    override fun play() {
        mView.showGame()
    }
}
