/*
 * Each grid square of the board is a square RelativeLayout sized for a flexbox row. It draws its
 * background drawable as a child ImageView and keeps as plain fields the foreground drawable id,
 * the piece type, its grid indices and the piece standing on it. The constructor sizes it and then
 * runs create, which splits the given type through CellImages. changeType later recomputes only
 * the foreground id and the type, never the views, while clone and copyFrom move these fields
 * between cells.
 */
package ru.dalnoto.sokosmile.game

import android.content.Context
import android.graphics.Point
import android.view.Surface
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import com.google.android.flexbox.FlexboxLayout

import ru.dalnoto.sokosmile.exts.getNavigationBarHeight

class Cell(context: Context, val size: Int, var type: CellType) : RelativeLayout(context) {
    var num = 0
    var i = 0
    var j = 0

    /**
     * Background layer. create sets it and changeType never touches it, so a target square keeps
     * Point while boxes and the man pass over it.
     */
    var bg_type: CellType = CellType.None
    var image = 0
    var obj: Object? = null
    var obj_num = 0

    init {
        setSize(size)
        create(type)
    }

    val screenOrientation: String get() {
        val rotation = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.orientation

        // Any rotation other than 0, 90 and 180 degrees, that is 270, counts as reverse landscape.
        return when (rotation) {
            Surface.ROTATION_0 ->   "SCREEN_ORIENTATION_PORTRAIT"
            Surface.ROTATION_90 ->  "SCREEN_ORIENTATION_LANDSCAPE"
            Surface.ROTATION_180 -> "SCREEN_ORIENTATION_REVERSE_PORTRAIT"
            else ->                 "SCREEN_ORIENTATION_REVERSE_LANDSCAPE"
        }
    }

    val screenLocation: Point get() {
        val pos = IntArray(2)
        getLocationOnScreen(pos)

        // Only x is corrected, and only in reverse landscape; y is always the raw on-screen value.
        // Object.moveToCell animates pieces to this point.
        if (screenOrientation == "SCREEN_ORIENTATION_REVERSE_LANDSCAPE") {
            pos[0] -= context.getNavigationBarHeight()
        }

        return Point(pos[0], pos[1])
    }
    val xy: Point get() {
        return Point(x.toInt(), y.toInt())
    }

    fun setSize(size: Int): Cell{
        val lp = FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.height = size
        lp.width = size
        lp.setMargins(0, 0, 0, 0)
        layoutParams = lp

        return this
    }

    // Position
    val pos: Point get() {
        return Point(i, j)
    }
    fun setPos(i: Int, j: Int): Cell {
        this.i = i
        this.j = j

        return this
    }
    fun setPos(pos: Point) {
        setPos(pos.x, pos.y)
    }

    // Image
    fun changeType(type: CellType): Cell {
        val images = CellImages(type)
        // Example: a square whose background is Point and which receives a Box gets the endpoint
        // drawable as its image instead of the ball; every other pair keeps the image CellImages
        // chose.
        if (bg_type == CellType.Point && type == CellType.Box) {
            images.image = CellType.Endpoint
        }

        image = images.image.type
        this.type = type

        return this
    }

    fun createImageView(resId: Int): ImageView {
        val image = ImageView(context)
        image.setImageResource(resId)
        addView(image)

        return image
    }

    fun create(type: CellType): Cell {
        val images = CellImages(type)
        bg_type = images.background
        createImageView(bg_type.type)
        this.image = images.image.type

        // A box or the man on a target is stored as Box or Man. The target survives only in
        // `bg_type`.
        if (type == CellType.Endpoint) this.type = CellType.Box
        if (type == CellType.ManPoint) this.type = CellType.Man

        return this
    }

    fun clone(): Cell {
        // The constructor builds a fresh background view from the current type. The bg_type copied
        // afterwards does not redraw that view, and obj refers to the same Object.
        val clone = Cell(context, size, type)
        clone.num = num
        clone.setPos(i, j)
        clone.bg_type = bg_type
        clone.image = image
        clone.obj = obj
        clone.obj_num = obj_num

        return clone
    }

    /**
     * Copies the fields only; child views, size and layout params stay as they are.
     */
    fun copyFrom(data: Cell) {
        this.num = data.num
        this.setPos(data.pos)
        this.bg_type = data.bg_type
        this.image = data.image
        this.type = data.type
        this.obj = data.obj
        this.obj_num = data.obj_num
    }
}
