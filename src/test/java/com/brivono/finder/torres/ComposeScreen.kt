package com.brivono.finder.torres

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * A test rule that starts an activity and reads and drives its Compose screen through the semantics tree, with a
 * recomposer and frame clock of its own that the test moves on by hand. In the whole suite the
 * thread's shared Compose dispatcher may have been left stalled by an earlier test (its pending
 * frame dropped when Robolectric reset the looper), and the Compose test rule then never gets idle.
 */
class ComposeScreen : ExternalResource() {
    private val clock = BroadcastFrameClock()
    private val context = Handler(Looper.getMainLooper()).asCoroutineDispatcher() + clock
    private val recomposer = Recomposer(context)
    private val runner = CoroutineScope(context).launch { recomposer.runRecomposeAndApplyChanges() }

    private var controller: ActivityController<out Activity>? = null

    /**
     * A screen or recomposer left running (a view model still collecting, state written later from
     * another thread) would keep later tests' Compose rules from ever getting idle.
     */
    override fun after() {
        controller?.pause()?.stop()?.destroy()
        recomposer.cancel()
        runner.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A {
        val controller = Robolectric.buildActivity(type, intent).create()
        // The screen's composition is made when the window is attached, under this recomposer.
        controller.get().window.decorView.compositionContext = recomposer
        this.controller = controller
        return controller.start().postCreate(null).resume().visible().get().also { pump() }
    }

    /** One step: state writes are applied, a frame is sent and the main looper runs 20 ms on. */
    private fun pump() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        clock.sendFrame(System.nanoTime())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    // A Compose view measures in its draw pass, which Robolectric never runs: measure here first.
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(activity: Activity): List<SemanticsNode> =
        screenRoots(activity).flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** The Compose roots of the activity's window and of the dialogs shown over it. */
    private fun screenRoots(activity: Activity): List<ViewRootForTest> =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap { roots(it) }

    private fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** Every text the activity's Compose screen shows. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { textsOf(it) }

    /** The left and right edges (unclipped) of the text field showing [showing], and its screen's width. */
    fun fieldEdges(activity: Activity, showing: String): Triple<Float, Float, Int> {
        val field = nodes(activity).first { SemanticsActions.SetText in it.config && showing in textsOf(it) }
        return Triple(field.positionInRoot.x, field.positionInRoot.x + field.size.width, generateSequence(field) { it.parent }.last().size.width)
    }

    /** Moves the screen on for up to [millis] of real time until [done] holds. */
    fun waitFor(millis: Long = 5_000, done: () -> Boolean): Boolean {
        repeat((millis / 20).toInt()) {
            pump()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Clicks the nearest clickable node around the text [text]. */
    fun click(activity: Activity, text: String) {
        var node: SemanticsNode? = nodes(activity).first { text in textsOf(it) }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        pump()
    }

    /** Clicks the [index]th clickable node described as [description] (an icon without text). */
    fun clickDescribed(activity: Activity, description: String, index: Int = 0) {
        nodes(activity).filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()
        pump()
    }

    /** Clicks the [index]th clickable node that shows no text and has no description (a rating bar's stars). */
    fun clickUnlabelled(activity: Activity, index: Int) {
        nodes(activity).filter { node -> SemanticsActions.OnClick in node.config &&
            all(node).none { textsOf(it).isNotEmpty() || SemanticsProperties.ContentDescription in it.config } }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()
        pump()
    }

    /** Touches the middle of the text [text], for controls that read the raw pointer input. */
    fun tap(activity: Activity, text: String) {
        nodes(activity) // measured and laid out
        val root = screenRoots(activity).first { root -> all(root.semanticsOwner.unmergedRootSemanticsNode).any { text in textsOf(it) } }
        val centre = all(root.semanticsOwner.unmergedRootSemanticsNode).first { text in textsOf(it) }.boundsInRoot.center
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val time = SystemClock.uptimeMillis()
            root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, centre.x, centre.y, 0))
            pump()
        }
    }

    /** Types [text] into the screen's first text field, or the first one showing [showing]. */
    fun input(activity: Activity, text: String, showing: String? = null) {
        nodes(activity).first { SemanticsActions.SetText in it.config && (showing == null || showing in textsOf(it)) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        pump()
    }
}
