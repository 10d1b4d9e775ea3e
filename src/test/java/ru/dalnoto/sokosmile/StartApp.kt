package ru.dalnoto.sokosmile

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

import java.io.File

/**
 * The README's start command (not a test): starts MainActivity, waits past the splash, clicks the
 * views named in -Dclicks (comma separated id names, `name:N` for the N-th, `back` for the back
 * key, `tap:X:Y` for a point of the window, `recreate` for a rotation), then prints the screen and
 * saves its picture as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val device = Device().start()
        System.getProperty("clicks").orEmpty().split(',').filter { it.isNotBlank() }.forEach {
            println("click: $it")
            device.click(it.trim())
        }
        device.play(1000)
        println("destination: ${device.destination}")
        device.dialog?.let { println("dialog: showing") }
        println("screen: ${device.texts().joinToString(" | ")}")
        device.screenshot(File("target/screen.png"))
        println("picture: target/screen.png")
    }
}
