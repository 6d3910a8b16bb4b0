package start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): launches the app the way Android does, prints the texts of the
 * first screen and writes target/screens/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        AppScreens().use { app ->
            app.launch().settle(START_BUTTON)
            println("== first screen\n" + app.texts().joinToString("\n"))
            println("== " + app.screenshot("start.png"))
        }
    }

    companion object {
        const val START_BUTTON = "Go next"
    }
}
