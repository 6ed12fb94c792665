/*
 * Shared base for the screen tests. launch resets the settings, waits for the city list, builds
 * MainActivity and drains the main looper. The other helpers find views by id, type into them and
 * click them, idling after each click so that posted fragment transactions have run before a test
 * checks screen().
 */
package com.lorlaro.game.words

import android.os.Looper
import android.support.v4.app.Fragment
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.lorlaro.game.words.view.MainActivity
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Launches MainActivity as Android does, after App from the manifest, and works its screens. */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {

    lateinit var activity: MainActivity

    /** App's loading thread outlives the test's application: the next test waits for its own. */
    @After
    fun forgetCities() {
        App.mCities = ArrayList()
    }

    fun launch(passedCapcha: Boolean = false, userInfo: Boolean? = null): MainActivity {
        // Clearing first means each launch starts with only the flags given here; commit writes
        // synchronously, so the activity sees them.
        val settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().clear()
        if (passedCapcha) settings.putBoolean("passed_capcha", true)
        if (userInfo != null) settings.putBoolean("user_info", userInfo)
        settings.commit()
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to 5 seconds for App's loading to fill mCities; if it stays empty, the activity
        // is still built, with an empty list.
        while (App.mCities.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fl_main_container)

    fun type(id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)

    fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    fun passCapcha(code: String = "0096", ticked: Boolean = true) {
        type(R.id.et_capcha_input, code)
        activity.findViewById<CheckBox>(R.id.cb_capcha_choice).isChecked = ticked
        click(R.id.tv_capcha_btn)
    }
}
