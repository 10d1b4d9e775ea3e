/*
 * Reads the config JSON asset when constructed and finds named sections in its "data" array.
 */
package ru.dalnoto.sokosmile.utils

import org.json.JSONException
import org.json.JSONObject

import ru.dalnoto.sokosmile.Constants

class Config {
    val config: JSONObject = FilesUtility.readJsonFile(Constants.DATA_CONFIG)!!

    @Throws(JSONException::class)
    fun getSection(name: String): JSONObject? {
        var res: JSONObject? = null
        // The first section whose "name" matches wins; the result is null if none matches, and a
        // JSONException is thrown if a key is absent.
        config.run {
            val list = getJSONArray("data")
            for (i in 0 until list.length()) {
                val section = list.getJSONObject(i)
                if (section.getString("name") == name) {
                    res = section
                    break
                }
            }
        }
        return res
    }
}
