package start

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import ru.veldarex.MainActivity
import server.ApiServer

/**
 * Starts the app the way Android does, with Robolectric as the host: the manifest's Application
 * has run its onCreate; the API's replacement runs on loopback and url_key points at it; the
 * launcher intent opens MainActivity. Reads the screen's texts and draws the window.
 */
class AppScreens : AutoCloseable {

    val server = ApiServer()

    lateinit var controller: ActivityController<MainActivity>

    fun launch(): AppScreens {
        // Frames come due with the looper's clock; an endless animation (a progress spinner)
        // would otherwise advance the clock on every frame and never let the looper idle.
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("network_api", Context.MODE_PRIVATE).edit().putString("url_key", server.baseUrl).commit()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
        return this
    }

    /** Lets the main looper and the app's background work run until the screen holds [text]. */
    fun settle(text: String? = null, timeoutMillis: Long = 10_000): AppScreens {
        val end = System.currentTimeMillis() + timeoutMillis
        do {
            // Advances the looper's clock too, so frames and delayed work come due.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (text == null || texts().any { it.contains(text) }) return this
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        return this
    }

    private fun nodes(): List<SemanticsNode> {
        val content = controller.get().findViewById<ViewGroup>(android.R.id.content) ?: return emptyList()
        val root = (content.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? RootForTest ?: return emptyList()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /** The texts on the screen, top to bottom. */
    fun texts(): List<String> = nodes().sortedBy { it.boundsInRoot.top }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Presses the node that shows [text], as a tap would. */
    fun click(text: String): AppScreens {
        val node = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return this
    }

    /** Draws the window into target/screens/[name]. */
    fun screenshot(name: String): File {
        val decor: View = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/screens/$name").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    override fun close() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.close()
    }
}
