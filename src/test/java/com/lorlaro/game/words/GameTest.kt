/*
 * Robolectric tests of the game flow: picking the first screen for a returning player, opening the
 * game, a turn with the phone's answer, rejected input, a win, and the back and lose buttons.
 * game() opens the game with the capcha already passed. listed() reads names by creating and
 * binding a holder for each position with the game's adapter, so no layout pass is needed. send()
 * types a city and taps send.
 */
package com.lorlaro.game.words

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.lorlaro.game.words.view.AdvFragment
import com.lorlaro.game.words.view.DialogLose
import com.lorlaro.game.words.view.GameFragment
import com.lorlaro.game.words.view.StartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class GameTest : ScreenTest() {

    @Test
    fun laterLaunchChoosesByUserInfo() {
        // With the capcha stored as passed, no user_info opens the start screen, while user_info
        // true opens the web page.
        launch(passedCapcha = true)
        assertTrue(screen() is StartFragment)
        launch(passedCapcha = true, userInfo = true)
        assertTrue(screen() is AdvFragment)
    }

    private fun game() {
        launch(passedCapcha = true)
        click(R.id.tv_start_btn)
    }

    @Test
    fun startButtonOpensGame() {
        game()
        assertTrue(screen() is GameFragment)
        assertEquals("Названо городов: 0", title())
    }

    private fun title() = activity.findViewById<TextView>(R.id.tv_game_title).text.toString()

    private fun input() = activity.findViewById<TextView>(R.id.et_game_input).text.toString()

    /** The names in the list, each bound by the game's own adapter. */
    private fun listed(): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_game)
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map {
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(it))
            adapter.bindViewHolder(holder, it)
            (holder.itemView as TextView).text.toString()
        }
    }

    private fun send(city: String) {
        type(R.id.et_game_input, city)
        click(R.id.iv_game_send_btn)
    }

    @Test
    fun turnListsCityAndPhoneAnswersFromLastUsableLetter() {
        game()
        send("Пермь")
        // The word ends in a soft sign, so the answer must start with М, the last usable letter.
        // The title counts only the player's city: 1, while 2 names are listed. The input is
        // cleared after the turn.
        val named = listed()
        assertEquals("Пермь", named[0])
        assertTrue(named[1].startsWith("М"))
        assertEquals(2, named.size)
        assertEquals("Названо городов: 1", title())
        assertEquals("", input())
    }

    @Test
    fun wrongCitiesGiveTheirToastAndChangeNothing() {
        game()
        // Йошкар-Ола is the only city on Й, so the phone's answer and the next letter are known.
        send("Грозный")
        assertEquals(listOf("Грозный", "Йошкар-Ола"), listed())
        val cases = mapOf(
            "" to "Введите город русскими символами",
            "Москва" to "Символы не соответсвуют",
            "Абвгдейск" to "Такого города нет или он уже назван")
        // The three rejected inputs are an empty string, a city that doesn't start with the
        // required letter and a name that isn't a city. Each gives its own toast and leaves the
        // list at 2 and the counter at 1.
        for ((city, toast) in cases) {
            send(city)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertEquals(2, listed().size)
            assertEquals("Названо городов: 1", title())
        }
        // No city on Й is left, so the phone has no answer and the player wins.
        send("Аксай")
        assertEquals("Городов на эту букву не осталось, вы победили", ShadowToast.getTextOfLatestToast())
        assertTrue(screen() is StartFragment)
    }

    @Test
    fun backLeavesGameForStart() {
        game()
        click(R.id.iv_game_back_btn)
        assertTrue(screen() is StartFragment)
    }

    @Test
    fun loseDialogLeadsToStart() {
        game()
        click(R.id.iv_game_lose_btn)
        // The dialog is found by its tag and shows over the game, which stays in the container
        // until the dialog's button is clicked. idle then runs the dismissal and the replace,
        // after which the tag finds nothing.
        val dialog = activity.supportFragmentManager.findFragmentByTag("Show lose message") as DialogLose
        assertTrue(dialog.dialog!!.isShowing)
        assertTrue(screen() is GameFragment)
        dialog.view!!.findViewById<TextView>(R.id.tv_lose_btn).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("Show lose message"))
        assertTrue(screen() is StartFragment)
    }
}
