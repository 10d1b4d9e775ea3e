// Stand-in for Google Mobile Ads (the served builds lack LoadAdError); see README, "Stand-ins".
// No ad service is reached: the banner is a plain placeholder of the banner's size, and loadAd
// reports, posted to the main thread, that the ad loaded.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError(val code: Int, val message: String)

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdOpened() {}
    open fun onAdClosed() {}
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

class AdView(context: Context) : TextView(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null

    init {
        text = "Ad banner"
        gravity = Gravity.CENTER
        setBackgroundColor(Color.rgb(255, 224, 130))
        setTextColor(Color.BLACK)
    }

    fun setAdSize(size: AdSize) {
        val density = resources.displayMetrics.density
        layoutParams = ViewGroup.LayoutParams((size.width * density).toInt(), (size.height * density).toInt())
    }

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post { adListener?.onAdLoaded() }
    }
}

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete()
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete()
    }
}
