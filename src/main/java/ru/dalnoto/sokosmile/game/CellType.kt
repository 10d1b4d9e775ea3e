/*
 * Each type carries its drawable resource id; Man and ManPoint share the same drawable.
 */
package ru.dalnoto.sokosmile.game

import ru.dalnoto.sokosmile.R

enum class CellType(var type: Int) {
    None(R.drawable.rect),   // Не известно

    Man(R.drawable.bear),
    ManPoint(R.drawable.bear),

    Empty(R.drawable.floor),
    Box(R.drawable.ball),
    Point(R.drawable.point),
    Endpoint(R.drawable.endpoint),
    Wall(R.drawable.wall)
}
