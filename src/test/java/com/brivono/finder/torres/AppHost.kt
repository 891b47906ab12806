package com.brivono.finder.torres

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import standin.StandInAdActivity
import java.io.File

/**
 * The app's host here: Robolectric creates the manifest's Application, then this starts the
 * MAIN/LAUNCHER activity as Android would and follows each activity it starts, saving a PNG of
 * each one to target/screens and printing its name and the texts it shows. A stand-in full-screen
 * ad is closed with its Close button, as a user would, and the screen below goes on.
 * Run: mvn -B test -Dtest=AppHost (not matched by surefire's default patterns, so not a test).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    companion object { @JvmStatic @BeforeClass fun backend() { LocalBackend.start() } }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("application: ${app.javaClass.name}")
        ProcessStart.providers(app)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) println("the manifest names no MAIN/LAUNCHER activity")
        val screens = ArrayList<ActivityController<out Activity>>() // the task's activities, top last
        var step = 0
        while (intent != null && step++ < 8) {
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            screens.lastOrNull()?.windowFocusChanged(false)
            val screen = Robolectric.buildActivity(activityClass, intent).setup().windowFocusChanged(true)
            screens += screen
            val activity = screen.get()
            // Screens wait for what the app fetches over the network (policy, ads): the looper runs in real time.
            AdsTestRun.runFor(20_000) { activity is StandInAdActivity || shadowOf(activity).peekNextStartedActivity() != null }
            show(step, activity)
            intent = shadowOf(activity).nextStartedActivity
            if (intent == null && activity is StandInAdActivity) {
                // A stand-in full-screen ad: the user presses its Close and the screen below gets the focus back.
                closeButton(activity.window.decorView)!!.performClick()
                println("  pressed Close")
                screens.removeAt(screens.lastIndex).pause().stop().destroy()
                val below = screens.last().windowFocusChanged(true).get()
                AdsTestRun.runFor(20_000) { shadowOf(below).peekNextStartedActivity() != null }
                intent = shadowOf(below).nextStartedActivity
            }
        }
    }

    private fun closeButton(view: View): View? = when (view) {
        is Button -> view.takeIf { it.text.toString() == "Close" }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { closeButton(view.getChildAt(it)) }
        else -> null
    }

    private fun show(step: Int, activity: Activity) {
        val root = activity.window.decorView
        val dir = File("target/screens").apply { mkdirs() }
        val file = File(dir, "$step-${activity.javaClass.simpleName}.png")
        if (root.width > 0 && root.height > 0) {
            file.outputStream().use { root.drawToBitmap().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("activity $step: ${activity.javaClass.name} (${file.path})")
        texts(root).forEach { println("  text: $it") }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
