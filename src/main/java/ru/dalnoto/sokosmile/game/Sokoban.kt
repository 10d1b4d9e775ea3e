/*
 * Runs one Sokoban level on screen. It binds to views in the fragment's layout and waits until the
 * board's FlexboxLayout has been drawn. Then it builds Board, Undo and Gamepad, and either replays
 * State.levelData or loads curLevel. Gamepad clicks, swipes and taps all end in onGamepadClick,
 * which walks the man or pushes a box, records prior cell copies in Undo, bumps state.steps and
 * state.pushes, and refreshes the counters. board and undo stay null until onSizeReady runs, so
 * every board!! and undo!! call assumes that callback has already fired.
 */
package ru.dalnoto.sokosmile.game

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData

import com.google.android.flexbox.FlexboxLayout

import kotlin.math.abs
import kotlin.math.min

import ru.dalnoto.sokosmile.Constants
import ru.dalnoto.sokosmile.R
import ru.dalnoto.sokosmile.ui.dialogs.DialogListener
import ru.dalnoto.sokosmile.ui.dialogs.LevelClearDialog
import ru.dalnoto.sokosmile.ui.dialogs.RestartDialog
import ru.dalnoto.sokosmile.ui.fragments.MainFragment
import ru.dalnoto.sokosmile.ui.fragments.adapters.LevelsData
import ru.dalnoto.sokosmile.utils.Run
import ru.dalnoto.sokosmile.utils.SwipeListener

import timber.log.Timber

