/*
 * Builds and runs a Sokoban-style board from level text: the text is turned into padded rows, each
 * character becomes a Cell in the flexbox grid, and after a short delay the movable pieces (boxes
 * and the man) are added as separate images in the constraint container, placed over their cells.
 * The fields lines, row_size, col_size and cell_size are shared by the fill, lookup and export
 * methods. processLevelData needs fblBoard to be measured already, because cell_size is worked out
 * from its width and height. The win check compares each cell's background type with its current
 * type.
 */
package ru.dalnoto.sokosmile.game

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.flexbox.FlexboxLayout

import kotlin.math.max

import ru.dalnoto.sokosmile.Constants
import ru.dalnoto.sokosmile.R
// aliased: android-all, which the build compiles against, has a hidden member of the same name
import ru.dalnoto.sokosmile.exts.getLocationOnScreen as getPointOnScreen
import ru.dalnoto.sokosmile.utils.FilesUtility
import ru.dalnoto.sokosmile.utils.Run
import ru.dalnoto.sokosmile.utils.UiUtils

import timber.log.Timber

class Board(var root: ViewGroup, val onReady: (() -> Unit)?=null) {
    val context =root.context
    var fblBoard: FlexboxLayout = root.findViewById(R.id.fblBoard)
    val clContainer: ConstraintLayout = root.findViewById(R.id.clContainer)
    var lines = arrayListOf<String>()
    var row_size = 0
    var col_size = 0
    var cell_size = 0
    var manPos = Point()
    /**
     * Every overlay piece, boxes and the man alike, in creation order; each piece's num equals its
     * index here.
     */
    var boxes = arrayListOf<Object>()

    /**
     * Returns false at the first cell whose background is a Point but which holds no Box; a board
     * with no Point cells counts as finished.
     */
    fun isGameOver(): Boolean{
        for(i in 0..<fblBoard.childCount){
            val cell = fblBoard.getChildAt(i) as Cell
            if(cell.bg_type == CellType.Point){
                if(cell.type != CellType.Box)
                    return  false
            }
        }

        return  true
    }

    fun loadLevel(num: Int){
        Timber.d("loadLevel $num")

        val filename = String.format(Constants.LEVEL_NAME, num)
        val content = FilesUtility.readTextFile(filename)

        processLevelData(content)
    }

    fun processLevelData(content: String){
        lines = prepareLevelData(content)

        col_size = 0
        row_size = 0
        lines.forEach {
            col_size = max(col_size, it.length)
        }
        row_size = lines.size
        // pad every row with spaces up to the board width
        for(i in 0 ..< lines.size){
            while(lines[i].length < col_size)
                lines[i] += " "
        }

        // Cells are square and fit the tighter axis, e.g. a 1000x1600 board with 10 columns and 20
        // rows gives min(100, 80) = 80.
        cell_size = minOf(fblBoard.width / col_size , fblBoard.height / row_size)
        Timber.d("board size row_size:$row_size col_size:$col_size cell_size:$cell_size")

        // Both views are faded to 0 with a zero duration, so the rebuild happens out of sight and
        // they fade back in after the objects are placed.
        UiUtils.fade(fblBoard, 1f, 0f, 0)
        UiUtils.fade(clContainer, 1f, 0f, 0)
        clear()
        fillBoard()
        // objects are placed once the cells have been laid out
        Run.after(50) {
            fillObjects()
            UiUtils.fade(fblBoard, 0f, 1f, 200)
            UiUtils.fade(clContainer, 0f, 1f, 200)
            // Runs only after fillObjects, so the callback can already read manPos, boxes and
            // getMan.
            onReady?.invoke()

        }
    }

    fun prepareLevelData(content: String): ArrayList<String>{
        Timber.d("prepareLevelData")
        var res = arrayListOf<String>()
        // Lines are split only on CRLF; empty lines and those starting with "svb" or "sok" never
        // reach the board.
        content.split("\r\n").forEach {
            if(it.length == 0)
                return@forEach
            // skip header lines
            if(it.startsWith("svb"))
                return@forEach
            if(it.startsWith("sok"))
                return@forEach

            res.add(it)
        }

        return res
    }

    /**
     * With all=false the grid cells stay and only the overlay images and the boxes list are
     * cleared.
     */
    fun clear(all: Boolean = true){
        Timber.d("clear")
        if(all)
            fblBoard.removeAllViews()
        boxes.forEach {
            clContainer.removeView(it.image)
        }
        boxes.clear()

    }

    fun clearBoxes(){
        clear(false)
    }

    fun hideBoxes(fade: Boolean = true){
        boxes.forEach {
            if(fade)
                // The fade path dereferences the image with !!, while the non-fade path skips
                // pieces whose image is null.
                UiUtils.fade(it.image!!, 1f, 0f, 100)
            else
                it.image?.visibility = View.GONE
        }
    }

    fun clearBoardCells(){
        Timber.d("clearBoardCells")
        // Leaves only the static layout in lines. '$' and '@' become floor, '*' and '+' keep their
        // goal as '.'.
        for(i in 0 ..< lines.size){
            val arr = lines[i].toCharArray()
            for(j in arr.indices){
                if(arr[j] == '$' || arr[j] == '@')
                    arr[j] = ' '
                if(arr[j] == '*' || arr[j] == '+')
                    arr[j] = '.'
            }
            lines[i] = String(arr)
        }

    }

