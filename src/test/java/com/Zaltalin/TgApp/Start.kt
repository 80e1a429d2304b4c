package com.Zaltalin.TgApp

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

/**
 * Starts the server stand-in (stubs/server), then the program the way Android would, with
 * Robolectric as its host: App from the manifest,
 * then the activity `start.activity` (the launcher by default) with the intent extras
 * `start.extras` ("KEY=value,KEY2=value"). The actions of `start.actions`, separated by ";",
 * then act as a user would: `type:ID=text` types into a field, `click:TEXT` clicks the view or
 * node showing that text (or with that id), `pick:YYYY-MM-DD` picks that date in the open date
 * picker, `mail:EMAIL` follows the link of the last mail the stand-in sent to EMAIL (as the
 * member would in the mailbox), `back` presses back. It prints the screen (views
 * with their texts and ids, and the Compose semantics tree) and writes a PNG of it to
 * `start.out`. Run through the README's run command.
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
        val root = activity.window.decorView
        printView(root, 0)
        write(root, File(System.getProperty("start.out").orEmpty().ifEmpty { "target/screen.png" }))
    }

    private fun settle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity that a click started, or the same one. */
    private fun current(activity: Activity): Activity {
        val next = shadowOf(activity).nextStartedActivity ?: return activity
        val cls = Class.forName(next.component!!.className)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(cls as Class<Activity>, next).setup().visible().get()
            .also { settle() }
    }

    private fun act(activity: Activity, action: String) {
        println("== $action")
        val root = activity.window.decorView
        when {
            action == "back" -> activity.onBackPressed()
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
                val field = find(root) { it.id != View.NO_ID && entry(it) == id } as EditText
                field.setText(action.substringAfter('='))
            }
            action.startsWith("click:") -> {
                val target = action.substring(6)
                val view = find(root) {
                    it.isShown && ((it as? TextView)?.text?.toString() == target || entry(it) == target ||
                        it.contentDescription?.toString() == target)
                }
                if (view != null) {
                    clickable(view).performClick()
                } else {
                    val node = nodes(root).firstOrNull { n ->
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
        fun walk(n: SemanticsNode) {
            out += n
            n.children.forEach(::walk)
        }
        find(root) { it is ViewRootForTest }?.let { walk((it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }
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

    private fun write(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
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
