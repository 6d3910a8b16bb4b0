package start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import analytics2.AnalyticsHelper
import analytics2.LaunchComponentFactory
import app.activitytrack.LazyContextHolder
import app.contracts.FeatureHolder
import app.contracts.ProviderGateway
import app.core.AppServices
import app.startup.StartupComponents
import features.FeatureRegistry
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import ru.veldarex.MainActivity
import ru.veldarex.VeldaRexFirebasePushReceiver
import server.ApiServer

/**
 * Starts the app the way Android does, with Robolectric as the host: the manifest's Application
 * has run its onCreate; the API's replacement and its Pusher server run on loopback, and url_key,
 * pusher_url, suggestions_url, geocoder_url and events_url point at them; the launcher intent
 * opens MainActivity. Reads the screen's texts and draws the window. An exception that goes
 * uncaught on the app's main thread (the main looper's, where the view models' and the screens'
 * coroutines run) is recorded, and [close] fails with it, as such an exception ends the app on a
 * device; other threads (a library's own start-up) keep their handling.
 */
class AppScreens : AutoCloseable {

    val server = ApiServer()

    /** The exceptions that went uncaught on the main looper's thread during this run. */
    private val uncaught = mutableListOf<Throwable>()

    private val mainThread: Thread = Looper.getMainLooper().thread

    private val mainHandler: Thread.UncaughtExceptionHandler? = mainThread.uncaughtExceptionHandler

    init {
        mainThread.setUncaughtExceptionHandler { _, error -> uncaught += error }
    }

    lateinit var controller: ActivityController<MainActivity>

    /**
     * Launches MainActivity with the launcher intent, or with [intent] (a notification's intent, a
     * link), as a new process would; an activity still running is closed first.
     */
    fun launch(intent: Intent? = null): AppScreens {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // Frames come due with the looper's clock; an endless animation (a progress spinner)
        // would otherwise advance the clock on every frame and never let the looper idle.
        ShadowChoreographer.setPaused(true)
        // Each launch is a new process, whose first-launch answer is read again from storage.
        LazyContextHolder.cached = null
        val context = RuntimeEnvironment.getApplication()
        // A new process builds its statics for its application as their initializers do (the
        // three analytics trackers of AnalyticsHelper, the push SDK's event sender of
        // FeatureHolder) and has no SDK database yet; this JVM keeps statics across tests. Its
        // WorkManager is the test one.
        if (trackersBuiltFor !== context) {
            trackersBuiltFor = context
            AppServices.galvenorDatabase = null
            FeatureHolder.tordeLixQuestion = (FeatureRegistry.features[ProviderGateway::class.java]!!.get() as ProviderGateway).create()
            // WorkManager runs its jobs as the tests drive them (work-testing's TestDriver).
            WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
            val factory = FeatureRegistry.providers[LaunchComponentFactory::class.java]!!.get() as StartupComponents
            AnalyticsHelper.primaryAuth = factory.buildLaunchController()
            AnalyticsHelper.secondaryAuth = factory.buildAuthComponent()
            AnalyticsHelper.tertiaryAuth = factory.buildRemoteLaunchController()
        }
        // A device has an id from its first boot; Robolectric's starts without one.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        pointAtServers()
        val start = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        controller = Robolectric.buildActivity(MainActivity::class.java, start).setup()
        settle()
        return this
    }

