/*
 * Converts between dp and px through a lazily created process-wide instance, plus static helpers
 * that cap font scale on narrow screens and start view animations. getInstance must run once
 * before requireInstance, which otherwise throws. Conversions use the density of the Context
 * passed on first creation.
 */
package ru.dalnoto.sokosmile.utils

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity

class UiUtils private constructor(val context: Context) {

    fun dpFromPx(px: Float): Float {
        // With a density of 2.0, 100 px is 50 dp.
        return px / context.resources.displayMetrics.density
    }

    fun pxFromDp(dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }

    companion object {
        @Volatile
        var instance: UiUtils? = null

        fun getInstance(context: Context): UiUtils {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and Context arguments passed on later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: UiUtils(context).also { instance = it }
            }
        }

        fun requireInstance(): UiUtils {
            return instance!!
        }

        fun scaleFontFix(activity: AppCompatActivity) {
            val config: Configuration = activity.resources.configuration
            // Only screens under 400 dp wide with a font scale above 1.0 are reset to 1.0.
            // scaledDensity is recomputed to match, so text sizes shrink accordingly.
            if (config.screenWidthDp < 400) {
                if (config.fontScale > 1.0f) {
                    config.fontScale = 1.0f
                    val metrics: DisplayMetrics = DisplayMetrics()
                    activity.windowManager.defaultDisplay.getMetrics(metrics)
                    metrics.scaledDensity = config.fontScale * metrics.density
                    activity.resources.updateConfiguration(config, metrics)
                }
            }
        }

        fun fade(view: View, start: Float, end: Float, duration: Long) {
            val alphaAnimation = AlphaAnimation(start, end).apply {
                this.duration = duration
                // fillAfter keeps the end alpha once the animation stops.
                this.fillAfter = true
            }
            view.startAnimation(alphaAnimation)
        }

        fun runAnimation(view: View, aniId: Int, duration: Long, onFinish: (() -> Unit)? = null) {
            val context = Utility.ctx
            val anim = AnimationUtils.loadAnimation(context, aniId)
            anim.fillAfter = true
            anim.duration = duration
            view.startAnimation(anim)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                // Only onAnimationEnd calls onFinish, and only when one was given.
                override fun onAnimationEnd(animation: Animation) {
                    if (onFinish != null)
                        onFinish()
                }
            })
        }
    }
}
