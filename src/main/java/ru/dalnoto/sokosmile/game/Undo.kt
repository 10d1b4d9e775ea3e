/*
 * Keeps a stack of actions, each a list of Cell snapshots, and replays the newest one onto the
 * live board. undo restores each snapshotted cell, moves the affected pieces back with animation
 * and reports through the optional callbacks. An empty stack does nothing.
 */
package ru.dalnoto.sokosmile.game

import java.util.ArrayList

class Undo (val board: Board,
            val onStepChange: (() -> Unit)? = null,
            val onPushesChange: (() -> Unit)? = null)
{
    val actions = ArrayList<ArrayList<Cell>>()

    val isAvailable get() = actions.isNotEmpty()

    fun add(array: ArrayList<Cell>) {
        actions.add(array)
    }

    fun undo() {
        var cell: Cell?
        var box: Object?
        var destination: Cell?

        val action = actions.lastOrNull()
        action?.let {
            for (i in action.indices) {
                cell = board.cell(action[i].pos)
                cell?.copyFrom(action[i])
                // The snapshot may hold an object of a board rebuilt since: the live one standing
                // on this cell takes its place.
                cell?.obj = board.box(action[i].num)
                // Recomputes image from the restored type and bg_type.
                cell?.changeType(cell!!.type)

                if (cell!!.type == CellType.Man) {
                    board.manPos = cell!!.pos
                }

                // Push pattern, for three snapshots with a Box at index 1: at i = 0, the piece
                // board.box gives for snapshot 1's num goes to snapshot 0's cell, and the piece
                // for snapshot 2's num goes to snapshot 1's cell.
                if (i + 2 < action.size && action[i + 1].type == CellType.Box) {
                    box = board.box(action[i + 1].num)
                    destination = board.cell(action[i].pos)
                    box?.moveToCell(destination, null)
                    box = board.box(action[i + 2].num)
                    destination = board.cell(action[i + 1].pos)
                    box?.moveToCell(destination, null)
                    onStepChange?.invoke()
                    onPushesChange?.invoke()
                    continue
                }

                // Reads action[i + 1], so an even-indexed Man snapshot needs a following entry.
                if (i % 2 == 0 && action[i].type == CellType.Man) {
                    box = board.box(action[i + 1].num)
                    box?.moveToCell(cell!!, null)
                    onStepChange?.invoke()
                }
            }
        }
        // Drops the replayed action, so the next undo takes the one before it.
        action?.let { actions.remove(it) }
    }

    fun clear() {
        actions.clear()
    }
}
