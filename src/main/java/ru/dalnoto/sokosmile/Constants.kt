package ru.dalnoto.sokosmile

/**
 * App-wide settings. The three level set fields start at the first config section and
 * MenuFragment sets them from the section the player picks.
 */
object Constants {
    const val DATA_CONFIG = "config.json"

    var LEVELS_SET = "easy"
    // String.format template with one %d for the level number
    var LEVEL_NAME = "easy/%d.txt"
    var LEVELS_COUNT = 3

    val SND_BUTTON_CLICK = R.raw.cell_click

    // ms
    const val ANI_OBJECT_TIME = 100L
    const val SPLASH_TIMER = 2000L

    // seconds
    const val REMOTE_CONFIG_UPDATE_INTERVAL = 3600L
}
