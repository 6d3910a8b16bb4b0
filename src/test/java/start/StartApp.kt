package start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): launches the app the way Android does, prints the texts of the
 * first screen and writes target/screens/start.png; presses its button, prints the menu that the
 * API's replacement served and writes target/screens/menu.png.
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
            app.click(START_BUTTON).settle(FIRST_DISH).settle(KITCHEN)
            println("== menu\n" + app.texts().joinToString("\n"))
            println("== " + app.screenshot("menu.png"))
        }
    }

    companion object {
        const val START_BUTTON = "Go next"
        const val FIRST_DISH = "Syrniki with sour cream"
        const val KITCHEN = "Kitchen on Lesnaya"
    }
}
