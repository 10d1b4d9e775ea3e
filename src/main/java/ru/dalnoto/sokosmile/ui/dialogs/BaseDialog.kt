/*
 * Base for the game's dialog fragments: subclasses inflate into rootView, play button clicks
 * through sndm and call setDialogAttributes in onStart.
 */
package ru.dalnoto.sokosmile.ui.dialogs

import android.view.View
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import ru.dalnoto.sokosmile.utils.SoundsManager

open class BaseDialog: DialogFragment() {

    lateinit var rootView: View

    val sndm: SoundsManager
        get() = SoundsManager.instance

    fun setDialogAttributes() {
        // This is skipped while dialog or its window is null, so it must run once the window
        // exists, as it does in onStart.
        dialog?.window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
    }
}
