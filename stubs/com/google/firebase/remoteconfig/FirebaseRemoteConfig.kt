// Stand-in for Firebase Remote Config (not served here, and its server can't be reached); see
// README, "Stand-ins". There is no server, so fetchAndActivate fails as the real client does
// offline, and getBoolean answers from the defaults read from the app's XML resource.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds = 43200L
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads the `<entry><key/><value/></entry>` pairs of an XML resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = appContext().resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.TEXT -> if (tag == "key") key = parser.text
                    else if (tag == "value" && key != null) defaults[key] = parser.text
                XmlResourceParser.END_TAG -> tag = null
            }
        }
        parser.close()
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(FirebaseRemoteConfigException("no remote config server can be reached"))

    fun getBoolean(key: String): Boolean = defaults[key]?.lowercase() in setOf("true", "1", "yes", "on")

    class FirebaseRemoteConfigException(message: String) : Exception(message)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance

        // The real client finds the app through its init provider; the stand-in asks the framework.
        private fun appContext(): Context = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Context
    }
}
