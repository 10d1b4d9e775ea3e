/*
 * A movable piece, box or man, is drawn by its own ImageView, which is placed by absolute
 * coordinates rather than by the grid. moveTo animates that view linearly and runs an optional
 * callback at the end. moveToCell also moves the piece's bookkeeping between two Cells. The view
 * is created here but not attached to any parent.
 */
package ru.dalnoto.sokosmile.game

import android.content.Context
import android.graphics.Point
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.google.android.flexbox.FlexboxLayout

import ru.dalnoto.sokosmile.Constants

class Object(val context: Context, size: Int, val type: CellType) {
    var num: Int = -1
    var cell: Cell? = null

    var image: ImageView? = null

    init {
        // create must run first, because setSize writes layout params onto image, which is null
        // until create sets it.
        create(type)
        setSize(size)
    }

    fun setSize(size: Int) {
        val lp = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        lp.height = size
        lp.width = size
        lp.setMargins(0, 0, 0, 0)
        image?.layoutParams = lp
    }


    fun setScreenLocation(x: Float, y: Float) {
        image?.x = x
        image?.y = y
    }
    fun setScreenLocation(pos: Point) {
        setScreenLocation(pos.x.toFloat(), pos.y.toFloat())
    }

    fun moveTo(pos: Point, aniTime: Long = Constants.ANI_OBJECT_TIME, action: ((Object) -> Unit)? = null) {
        moveTo(pos.x.toFloat(), pos.y.toFloat(), aniTime, action)
    }

    fun moveTo(x: Float, y: Float, aniTime: Long = Constants.ANI_OBJECT_TIME, action: ((Object) -> Unit)? = null) {
        // If image is null, the safe-call chain starts no animation and action is never run.
        image?.animate()
            ?.x(x)
            ?.y(y)
            ?.setDuration(aniTime)
            ?.setInterpolator(LinearInterpolator())
            ?.withEndAction {
                action?.let { it(this) }
            }
            ?.start()
    }

    /**
     * Both the target and the current cell must be non-null, or the !! calls throw. The old cell
     * turns Empty but keeps its bg_type. The new cell gets this type through changeType, so a box
     * entering a Point square takes the endpoint drawable and a box leaving it goes back to the
     * ball.
     */
    fun moveToCell(cell: Cell?, action: ((Object) -> Unit)? = null) {
        moveTo(cell!!.screenLocation, Constants.ANI_OBJECT_TIME, action)
        this.cell!!.changeType(CellType.Empty)
        this.cell?.obj = null
        this.cell?.obj_num = 0
        cell.changeType(type)
        cell.obj = this
        cell.obj_num = num
        this.cell = cell
        image!!.setImageResource(this.cell!!.image)
    }

    fun createImageView(resId: Int): ImageView {
        val image = ImageView(context)
        image.setImageResource(resId)

        return image
    }

    fun create(type: CellType): Object {
        val images = CellImages(type)
        this.image = createImageView(images.image.type)

        return this
    }
}
