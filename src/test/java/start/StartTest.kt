package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: the manifest's Application wires the features, MainActivity passes the splash once
 * the launch state is loaded, and a first launch opens on the preview; its button opens the menu,
 * loaded from the API's replacement.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstLaunchShowsThePreviewThenTheMenu() {
        AppScreens().use { app ->
            val preview = app.launch().settle(StartApp.START_BUTTON).texts()
            assertTrue(preview.toString(), preview == listOf("Fast Run Kitchen", StartApp.START_BUTTON))
            val menu = app.click(StartApp.START_BUTTON).settle(StartApp.FIRST_DISH).settle(StartApp.KITCHEN).texts()
            assertTrue(menu.toString(), menu.containsAll(listOf(StartApp.KITCHEN, "Breakfasts", StartApp.FIRST_DISH, "290 ₽")))
            assertTrue(app.server.requests.toString(), "GET menu" in app.server.requests)
        }
    }
}
