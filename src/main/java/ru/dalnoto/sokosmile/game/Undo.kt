package ru.dalnoto.sokosmile.game

import java.util.ArrayList

class Undo (val board: Board,
            val onStepChange: (() -> Unit)? = null,
            val onPushesChange: (() -> Unit)? = null)
{
    /**
     * One entry per move, holding `Cell` snapshots. Only the newest entry is restored.
     */
    val actions = ArrayList<ArrayList<Cell>>()

    val isAvailable get() = actions.isNotEmpty()

    fun add(array: ArrayList<Cell>) {
        actions.add(array)
    }

    fun undo() {
        var man: Cell?
        var box: Object?
        var boxd: Cell?

        val actions = actions.lastOrNull()
        actions?.let {
            for (i in actions.indices) {
                man = board.cell(actions[i].pos)
                man?.copyFrom(actions[i])
                // The snapshot may hold an object of a board rebuilt since: the live one standing
                // on this cell takes its place.
                man?.obj = board.box(actions[i].num)
                // Recomputes the picture from the restored type and `bg_type`.
                man?.changeType(man!!.type)

                if (man!!.type == CellType.Man) {
                    board.manPos = man!!.pos
                }

                // A Box snapshot right after this one marks a push. Both objects return to the
                // earlier positions, counted as one step and one push.
                if (i + 2 < actions.size && actions[i + 1].type == CellType.Box) {
                    box = board.box(actions[i + 1].num)
                    boxd = board.cell(actions[i].pos)
                    box?.moveToCell(boxd, null)
                    box = board.box(actions[i + 2].num)
                    boxd = board.cell(actions[i + 1].pos)
                    box?.moveToCell(boxd, null)
                    onStepChange?.invoke()
                    onPushesChange?.invoke()
                    continue
                }

                // An even-index Man snapshot moves the object numbered by the next snapshot onto
                // the man's cell, counted as a step only.
                if (i % 2 == 0 && actions[i].type == CellType.Man) {
                    box = board.box(actions[i + 1].num)
                    box?.moveToCell(man!!, null)
                    onStepChange?.invoke()
                }
            }
        }
        // Drops the restored entry. With no entries, nothing changes.
        actions?.let { this.actions.remove(it) }
    }

    fun clear() {
        actions.clear()
    }
}
