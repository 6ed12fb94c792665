// Stand-in for the YandexMetrica analytics SDK, a client of a remote service that can't be had
// here: only the calls that App makes; nothing is recorded or sent anywhere.
package com.yandex.metrica

import android.app.Application
import android.content.Context

object YandexMetrica {
    fun activate(context: Context, config: YandexMetricaConfig) {}
    fun enableActivityAutoTracking(application: Application) {}
}

class YandexMetricaConfig private constructor(val apiKey: String) {

    class Builder(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
