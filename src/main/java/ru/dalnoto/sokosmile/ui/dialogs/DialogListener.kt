/*
 * A dialog calls this on confirmation, with an optional result param.
 */
package ru.dalnoto.sokosmile.ui.dialogs

interface DialogListener {
    fun onFinishDialog(param: Any? = null)
}
