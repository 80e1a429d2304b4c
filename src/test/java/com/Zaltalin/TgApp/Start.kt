package com.Zaltalin.TgApp

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.CenterServer
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * Starts the server stand-in (stubs/server), then the program the way Android would, with
 * Robolectric as its host: App from the manifest,
 * then the activity `start.activity` (the launcher by default) with the intent extras
 * `start.extras` ("KEY=value,KEY2=value"). The actions of `start.actions`, separated by ";",
 * then act as a user would: `type:ID=text` types into a field, `click:TEXT` clicks the view or
 * node showing that text (or with that id), `pick:YYYY-MM-DD` picks that date in the open date
 * picker, `mail:EMAIL` follows the link of the last mail the stand-in sent to EMAIL (as the
 * member would in the mailbox), `open:CLASS[,KEY=value...]` starts that activity from the
 * current one with those extras (for areas whose opener is not in the build yet), `back`
 * presses back. `type:` also fills a Compose field, found by the label or hint it shows (or the text just before it); an
 * activity that finishes hands its result back to the one that started it, which the run goes
 * on with. After each step it lets the app's pending work settle (the stand-in's answers
 * and what the app does with them). It prints the screen, every window open over the activity
 * in order (dialogs, pickers, sheets: views with their texts and ids, and the Compose semantics
 * tree) and writes a PNG of them to `start.out`. Run through the README's run command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        CenterServer.start()
        // Android installs the manifest's content providers at start-up; Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val name = System.getProperty("start.activity").orEmpty()
            .ifEmpty { "com.Zaltalin.TgApp.MainActivity" }
        val intent = Intent(context, Class.forName(name))
        System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            intent.putExtra(it.substringBefore('=').trim(), it.substringAfter('='))
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent)
            .setup().visible()
        settle()
        var activity: Activity = controller.get()
        System.getProperty("start.actions").orEmpty().split(';').filter { it.isNotBlank() }.forEach {
            act(activity, it.trim())
            settle()
            activity = current(activity)
        }
        println("== screen: ${activity.javaClass.name}")
        val windows = windows(activity)
        windows.forEachIndexed { i, view ->
            if (i > 0) println("== window over it: " + view.javaClass.simpleName)
            printView(view, 0)
        }
        write(windows, File(System.getProperty("start.out").orEmpty().ifEmpty { "target/screen.png" }))
    }

    /**
     * Runs the main looper with its clock moving (frames, recompositions, delayed posts) while
     * the app's background work goes on, until what the windows show has not changed for a while.
     */
    private fun settle() {
        var last = ""
        var same = 0
        for (i in 0 until 100) {
            Thread.sleep(40)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            val now = windowsNow().joinToString("|") { dump(it) }
            same = if (now == last) same + 1 else 0
            last = now
            if (same >= 8) break
        }
    }

    /** The windows now open, in order (an activity's own and those over it). */
    private fun windowsNow(): List<View> =
        WindowManagerGlobal.getInstance().windowViews.filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }

    /** The activity's own window, then each window open over it (dialogs, pickers, sheets, popups), in order. */
    private fun windows(activity: Activity): List<View> {
        val all = windowsNow()
        val own = activity.window.decorView
        return listOf(own) + all.drop(all.indexOf(own) + 1).filter { owner(it.context) === activity }
    }

    private fun owner(context: android.content.Context?): Activity? = when (context) {
        is Activity -> context
        is android.content.ContextWrapper -> owner(context.baseContext)
        else -> null
    }

    private fun dump(view: View): String {
        val out = StringBuilder()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            out.append(v.javaClass.simpleName).append((v as? TextView)?.text).append(';')
            if (v is ViewRootForTest) {
                v.measureAndLayoutForTest()
                out.append(nodesOf(v).joinToString { it.config.toString() })
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out.toString()
    }

    /** Each activity that started another, with the intent it started (for its result). */
    private val openers = ArrayList<Pair<Activity, Intent>>()

    /** Whether the node or one of its children shows [text] (a field's label or hint). */
    private fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            node.config.getOrNull(SemanticsProperties.EditableText)?.text == text ||
            node.children.any { shows(it, text) }

    /**
     * The activity that a click started, or the one that started a finished activity (which then
     * receives its result, as Android would hand it back), or the same one.
     */
    private fun current(activity: Activity): Activity {
        val next = shadowOf(activity).nextStartedActivity
        if (next == null) {
            if (!activity.isFinishing || openers.isEmpty()) return activity
            val (opener, request) = openers.removeAt(openers.size - 1)
            val done = shadowOf(activity)
            runCatching { shadowOf(opener).receiveResult(request, done.resultCode, done.resultIntent) }
            settle()
            return opener
        }
        val cls = Class.forName(next.component!!.className)
        if (!activity.isFinishing) openers += activity to next
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(cls as Class<Activity>, next).setup().visible().get()
            .also { settle() }
    }

    private fun act(activity: Activity, action: String) {
        println("== $action")
        val windows = windows(activity).reversed()
        when {
            action == "back" -> activity.onBackPressed()
            action.startsWith("open:") -> {
                val parts = action.substring(5).split(',')
                val intent = Intent(activity, Class.forName(parts[0].trim()))
                parts.drop(1).filter { '=' in it }.forEach { intent.putExtra(it.substringBefore('=').trim(), it.substringAfter('=')) }
                activity.startActivity(intent)
            }
            action.startsWith("pick:") -> {
                val (year, month, day) = action.substring(5).split('-').map { it.trim().toInt() }
                val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
                picker.updateDate(year, month - 1, day)
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            action.startsWith("mail:") -> {
                val server = "http://127.0.0.1:" + Integer.getInteger("server.port", 18080)
                val box = URL("$server/stub/mailbox?to=" + URLEncoder.encode(action.substring(5), "UTF-8")).readText()
                val link = com.google.gson.JsonParser.parseString(box).asJsonObject.getAsJsonArray("mails")
                    .last().asJsonObject.get("link").asString
                println("   $link -> " + URL(link).readText())
            }
            action.startsWith("type:") -> {
                val id = action.substring(5).substringBefore('=')
                val field = windows.firstNotNullOfOrNull { w -> find(w) { it.id != View.NO_ID && entry(it) == id } } as EditText?
                if (field != null) field.setText(action.substringAfter('=')) else {
                    // A Compose text field: the editable node that shows ID (its label or hint).
                    val node = windows.flatMap { nodes(it) }.firstOrNull { n ->
                        n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.SetText) != null &&
                            (shows(n, id) || n.parent?.children?.takeWhile { it.id != n.id }?.lastOrNull()
                                ?.let { shows(it, id) } == true)
                    } ?: error("no field shows '$id'")
                    node.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action
                        ?.invoke(androidx.compose.ui.text.AnnotatedString(action.substringAfter('=')))
                }
            }
            action.startsWith("click:") -> {
                val target = action.substring(6)
                val view = windows.firstNotNullOfOrNull { w ->
                    find(w) {
                        it.isShown && ((it as? TextView)?.text?.toString() == target || entry(it) == target ||
                            it.contentDescription?.toString() == target)
                    }
                }
                if (view != null) {
                    clickable(view).performClick()
                } else {
                    val node = windows.flatMap { nodes(it) }.firstOrNull { n ->
                        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == target } == true ||
                            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(target) == true
                    } ?: error("nothing shows '$target'")
                    var n: SemanticsNode? = node
                    while (n != null && n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) == null) {
                        n = n.parent
                    }
                    n?.config?.get(androidx.compose.ui.semantics.SemanticsActions.OnClick)?.action?.invoke()
                }
            }
            else -> error("unknown action '$action'")
        }
    }

    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        }
        return null
    }

    private fun entry(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun printView(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val id = entry(view)?.let { " #$it" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewRootForTest) {
            printNode(view.semanticsOwner.unmergedRootSemanticsNode, depth + 1)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printView(view.getChildAt(i), depth + 1)
        }
    }

    private fun nodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            if (v is ViewRootForTest) out += nodesOf(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun nodesOf(view: ViewRootForTest): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out += n
            n.children.forEach(::walk)
        }
        walk(view.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun printNode(node: SemanticsNode, depth: Int) {
        val parts = mutableListOf<String>()
        node.config.getOrNull(SemanticsProperties.TestTag)?.let { parts += "tag=$it" }
        node.config.getOrNull(SemanticsProperties.Text)?.let { t -> parts += "\"" + t.joinToString(" ") { it.text } + "\"" }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { parts += "field=\"$it\"" }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { parts += "desc=$it" }
        if (parts.isNotEmpty()) println("  ".repeat(depth) + "[compose] " + parts.joinToString(" "))
        node.children.forEach { printNode(it, depth + 1) }
    }

    /** Draws the activity's window, then each window over it where its gravity puts it, the screen dimmed under a dialog. */
    private fun write(windows: List<View>, file: File) {
        val root = windows.first()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        for (view in windows.drop(1)) {
            val params = view.layoutParams as? WindowManager.LayoutParams
            val gravity = params?.gravity ?: Gravity.CENTER
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val x = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.LEFT -> 0
                Gravity.RIGHT -> root.width - view.width
                else -> (root.width - view.width) / 2
            } + (params?.x ?: 0)
            val y = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.TOP -> 0
                Gravity.BOTTOM -> root.height - view.height
                else -> (root.height - view.height) / 2
            } + (params?.y ?: 0)
            canvas.save()
            canvas.translate(x.toFloat(), y.toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== picture: ${file.absolutePath}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
