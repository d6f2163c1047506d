/*
 * Stand-in for the phone: starts the backend stand-in, starts the app under Robolectric from its
 * Application and launcher activity, prints the visible screen, then takes one command a line from
 * standard input and prints the screen after each:
 *   tap <text or id>     click the view showing that text, or with that id name (a finger's touch where the view listens to touches)
 *   type <id> <text>     put text into the field with that id name
 *   swipe <left|right> [text]  drag a finger across the View pager or horizontal list under the view showing that text,
 *                        else across the Compose content showing it (a card), or the screen's first tappable content
 *   back                 press back
 *   allow | deny         answer the system's permission prompt that the app opened last
 *   scroll               swipe the list on top up by two thirds of its height, to see what is below
 *   open <url>           open a link, as a tap on it in a mail does (the backend stand-in prints the links it mails)
 *   screen               print the screen again
 *   shot <file.png>      save a screenshot
 * It ends at end of input. Run it with the README's start command. While the app settles after a command, the
 * phone draws its screen each 100 ms of the app's time, as a phone draws frames (an image's cross-fade runs as
 * it is drawn).
 * With -Ddevice.signIn=<user>:<password> (a seed user of stubs/backend/seed.json, by e-mail or handle) the phone
 * first signs in through the app's own e-mail sign-in use case against the backend stand-in, which stores the
 * session as the welcome sign-in does, so the app starts signed in.
 * The sign-in services the app calls on a phone answer as their user would (SignInServices.kt): Google's
 * sign-in screen, Apple's page in the web view, and the SMS with a code the backend stand-in texts. Play services
 * tells the app its push token and delivers the pushes the backend stand-in sends to it (PlayServicesToken.kt).
 * The phone's contacts hold two numbers (PhoneContacts): dev's, a seed user's, and one of nobody on the app.
 * Branch's SDK reaches the Branch stand-in (stubs/backend/BranchStandIn.kt) through the phone's network
 * (BranchNetwork.kt), so a Branch link the phone opens gives the app its parameters.
 */
package stubs.device

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import co.jaltavo.app.core.domain.signin.SignInWithEmailUseCase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import stubs.backend.BranchStandIn

