/*
 * Inflates the lose dialog's layout and wires its only button: a click dismisses the dialog, then
 * replaces whatever fills the main container with a new StartFragment.
 */
package com.lorlaro.game.words.view

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorlaro.game.words.R

/**
 * Shown over the game; its button closes it and puts the start screen in place of the game.
 */
class DialogLose : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_lose, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // this.view is set once onCreateView has returned, so the !! holds here; activity!! in the
        // handler needs the dialog to still be attached when the button is clicked.
        this.view!!.findViewById<TextView>(R.id.tv_lose_btn).setOnClickListener {
            dismiss()
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.fl_main_container, StartFragment()).commit()
        }
    }
}
