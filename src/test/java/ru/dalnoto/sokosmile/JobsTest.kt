/*
 * Plays each feature of the game end to end through a Device, which drives the real MainActivity
 * under Robolectric by clicks, swipes and taps, then checks the navigation destination, board
 * text, counters and views. Most tests begin with d.start or d.open, and the @After method tears
 * the activity down so the next test starts with a new one. Several tests also read process-wide
 * state, such as the level set fields in Constants and the solved lists in LevelsData.
 */
package ru.dalnoto.sokosmile

import android.graphics.Point
import android.media.MediaPlayer
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.google.android.gms.ads.AdView

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

import java.io.File
import java.security.Permission
import java.time.Duration

import ru.dalnoto.sokosmile.databinding.*
import ru.dalnoto.sokosmile.ui.dialogs.GameOverDialog
import ru.dalnoto.sokosmile.ui.fragments.BaseFragment
import ru.dalnoto.sokosmile.ui.fragments.adapters.LevelsData
import ru.dalnoto.sokosmile.ui.fragments.viewmodels.MainViewModel
import ru.dalnoto.sokosmile.utils.FilesUtility
import ru.dalnoto.sokosmile.utils.MessageEvent
import ru.dalnoto.sokosmile.utils.Run
import ru.dalnoto.sokosmile.utils.SoundsManager
import ru.dalnoto.sokosmile.utils.UiUtils

/** One test for each job of the game, played through the app as a player would. */
@RunWith(RobolectricTestRunner::class)
class JobsTest {
    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * Device.
     */
    private val d = Device()

    @After
    fun end() = d.finish()

    /**
     * trimEnd drops trailing newlines and spaces from the file text before it is compared with
     * d.board.
     */
    private fun level(name: String) = FilesUtility.readTextFile(name).trimEnd()

    /**
     * The top-bar counters in the order level, steps, pushes; a freshly opened level 2 reads 2, 0,
     * 0.
     */
    private fun counters() = listOf(d.text("txtLevel"), d.text("txtSteps"), d.text("txtPushes"))

    @Test
    fun startShowsTheSplashThenTheMenu() {
        // setup alone, without the splash wait in Device.start, so the splash is still the
        // destination.
        d.controller.setup()
        assertEquals("splashFragment", d.destination)
        // Recreating during the splash must still lead to the menu once SPLASH_TIMER has passed.
        d.click("recreate")
        d.play(Constants.SPLASH_TIMER + 100)
        assertEquals("menuFragment", d.destination)
        // playSound gives -1 when nothing plays, as the sounds test shows, so any other value
        // means the click sound is loaded.
        assertNotEquals(-1, SoundsManager.instance.playSound(R.raw.cell_click))
        assertTrue((d.view("adContainer") as ViewGroup).getChildAt(0) is AdView)
    }

    @Test
    fun menuButtonSetsItsSectionAndOpensTheList() {
        d.start()
        val viewModel = ViewModelProvider(d.activity).get(MainViewModel::class.java)
        // Seeds the view model with a stale level and an undo entry, so the checks below show that
        // the menu button clears both.
        viewModel.levelData = "#@#"
        viewModel.undoList.add(arrayListOf())
        d.click("btnXsb")
        assertEquals("levelsFragment", d.destination)
        // The xsb section's values: set name, file template with one %d, and a level count of 2.
        assertEquals(listOf("xsb", "xsb/%d.txt", "2"),
            listOf(Constants.LEVELS_SET, Constants.LEVEL_NAME, Constants.LEVELS_COUNT.toString()))
        assertEquals("", viewModel.levelData)
        assertTrue(viewModel.undoList.isEmpty())
    }

