package ru.dalnoto.sokosmile.utils

import android.content.Context

/**
 * The application context for the helpers that read assets and animations. MainActivity sets it
 * at start.
 */
object Utility {
    lateinit var ctx: Context
}
