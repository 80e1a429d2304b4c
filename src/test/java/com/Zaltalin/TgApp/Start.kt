package com.Zaltalin.TgApp

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.slider.Slider
import com.google.firebase.provider.FirebaseInitProvider
import measure.MeasureResult
import org.junit.After
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import scale.StandInScale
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
 * then act as a user would: `type:ID=text` types into a field (a view's id, or a Compose field's test tag, label or placeholder, or the text before it), `click:TEXT` clicks the view or
 * node showing that text (or with that id), `after:TEXT` the first button after the text (an icon without one), `drag:TEXT>TEXT2` drags
 * a list's row onto another, `pick:YYYY-MM-DD` picks that date in the open date
 * picker, `mail:EMAIL` follows the link of the last mail the stand-in sent to EMAIL (as the
 * member would in the mailbox; a link that the app takes opens in the app), `open:CLASS[,KEY=value...]` starts that activity from the
 * current one with those extras (for areas whose opener is not in the build yet), `back`
 * presses back, `touch:TEXT[#N]` presses and releases the (N-th) view or node showing it,
 * `slide:ID=value` moves a slider, `allow`/`deny` answers the open permission request and `photo`
 * has the open camera take a photo; a disabled view is not clicked. After each step it lets the app's pending work settle (the stand-in's answers
 * and what the app does with them). It prints the screen, every window open over the activity
 * in order (dialogs, pickers, sheets: views with their texts and ids, and the Compose semantics
 * tree) and writes a PNG of them to `start.out`. The device is Spanish (es-ES); the stand-in scale
 * weighs the kg of `scale.readings` ("68.7,58.2"), one per measurement. Run through the README's run command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "es-rES-w360dp-h640dp-xhdpi")
