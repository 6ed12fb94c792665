/*
 * Hosts every screen in one container and picks the first screen through MainPresenter. It reads
 * and writes two boolean flags in a private SharedPreferences file through the methods here. The
 * captcha-passed and user-info flags both read as false when absent. Back presses go to
 * AdvFragment first so its WebView history is used.
 */
package com.lorlaro.game.words.view

import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import com.lorlaro.game.words.R
import com.lorlaro.game.words.contract.IMainContract
import com.lorlaro.game.words.presenter.MainPresenter

class MainActivity : AppCompatActivity(), IMainContract.View {

    private lateinit var mPresenter: IMainContract.Presenter
    lateinit var mSettings: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Assigned before the presenter is built, because every flag reader and writer below uses
        // it.
        mSettings = getSharedPreferences(getString(R.string.app_set), MODE_PRIVATE)
        mPresenter = MainPresenter(this)
        mPresenter.acOnCreated()
    }

    override fun onBackPressed() {
        // The !! means a fragment must already be in the container when back is pressed.
        val fr = supportFragmentManager.findFragmentById(R.id.fl_main_container)!!
        if (fr is AdvFragment) {
            if (!fr.goBack())
                super.onBackPressed()
        } else
            super.onBackPressed()
    }

    /**
     * The first screen is added to the empty container; later transitions in the fragments use
     * replace.
     */
    override fun showCapcha() {
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_main_container, CapchaFragment()).commit()
    }

    override fun isPassedCapcha(): Boolean {
        return mSettings.getBoolean(getString(R.string.app_set_passed_capcha), false)
    }

    override fun passedCapcha() {
        val editor = mSettings.edit()
        editor.putBoolean(getString(R.string.app_set_passed_capcha), true)
        editor.apply()
    }

    override fun showStart() {
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_main_container, StartFragment()).commit()
    }

    override fun isNormUser(): Boolean {
        return mSettings.getBoolean(getString(R.string.app_set_user_info), false)
    }

    override fun saveInfo() {
        val editor = mSettings.edit()
        editor.putBoolean(getString(R.string.app_set_user_info), true)
        editor.apply()
    }

    override fun showAdv() {
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_main_container, AdvFragment()).commit()
    }

}
