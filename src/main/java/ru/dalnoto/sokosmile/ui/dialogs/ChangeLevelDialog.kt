/*
 * Shows a confirmation dialog for changing level. Each button plays the click sound, runs its
 * action and then dismisses, and the dialog cannot be cancelled by the back button or a touch
 * outside it.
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

/**
 * The actions are optional, so the dialog can be restored after a rotation, when OK and Cancel
 * only close it.
 */
class ChangeLevelDialog(
    val actionOk: () -> Unit = {},
    val actionCancel: (() -> Unit)? = null
): BaseDialog() {

    /** View'шки **/
    @BindView(R.id.btnOK)
    lateinit var btnOK: Button
    @BindView(R.id.btnCancel)
    lateinit var btnCancel: Button


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dlg_change_level, null)
        // Binding must follow inflation so that btnOK and btnCancel are set before the click
        // listeners below are attached.
        ButterKnife.bind(this, rootView)
        btnCancel.setOnClickListener {
            sndm.playSound(Constants.SND_BUTTON_CLICK)
            // When no actionCancel is given, Cancel only closes the dialog.
            actionCancel?.let{ it() }
            dismiss()
        }
        btnOK.setOnClickListener {
            sndm.playSound(Constants.SND_BUTTON_CLICK)
            // actionOk runs before dismiss, so its effects happen while the dialog is still shown.
            actionOk()
            dismiss()
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        setDialogAttributes()
        setCancelable(false)
    }
}
