/*
 * Loads city names from the bundled cities.json asset on a background thread into a process-wide
 * list, then sets up OneSignal push notifications and AppMetrica analytics on the main thread. The
 * game model reads and reshuffles that shared list, so a game started before the loader thread
 * finishes sees the empty starting list.
 */
package com.lorlaro.game.words

import android.app.Application
import com.lorlaro.game.words.model.entity.City
import com.google.gson.Gson
import com.onesignal.OneSignal
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.io.IOException

class App : Application() {

    companion object {
        /**
         * Starts empty and is replaced as a whole only when loading succeeds; after an IOException
         * it stays empty.
         */
        var mCities = ArrayList<City>()
    }

    override fun onCreate() {
        super.onCreate()
        Thread {
            try {
                val ims = assets.open("cities.json")
                val buffer = ByteArray(ims.available())
                ims.read(buffer)
                ims.close()
                val json = String(buffer, Charsets.UTF_8)
                // Gson parses the top-level JSON array into plain strings, and each one is wrapped
                // as an unguessed City.
                val cities: ArrayList<String> = Gson().fromJson(json, ArrayList<String>()::class.java)
                mCities = City.getCitiesFromStrings(cities)
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }.start()
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init()
        val builder = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
        YandexMetrica.activate(applicationContext, builder.build())
        YandexMetrica.enableActivityAutoTracking(this)
    }
}