    /**
     * Points url_key, pusher_url, pusher_key, suggestions_url, geocoder_url and events_url at the replacements, as a device's settings would;
     * they are stored again when the app has wiped its data (a logout clears every preference).
     */
    private fun pointAtServers() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("network_api", Context.MODE_PRIVATE)
        if (prefs.getString("url_key", null) == server.baseUrl) return
        prefs.edit().putString("url_key", server.baseUrl)
            .putString("pusher_url", server.pusher.url).putString("pusher_key", server.pusher.key)
            .putString("suggestions_url", server.suggestions.url).putString("geocoder_url", server.geocoder.url)
            .putString("events_url", server.events.url).commit()
    }

    /**
     * Follows the activity's restart (it finished itself and started MainActivity again, as at the
     * session's end): the finished activity is destroyed and the started one launched.
     */
    fun followRestart(): AppScreens {
        val end = System.currentTimeMillis() + 10_000
        while (!controller.get().isFinishing && System.currentTimeMillis() < end) settle()
        val intent = generateSequence { shadowOf(controller.get()).nextStartedActivity }.lastOrNull()
            ?: error("The activity started no other")
        controller.pause().stop().destroy()
        pointAtServers()
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return settle()
    }

    /**
     * From the launch to the menu signed in, as the user would: the preview's button, then
     * "profile", the phone number, the consent and the code that the server's SMS gateway sent.
     * [phone] is the seed's returning user, whose saved address brings them back to the menu.
     */
    fun signIn(phone: String = SEED_PHONE): AppScreens {
        launch().settle(START_BUTTON).click(START_BUTTON).settle("profile")
        click("profile").settle(REQUEST_CODE)
        type(phone).toggle(0).settle().click(REQUEST_CODE).settle(phone)
        type(server.users.lastCode(phone)!!).settle("profile")
        return this
    }

    /**
     * A delivered order of the signed-in user on the menu, placed as the checkout places it (J8):
     * two breakfasts, a new card, the bank's confirmation (`server.orders.confirmPayment`); the
     * kitchen then moves it on to delivered (`server.orders.advance`). Ends back on the menu,
     * scrolled to its top; gives the order's id.
     */
    fun placeDeliveredOrder(): Int {
        settle("Syrniki with sour cream")
        click("290 ₽").settle("Price 389").click("290 ₽").settle("Price 679").click("Price 679").settle("Place the order")
        click("Place the order").settle("New card")
            .type("4111 1111 1111 1111", 0).type("1230", 1).type("123", 2).type("ANNA IVANOVA", 3).settle()
            .click("Pay 679 ₽").settle("Confirm the payment with your bank")
        val order = server.orders.all.last()
        server.orders.confirmPayment(order.id)
        browse().settle("Order № ${order.id}")
        while (order.status != "delivered") server.orders.advance(order.id)
        back().settle("Search for dishes")
        swipe(0f, 0.6f).settle().swipe(0f, 0.6f).settle()
        return order.id
    }

    /**
     * Lets the main looper and the app's background work run until the screen holds [text], then
     * one more second of the looper's clock, so that a screen change's fade (the nav host's
     * crossfade, 700 ms) has ended: the screen left behind is gone and the new one fully drawn.
     */
    fun settle(text: String? = null, timeoutMillis: Long = 10_000): AppScreens {
        val end = System.currentTimeMillis() + timeoutMillis
        do {
            pointAtServers()
            // Advances the looper's clock too, so frames and delayed work come due.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (text == null || texts().any { it.contains(text) }) break
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        repeat(20) {
            pointAtServers()
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        return this
    }

    /**
     * Lets the app run, as [settle] does, until [condition] holds (for work that goes on after the
     * screen has changed, such as a request still on its way to the server).
     */
    fun settleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean): AppScreens {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        return settle()
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        val content = controller.get().findViewById<ViewGroup>(android.R.id.content) ?: return emptyList()
        val root = (content.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? RootForTest ?: return emptyList()
        // No frame is drawn here, so the layout that a draw would run is run before reading.
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /** The texts on the screen, top to bottom. */
    fun texts(): List<String> = nodes().sortedBy { it.boundsInRoot.top }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The contents of the text fields on the screen, top to bottom. */
    fun fields(): List<String> = nodes().filter { SemanticsProperties.EditableText in it.config }
        .sortedBy { it.boundsInRoot.top }.map { it.config[SemanticsProperties.EditableText].text }

    /** The first view of [type] in the window (a platform view a screen embeds, such as a map). */
    fun <T : View> view(type: Class<T>): T? {
        fun find(view: View): View? = if (type.isInstance(view)) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(controller.get().window.decorView)?.let(type::cast)
    }

    /** Scrolls the screen down, a quarter of it at a time, until it shows [text]. */
    fun reveal(text: String): AppScreens {
        repeat(8) {
            if (texts().any { it == text }) return this
            swipe(0f, -0.25f).settle()
        }
        return this
    }

    /** The content descriptions on the screen (images, icon buttons), top to bottom. */
    fun descriptions(): List<String> = nodes().sortedBy { it.boundsInRoot.top }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /**
     * Presses the [index]th node (top to bottom) that shows [text] and takes taps, as a tap would;
     * a node below the screen's edge is scrolled into view first, as the user would. A disabled
     * node can't be pressed, as a finger can't: the run fails.
     */
    fun click(text: String, index: Int = 0): AppScreens {
        fun matches() = nodes().filter { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .sortedBy { it.boundsInRoot.top }
        if (matches().size <= index) reveal(text)
        press(matches()[index], text)
        return this
    }

    /** Presses [node], which must be enabled, as a finger can press only such a node. */
    private fun press(node: SemanticsNode, name: String) {
        check(SemanticsProperties.Disabled !in node.config) { "\"$name\" is disabled: a finger can't press it" }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Whether the node that shows [text] can be pressed. */
    fun enabled(text: String): Boolean = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .let { SemanticsProperties.Disabled !in it.config }

    /** Presses the node whose content description is [description]. */
    fun clickDescription(description: String): AppScreens {
        press(nodes().first { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }, description)
        return this
    }

    /** Taps the [index]th check box or switch on the screen, top to bottom. */
    fun toggle(index: Int = 0): AppScreens {
        press(nodes().filter { SemanticsProperties.ToggleableState in it.config }.sortedBy { it.boundsInRoot.top }[index], "check box $index")
        return this
    }

    /** Types [text] into the [index]th text field on the screen, top to bottom, as the keyboard would. */
    fun type(text: String, index: Int = 0): AppScreens {
        val field = nodes().filter { SemanticsProperties.EditableText in it.config }.sortedBy { it.boundsInRoot.top }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        return this
    }

    /** Taps the screen at the given fractions of its width and height, as a finger would. */
    fun tap(xFraction: Float, yFraction: Float): AppScreens {
        val view = controller.get().findViewById<ViewGroup>(android.R.id.content)!!
        val x = view.width * xFraction
        val y = view.height * yFraction
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + if (action == MotionEvent.ACTION_UP) 50 else 0, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        return this
    }

    /**
     * Drags a finger by [dxFraction] and [dyFraction] of the screen's width and height, in small
     * steps, from the middle of the topmost node that shows [from] (the screen's middle without
     * one), as a swipe would: -0.5f up scrolls a list down by half a screen. The looper runs
     * between steps.
     */
    fun swipe(dxFraction: Float, dyFraction: Float, from: String? = null, steps: Int = 10): AppScreens {
        val view = controller.get().findViewById<ViewGroup>(android.R.id.content)!!
        val origin = IntArray(2).also { view.getLocationInWindow(it) }
        val start = from?.let { text ->
            nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                .minBy { it.boundsInWindow.top }.boundsInWindow.center.let { it.x - origin[0] to it.y - origin[1] }
        } ?: (view.width / 2f to view.height / 2f)
        val time = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            val x = start.first + view.width * dxFraction * step / steps
            val y = start.second + view.height * dyFraction * step / steps
            val event = MotionEvent.obtain(time, time + step * 16L, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..steps) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, steps)
        return this
    }

    /**
     * Answers the app's oldest pending permission request, as the user would in the system's
     * dialog: [granted] grants its permissions to the app, else they stay denied. Returns the
     * permissions asked for.
     */
    fun answerPermissions(granted: Boolean): List<String> {
        val activity = controller.get()
        val shadow = Shadows.shadowOf(activity)
        val request = generateSequence { shadow.nextStartedActivityForResult }.first { it.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        val permissions = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (granted) Shadows.shadowOf(activity.application).grantPermissions(*permissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(permissions.size) { result }))
        return permissions.toList()
    }

    /**
     * Robolectric's web views load nothing: this does what a browser would with the form page that
     * the screen's web view was last given (its onload script submits the form): posts the form,
     * follows the redirects and tells the web view's client of each page finished; the last may be
     * on the app's own scheme, which only the client reads.
     */
    fun browse(): AppScreens {
        val webView = views(controller.get().window.decorView).filterIsInstance<WebView>().single()
        val page = shadowOf(webView).lastLoadData.data
        fun decode(text: String) = text.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&#39;", "'").replace("&amp;", "&")
        var url = decode(Regex("action=\"([^\"]*)\"").find(page)!!.groupValues[1])
        var body: String? = Regex("name=\"([^\"]*)\" value=\"([^\"]*)\"").findAll(page)
            .joinToString("&") { URLEncoder.encode(decode(it.groupValues[1]), "UTF-8") + "=" + URLEncoder.encode(decode(it.groupValues[2]), "UTF-8") }
        while (true) {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            body?.let {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { out -> out.write(it.toByteArray()) }
            }
            val location = connection.getHeaderField("Location").takeIf { connection.responseCode in 300..399 }
            (connection.errorStream ?: connection.inputStream).use { it.readBytes() }
            webView.webViewClient.onPageFinished(webView, url)
            url = location ?: break
            body = null
            if (!url.startsWith("http")) {
                webView.webViewClient.onPageFinished(webView, url)
                break
            }
        }
        return settle()
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The user goes to another app (a bank's, as a payment hand-off does) and comes back to this one. */
    fun awayAndBack(): AppScreens {
        controller.pause().stop()
        settle()
        controller.restart().start().resume()
        return settle()
    }

    /**
     * The manifest's messaging service, created as the FCM host creates it; the host hands it
     * pushes (onMessageReceived) and new tokens (onNewToken).
     */
    fun messagingService(): VeldaRexFirebasePushReceiver =
        Robolectric.buildService(VeldaRexFirebasePushReceiver::class.java).create().get()

    /** Presses the system back key. */
    fun back(): AppScreens {
        controller.get().onBackPressedDispatcher.onBackPressed()
        return this
    }

    /** Draws the window (needs @GraphicsMode(NATIVE) on the test class). */
    fun capture(): Bitmap {
        val decor: View = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        return bitmap
    }

    /** Draws the window into target/screens/[name]. */
    fun screenshot(name: String): File {
        val bitmap = capture()
        val file = File("target/screens/$name").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        /** The application the process statics were last built for. */
        private var trackersBuiltFor: Any? = null

        const val START_BUTTON = "Go next"
        const val REQUEST_CODE = "Get the code"
        /** The seed's returning user (stubs/server/seed.json), with a saved address. */
        const val SEED_PHONE = "9160000001"
    }

    override fun close() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // Runs the frame still due, so the process's frame clock (kept by Compose across launches
        // in this JVM) is free for the next launch.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Lets the requests that the closing screens started (a summary that a view model sends
        // as it is cleared) reach the server and come back before it stops, as they do on a device.
        var seen = -1
        val end = System.currentTimeMillis() + 5_000
        while (seen != server.requests.size && System.currentTimeMillis() < end) {
            seen = server.requests.size
            repeat(5) { Thread.sleep(60); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
        }
        server.close()
        mainThread.uncaughtExceptionHandler = mainHandler
        if (uncaught.isNotEmpty()) {
            throw AssertionError("Uncaught on the app's main thread: ${uncaught.joinToString { it.toString() }}", uncaught.first())
                .apply { uncaught.drop(1).forEach(::addSuppressed) }
        }
    }
}
