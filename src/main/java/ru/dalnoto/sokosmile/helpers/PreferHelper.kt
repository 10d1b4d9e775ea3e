/*
 * Keeps one shared SharedPreferences file named by PREF_NAME and one reused editor for storing and
 * reading string parameters. create must run first: before that, setParam does nothing and
 * getParam returns null.
 */
package ru.dalnoto.sokosmile.helpers

import android.content.Context
import android.content.SharedPreferences

class PreferHelper{
    companion object{

        const val PREF_NAME = "SOKOBAN"

        //переменные для создания и записи в настройках
        var settings: SharedPreferences? = null
        var editor: SharedPreferences.Editor? = null

        fun create(ctx: Context){
            //создаем настройки для записи\инициализации
            settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            editor = settings?.edit()
        }

        fun setParam(key: String, value: String) {
            if(editor!=null)
                // apply saves in the background and returns at once.
                editor?.putString(key, value)?.apply()
        }

        fun getParam(key: String): String? {
            return settings?.getString(key, null)
        }
    }
}