    @Test
    fun levelsListMarksTheSolvedLevels() {
        d.start()
        // Level 2 is marked solved before the list opens, so only its row shows ivSolved and the
        // solved tint.
        LevelsData.addLevelToSolvedList("easy", 2)
        d.click("btnEasy")
        assertEquals(listOf("1", "2", "3"), d.views("tvLevelNumber").map { (it as android.widget.TextView).text.toString() })
        // clFrame rows are counted from 1, so only the second row's mark is visible.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE),
            (1..3).map { d.view("clFrame", it).findViewById<View>(R.id.ivSolved).visibility })
        assertEquals(d.activity.getColor(R.color.clBallsTablo), d.view("clFrame", 2).backgroundTintList!!.defaultColor)
        d.click("ivMenu")
        assertEquals("menuFragment", d.destination)
    }

    @Test
    fun tappedLevelOpensWithItsBoard() {
        d.open("btnEasy", 2)
        assertEquals("mainFragment", d.destination)
        assertEquals(level("easy/2.txt"), d.board)
        assertEquals(listOf("2", "0", "0"), counters())
        val board = d.game.sokoban!!.board!!
        val man = board.getMan()!!.image!!
        // Right after the level opens, the man sprite stands at the screen location of cell(5, 3).
        assertEquals(board.cell(5, 3)!!.screenLocation, Point(man.x.toInt(), man.y.toInt()))
        assertEquals(3, board.boxes.size)
    }

    @Test
    fun arrowsAndSwipesMoveAndPush() {
        d.open("btnEasy", 1)
        d.click("ivButtonRight")
        // Board text uses the usual Sokoban signs: '@' man, '$' box, '.' target, '#' wall; the
        // first step right brings the man next to the box.
        assertEquals("# @\$ .#", d.board.lines()[1])
        d.click("ivButtonRight")
        assertEquals("#  @\$.#", d.board.lines()[1])
        // A 100 px swipe to the left steps the man back without pulling the box.
        d.swipe(-100f, 0f)
        assertEquals("# @ \$.#", d.board.lines()[1])
        val board = d.game.sokoban!!.board!!
        val man = board.getManScreenPosition()
        // A tap one cell width right of the man steps him right, next to the box; only the second
        // arrow press pushed, so the counters read 4 steps and 1 push.
        d.tap(man.x + board.cell_size.toFloat(), man.y.toFloat())
        assertEquals("#  @\$.#", d.board.lines()[1])
        assertEquals(listOf("1", "4", "1"), counters())
    }

    @Test
    fun undoRevertsThePushThenTheStep() {
        d.open("btnEasy", 1)
        d.click("ivButtonRight")
        d.click("ivButtonRight")
        // The first undo reverts the push, putting back both the box and the man, and takes one
        // step and the push off the counters.
        d.click("btnUndo")
        assertEquals("# @\$ .#", d.board.lines()[1])
        assertEquals(listOf("1", "1", "0"), counters())
        d.click("btnUndo")
        assertEquals(level("easy/1.txt"), d.board)
        assertEquals(listOf("1", "0", "0"), counters())
        val board = d.game.sokoban!!.board!!
        // The man's sprite is back on cell(2, 2)'s screen x as well, not just in the board text.
        assertEquals(board.cell(2, 2)!!.screenLocation.x.toFloat(), board.getMan()!!.image!!.x)
        // With the undo history empty, the undo button is disabled.
        assertFalse(d.view("btnUndo").isEnabled)
    }

    @Test
    fun restartAsksThenReloadsTheLevel() {
        d.open("btnEasy", 1)
        d.click("ivButtonRight")
        d.click("btnClear")
        // Cancel in the restart dialog keeps the moved board; OK, whose id is btnOk in this
        // dialog, reloads the level and empties the undo history.
        d.click("btnCancel")
        assertEquals("# @\$ .#", d.board.lines()[1])
        d.click("btnClear")
        d.click("btnOk")
        assertEquals(level("easy/1.txt"), d.board)
        assertEquals(listOf("1", "0", "0"), counters())
        assertFalse(d.game.sokoban!!.undo!!.isAvailable)
    }

    @Test
    fun previousAndNextWrapAtTheEnds() {
        d.open("btnEasy", 1)
        // Previous from level 1 asks first and, on OK, wraps to the last easy level, 3; next from
        // level 3 wraps back to 1.
        d.click("btnPrev")
        d.click("btnOK")
        assertEquals("3", d.text("txtLevel"))
        assertEquals(level("easy/3.txt"), d.board)
        d.click("btnNext")
        d.click("btnOK")
        assertEquals("1", d.text("txtLevel"))
        assertEquals(level("easy/1.txt"), d.board)
    }

    @Test
    fun clearedLevelIsStoredAndTheDialogGoesOn() {
        d.open("btnEasy", 1)
        // Three steps right clear easy level 1 with 3 steps and 2 pushes; the level-clear dialog
        // opens and level 1 is already stored as solved before any button is pressed.
        repeat(3) { d.click("ivButtonRight") }
        assertEquals(listOf("3", "2"), listOf(d.text("tvStepsVal"), d.text("tvPushesVal")))
        assertEquals(listOf(1), LevelsData.loadSolvedArray("easy"))
        d.click("btnOK")
        assertEquals("2", d.text("txtLevel"))
        assertEquals(level("easy/2.txt"), d.board)
        // These three moves clear easy level 2; Cancel in the level-clear dialog returns to the
        // menu, and level 2 joins the solved list.
        listOf("ivButtonRight", "ivButtonUp", "ivButtonLeft").forEach { d.click(it) }
        d.click("btnCancel")
        assertEquals("menuFragment", d.destination)
        assertEquals(listOf(1, 2), LevelsData.loadSolvedArray("easy").sorted())
    }

    @Test
    fun controlsHideAndShowAgain() {
        d.open("btnEasy", 1)
        val game = d.game
        // Taken before hiding: the board is expected to shift right by half the controls panel's
        // width.
        val shift = game.clControls.width / 2f
        d.click("ivControlsHide")
        d.play(1000)
        assertEquals(View.VISIBLE, game.incControls!!.visibility)
        assertEquals(View.GONE, game.btnUndo.visibility)
        assertEquals(View.GONE, d.activity.findViewById<View>(R.id.ivButtonRight).visibility)
        // While the controls are hidden the gamepad is locked, so even a direct callOnClick leaves
        // the step count at 0.
        game.sokoban!!.gamepad!!.callOnClick(Point(1, 0))
        assertEquals("0", d.text("txtSteps"))
        val board = game.sokoban!!.board!!
        assertEquals(shift, board.fblBoard.translationX)
        assertEquals(board.cell(2, 2)!!.screenLocation.x.toFloat(), board.getMan()!!.image!!.x)
        // btnNext2 still opens the change-level dialog while the controls are hidden; Cancel then
        // closes it.
        d.click("btnNext2")
        assertNotNull(d.dialog)
        d.click("btnCancel")
        d.click("ivControlsHide")
        d.play(1000)
        assertEquals(View.GONE, game.incControls!!.visibility)
        assertEquals(View.VISIBLE, game.btnUndo.visibility)
        assertEquals(0f, board.fblBoard.translationX)
        // Showing the controls again moves the board back to 0 and unlocks the gamepad.
        assertFalse(game.sokoban!!.gamepad!!.isLocked)
    }

    @Test
    fun levelsIconAsksThenOpensTheList() {
        d.open("btnEasy", 1)
        // ivLevelsMenu only opens a confirmation; the destination stays mainFragment until OK.
        d.click("ivLevelsMenu")
        assertEquals("mainFragment", d.destination)
        d.click("btnOK")
        assertEquals("levelsFragment", d.destination)
    }

    @Test
    fun gameSurvivesRecreationAndRefresh() {
        d.open("btnEasy", 2)
        d.click("ivButtonRight")
        val moved = d.board
        // The moved board and the counters must survive recreation of the activity.
        d.controller.recreate()
        d.play()
        assertEquals(moved, d.board)
        assertEquals(listOf("2", "1", "0"), counters())
        val game = d.game
        // onAdLoaded rebuilds the game as a new MainFragment, yet the board and its undo history
        // stay, as the undo that follows restores level 2.
        BaseFragment.sendMessage(MessageEvent("onAdLoaded"))
        d.play()
        assertNotSame(game, d.game)
        assertEquals(moved, d.board)
        d.click("btnUndo")
        assertEquals(level("easy/2.txt"), d.board)
        d.click("btnNext")
        // The change-level dialog survives recreation, so its Cancel button can still be found and
        // clicked.
        d.click("recreate")
        d.click("btnCancel")
        listOf("ivButtonRight", "ivButtonUp", "ivButtonLeft").forEach { d.click(it) }
        // The level-clear dialog survives recreation with its values, 3 steps and 1 push.
        d.click("recreate")
        assertEquals(listOf("3", "1"), listOf(d.text("tvStepsVal"), d.text("tvPushesVal")))
        d.click("btnOK")
        assertNull(d.dialog)
    }

    @Test
    fun backAsksOnTheMenuAndGoesBackElsewhere() {
        d.start()
        d.click("btnEasy")
        d.click("back")
        assertEquals("menuFragment", d.destination)
        d.click("back")
        assertNotNull(d.dialog)
        // System.exit is turned into a thrown Exit carrying the status, and checkPermission is
        // emptied so every other call is still allowed.
        class Exit(val status: Int) : SecurityException()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        try {
            d.click("btnOK")
            fail("the app did not quit")
        } catch (e: Exit) {
            // OK in the menu's exit dialog quits with status -1.
            assertEquals(-1, e.status)
        } finally {
            // The security manager is removed even when the test fails, so it does not reach later
            // tests.
            System.setSecurityManager(null)
        }
    }

    @Test
    fun bannerShowsAndItsLoadRefreshesTheGame() {
        d.open("btnEasy", 1)
        d.click("ivButtonRight")
        val container = d.view("adContainer") as ViewGroup
        assertTrue(container.getChildAt(0) is AdView)
        val game = d.game
        val moved = d.board
        // After getRemoteConfig, adContainer holds two children and the game fragment is replaced
        // while its board stays as moved.
        d.activity.getRemoteConfig()
        d.play()
        assertEquals(2, container.childCount)
        assertNotSame(game, d.game)
        assertEquals(moved, d.board)
    }

    @Test
    fun soundsPlayByIdAndNameAndFiles() {
        d.start()
        val sounds = SoundsManager.instance
        assertNotEquals(-1, sounds.playSound(R.raw.cell_click))
        // An id that was never loaded plays nothing and gives -1, as does every sound once
        // isEnabled is false.
        assertEquals(-1, sounds.playSound(R.raw.cell_click + 100))
        sounds.loadSound("win", R.raw.sfx_game_over, 0.3f)
        assertNotEquals(-1, sounds.playSound("win"))
        sounds.isEnabled = false
        assertEquals(-1, sounds.playSound(R.raw.cell_click))
        var player: MediaPlayer? = null
        // ShadowMediaPlayer needs media info before a file can play; the create listener captures
        // the player that playFile makes.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        sounds.playFile(R.raw.sfx_spinner)
        assertTrue(player!!.isPlaying)
        sounds.stopPlay()
        assertFalse(player!!.isPlaying)
    }

    @Test
    fun gameOverDialogRunsItsActions() {
        d.start()
        val done = ArrayList<String>()
        // Both callbacks record into done, so the list shows which button ran which action, in
        // order.
        fun show() = GameOverDialog({ done.add("menu") }, { done.add("restart") })
            .show(d.activity.supportFragmentManager, "GameOver").also { d.play() }
        show()
        d.click("btnToMenu")
        // btnToMenu also dismisses the dialog.
        assertNull(d.dialog)
        show()
        d.click("btnRestart")
        assertEquals(listOf("menu", "restart"), done)
    }

    @Test
    fun viewBindingsBindEveryView() {
        d.start()
        val inflater = LayoutInflater.from(d.activity)
        listOf(DlgChangeLevelBinding::class.java, DlgGameOverBinding::class.java, DlgLevelClearBinding::class.java,
            DlgRestartConfirmBinding::class.java, FragmentLevelsItemBinding::class.java,
            FragmentLevelsListBinding::class.java, GameControlsSlidedBinding::class.java, GamepadBinding::class.java,
            MainFragmentBinding::class.java, MenuFragmentBinding::class.java, MytoastBinding::class.java,
            TopbarBinding::class.java).forEach { cls ->
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            // Every public field of each binding must be non-null after inflate, and a failure
            // names the binding class and field.
            cls.fields.forEach { assertNotNull("${cls.simpleName}.${it.name}", it.get(binding)) }
        }
    }

    @Test
    fun fileAndScreenHelpers() {
        d.start()
        // fileExt lowercases the extension and ignores the query string and the dots in the host;
        // a name without a dot gives null.
        assertEquals("png", FilesUtility.fileExt("http://host/a.b/img.PNG?v=1.2"))
        assertNull(FilesUtility.fileExt("readme"))
        // Sizes below 1024 are shown in bytes; 1536 is 1.5 KB, formatted with the default locale
        // as the expected string is.
        assertEquals(listOf("512 Bytes", String.format("%.2f KB", 1.5)), listOf(FilesUtility.getSize(512), FilesUtility.getSize(1536)))
        val file = File(d.activity.cacheDir, "a.bin").apply { writeBytes(byteArrayOf(1, 2, 3, -6)) }
        // A file round trip through base64, including a negative byte, must give back the same
        // bytes.
        val copy = FilesUtility.saveBase64ToFile(d.activity.cacheDir.path, "b.bin", FilesUtility.convertFileToBase64(file))
        assertArrayEquals(file.readBytes(), copy.readBytes())
        assertEquals(3, FilesUtility.readJsonFile(Constants.DATA_CONFIG)!!.getJSONArray("data").length())
        // A missing asset reads as an empty string rather than throwing.
        assertEquals("", FilesUtility.readTextFile("none.txt"))
        val ui = UiUtils.getInstance(d.activity)
        val density = d.activity.resources.displayMetrics.density
        // At density 2, for example, 10 dp is 20 px and 10 px is 5 dp.
        assertEquals(listOf(10f * density, 10f / density), listOf(ui.pxFromDp(10f), ui.dpFromPx(10f)))
        var ran = false
        Run.after(100) { ran = true }
        // Run.after(100) has not fired at 90 ms and has at 110 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(90))
        assertFalse(ran)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertTrue(ran)
        var animated = false
        UiUtils.runAnimation(d.view("tvMenuTitle"), R.anim.rotate, 200) { animated = true }
        // The animation's end callback fires only because Device.play draws a frame every 16 ms.
        d.play(300)
        assertTrue(animated)
    }
}
