/*
 * Asks the player to confirm a restart. OK plays the click sound, notifies listener through
 * onFinishDialog and dismisses, while Cancel only plays the sound and dismisses.
 */
package ru.dalnoto.sokosmile.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import butterknife.BindView
import butterknife.ButterKnife

import ru.dalnoto.sokosmile.Constants
import ru.dalnoto.sokosmile.R

class RestartDialog(val listener: DialogListener? = null): BaseDialog() {

    /** View'шки **/
    @BindView(R.id.btnOk)
    lateinit var btnOk: Button
    @BindView(R.id.btnCancel)
    lateinit var btnCancel: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dlg_restart_confirm, null)
        ButterKnife.bind(this, rootView)
        btnCancel.setOnClickListener {
            sndm.playSound(Constants.SND_BUTTON_CLICK)
            dismiss()
        }
        btnOk.setOnClickListener {
            sndm.playSound(Constants.SND_BUTTON_CLICK)
            // This uses the default null param, so the listener gets nothing beyond the
            // confirmation; with a null listener, OK acts like Cancel.
            listener?.onFinishDialog()
            dismiss()
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // setCancelable is not called, so the back button also closes the dialog without notifying
        // listener.
        setDialogAttributes()
    }
}
