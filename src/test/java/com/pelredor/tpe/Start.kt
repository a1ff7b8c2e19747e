package com.pelredor.tpe

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StandInBackend
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The program's start, run by start.sh: the stand-in backend on 127.0.0.1, then the app from its launcher icon
 * with Robolectric as the host. It prints the texts of the screen the app settles on and writes its picture to
 * maven/app/target/start.png. Its name is not a test name, so `mvn test` leaves it out.
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @Test
    fun start() {
        val backend = StandInBackend()
        ServerApiRepositoryImpl.serverAddress = "http://127.0.0.1:${backend.start(0)}"
        println("Stand-in backend on ${ServerApiRepositoryImpl.serverAddress}")
        try {
            val launch = Launch()
            launch.settle()
            println("Screen: ${launch.front.javaClass.name}")
            launch.texts().forEach { println("  $it") }
            val png = File("target/start.png")
            launch.screenshot(png)
            println("Screenshot: ${png.absolutePath}")
        } finally {
            backend.stop()
        }
    }
}

/**
 * The app started as Android starts it from its launcher icon: the MAIN/LAUNCHER activity that the package
 * manager resolves from the manifest, started with that intent. While the main looper runs (and the replies of
 * HTTP calls are posted to it), each activity of the app that the one in front starts is started in turn, and
 * each that finishes is closed.
 */
class Launch {
    val application: Application = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<ActivityController<out Activity>>()
    val front: Activity get() = stack.last().get()

    init {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        val launcher = application.packageManager.resolveActivity(intent, 0)!!.activityInfo
        start(intent.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun start(intent: Intent) {
        stack.lastOrNull()?.pause()
        val activity = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(activity, intent).setup()
        stack.lastOrNull()?.stop()
        stack += controller
    }

    /** Runs the app until [done] holds (true) or [timeoutMs] has passed (false). */
    fun runUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(application).nextStartedActivity?.takeIf { it.component?.packageName == application.packageName }?.let(::start)
            stack.filter { it.get().isFinishing }.forEach { it.close(); stack.remove(it) }
            if (stack.isEmpty() || done()) return stack.isNotEmpty()
            Thread.sleep(10)
        }
        return false
    }

    /** Runs the app until its screen has stayed the same (activity and texts) for [quietMs]. */
    fun settle(quietMs: Long = 1500, timeoutMs: Long = 30_000) {
        var shown: Pair<Activity, List<String>>? = null
        var since = System.currentTimeMillis()
        runUntil(timeoutMs) {
            val now = front to texts()
            if (now != shown) {
                shown = now
                since = System.currentTimeMillis()
            }
            System.currentTimeMillis() - since >= quietMs
        }
    }

    private fun windows(): List<View> =
        listOf(front.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /** The texts the screen shows: each visible TextView (buttons too) of the front activity, then of any dialog. */
    fun texts(): List<String> = windows().flatMap(::textsOf)

    private fun textsOf(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the screen into a PNG: the front activity's window, and any dialog centred over it on a dimmed back. */
    fun screenshot(file: File) {
        val decor = front.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        windows().drop(1).forEach { dialog ->
            canvas.drawARGB(0x99, 0, 0, 0)
            canvas.save()
            canvas.translate((bitmap.width - dialog.width) / 2f, (bitmap.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
