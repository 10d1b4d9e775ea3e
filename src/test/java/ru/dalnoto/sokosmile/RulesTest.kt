/*
 * Checks the board rules that the game's features rest on: blocked moves, pushes from targets,
 * undo and sprite positions, board text parsing, move throttling, wrapping past the last level,
 * the solved-level store, config sections and the landscape grid. Moves go straight to
 * onGamepadClick, each followed by a 250 ms pause so the next one is not dropped by the 200 ms
 * throttle.
 */
package ru.dalnoto.sokosmile

import android.graphics.Point

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import ru.dalnoto.sokosmile.helpers.PreferHelper
import ru.dalnoto.sokosmile.ui.fragments.BaseFragment
import ru.dalnoto.sokosmile.ui.fragments.adapters.LevelsData
import ru.dalnoto.sokosmile.utils.Config as LevelsConfig
import ru.dalnoto.sokosmile.utils.FilesUtility
import ru.dalnoto.sokosmile.utils.MessageEvent

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val d = Device()

    @After
    fun end() = d.finish()

    private fun moves(vararg steps: Pair<Int, Int>) = steps.forEach { (x, y) ->
        d.game.sokoban!!.onGamepadClick(Point(x, y))
        d.play(250)
    }

    /**
     * Gamepad directions as dx to dy, with y growing downward, so up is (0, -1).
     */
    private val right = 1 to 0
    private val left = -1 to 0
    private val up = 0 to -1
    private val down = 0 to 1

    @Test
    fun wallsAndBlockedBoxesStopTheMan() {
        d.open("btnLevels", 3)
        // Right then left must leave the level exactly as read from its file.
        moves(right, left)
        assertEquals(FilesUtility.readTextFile("levels/3.txt").trimEnd(), d.board)
        moves(up, right, right, down, down)
        assertEquals(listOf("######", "#    #", "# \$@.#", "#  * #", "######"), d.board.lines())
        // Five moves give only 4 steps and 1 push, so one move was stopped and counted nothing;
        // the level is not over and no dialog opens.
        assertEquals(listOf("4", "1"), listOf(d.text("txtSteps"), d.text("txtPushes")))
        assertFalse(d.game.sokoban!!.board!!.isGameOver())
        assertNull(d.dialog)
    }

    @Test
    fun pushFromATargetLeavesTheTarget() {
        d.open("btnLevels", 2)
        moves(right, up, left)
        // '*' is a box on a target; stepping right then puts the man on the free target, shown as
        // '+'.
        assertEquals("# *@. #", d.board.lines()[2])
        moves(right)
        assertEquals("# * + #", d.board.lines()[2])
    }

    @Test
    fun undoMovesTheManBackOnABoardWiderThanTall() {
        d.open("btnEasy", 2)
        moves(right, up)
        d.game.sokoban!!.undo()
        d.play()
        assertEquals(listOf("########", "#  .\$  #", "#*   @ #", "########"), d.board.lines())
        val board = d.game.sokoban!!.board!!
        // On a board wider than tall, undo must bring the box and the man sprites back to the
        // screen x of cell(2, 3) and cell(6, 3).
        assertEquals(board.cell(2, 3)!!.screenLocation.x.toFloat(), board.boxes.first { it.cell == board.cell(2, 3) }.image!!.x)
        assertEquals(board.cell(6, 3)!!.screenLocation.x.toFloat(), board.getMan()!!.image!!.x)
    }

    @Test
    fun undoMovesTheManBackOntoTheTargetHeStartedOn() {
        d.open("btnXsb", 1)
        moves(down)
        d.game.sokoban!!.undo()
        d.play()
        val board = d.game.sokoban!!.board!!
        // Undo puts the man back at manPos (2, 2), on the target he started on; the board text
        // lacks the file's first line.
        assertEquals(Point(2, 2), board.manPos)
        val man = board.getMan()!!.image!!
        assertEquals(board.cell(2, 2)!!.screenLocation, Point(man.x.toInt(), man.y.toInt()))
        assertEquals(listOf("0", "0"), listOf(d.text("txtSteps"), d.text("txtPushes")))
        assertEquals(FilesUtility.readTextFile("xsb/1.txt").trimEnd().lines().drop(1), d.board.lines())
    }

    @Test
    fun undoAfterARebuildMovesTheLiveSprites() {
        d.open("btnEasy", 1)
        moves(right, right)
        // redrawBoard builds new sprites, so undo and the next push must move those; distinct
        // positions show that no two boxes overlap.
        d.game.sokoban!!.redrawBoard()
        d.play()
        d.game.sokoban!!.undo()
        d.play()
        moves(right)
        val board = d.game.sokoban!!.board!!
        val box = board.boxes.first { it.type == ru.dalnoto.sokosmile.game.CellType.Box }.image!!
        assertEquals(board.cell(5, 2)!!.screenLocation, Point(box.x.toInt(), box.y.toInt()))
        assertEquals(board.boxes.size, board.boxes.map { it.image!!.x to it.image!!.y }.distinct().size)
    }

    @Test
    fun boardTextSkipsHeadersPadsRowsAndReadsBack() {
        d.open("btnEasy", 1)
        val board = d.game.sokoban!!.board!!
        // Leading lines that are not board rows are skipped, CRLF stays between rows, and the
        // short last row is padded with spaces to width 5; both '*' and '$' give a Box.
        board.processLevelData("sok 7\r\nsvb\r\n#####\r\n#+*\$#\r\n#.#\r\n")
        d.play()
        assertEquals("#####\r\n#+*\$#\r\n#.#  ", board.boardDataToString())
        assertEquals(2, board.boxes.count { it.type == ru.dalnoto.sokosmile.game.CellType.Box })
    }

    @Test
    fun movesCloserThan200msAreDropped() {
        d.open("btnEasy", 1)
        val sokoban = d.game.sokoban!!
        // The second click within 200 ms is dropped, so only one step counts; after a 250 ms pause
        // the next move counts.
        sokoban.onGamepadClick(Point(1, 0))
        sokoban.onGamepadClick(Point(1, 0))
        d.play(250)
        assertEquals("1", d.text("txtSteps"))
        moves(right)
        assertEquals("2", d.text("txtSteps"))
    }

    @Test
    fun nextAfterClearingTheLastLevelWrapsToTheFirst() {
        d.open("btnXsb", 2)
        moves(right, down)
        // Clearing the last xsb level and pressing OK wraps to level 1, and a later onAdLoaded
        // rebuild keeps level 1.
        d.click("btnOK")
        assertEquals("1", d.text("txtLevel"))
        assertEquals(FilesUtility.readTextFile("xsb/1.txt").trimEnd().lines().drop(1), d.board.lines())
        BaseFragment.sendMessage(MessageEvent("onAdLoaded"))
        d.play()
        assertEquals("1", d.text("txtLevel"))
    }

    @Test
    fun solvedLevelsAreStoredOncePerSection() {
        d.start()
        // Level 2 added twice is stored once, and each section keeps its own list under a
        // preference key of levels_data_ plus the section name.
        listOf(2, 2, 1).forEach { LevelsData.addLevelToSolvedList("xsb", it) }
        LevelsData.addLevelToSolvedList("easy", 3)
        assertEquals(listOf(1, 2), LevelsData.loadSolvedArray("xsb").sorted())
        assertEquals(listOf(3), LevelsData.loadSolvedArray("easy"))
        assertEquals(2, org.json.JSONArray(PreferHelper.getParam("levels_data_xsb")).length())
    }

    @Test
    fun configFindsKnownSectionsOnly() {
        d.start()
        // getSection returns a known section's object and null for an unknown name.
        assertEquals("levels/%d.txt", LevelsConfig().getSection("levels")!!.getString("file_tpl"))
        assertNull(LevelsConfig().getSection("hard"))
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp-land")
    fun landscapeListHasMoreColumns() {
        d.start()
        d.click("btnEasy")
        assertEquals(6, ((d.view("rvLevelsList") as RecyclerView).layoutManager as GridLayoutManager).spanCount)
    }
}
