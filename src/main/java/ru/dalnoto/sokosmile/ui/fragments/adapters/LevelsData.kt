package ru.dalnoto.sokosmile.ui.fragments.adapters

import org.json.JSONArray
import org.json.JSONException

import ru.dalnoto.sokosmile.helpers.PreferHelper

/**
 * Levels list of a section and the solved levels stored per section.
 */
object LevelsData {

    /**
     * Stored per section as "levels_data_" + section name, for example "levels_data_easy".
     */
    val KEY_LEVELS_DATA = "levels_data"

    /**
     * Shared list: createLevelsList clears and refills it, so lists it returned earlier change
     * too.
     */
    val ITEMS: MutableList<LevelItem> = ArrayList()

    /** A level number and whether it is solved. */
    data class LevelItem(val num: Int, val solved: Boolean)

    fun createLevelsList(sectionName:String, levelsCount: Int): MutableList<LevelItem> {
        val solvedArray = loadSolvedArray(sectionName)

        ITEMS.clear()
        // Levels are numbered 1..levelsCount. A count of 0 or less gives an empty list.
        for (i in 1..levelsCount) {
            addItem(LevelItem(i, solvedArray.contains(i)))
        }
        return ITEMS
    }

    /** load all solved levels list from storage in json format */
    @Throws(JSONException::class)
    fun loadSolvedList(sectionName:String): JSONArray {
        // A missing key reads as an empty array. Stored text that is not a JSON array throws
        // JSONException.
        val solvedStr = PreferHelper.getParam(KEY_LEVELS_DATA+"_"+sectionName) ?: "[]"
        return JSONArray(solvedStr)
    }

    /**
     * Throws if a stored entry is not a number.
     */
    fun loadSolvedArray(sectionName:String): ArrayList<Int> {
        val solvedArray = loadSolvedList(sectionName)
        val idxArray = ArrayList<Int>()
        var idx = 0
        // Needed because the do-while would read index 0 of an empty array.
        if (solvedArray.length() > 0) {
            do {
                idxArray.add(solvedArray.getInt(idx++))
            } while (idx < solvedArray.length())
        }
        return idxArray
    }
    /* store solved levels list to storage */
    fun saveSolvedList(sectionName:String, jsonArray: JSONArray) {
        PreferHelper.setParam(KEY_LEVELS_DATA+"_"+sectionName, jsonArray.toString())
    }

    /* add level to the stored solved levels list without duplicates and store it back */
    fun addLevelToSolvedList(sectionName:String, levelNum: Int) {
        val solvedArray = loadSolvedList(sectionName)
        // Map keys remove duplicates, and the value 1 is never read.
        val idxSortMap = HashMap<Int, Int>()
        var idx = 0
        if (solvedArray.length() > 0) {
            do {
                idxSortMap.put(solvedArray.getInt(idx++), 1)
            } while (idx < solvedArray.length())
        }
        // Adding an already solved level leaves the set unchanged.
        idxSortMap.put(levelNum, 1)
        val newArray = JSONArray("[]")
        // Saved order follows HashMap iteration; readers only test membership.
        for (k in idxSortMap) {
            newArray.put(k.key)
        }
        saveSolvedList(sectionName, newArray)
    }


    private fun addItem(item: LevelItem) {
        ITEMS.add(item)
    }

    private fun createPlaceholderItem(position: Int): LevelItem {
        return LevelItem(
            position,
            true
        )
    }
}
