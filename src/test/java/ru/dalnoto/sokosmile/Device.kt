package ru.dalnoto.sokosmile

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.navigation.findNavController

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

import java.io.File
import java.time.Duration

import ru.dalnoto.sokosmile.ui.MainActivity
import ru.dalnoto.sokosmile.ui.fragments.MainFragment

/**
 * Plays the device's part for the start command and the tests: Robolectric draws nothing, so after
 * each idle of the main looper the draw pass is dispatched and the window drawn, as a device's
 * renderer does each frame (view animations advance only while drawn).
 */
class Device {
    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)
    val activity: MainActivity get() = controller.get()

    /** Starts the app and waits past the splash. */
    fun start(): Device {
        controller.setup()
        play(Constants.SPLASH_TIMER + 300)
        return this
    }

    /** Starts the app and opens a level of a set from the menu, as a player does. */
    fun open(set: String, level: Int): Device {
        start()
        click(set)
        click("tvLevelNumber:$level")
        return this
    }

    fun finish() {
        if (!activity.isDestroyed) controller.pause().stop().destroy()
    }

    val game: MainFragment get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as MainFragment

    val board: String get() = game.sokoban!!.board!!.boardDataToString()

    fun text(name: String): String = (view(name) as TextView).text.toString()

    /** Lets [ms] milliseconds pass, a frame at a time. */
    fun play(ms: Long = 300) {
        for (t in 0..ms step 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            val decor = activity.window.decorView
            decor.viewTreeObserver.dispatchOnDraw()
            if (decor.width > 0) draw(decor, Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        }
    }

    /** Draws a window at the frame time, which the view animations read, as ViewRootImpl does. */
    private fun draw(decor: View, canvas: Canvas) {
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis())
        decor.draw(canvas)
    }

    /** A quick drag across the board. */
    fun swipe(dx: Float, dy: Float) {
        val v = view("vSwiper")
        val t = SystemClock.uptimeMillis()
        val x = v.width / 2f
        val y = v.height / 2f
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        play()
    }

    /** A tap at a point of the window, which reaches the view under it. */
    fun tap(x: Float, y: Float) {
        val decor = activity.window.decorView
        val t = SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        play()
    }

    val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The views with this id name, in the showing dialog if it has any, else in the activity. */
    fun views(name: String): List<View> {
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        val found = ArrayList<View>()
        fun walk(v: View) {
            if (v.id == id && v.isShown) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        dialog?.window?.decorView?.let { walk(it) }
        if (found.isEmpty()) walk(activity.window.decorView)
        return found
    }

    fun view(name: String, n: Int = 1): View = views(name).getOrNull(n - 1)
        ?: throw IllegalArgumentException("no view '$name' #$n on screen")

    /**
     * Taps a view, as a tap reaches the nearest clickable view under the finger; `back` presses back,
     * `tap:X:Y` taps the window's point X, Y (in px), `recreate` recreates the activity as a rotation does.
     */
    fun click(step: String) {
        if (step.startsWith("tap:")) return step.split(':').let { tap(it[1].toFloat(), it[2].toFloat()) }
        if (step == "recreate") controller.recreate() else if (step == "back") activity.onBackPressed() else {
            var v = view(step.substringBefore(':'), step.substringAfter(':', "1").toInt())
            while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
            v.performClick()
        }
        play()
    }

    val destination: String get() = activity.findNavController(R.id.nav_host_fragment).currentDestination
        ?.let { activity.resources.getResourceEntryName(it.id) } ?: "none"

    /** The texts on screen, the dialog's included. */
    fun texts(): List<String> {
        val res = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) res.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        dialog?.window?.decorView?.let { walk(it) }
        return res
    }

    fun screenshot(file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        draw(decor, Canvas(bitmap))
        dialog?.window?.decorView?.let { d ->
            val pos = IntArray(2).also { d.getLocationOnScreen(it) }
            val canvas = Canvas(bitmap)
            canvas.translate(pos[0].toFloat(), pos[1].toFloat())
            draw(d, canvas)
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