object Device {
    @JvmStatic
    fun main(args: Array<String>) {
        // As on a phone, an exception no thread catches ends the app, saying why.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("FATAL EXCEPTION: ${thread.name}")
            e.printStackTrace()
            System.exit(1)
        }
        val result = JUnitCore.runClasses(DeviceSession::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class], qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceSession {
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val top: Activity? get() = stack.lastOrNull()?.get()

    companion object {
        /** Codes the backend has texted to the phone that have not arrived yet. */
        private val texts = java.util.concurrent.ConcurrentLinkedQueue<String>()

        /** The phone's FCM registration token. */
        private const val PUSH_TOKEN = "fcm-token-phone"

        private lateinit var backend: BackendStandIn
        private lateinit var branch: BranchStandIn

        /** The app's base-URL settings point at the backend stand-in before the app starts and reads them. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendStandIn.start()
            // A verification code the backend texts arrives on the phone as an SMS.
            backend.log = { message ->
                println("[backend] $message")
                Regex("verification code for (\\S+): (\\d{6})").find(message)?.let { texts.add(it.groupValues[2]) }
            }
            System.setProperty("jaltavo.apiBaseUrl", backend.apiBaseUrl)
            System.setProperty("jaltavo.authBaseUrl", backend.authBaseUrl)
            branch = BranchStandIn.start()
        }
    }

    @Test
    fun run() {
        System.getProperty("device.signIn")?.takeIf { it.isNotBlank() }?.let { signIn(it) }
        PlayServicesToken.cache(PUSH_TOKEN)
        Robolectric.setupContentProvider(PhoneContacts::class.java, android.provider.ContactsContract.AUTHORITY)
        BranchNetwork.connect(branch)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(launch)
        // A signed-in phone's token reaches the app (and through it the backend) as from Play services.
        if (System.getProperty("device.signIn").isNullOrBlank().not()) PlayServicesToken.announce(PUSH_TOKEN)
        printScreen()
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = input.readLine() ?: break
            val words = line.trim().split(" ", limit = 3)
            println("> ${line.trim()}")
            try {
                when (words[0]) {
                    "tap" -> line.trim().removePrefix("tap").trim().let { key -> find(key)?.let { if (touchListened(it)) touch(it) else listItemClick(it) ?: clickable(it).performClick() } ?: composeTap(key) }
                    "swipe" -> swipe(words.getOrElse(1) { "" } == "left", words.getOrElse(2) { "" })
                    "type" -> (find(words.getOrElse(1) { "" }) as? EditText)?.setText(words.getOrElse(2) { "" }) ?: println("no such field")
                    "back" -> back()
                    "allow", "deny" -> answerPermissions(words[0] == "allow")
                    "scroll" -> views().firstOrNull { it.isShown && it.canScrollVertically(1) }?.let { it.scrollBy(0, it.height * 2 / 3) } ?: println("nothing to scroll")
                    "open" -> open(words.getOrElse(1) { "" })
                    "shot" -> shot(File(words.getOrElse(1) { "screen.png" }))
                    "screen", "" -> Unit
                    else -> println("commands: tap, type, swipe, back, allow, deny, scroll, open, screen, shot")
                }
            } catch (e: Exception) {
                println("error: $e")
            }
            settle()
            printScreen()
        }
    }

    /** Back goes to the window on top, as on a phone: a dialog above the activity takes it first. */
    private fun back() {
        val activity = top ?: return
        val window = windows().last()
        if (window === activity.window.decorView) {
            (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.finish()
        } else {
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        }
    }

    /** Answers the permission prompt the app opened last, as a tap on its Allow or Don't allow button does: the answer
     *  comes back through the activity's result dispatch, as the system's prompt sends it, which closes the request so
     *  that the next one opens. */
    private fun answerPermissions(allow: Boolean) {
        val activity = top ?: return
        val asked = shadowOf(activity).lastRequestedPermission ?: return println("no permission prompt is open")
        if (allow) shadowOf(app).grantPermissions(*asked.requestedPermissions)
        val answer = if (allow) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        val result = android.content.Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.requestedPermissions.size) { answer })
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, result)
        settle()
    }

    /** Opens a link as a tap on it in another app does: the activity whose intent filter takes it starts. */
    private fun open(url: String) {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
        val target = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: return println("no app opens $url")
        start(intent.setClassName(target.packageName, target.name))
    }

    /** Signs in as the welcome screen's e-mail sign-in does: its use case stores the token grant's session. */
    private fun signIn(userAndPassword: String) {
        val (user, password) = userAndPassword.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val result = runBlocking { GlobalContext.get().get<SignInWithEmailUseCase>().signIn(user, password) }
        println("signed in as $user: $result")
    }

    private fun start(intent: android.content.Intent) {
        // What no activity of the app answers (the system's permission prompt, another app) is only named.
        if (intent.component == null && intent.resolveActivity(app.packageManager) == null) return println("(the phone opens ${intent.action} ${intent.data ?: ""})")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName((intent.component ?: intent.resolveActivity(app.packageManager)).className) as Class<Activity>
        // The backend answers once the activity is up: Robolectric runs the looper until it is quiet after each start
        // step, which a screen that animates without end (a game a link opens) never is; settle then lets time pass.
        stack.addLast(synchronized(backend.state) { Robolectric.buildActivity(type, intent).setup() })
        settle()
    }