    /**
     * Rebuilds level text from the cells in child order, which is row-major. A CRLF goes before
     * each column-1 cell once the text is non-blank, and Box or Man cells on a Point background
     * are written as '*' or '+'.
     */
    fun boardDataToString(): String {
        var res = ""
        for(i in 0 ..< fblBoard.childCount) {
            val cell = fblBoard.getChildAt(i) as Cell
            val item = when(cell.type) {
                CellType.None -> ""
                CellType.Empty -> " "
                CellType.Wall -> "#"
                CellType.Box -> if (cell.bg_type == CellType.Point) "*" else "$"
                CellType.Point -> "."
                CellType.ManPoint -> if (cell.bg_type == CellType.Point) "+" else "@"
                CellType.Man -> if (cell.bg_type == CellType.Point) "+" else "@"
                CellType.Endpoint -> ""
            }
            if(res.isNotBlank() && cell.i == 1){
                res += "\r\n"
            }
            res += item
        }

        return res
    }

    /**
     * Linear scan over all children; i is the 1-based column and j the 1-based row, as set in
     * fillBoard.
     */
    fun cell(i: Int, j: Int): Cell?{
        for(n in 0..< fblBoard.childCount){
            val cell = fblBoard.getChildAt(n) as Cell
            if(cell.i == i && cell.j == j)
                return cell
        }
        return null
    }

    fun cell(pos: Point): Cell?{
        return cell(pos.x, pos.y)
    }

    /**
     * Matches on the number of the cell the piece stands on, not on the piece's own num.
     */
    fun box(num: Int): Object?{
        return boxes.filter { it.cell!!.num == num }.firstOrNull()
    }

    /**
     * num is the zero-based row-major index given by addCell.
     */
    fun cell(num: Int): Cell?{
        for(n in 0..< fblBoard.childCount){
            val cell = fblBoard.getChildAt(n) as Cell
            if(cell.num == num)
                return cell
        }
        return null
    }

    fun fillBoard(){
        Timber.d("fillBoard")
        // Rows outer, columns inner, so the children are added in row-major order, as the num
        // formula and boardDataToString expect.
        for (j in 1..row_size) {
            for (i in 1..col_size) {
                val type = when (lines[j - 1][i - 1]) {
                    '.' -> CellType.Point
                    ' ' -> CellType.Empty
                    '#' -> CellType.Wall
                    '$' -> CellType.Box
                    '@' -> CellType.Man
                    '+' -> CellType.ManPoint
                    '*' -> CellType.Endpoint
                    else -> CellType.None
                }
                val cell = addCell(i, j, cell_size, type)

                // Wrapping before column 1 starts each level row on a new flex line, whatever
                // width is left over.
                if(i==1){
                    var params = cell.layoutParams as FlexboxLayout.LayoutParams
                    params.setWrapBefore(true)
                }
            }
        }
    }

    fun fillObjects(){
        Timber.d("fillObjects")
        for (j in 1..row_size) {
            for (i in 1..col_size) {
                // '*' is a box on a target, so it gets a Box piece here even though its cell was
                // built as Endpoint.
                val type = when (lines[j - 1][i - 1]) {
                    '$' -> CellType.Box
                    '@' -> CellType.Man
                    '+' -> CellType.ManPoint
                    '*' -> CellType.Box
                    else -> CellType.None
                }
                if(type == CellType.Man || type == CellType.ManPoint)
                    // manPos holds x = column and y = row.
                    manPos.set(i, j)

                if(type == CellType.Box || type == CellType.Man || type == CellType.ManPoint){
                    val cell = cell(i, j)
                    // The piece takes its type from the cell, not from the local type worked out
                    // above.
                    val obj = Object(context, cell_size, cell!!.type)
                    obj.num = boxes.size
                    obj.image?.setImageResource(cell.image)
                    clContainer.addView(obj.image)
                    obj.cell = cell
                    boxes.add(obj)
                    cell.obj = obj
                    cell.obj_num = obj.num
                    // Needs the cell's laid-out screen position, which is why fillObjects runs
                    // after the delay.
                    obj.setScreenLocation(cell.screenLocation)
                }
            }
        }
    }

    fun addCell(i: Int, j: Int, cell_size: Int, type: CellType): Cell{
        Timber.d("addCell $i, $j")
        val cell = Cell(context, cell_size, type)
        cell.setPos(i, j)
        // Zero-based row-major index, e.g. with col_size 5, column 3 of row 2 gives (1*5 + 3) - 1
        // = 7.
        cell.num = ((j - 1) * col_size + i) - 1
        fblBoard.addView(cell)
        return cell
    }

    /**
     * Shifts the board and every piece image by the same offset with the same linear timing so
     * they stay lined up; action runs when the board's animation ends.
     */
    fun moveTo(x: Float, y: Float, aniTime: Long, action: (()->Unit)? = null) {
        fblBoard.animate().xBy(x).yBy(y)
            .setDuration(aniTime)
            .setInterpolator(LinearInterpolator())
            .withEndAction { action?.invoke() }
            .start()

        boxes.forEach {
            it.image!!.animate().xBy(x).yBy(y)
                .setDuration(aniTime)
                .setInterpolator(LinearInterpolator())
                .start()
        }
    }

    fun getMan(): Object?{
        var res: Object? = null
        // The man on a target is a Man object too. With several, the last one wins.
        boxes.forEach {
            if(it.type == CellType.Man)
                res = it
        }
        return res
    }

    /**
     * Gives the centre of the man's image in screen pixels, or (0, 0) when no Man piece exists.
     */
    fun getManScreenPosition(): Point{
        var res = Point()

        val man = getMan()
        if(man != null) {
            var pos = man.image!!.getPointOnScreen()
            res = Point(pos.x + man.image!!.width / 2, pos.y + man.image!!.height / 2)
        }

        return res
    }
}