class Sokoban(
    val fragment: MainFragment,
    var state: State
) {

    /**
     * Init blocks and property initializers run in declaration order, so this logs before any view
     * lookup below.
     */
    init {
        if (Timber.treeCount() > 0)  Timber.d( "init")
    }

    val root: ViewGroup       = fragment.requireView() as ViewGroup
    val vSwiper: View         = root.findViewById(R.id.vSwiper)
    val clContainer: ConstraintLayout = root.findViewById(R.id.clContainer)
    val fblBoard: FlexboxLayout       = root.findViewById(R.id.fblBoard)
    val btnClear: ImageButton = root.findViewById(R.id.btnClear)
    val btnUndo: ImageButton  = root.findViewById(R.id.btnUndo)
    /**
     * This view is nullable, so the layout may omit it; changeUndoButtonState only changes its
     * alpha.
     */
    val btnUndo2: ImageButton? = root.findViewById(R.id.btnUndo2)
    val txtLevel: TextView    = root.findViewById(R.id.txtLevel)
    val txtSteps: TextView    = root.findViewById(R.id.txtSteps)
    val txtPushes: TextView   = root.findViewById(R.id.txtPushes)

    var board: Board? = null
    var gamepad: Gamepad?    = null
    var undo: Undo?      = null

    /**
     * Set by every accepted input and cleared by Run.after(200), so any input arriving while it is
     * true is dropped.
     */
    var isLocked: Boolean = false
    var curLevel: Int = state.level

    /**
     * Throws if read before onSizeReady has created the board.
     */
    val objects: ArrayList<Object> get() = board!!.boxes


    /**
     * Runs after the view fields above are assigned, which showLevel needs for its text views.
     */
    init {
        showLevel()
        getBoardSize()
        onScreenSwipe()
    }


    /**
     * The draw listener copies the board's drawn width and height into its layoutParams, pinning
     * that size, and posts the smaller side to mldSize. At the next global layout after a draw,
     * the draw listener is removed. Each posted value then schedules onSizeReady through
     * Run.after(5).
     */
    fun getBoardSize() {
        if (Timber.treeCount() > 0)  Timber.d( "getBoardSize")

        var isDrawReady = false
        val mldSize = MutableLiveData<Int>()
        // Pin the board to its measured size once it has been drawn
        val onDrawListener =  ViewTreeObserver.OnDrawListener {
            val size = min( fblBoard.width, fblBoard.height)
            fblBoard.layoutParams.apply{
                width  = fblBoard.width
                height = fblBoard.height
                fblBoard.layoutParams = this
            }
            mldSize.value = size
            isDrawReady = true
        }
        fblBoard.viewTreeObserver.addOnDrawListener( onDrawListener)
        fblBoard.viewTreeObserver.addOnGlobalLayoutListener {
            if(isDrawReady) {
                isDrawReady = false
                fblBoard.viewTreeObserver.removeOnDrawListener( onDrawListener)
            }
        }

        // Values are delivered only while the fragment's view lifecycle is active.
        mldSize.observe( fragment.viewLifecycleOwner) {
            Run.after( 5) { onSizeReady() }
        }
    }


    fun onSizeReady() {
        if (Timber.treeCount() > 0)  Timber.d( "onSizeReady: ${fblBoard.width},${fblBoard.height}")

        board = Board( root) { onBoardReady() }

        // These callbacks let Undo roll back the step or push counter and refresh the text.
        undo = Undo( board!!, { state.steps-- ; showLevel() }, { state.pushes-- ; showLevel() })

        gamepad = Gamepad( root) { onGamepadClick( it) }

        // Non-empty saved data wins over loading the level, and the saved undo actions are
        // restored with it.
        if (State.levelData.isNotEmpty()) {
            board?.processLevelData( State.levelData)
            undo?.actions?.addAll( State.undo)
            changeUndoButtonState()
        } else {
            board?.loadLevel( curLevel)
        }
    }

    fun onBoardReady() {
        if (Timber.treeCount() > 0)  Timber.d( "onBoardReady")
    }

    fun onScreenSwipe() {
        vSwiper.setOnTouchListener(object : SwipeListener( fragment.requireContext()) {
            override fun onSwipeUp()    { onGamepadClick( Point( 0, -1)) }
            override fun onSwipeDown()  { onGamepadClick( Point( 0, 1)) }
            override fun onSwipeLeft()  { onGamepadClick( Point( -1, 0)) }
            override fun onSwipeRight() { onGamepadClick( Point( 1, 0)) }
            override fun onTap( point: Point) { onScreenClick( point) }
        })
    }

    fun onScreenClick( point: Point) {
        val manPos = board!!.getManScreenPosition()
        if (Timber.treeCount() > 0)  Timber.d( "onScreenClick $point man: $manPos")

        // Picks the axis with the larger distance from the man; ties go to the vertical axis.
        // Example: tap (300,120), man (100,100): dx=200 > dy=20, so vector (1,0). A zero
        // difference yields -1.
        val vector = Point()
        if( abs( point.x - manPos.x) > abs( point.y - manPos.y)) {
            vector.x = if (point.x - manPos.x <= 0) -1 else 1
        } else {
            vector.y = if (point.y - manPos.y <= 0) -1 else 1
        }

        onGamepadClick( vector)
    }



    fun onGamepadClick( vector: Point) {
        if (Timber.treeCount() > 0)  Timber.d( "onGamepadClick")

        if( isLocked) return
        isLocked = true
        Run.after( 200) { isLocked = false }

        val newPos = Point( board!!.manPos.x + vector.x, board!!.manPos.y + vector.y)
        // The target is only handled when x is in 1..col_size and y in 1..row_size.
        if ((newPos.x > 0 && newPos.x <= board!!.col_size) && (newPos.y > 0 && newPos.y <= board!!.row_size)){
            val cell = board!!.cell( newPos)!!
            if( cell.type == CellType.Empty || cell.type == CellType.Point) {
                // Copies are taken before anything moves, so Undo can put back the man's cell and
                // the target cell.
                undo?.add( arrayListOf( board!!.cell( board!!.manPos)!!.clone(), cell.clone()))

                moveObject( board!!.manPos, newPos)
                // The cell the man left goes back to its background type.
                board!!.cell( board!!.manPos)!!.type = board!!.cell( board!!.manPos)!!.bg_type
                board!!.manPos = newPos
                state.steps++
            } else if( cell.type == CellType.Box) {
                val newPos2 = Point( newPos.x + vector.x, newPos.y + vector.y)
                val cell2 = board!!.cell( newPos2)!!
                // A push needs an Empty or Point cell beyond the box; otherwise nothing moves and
                // nothing is recorded.
                if( cell2.type == CellType.Empty || cell2.type == CellType.Point) {
                    undo?.add( arrayListOf( board!!.cell( board!!.manPos)!!.clone(), cell.clone(), cell2.clone()))

                    // The box moves first so that newPos is vacant when the man follows.
                    moveObject( newPos, newPos2)    // Box
                    moveObject( board!!.manPos, newPos)
                    board!!.cell( board!!.manPos)!!.type = board!!.cell( board!!.manPos)!!.bg_type
                    board!!.manPos = newPos
                    state.steps++
                    state.pushes++
                }
            }
            // The counters and undo button refresh even when the move was blocked.
            showLevel()
            changeUndoButtonState()

            if( board!!.isGameOver()) {
                onGameOver()
            }
        }
    }


    fun onGameOver() {
        if (Timber.treeCount() > 0)  Timber.d( "onGameOver")

        // The level is marked solved before the dialog appears.
        LevelsData.addLevelToSolvedList( Constants.LEVELS_SET, curLevel)

        Run.after( 200) {
            LevelClearDialog( state, {
                // Advance to the next level, wrapping back to the first one
                curLevel = if( curLevel < Constants.LEVELS_COUNT) curLevel + 1 else 1
                fragment.startLevel()
            },{
                fragment.gotoMainMenu()
            }).let{
                it.isCancelable = true
                it.show( fragment.parentFragmentManager, "Cleared")
            }
        }
    }


    /**
     * Moves whatever object sits in pos to newPos; does nothing if the source cell or its obj is
     * null.
     */
    fun moveObject( pos: Point, newPos: Point) {
        val cell = board!!.cell( pos)
        val cell2 = board!!.cell( newPos)
        cell?.obj?.moveToCell( cell2!!)
    }


    /**
     * Reloads the level from its definition, dropping undo history and zeroing both counters.
     */
    fun restartGame() {
        board!!.clear()
        board!!.loadLevel( curLevel)
        undo?.clear()

        state.steps = 0
        state.pushes = 0

        changeUndoButtonState()
        showLevel()
    }

    /**
     * The board is serialized into the view model before the fragment is rebuilt, so the rebuilt
     * fragment can take its layout from there.
     */
    fun refreshFragment() {
        fragment.viewModel.levelData = board!!.boardDataToString()
        fragment.refreshCurrentFragment()
    }

    /**
     * Round-trips the board through its string form, rebuilding the cell views from the current
     * positions.
     */
    fun redrawBoard() {
        state.levelData = board!!.boardDataToString()
        board!!.clear()
        board?.processLevelData( state.levelData)
    }

    fun undo() {
        undo?.undo()
        changeUndoButtonState()
    }


    /**
     * btnUndo is disabled when Undo reports nothing available; btnUndo2 is only dimmed.
     */
    fun changeUndoButtonState() {
        btnUndo.isEnabled = undo!!.isAvailable
        btnUndo.alpha = if( undo!!.isAvailable) 1F else 0.7F
        btnUndo2?.run {
            alpha = if( undo!!.isAvailable) 1F else 0.7F
        }
    }






    /**
     * The dialog value is ignored; finishing the dialog always restarts.
     */
    fun showRestartDialog() {
        RestartDialog( object : DialogListener {
            override fun onFinishDialog(value: Any?) {
                restartGame()
            }
        }).let {
            it.isCancelable = true
            it.show( fragment.parentFragmentManager, "Restart")
        }
    }

    fun showLevel() {
        txtLevel.text = curLevel.toString()
        txtSteps.text = state.steps.toString()
        txtPushes.text = state.pushes.toString()
    }

}
