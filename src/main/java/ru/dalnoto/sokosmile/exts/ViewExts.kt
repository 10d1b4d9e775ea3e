package ru.dalnoto.sokosmile.exts

import android.content.Context
import android.graphics.Point
import android.view.View

fun View.getLocationOnScreen(): Point {
    val pos = IntArray(2)
    getLocationOnScreen(pos)
    return Point(pos[0], pos[1])
}

/**
 * The system navigation bar's height in px, 0 where there is none.
 */
fun Context.getNavigationBarHeight(): Int {
    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
