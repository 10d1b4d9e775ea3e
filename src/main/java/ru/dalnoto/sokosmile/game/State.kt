/*
 * Process-wide holder of move counters, the current level and its data, and undo snapshots.
 */
package ru.dalnoto.sokosmile.game

import java.util.ArrayList

object State {
    var steps = 0
    var pushes = 0
    var score = 0
    var level = 1
    var levelData: String = ""
    var undo = ArrayList<ArrayList<Cell>>()
}
