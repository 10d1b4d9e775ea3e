/*
 * Callback through which a levels list row reports its level number.
 */
package ru.dalnoto.sokosmile.ui.fragments.adapters

interface ItemClickListener{
    fun OnItemClick(selectedRowNum: Int)
}
