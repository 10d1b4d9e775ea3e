// Stand-in for the User Messaging Platform (not served here); see README, "Stand-ins". No consent
// service answers: the consent update succeeds and no form is available.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class FormError(val errorCode: Int, val message: String)

class ConsentDebugSettings private constructor() {
    class Builder(context: Context) {
        fun setDebugGeography(geography: Int) = this
        fun addTestDeviceHashedId(hashedId: String) = this
        fun build() = ConsentDebugSettings()
    }
}

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setTagForUnderAgeOfConsent(underAge: Boolean) = this
        fun setConsentDebugSettings(settings: ConsentDebugSettings) = this
        fun build() = ConsentRequestParameters()
    }
}

interface ConsentForm {
    fun show(activity: Activity, listener: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

interface ConsentInformation {
    val isConsentFormAvailable: Boolean
    val consentStatus: Int

    fun requestConsentInfoUpdate(activity: Activity, params: ConsentRequestParameters,
                                 onSuccess: OnConsentInfoUpdateSuccessListener,
                                 onFailure: OnConsentInfoUpdateFailureListener)

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}

object UserMessagingPlatform {
    private val information = object : ConsentInformation {
        override val isConsentFormAvailable = false
        override var consentStatus = ConsentInformation.ConsentStatus.UNKNOWN

        override fun requestConsentInfoUpdate(activity: Activity, params: ConsentRequestParameters,
                                              onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
                                              onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener) {
            // Each update sets the status to NOT_REQUIRED and calls onSuccess at once without
            // asking any server, so onFailure is never called; the real client asks Google's
            // consent service for the status.
            consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = information

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(form: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(error: FormError)
    }

    @JvmStatic
    fun loadConsentForm(context: Context, onSuccess: OnConsentFormLoadSuccessListener,
                        onFailure: OnConsentFormLoadFailureListener) {
        // This always reports a failure and never calls onSuccess, whereas the real method loads
        // the form that the consent service provides.
        onFailure.onConsentFormLoadFailure(FormError(0, "no consent form is available"))
    }
}
