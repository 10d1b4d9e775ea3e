/*
 * Shows a level-complete dialog with the step and push counts taken from state, and lets the
 * player confirm or cancel. Each button plays the click sound, runs its action if there is one and
 * then dismisses, and the dialog cannot be cancelled any other way.
 */
package ru.dalnoto.sokosmile.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.dalnoto.sokosmile.Constants
import ru.dalnoto.sokosmile.R
import ru.dalnoto.sokosmile.game.State

/**
 * state supplies the counts shown; the actions are optional, so the dialog can be restored after a
 * rotation, when OK and Cancel only close it.
 */
class LevelClearDialog(
    val state: State = State,
    val actionOk: () -> Unit = {},
    val actionCancel: (() -> Unit)? = null
): BaseDialog() {

    /** View'шки **/
    @BindView(R.id.tvStepsVal)
    lateinit var tvStepsVal: TextView
    @BindView(R.id.tvPushesVal)
    lateinit var tvPushesVal: TextView
    @BindView(R.id.btnOK)
    lateinit var btnOK: Button
    @BindView(R.id.btnCancel)
    lateinit var btnCancel: Button


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dlg_level_clear, null)
        ButterKnife.bind(this, rootView)
        // The counts are read once, when the view is created, so later changes to state are not
        // shown.
        tvStepsVal.text = state.steps.toString()
        tvPushesVal.text = state.pushes.toString()
        btnCancel.setOnClickListener {
            sndm.playSound(Constants.SND_BUTTON_CLICK)
            // A null actionCancel makes Cancel a plain close.
            actionCancel?.let{ it() }
            dismiss()
        }
        btnOK.setOnClickListener {
            sndm.playSound(Constants.SND_BUTTON_CLICK)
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
