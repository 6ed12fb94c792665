// Stand-in for the OneSignal push SDK, a client of a remote service that can't be had here:
// only the calls that App makes; nothing is registered or sent anywhere.
package com.onesignal

import android.content.Context

object OneSignal {

    enum class OSInFocusDisplayOption { Notification }

    fun startInit(context: Context) = Builder()

    class Builder {
        fun inFocusDisplaying(option: OSInFocusDisplayOption) = this
        fun unsubscribeWhenNotificationsAreDisabled(unsubscribe: Boolean) = this
        fun init() {}
    }
}
