/*
 * Splits a cell type into a background layer and a foreground image. Man and Box stand on Empty,
 * ManPoint and Endpoint stand on Point, and every other type becomes the background itself with a
 * None image.
 */
package ru.dalnoto.sokosmile.game

class CellImages(type: CellType) {
    var background: CellType
    var image: CellType

    init {
        when (type) {
            CellType.Man ->
            {
                background = CellType.Empty
                image = CellType.Man
            }
            CellType.ManPoint ->
            {
                background = CellType.Point
                image = CellType.Man
            }
            CellType.Box ->
            {
                background = CellType.Empty
                image = CellType.Box
            }
            CellType.Endpoint ->
            {
                background = CellType.Point
                image = CellType.Endpoint
            }
            else ->
            {
                background = type
                image = CellType.None
            }
        }
    }
}
