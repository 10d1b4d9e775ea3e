/*
 * Runs the Sokoban game screen: it binds the views with ButterKnife, builds a Sokoban around this
 * fragment and the shared State, and wires buttons for restart, undo, level change and the levels
 * menu. A toggle slides the control panel away or back and shifts the board by half the panel
 * width. The board string and undo list go into an activity-scoped MainViewModel in onPause and
 * are copied into State in onResume. An "onAdLoaded" bus event makes Sokoban refresh the fragment.
 */
package ru.dalnoto.sokosmile.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import butterknife.BindView
import butterknife.ButterKnife

import org.greenrobot.eventbus.Subscribe

import ru.dalnoto.sokosmile.Constants
import ru.dalnoto.sokosmile.R
import ru.dalnoto.sokosmile.game.Sokoban
import ru.dalnoto.sokosmile.game.State
import ru.dalnoto.sokosmile.ui.dialogs.ChangeLevelDialog
import ru.dalnoto.sokosmile.ui.fragments.viewmodels.MainViewModel
import ru.dalnoto.sokosmile.utils.MessageEvent
import ru.dalnoto.sokosmile.utils.UiUtils

import timber.log.Timber

class MainFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the saved board and undo list outlive this fragment's view; it is
     * assigned in onViewCreated, which runs before onResume reads it.
     */
    lateinit var viewModel: MainViewModel
    /**
     * Stays null until onViewCreated; the level-change lambdas and onPause dereference it with !!.
     */
    var sokoban: Sokoban? = null
    var incControls: ViewGroup? = null
    /**
     * True while the full panel is shown; it flips only in the animation end callbacks.
     */
    var isShowControls = true

    @BindView(R.id.tvRestart) lateinit var tvRestart: TextView
    @BindView(R.id.tvUndo) lateinit var tvUndo: TextView
    @BindView(R.id.btnClear) lateinit var btnClear: ImageButton
    @BindView(R.id.btnUndo) lateinit var btnUndo: ImageButton

    @BindView(R.id.btnPrev) lateinit var btnPrev: ImageButton
    @BindView(R.id.btnNext) lateinit var btnNext: ImageButton

    @BindView(R.id.ivControlsHide) lateinit var ivControlsHide: ImageView
    @BindView(R.id.ivLevelsMenu) lateinit var ivLevelsMenu: ImageView
    @BindView(R.id.clMain) lateinit var clMain: ConstraintLayout
    @BindView(R.id.clControls) lateinit var clControls: ConstraintLayout

    @Subscribe
    override fun onMessageEvent(event: MessageEvent) {
        if (Timber.treeCount() > 0) Timber.d("onMessageEvent ${event.message} data:${event.data} val:${event.value}")
        // Only this message is acted on; all other events are just logged.
        if (event.message == "onAdLoaded") {
            sokoban?.refreshFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.main_fragment, container, false)
        // Must run before onViewCreated touches any @BindView field, or those lateinit properties
        // throw.
        ButterKnife.bind(this, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (Timber.treeCount() > 0) Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        sokoban = Sokoban(this, State)

        ivLevelsMenu.setOnClickListener {
            sndm.playSound(Constants.SND_BUTTON_CLICK)
            ChangeLevelDialog({
                findNavController().navigate(R.id.action_mainFragment_to_levelsFragment)
            }).show(parentFragmentManager, "ChangeLevel")
        }

        btnClear.setOnClickListener {
            sokoban?.showRestartDialog()
        }

        btnUndo.setOnClickListener {
            sokoban?.undo()
        }

        btnPrev.setOnClickListener {
            ChangeLevelDialog({
                // Wraps backwards: from level 1 it goes to LEVELS_COUNT, from 5 to 4. It changes
                // only when ChangeLevelDialog runs this lambda.
                sokoban!!.curLevel = if (sokoban!!.curLevel > 1) sokoban!!.curLevel - 1 else Constants.LEVELS_COUNT
                startLevel()
            }).show(parentFragmentManager, "ChangeLevel")
        }

        btnNext.setOnClickListener {
            ChangeLevelDialog({
                // Wraps forwards: from LEVELS_COUNT it goes back to 1, from 3 to 4.
                sokoban!!.curLevel = if (sokoban!!.curLevel < Constants.LEVELS_COUNT) sokoban!!.curLevel + 1 else 1
                startLevel()
            }).show(parentFragmentManager, "ChangeLevel")
        }

        // расширенное управление
        incControls = root.findViewById<ViewGroup>(R.id.incControls)
        // The compact buttons call callOnClick on the main buttons, so both sets share the same
        // handlers and dialogs even while the main ones are GONE.
        incControls?.let{
            it.findViewById<ImageView>(R.id.btnPrev2).setOnClickListener { btnPrev.callOnClick() }
            it.findViewById<ImageView>(R.id.btnNext2).setOnClickListener { btnNext.callOnClick() }
            it.findViewById<ImageView>(R.id.btnClear2).setOnClickListener { btnClear.callOnClick() }
            it.findViewById<ImageView>(R.id.btnUndo2).setOnClickListener { btnUndo.callOnClick() }
        }


        ivControlsHide.setOnClickListener {
            // сдвиг доски на половину ширины панели управления
            var x = clControls.width / 2f
            // The flag flips only after the 500 ms animation ends, so a tap during it still takes
            // this branch.
            if (isShowControls) {
                UiUtils.runAnimation(it, R.anim.rotate, 500L)
                UiUtils.runAnimation(clControls, R.anim.right_to_left, 500L) {
                    isShowControls = false
                    sokoban?.gamepad?.hideControls()
                    incControls?.visibility = View.VISIBLE
                    btnUndo.visibility = View.GONE
                    btnClear.visibility = View.GONE
                    tvUndo.visibility = View.GONE
                    tvRestart.visibility = View.GONE
                    btnPrev.visibility = View.GONE
                    btnNext.visibility = View.GONE
                }
            } else {
                // The full buttons are made visible before the slide-in so they are seen while
                // animating.
                incControls?.visibility = View.GONE
                btnUndo.visibility = View.VISIBLE
                btnClear.visibility = View.VISIBLE
                tvUndo.visibility = View.VISIBLE
                tvRestart.visibility = View.VISIBLE
                btnPrev.visibility = View.VISIBLE
                btnNext.visibility = View.VISIBLE
                UiUtils.runAnimation(it, R.anim.rotate1, 500L)
                UiUtils.runAnimation(clControls, R.anim.left_to_right, 500L) {
                    isShowControls = true
                    sokoban?.gamepad?.showControls()
                }
                x = -clControls.width / 2f
            }
            // The 600 ms board move outlasts the 500 ms panel animation, and the board is redrawn
            // once it finishes.
            sokoban?.board?.moveTo(x, 0f, 600L) {
                sokoban?.redrawBoard()
            }
        }
    }


    fun startLevel() {
        // State.level must be set before restartGame so the new game uses the chosen level.
        State.level = sokoban!!.curLevel
        sokoban?.restartGame()
   }

    fun gotoMainMenu() {
        findNavController().navigate(R.id.action_mainFragment_to_menuFragment)
    }

    override fun onResume() {
        if (Timber.treeCount() > 0) Timber.d("onResume")
        super.onResume()
        State.levelData = viewModel.levelData
        State.undo = viewModel.undoList
    }

    override fun onPause() {
        if (Timber.treeCount() > 0) Timber.d("onPause")
        super.onPause()
        // Stores the board as a string and the undo actions; this throws if the board or undo is
        // still null.
        viewModel.levelData = sokoban!!.board!!.boardDataToString()
        viewModel.undoList = sokoban!!.undo!!.actions
    }

    fun refreshCurrentFragment() {
        findNavController().apply {
                    val id = currentDestination?.id
                    // Pops the current destination inclusively, then navigates to the same id to
                    // rebuild the fragment; this throws if there is no current destination.
                    popBackStack(id!!, true)
                    navigate(id)
                }
    }

}