    /** Runs the main looper until the app is quiet, following started and finished activities; then a
     *  text or push the backend sent meanwhile arrives, and the app settles again. */
    private fun settle() {
        repeat(20) {
            ComposeNodes.idle(100)
            drawFrame()
            Thread.sleep(25)
            shadowOf(app).nextStartedActivity?.let { if (SignInServices.isGoogleSignIn(it)) SignInServices.answerGoogleSignIn(top!!, it) else start(it) }
            top?.let { SignInServices.answerApplePage(it.window.decorView) }
            while (stack.isNotEmpty() && top!!.isFinishing) {
                stack.removeLast().pause().stop().destroy()
                stack.lastOrNull()?.resume()
            }
        }
        val sent = generateSequence { texts.poll() }.toList()
        val pushed = generateSequence { backend.state.pushes.poll() }.filter { it.first == PUSH_TOKEN }.toList()
        if (sent.isNotEmpty() || pushed.isNotEmpty()) {
            sent.forEach { SignInServices.deliverSms(app, it) }
            pushed.forEach { PlayServicesToken.deliver(it.second) }
            settle()
        }
    }

    /** The top activity's windows as the window manager holds them: its own first, dialogs above it after. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        fun owner(view: View): Any? =
            generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity }
        // The activity's own decor has a context of the application's (DecorContext), so it is named itself.
        return roots.filterIsInstance<View>().filter { it.isShown && (it === top!!.window.decorView || owner(it) === top) }
            .ifEmpty { listOf(top!!.window.decorView) }
    }

    private fun views(root: View? = null): List<View> =
        if (root == null) windows().reversed().flatMap { views(it) }
        else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /** Shown and on the screen: not on a pager's page beside the current one. */
    private fun visible(v: View): Boolean = v.isShown && v.getGlobalVisibleRect(android.graphics.Rect())

    private fun find(key: String): View? {
        val shown = views().filter(::visible)
        return shown.firstOrNull { (it as? TextView)?.text?.toString() == key }
            ?: shown.firstOrNull { idName(it) == key }
            ?: shown.firstOrNull { (it as? TextView)?.text?.toString()?.contains(key, ignoreCase = true) == true }
    }

    /** Compose content is found by its semantics nodes' texts and content descriptions (ComposeNodes). */
    private fun composeTap(key: String) {
        val root = windows().last()
        ComposeNodes.find(root, key)?.let(ComposeNodes::tap) ?: println("no such view")
    }

    /**
     * A finger dragged to the [left] or right across the View pager or horizontal list that the view showing [key]
     * lies on, at that view's height and over most of the list's width; the touch events go through the window, so
     * the pager's own touch handling drags it and turns the page (or flings the list). Where no such view shows the
     * text, the finger drags across the Compose node showing it.
     */
    private fun swipe(left: Boolean, key: String) {
        val view = if (key.isEmpty()) null else find(key)
        val list = view?.let { generateSequence(it.parent as? View) { p -> p.parent as? View }.firstOrNull(::horizontalList) }
            ?: return composeSwipe(left, key)
        val on = android.graphics.Rect().also { view.getGlobalVisibleRect(it) }
        val across = android.graphics.Rect().also { list.getGlobalVisibleRect(it) }
        val from = across.left + across.width() * if (left) 0.9f else 0.1f
        ComposeNodes.drag(list.rootView, from, on.exactCenterY(), across.width() * 0.8f * if (left) -1 else 1)
    }

    /** A list that scrolls sideways: a RecyclerView laid out horizontally (a ViewPager2's own list is one), or a ViewPager. */
    private fun horizontalList(view: View): Boolean =
        (view as? androidx.recyclerview.widget.RecyclerView)?.layoutManager?.canScrollHorizontally() == true || view is androidx.viewpager.widget.ViewPager

    private fun composeSwipe(left: Boolean, key: String) {
        val root = windows().last()
        val node = (if (key.isEmpty()) null else ComposeNodes.find(root, key)) ?: ComposeNodes.nodes(root).firstOrNull(ComposeNodes::clickable)
        node?.let { ComposeNodes.swipe(root, it, left) } ?: println("nothing to swipe")
    }

