/*
 * Keeps a level string and a list of Cell-list snapshots across Activity recreation.
 */
package ru.dalnoto.sokosmile.ui.fragments.viewmodels

import androidx.lifecycle.ViewModel

import java.util.ArrayList

import ru.dalnoto.sokosmile.game.Cell

class MainViewModel : ViewModel() {
    var levelData: String = ""
    var undoList: ArrayList<ArrayList<Cell>> = arrayListOf()
}
