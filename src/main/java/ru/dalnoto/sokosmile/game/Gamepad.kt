/*
 * Wires the four arrow buttons inside the incGamepad layout to one callback, which receives a unit
 * direction vector. Each click passes through callOnClick, which drops it while isLocked is set.
 * hideControls sets the lock and takes the buttons out of the layout with GONE. showControls
 * clears the lock and makes the buttons visible again.
 */
package ru.dalnoto.sokosmile.game

import android.graphics.Point
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.dalnoto.sokosmile.R

class Gamepad(root: View, val onclick: (Point) -> Unit)
{
    var ivButtonRight:  ImageView
    var ivButtonLeft:   ImageView
    var ivButtonUp:     ImageView
    var ivButtonDown:   ImageView

    var isLocked: Boolean = false

    init
    {
        val incGamepad:         ConstraintLayout = root.findViewById(R.id.incGamepad)

        ivButtonUp      = incGamepad.findViewById(R.id.ivButtonUp)
        ivButtonDown    = incGamepad.findViewById(R.id.ivButtonDown)
        ivButtonLeft    = incGamepad.findViewById(R.id.ivButtonLeft)
        ivButtonRight   = incGamepad.findViewById(R.id.ivButtonRight)

        // Screen axes: y grows downward, so up is (0, -1) and right is (1, 0).
        ivButtonUp.setOnClickListener {         callOnClick(Point( 0,-1)) }
        ivButtonDown.setOnClickListener {       callOnClick(Point( 0, 1)) }
        ivButtonLeft.setOnClickListener {       callOnClick(Point(-1,0))  }
        ivButtonRight.setOnClickListener {      callOnClick(Point( 1,0))  }
    }

    /**
     * Direct calls are subject to the same lock as button clicks.
     */
    fun callOnClick(vector: Point) {
        if (!isLocked) {
            onclick(vector)
        }
    }

    fun hideControls() {
        isLocked = true

        ivButtonUp.        visibility = View.GONE
        ivButtonDown.      visibility = View.GONE
        ivButtonLeft.      visibility = View.GONE
        ivButtonRight.     visibility = View.GONE
    }

    fun showControls() {
        isLocked = false

        ivButtonUp.        visibility = View.VISIBLE
        ivButtonDown.      visibility = View.VISIBLE
        ivButtonLeft.      visibility = View.VISIBLE
        ivButtonRight.     visibility = View.VISIBLE
    }
}
