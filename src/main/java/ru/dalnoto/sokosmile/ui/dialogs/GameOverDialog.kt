/*
 * Shows a game-over dialog that offers a return to the menu or a restart. Each button plays the
 * click sound, runs its required action and then dismisses.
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
 * Neither action has a default, unlike the other dialogs, so callers must always supply both.
 */
class GameOverDialog(
    val actionMenu: () -> Unit,
    val actionRestart: () -> Unit
): BaseDialog() {

    /** View'шки **/
    @BindView(R.id.btnToMenu)
    lateinit var btnToMenu: Button
    @BindView(R.id.btnRestart)
    lateinit var btnRestart: Button


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dlg_game_over, null)
        ButterKnife.bind(this, rootView)
        btnToMenu.setOnClickListener {
            sndm.playSound(Constants.SND_BUTTON_CLICK)
            actionMenu()
            dismiss()
        }
        btnRestart.setOnClickListener {
            sndm.playSound(Constants.SND_BUTTON_CLICK)
            actionRestart()
            dismiss()
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // setCancelable is not called, so the back button can close the dialog without running
        // either action.
        setDialogAttributes()
    }
}
