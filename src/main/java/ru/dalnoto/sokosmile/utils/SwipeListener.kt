/*
 * Feeds each touch on a view into a GestureDetector and turns the result into callbacks: a fling
 * becomes one of four swipes by its larger axis, a single tap passes its raw screen point, and
 * subclasses override only the callbacks they need.
 */
package ru.dalnoto.sokosmile.utils

import android.content.Context
import android.graphics.Point
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import kotlin.math.abs

/**
 * Recognises a fling on the view and reports its main direction, and a single tap with its point
 * on screen.
 */
open class SwipeListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true makes onTouch consume ACTION_DOWN, so the view keeps receiving the rest
        // of the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTap(Point(e.rawX.toInt(), e.rawY.toInt()))
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val dx = e2.x - e1.x
            val dy = e2.y - e1.y
            // Ties go to the vertical axis: a fling with dx = -30 and dy = 30 reports onSwipeDown.
            if (abs(dx) > abs(dy)) {
                if (dx > 0) onSwipeRight() else onSwipeLeft()
            } else {
                if (dy > 0) onSwipeDown() else onSwipeUp()
            }
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    open fun onSwipeUp() {}
    open fun onSwipeDown() {}
    open fun onSwipeLeft() {}
    open fun onSwipeRight() {}
    open fun onTap(point: Point) {}
}
