package jp.co.sellalix.netcvs.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Looper
import android.view.Choreographer
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDisplay
import java.io.File
import java.time.Duration

/**
 * What the screen shows, for a person who starts the program: the text of every window's Compose semantics
 * tree, merged as a screen reader reads it (a line a node that shows text; `[ ]` marks what can be tapped),
 * printed, and a screenshot of all windows saved as a PNG (needs `@GraphicsMode(NATIVE)`). First the screen
 * settles for [settleMillis]: work on other threads (network) lands and delayed main-thread work runs.
 */
object ScreenReport {
    fun print(png: File, settleMillis: Long = 0): String {
        for (i in 0 until settleMillis / 100) {
            Thread.sleep(50)
            run(100)
        }
        run(0)
        val text = text()
        val shot = screenshot()
        png.absoluteFile.parentFile.mkdirs()
        png.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- screen ----\n$text---- screenshot: ${png.absolutePath}")
        return text
    }

    /** The text the screen shows now, as [print] prints it. */
    fun text(): String = buildString { roots().forEach { appendNode(it, 0) } }

    /** Runs the screen (as [print] settles it) until [done], at most [seconds] of real time (a busy machine is slow). */
    fun until(seconds: Int = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            run(100)
        }
    }

    /**
     * Runs the main looper for [millis] of its clock, the choreographer giving a frame only as that clock moves on, one
     * each 15 ms, as a device's display does (ShadowChoreographer paused, till the test ends). Unpaused, Robolectric
     * answers each frame request at once and moves the clock on by itself, so a screen with an endless animation (a
     * Lottie, an infinite transition) asks for its next frame in each frame and the looper never becomes idle.
     */
    private fun run(millis: Long) {
        ShadowChoreographer.setPaused(true)
        // each frame ends with each window's Compose roots laid out, as a device's frame does in its draw pass after
        // what it composed (Compose measures in dispatchDraw; Robolectric draws no window, so an effect that ran after
        // the frame found a new screen's text field not yet attached)
        Choreographer.getInstance().let { if (framed.add(it)) it.postFrameCallback(frame) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    private val framed = java.util.Collections.newSetFromMap(java.util.WeakHashMap<Choreographer, Boolean>())

    private val frame: Choreographer.FrameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            Choreographer.getInstance().postCallback(Choreographer.CALLBACK_TRAVERSAL, { layout() }, null)
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    /** Runs the screen until its text holds [shown], at most [seconds]; the text then. */
    fun await(shown: String, seconds: Int = 30): String = until(seconds) { shown in text() }.let { text() }

    /**
     * Taps the [index]th tappable node (in screen order) whose text holds [label], as a finger does (its click action):
     * in the top window first (a dialog above the screen). Runs the screen until it shows (at most 10 s): what comes
     * with the backend's answers comes later on a busy machine.
     */
    fun click(label: String, index: Int = 0) {
        fun find(n: SemanticsNode): List<SemanticsNode> =
            n.takeIf { SemanticsActions.OnClick in it.config && words(it).any { w -> label in w } }?.let { listOf(it) }
                ?: n.children.flatMap { find(it) }
        fun shown() = roots().asReversed().flatMap { find(it) }.getOrNull(index)
        until(10) { shown() != null }
        val node = shown() ?: error("nothing tappable shows \"$label\"")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Touches the middle of the first node whose text holds [label], as a finger does (down, up): for what takes touches, not clicks. */
    fun touch(label: String) {
        fun shown() = layout().firstNotNullOfOrNull { r -> firstShowing(r.semanticsOwner.rootSemanticsNode, label)?.let { r to it } }
        // a finger touches what it sees standing still (a button that slides in stands off the screen, then moves)
        var before: androidx.compose.ui.geometry.Rect? = null
        until(10) { shown()?.second?.boundsInRoot.let { now -> (now != null && now.width > 0 && now == before).also { before = now } } }
        val (root, node) = shown() ?: error("nothing shows \"$label\"")
        val at = node.boundsInRoot.center
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            android.view.MotionEvent.obtain(time, time, action, at.x, at.y, 0).also { root.view.dispatchTouchEvent(it) }.recycle()
        }
    }

    /** Scrolls the list that holds the first node whose text holds [label] until that node stands at its top (a row's: its start), as a finger's swipe does. */
    fun scrollTo(label: String) {
        fun shown() = roots().firstNotNullOfOrNull { firstShowing(it, label) }
        until(10) { shown() != null }
        val node = shown() ?: error("nothing shows \"$label\"")
        val list = generateSequence(node.parent) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config }
            ?: error("\"$label\" is in no scrolling list")
        list.config[SemanticsActions.ScrollBy].action!!.invoke(node.positionInRoot.x - list.positionInRoot.x, node.positionInRoot.y - list.positionInRoot.y)
    }

    /**
     * Types [input] into the [index]th text field (in screen order) whose text or hint holds [label] ("" for any), as a
     * keyboard does (its set-text action), once it shows (as [click]); then, if [submit], presses the keyboard's action
     * key (search, done).
     */
    fun type(label: String, input: String, index: Int = 0, submit: Boolean = false) {
        fun fields(n: SemanticsNode, shown: String): List<SemanticsNode> =
            listOfNotNull(n.takeIf { SemanticsActions.SetText in it.config && (shown.isEmpty() || words(it).any { w -> shown in w }) }) +
                n.children.flatMap { fields(it, shown) }
        fun field() = roots().flatMap { fields(it, label) }.getOrNull(index)
        until(10) { field() != null }
        val node = field() ?: error("no text field shows \"$label\"")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(input))
        if (!submit) return
        // the action key reads the field's text as composed: the typed text reaches the screen first, as a keyboard's does
        until(5) { roots().any { fields(it, input).isNotEmpty() } }
        roots().firstNotNullOf { fields(it, input).firstOrNull() }.config[SemanticsActions.OnImeAction].action!!.invoke()
    }

    /** The first node under [n] (itself included) whose text holds [label]. */
    private fun firstShowing(n: SemanticsNode, label: String): SemanticsNode? =
        n.takeIf { words(it).any { w -> label in w } } ?: n.children.firstNotNullOfOrNull { firstShowing(it, label) }

    private fun roots() = layout().map { it.semanticsOwner.rootSemanticsNode }

    /**
     * Lays out what each window's Compose content changed, as a device does when it draws the window (Compose measures
     * in dispatchDraw after an invalidate; Robolectric draws no window, so a new screen would stay unmeasured, its lazy
     * lists uncomposed and its text out of the tree), and gives the Compose roots.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun layout() = windows().flatMap { composeRoots(it) }.onEach { it.measureAndLayoutForTest() }

    /** Every window's root view drawn where it stands on the screen, the first added at the bottom. */
    private fun windows(): List<View> =
        WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(): Bitmap {
        val windows = windows()
        val size = Point().also { ShadowDisplay.getDefaultDisplay().getRealSize(it) }
        val shot = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        for (view in windows) {
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        return shot
    }

    private fun StringBuilder.appendNode(node: SemanticsNode, depth: Int) {
        val shown = words(node).filter { it.isNotBlank() }.joinToString(" | ")
        if (shown.isNotEmpty()) {
            appendLine("  ".repeat(depth) + if (SemanticsActions.OnClick in node.config) "[$shown]" else shown)
        }
        node.children.forEach { appendNode(it, if (shown.isEmpty()) depth else depth + 1) }
    }

    private fun words(node: SemanticsNode): List<String> = node.config.let { c ->
        c.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.text) +
            c.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }
}
