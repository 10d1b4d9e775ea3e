/*
 * Delays a callback through a Handler on the calling thread's Looper. afterOnMain then reposts the
 * callback to the Activity's UI thread, and after returns the Handler so it can be cancelled.
 */
package ru.dalnoto.sokosmile.utils

import android.app.Activity
import android.os.Handler

class Run {
    companion object {

        fun after(delay: Long, process: () -> Unit): Handler {
            val handler = Handler()
            handler.postDelayed({
                process()
            }, delay)
            return handler
        }

        fun afterOnMain(delay: Long, activity: Activity, process: () -> Unit) {
            Handler().postDelayed({
                activity.runOnUiThread { process() }
            }, delay)
        }
    }
}
