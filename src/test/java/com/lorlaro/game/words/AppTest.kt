/*
 * Robolectric tests of the app's first screens: city loading at launch, the capcha's success and
 * error paths, the web page screen with its progress bar and error fallback, and back handling
 * through web history. Each test starts from settings that ScreenTest.launch has cleared, and
 * passed reads the stored capcha flag from the same preferences file.
 */
package com.lorlaro.game.words

import android.view.View
import android.webkit.WebView
import com.lorlaro.game.words.view.AdvFragment
import com.lorlaro.game.words.view.CapchaFragment
import com.lorlaro.game.words.view.ErrorFragment
import com.lorlaro.game.words.view.StartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AppTest : ScreenTest() {

    private fun passed() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("settings", 0).getBoolean("passed_capcha", false)

    @Test
    fun startLoadsCitiesAndShowsCapcha() {
        launch()
        assertEquals(204, App.mCities.size)
        assertTrue(App.mCities.any { it.name == "Москва" })
        assertTrue(screen() is CapchaFragment)
        println("${activity.javaClass.simpleName} came up with ${screen()!!.javaClass.simpleName}")
    }

    @Test
    fun capchaPassedOpensWebPageOrStartScreen() {
        launch()
        passCapcha()
        assertTrue(passed())
        assertTrue(screen() is AdvFragment)

        // launch clears settings, so the capcha shows again; with user_info stored as false,
        // passing it opens StartFragment instead of the web page.
        launch(userInfo = false)
        passCapcha()
        assertTrue(screen() is StartFragment)
    }

    @Test
    fun capchaErrorsKeepTheScreen() {
        launch()
        // A wrong code, then an unticked box, each only give a toast: the flag stays unset and the
        // capcha stays on screen.
        passCapcha(code = "0069")
        assertEquals("Код не совпадает", ShadowToast.getTextOfLatestToast())
        passCapcha(ticked = false)
        assertEquals("Подтвердите, что вы не бот, поставив галочку", ShadowToast.getTextOfLatestToast())
        assertFalse(passed())
        assertTrue(screen() is CapchaFragment)
    }

    private fun webPage(): WebView {
        launch()
        passCapcha()
        return activity.findViewById(R.id.wv_adv_info)
    }

    @Test
    fun webPageLoadsAndHidesProgress() {
        val webView = webPage()
        assertEquals("http://adv.example/rd2/page", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)
        shadowOf(webView).webViewClient.onPageFinished(webView, "http://adv.example/rd2/page")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pb_adv_progress).visibility)
    }

    @Test
    fun loadErrorShowsErrorScreenWhoseButtonBringsThePageBack() {
        val webView = webPage()
        @Suppress("DEPRECATION")
        shadowOf(webView).webViewClient.onReceivedError(webView, -2, "no host", "http://adv.example/rd2/page")
        // idle runs any work the error handler posted to the main looper before the screen is
        // checked.
        idle()
        assertTrue(screen() is ErrorFragment)
        // The page may still report its end once its screen is gone.
        shadowOf(webView).webViewClient.onPageFinished(webView, "http://adv.example/rd2/page")
        click(R.id.tv_error_btn)
        assertTrue(screen() is AdvFragment)
    }

    @Test
    fun backWalksWebHistoryThenLeaves() {
        val webView = webPage()
        shadowOf(webView).setCanGoBack(true)
        activity.onBackPressed()
        // While history is available, back moves the WebView one page back and the activity stays
        // open; once there is no history, the next back finishes the activity.
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)
        shadowOf(webView).setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