    /** A finger on a view's text lands on the nearest view that takes clicks. */
    /** Whether the view has a touch listener of its own, which only a finger's touch reaches (performClick doesn't). */
    private fun touchListened(view: View): Boolean = runCatching {
        val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(view) ?: return false
        info.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }.get(info) != null
    }.getOrDefault(false)

    /** A row of a list (a popup menu's entries) is clicked through its list, as a finger's tap on it is; null outside lists. */
    private fun listItemClick(view: View): Boolean? {
        val row = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is android.widget.AbsListView } ?: return null
        val list = row.parent as android.widget.AbsListView
        val position = list.getPositionForView(row)
        return list.performItemClick(row, position, list.getItemIdAtPosition(position))
    }

    /** A finger put down on the view's centre and lifted. */
    private fun touch(view: View) {
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(time, time, action, view.width / 2f, view.height / 2f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    private fun clickable(view: View): View =
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view

    private fun printScreen() {
        val activity = top ?: return println("(no activity)")
        println("== ${activity.javaClass.simpleName}")
        windows().flatMap { views(it) }.filter { visible(it) && (it is TextView || idName(it) != null || it is androidx.compose.ui.platform.ComposeView) }.forEach { v ->
            val text = (v as? TextView)?.let { "\"${it.text}\" " } ?: ""
            val id = idName(v)?.let { "#$it " } ?: ""
            println("  ${v.javaClass.simpleName} $id$text${if (v.isEnabled) "" else "(disabled)"}".trimEnd())
            if (v is androidx.compose.ui.platform.ComposeView) ComposeNodes.lines(v).forEach(::println)
        }
    }

    /** The activity's window, and its dialogs and sheets above it, drawn onto [bitmap] (the screen's size). */
    private fun drawWindows(bitmap: Bitmap) {
        val canvas = Canvas(bitmap)
        windows().forEach { window ->
            // A window smaller than the screen (a dialog, a popup) sits where its gravity and offset put it.
            val at = android.graphics.Rect()
            val params = window.layoutParams as? android.view.WindowManager.LayoutParams
            val gravity = params?.gravity ?: 0
            android.view.Gravity.apply(if (gravity == 0) android.view.Gravity.CENTER else gravity, window.width, window.height,
                android.graphics.Rect(0, 0, bitmap.width, bitmap.height), params?.x ?: 0, params?.y ?: 0, at)
            canvas.save(); canvas.translate(at.left.toFloat(), at.top.toFloat()); window.draw(canvas); canvas.restore()
        }
    }

    /** The bitmap each frame is drawn onto. */
    private var frame: Bitmap? = null

    /**
     * Draws the screen, as a phone does every frame. Robolectric draws nothing by itself, and what moves on as it
     * is drawn would otherwise stand still: an image's cross-fade (Glide's, Coil's) starts its clock at its first
     * draw and shows the image only in later ones, so a screen drawn only by `shot` showed the placeholder.
     */
    private fun drawFrame() {
        val decor = top?.window?.decorView?.takeIf { it.width > 0 && it.height > 0 } ?: return
        val bitmap = frame?.takeIf { it.width == decor.width && it.height == decor.height }
            ?: Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { frame = it }
        bitmap.eraseColor(0)
        drawWindows(bitmap)
    }

    /** The screen as a phone shows it: the activity's window, and its dialogs and sheets above it. */
    private fun shot(file: File) {
        val decor = top!!.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        drawWindows(bitmap)
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath}")
    }
}

/** The phone's contacts provider: each query answers the numbers the phone holds. */
class PhoneContacts : android.content.ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        android.database.MatrixCursor(arrayOf(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
            addRow(arrayOf("+12025550104")); addRow(arrayOf("+12025550177"))
        }
    override fun getType(uri: android.net.Uri): String? = null
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
    override fun delete(uri: android.net.Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
}