class Start {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        CenterServer.start()
        // Frames follow the clock that settle() moves, one each 16 ms, so an endless animation (a spinner) keeps no frame due.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Android installs the manifest's content providers at start-up; Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val name = System.getProperty("start.activity").orEmpty()
            .ifEmpty { "com.Zaltalin.TgApp.MainActivity" }
        val intent = Intent(context, Class.forName(name))
        putExtras(intent, items(System.getProperty("start.extras").orEmpty()))
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent)
            .setup().visible()
        settle()
        val stack = mutableListOf<ActivityController<out Activity>>(controller)
        System.getProperty("scale.readings").orEmpty().split(',').mapNotNull { it.trim().toFloatOrNull() }
            .forEach { StandInScale.readings.add(MeasureResult(it, -1f, -1f, 0f, 0f, 0f, 0f, 0f, 0f)) }
        System.getProperty("start.actions").orEmpty().split(';').filter { it.isNotBlank() }.forEach {
            retrying(stack) { act(stack.last().get(), it.trim()) }
            settle()
            current(stack)
        }
        val activity = stack.last().get()
        println("== screen: ${activity.javaClass.name}")
        val windows = windows(activity)
        windows.forEachIndexed { i, view ->
            if (i > 0) println("== window over it: " + view.javaClass.simpleName)
            printView(view, 0)
        }
        write(windows, File(System.getProperty("start.out").orEmpty().ifEmpty { "target/screen.png" }))
    }

    /** Runs [step] again, the screen settled, while what it looks for is not shown yet (a slow answer). */
    private fun retrying(stack: MutableList<ActivityController<out Activity>>, step: () -> Unit) {
        repeat(25) {
            try {
                return step()
            } catch (e: IllegalStateException) {
                settle()
                current(stack)
            }
        }
        step()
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

    /**
     * Follows the activities as Android would: one that the top activity started goes on top, the
     * one under it stopped; one that finished leaves, handing its result to the one below when that
     * one asked for it, and the one below comes back (restarted and resumed).
     */
    private fun current(stack: MutableList<ActivityController<out Activity>>) {
        var left = false
        while (stack.size > 1 && stack.last().get().isFinishing) {
            val done = stack.removeAt(stack.size - 1).pause().stop().destroy().get()
            val below = stack.last().get()
            shadowOf(below).peekNextStartedActivityForResult()?.takeIf { component(below, it.intent) == done.componentName }?.let {
                shadowOf(below).receiveResult(shadowOf(below).nextStartedActivityForResult.intent,
                    shadowOf(done).resultCode, shadowOf(done).resultIntent)
            }
            left = true
        }
        val next = shadowOf(stack.last().get()).nextStartedActivity
        val component = next?.let { component(stack.last().get(), it) }
        if (component == null) {
            next?.let { println("== opened outside the app: $it ${it.dataString.orEmpty()}") }
            if (left) stack.last().restart().resume().also { settle() }
            return
        }
        when {
            stack.last().get().isFinishing -> stack.removeAt(stack.size - 1).pause().stop().destroy()
            !left -> stack.last().pause().stop()
        }
        val cls = Class.forName(component.className)
        @Suppress("UNCHECKED_CAST")
        stack += Robolectric.buildActivity(cls as Class<Activity>, Intent(next).setComponent(component)).setup().visible()
        settle()
        // It may have finished at once (the scanner hands its code back), or started another.
        current(stack)
    }

    /** The app's activity that [intent] opens: its own, or the one whose action it names (the scanner's). */
    private fun component(activity: Activity, intent: Intent): android.content.ComponentName? = intent.component
        ?: activity.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == activity.packageName }
            ?.let { android.content.ComponentName(it.packageName, it.name) }

    /** "A,B{...},C" split at the commas outside braces, brackets and quotes. */
    private fun items(text: String): List<String> {
        val out = mutableListOf<String>()
        var depth = 0
        var quoted = false
        var start = 0
        text.forEachIndexed { i, c ->
            when {
                c == '"' -> quoted = !quoted
                quoted -> Unit
                c == '{' || c == '[' -> depth++
                c == '}' || c == ']' -> depth--
                c == ',' && depth == 0 -> out += text.substring(start, i).also { start = i + 1 }
            }
        }
        out += text.substring(start)
        return out.filter { '=' in it }
    }

    /**
     * Puts each "KEY=value" as text, "KEY:int=5" (int, long, boolean) as that type, and
     * "KEY:CLASS={json}" as that class read from JSON (Serializable or Parcelable), as the app's
     * own openers put them.
     */
    private fun putExtras(intent: Intent, items: List<String>) {
        items.forEach {
            val key = it.substringBefore('=').trim()
            val value = it.substringAfter('=')
            when (val type = key.substringAfter(':', "")) {
                "" -> intent.putExtra(key, value)
                "int" -> intent.putExtra(key.substringBefore(':'), value.trim().toInt())
                "long" -> intent.putExtra(key.substringBefore(':'), value.trim().toLong())
                "boolean" -> intent.putExtra(key.substringBefore(':'), value.trim().toBoolean())
                else -> when (val o = com.google.gson.Gson().fromJson(value, Class.forName(type))) {
                    is android.os.Parcelable -> intent.putExtra(key.substringBefore(':'), o)
                    else -> intent.putExtra(key.substringBefore(':'), o as java.io.Serializable)
                }
            }
        }
    }

    private fun act(activity: Activity, action: String) {
        println("== $action")
        val windows = windows(activity).reversed()
        when {
            action == "back" -> activity.onBackPressed()
            action.startsWith("open:") -> {
                val name = action.substring(5).substringBefore(',').trim()
                val intent = Intent(activity, Class.forName(name))
                putExtras(intent, items(action.substring(5).substringAfter(',', "")))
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
                // A link that the app's manifest takes (the reset mail's) opens in the app, as Android would.
                val view = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).setPackage(activity.packageName)
                val app = activity.packageManager.resolveActivity(view, 0)?.activityInfo
                if (app != null) {
                    println("   $link -> ${app.name}")
                    activity.startActivity(view.setClassName(app.packageName, app.name))
                } else {
                    println("   $link -> " + URL(link).readText())
                }
            }
            action.startsWith("type:") -> {
                val id = action.substring(5).substringBefore('=')
                val field = windows.firstNotNullOfOrNull { w -> find(w) { it.id != View.NO_ID && entry(it) == id } } as EditText?
                if (field != null) {
                    field.setText(action.substringAfter('='))
                } else {
                    // A Compose text field: the one with that test tag, label or placeholder (its
                    // own or a descendant's), or the first one after the text that names it.
                    val all = windows.flatMap { nodes(it) }
                    val editable = { n: SemanticsNode -> n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.SetText) != null }
                    val names = { n: SemanticsNode ->
                        n.config.getOrNull(SemanticsProperties.TestTag) == id ||
                            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == id } == true ||
                            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(id) == true
                    }
                    fun named(n: SemanticsNode): Boolean = names(n) || n.children.any(::named)
                    val node = all.firstOrNull { editable(it) && named(it) }
                        ?: all.drop(all.indexOfFirst(names).coerceAtLeast(0)).firstOrNull(editable)?.takeIf { all.any(names) }
                        ?: error("no field '$id'")
                    node.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action
                        ?.invoke(androidx.compose.ui.text.AnnotatedString(action.substringAfter('=')))
                }
            }
            action.startsWith("click:") -> {
                val target = action.substring(6)
                val view = windows.firstNotNullOfOrNull { w -> find(w) { shows(it, target) } }
                // A row of a list (a dialog's choices) is clicked as its list takes a tap.
                val list = generateSequence(view?.parent) { it.parent }.firstOrNull { it is AbsListView } as AbsListView?
                if (view != null && list != null) {
                    val position = list.getPositionForView(view)
                    list.performItemClick(view, position, list.getItemIdAtPosition(position))
                } else if (view != null) {
                    if (clickable(view).isEnabled) clickable(view).performClick() else println("   '$target' is disabled: not clicked")
                } else {
                    val node = windows.flatMap { nodes(it) }.firstOrNull { shows(it, target) } ?: error("nothing shows '$target'")
                    var n: SemanticsNode? = node
                    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) {
                        n = n.parent
                    }
                    if (n?.config?.contains(SemanticsProperties.Disabled) == true) println("   '$target' is disabled: not clicked")
                    else n?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
                }
            }
            action.startsWith("drag:") -> {
                // Drags the list's row that shows the first text onto the one that shows the second,
                // as the list's ItemTouchHelper does on a drag (its callback's onMove).
                val (from, to) = action.substring(5).split('>')
                fun row(text: String): View = windows.firstNotNullOfOrNull { w ->
                    find(w) { v -> v is ViewRootForTest && nodesOf(v).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } }
                } ?: error("nothing shows '$text'")
                val (a, b) = row(from) to row(to)
                var list: View? = a
                while (list != null && list !is RecyclerView) list = list.parent as? View
                val recycler = list as? RecyclerView ?: error("'$from' is in no list")
                val helper = (0 until recycler.itemDecorationCount).map { recycler.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
                val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
                callback.onMove(recycler, recycler.findContainingViewHolder(a)!!, recycler.findContainingViewHolder(b)!!)
            }
            action.startsWith("after:") -> {
                // The first clickable node after the one that shows the text: a button without a
                // text of its own, such as a toolbar's heart after the title.
                val all = windows.flatMap { nodes(it) }
                val shown = all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == action.substring(6) } == true }
                if (shown < 0) error("nothing shows '${action.substring(6)}'")
                val button = all.drop(shown + 1).firstOrNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null }
                    ?: error("no button after '${action.substring(6)}'")
                button.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action?.invoke()
            }
            action.startsWith("touch:") -> {
                // A press and release on the middle of the N-th view or node that shows the text.
                val target = action.substring(6).substringBefore('#')
                val spots = windows.flatMap { w ->
                    all(w).filter { shows(it, target) }.map { v ->
                        val at = IntArray(2).also { v.getLocationInWindow(it) }
                        Triple(w, at[0] + v.width / 2f, at[1] + v.height / 2f)
                    } + nodes(w).filter { shows(it, target) }.map { Triple(w, it.boundsInWindow.center.x, it.boundsInWindow.center.y) }
                }
                val (w, x, y) = spots.getOrNull(action.substringAfter('#', "1").toInt() - 1) ?: error("nothing shows '$target'")
                val time = android.os.SystemClock.uptimeMillis()
                listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                    w.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
                }
            }
            action.startsWith("slide:") -> {
                val id = action.substring(6).substringBefore('=')
                val slider = windows.firstNotNullOfOrNull { w -> find(w) { it.isShown && entry(it) == id } } as Slider?
                    ?: error("no slider '$id'")
                slider.value = action.substringAfter('=').trim().toFloat()
            }
            action == "allow" || action == "deny" -> {
                // The member's answer in the system's permission dialog, handed back through the host as Android does.
                val request = shadowOf(activity).peekNextStartedActivityForResult()?.intent
                    ?.takeIf { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS } ?: error("no permission request open")
                shadowOf(activity).nextStartedActivityForResult
                val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
                if (action == "allow") shadowOf(activity.application).grantPermissions(*names)
                else shadowOf(activity.application).denyPermissions(*names)
                val result = if (action == "allow") PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { result }))
            }
            action == "photo" -> {
                // The device's camera that the app opened takes a photo (a plain picture) into the address the app gave.
                val camera = shadowOf(activity).peekNextStartedActivityForResult()?.intent
                    ?.takeIf { it.action == MediaStore.ACTION_IMAGE_CAPTURE } ?: error("no camera open")
                shadowOf(activity).nextStartedActivityForResult
                activity.contentResolver.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, android.net.Uri::class.java)!!)!!.use {
                    Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(205, 150, 110)) }
                        .compress(Bitmap.CompressFormat.JPEG, 90, it)
                }
                shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
            }
            else -> error("unknown action '$action'")
        }
    }

    private fun shows(view: View, text: String) = view.isShown &&
        ((view as? TextView)?.text?.toString() == text || entry(view) == text || view.contentDescription?.toString() == text)

    private fun shows(node: SemanticsNode, text: String) =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }

    private fun find(view: View, test: (View) -> Boolean): View? = all(view).firstOrNull(test)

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

    /**
     * The device's GPU, which the host lacks (EGL's natives are outside Robolectric): the image
     * cropper's query of the largest texture gets the answer that the cropper itself falls back to.
     * Every run and test has it (src/test/resources/robolectric.properties).
     */
    @Implements(className = "com.canhub.cropper.BitmapUtils", isInAndroidSdk = false)
    class NoGpu {
        @Implementation
        fun getMaxTextureSize(): Int = 2048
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
