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
import androidx.recyclerview.widget.RecyclerView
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
 * manager resolves from the manifest, started with that intent (or a job's screen, started with [screen] as the
 * app starts it). While the main looper runs (and the replies of HTTP calls are posted to it), each activity of
 * the app that the one in front starts is started in turn, and each that finishes is closed; the result of one
 * started for a result goes back to the one below, as Android hands it on.
 */
class Launch(screen: Intent? = null) {
    val application: Application = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<ActivityController<out Activity>>()
    val front: Activity get() = stack.last().get()

    init {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        val launcher = application.packageManager.resolveActivity(intent, 0)!!.activityInfo
        start(screen ?: intent.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun start(intent: Intent) {
        stack.lastOrNull()?.pause()
        val activity = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(activity, intent).setup()
        stack.lastOrNull()?.stop()
        stack += controller
    }

    private fun close(done: ActivityController<out Activity>) {
        val below = stack.getOrNull(stack.indexOf(done) - 1)
        done.close()
        stack.remove(done)
        if (below != null && below === stack.lastOrNull()) {
            val result = shadowOf(done.get())
            shadowOf(below.get()).nextStartedActivityForResult?.let {
                shadowOf(below.get()).receiveResult(it.intent, result.resultCode, result.resultIntent)
            }
            below.resume()
        }
    }

    /** Runs the app until [done] holds (true) or [timeoutMs] has passed (false). */
    fun runUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(application).nextStartedActivity?.takeIf { it.component?.packageName == application.packageName }?.let(::start)
            stack.filter { it.get().isFinishing }.forEach(::close)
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

    fun windows(): List<View> =
        listOf(front.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /** The texts the screen shows: each visible TextView (buttons too) of the front activity, then of any dialog. */
    fun texts(): List<String> = windows().flatMap(::textsOf)

    private fun textsOf(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /** The view with [id] on the screen: in the topmost window that has it, a shown one first. */
    fun <T : View> view(id: Int): T {
        val found = windows().reversed().map { all(it).filter { view -> view.id == id } }.first { it.isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        return (found.firstOrNull { it.isShown } ?: found.first()) as T
    }

    /** A user's tap on the view with [id], then the app runs until its screen is quiet. */
    fun click(id: Int) {
        view<View>(id).performClick()
        settle(quietMs = 500)
    }

    /** A user's tap on the shown text [text] (on the nearest tappable view that holds it). */
    fun clickText(text: String) {
        var target: View? = windows().reversed().flatMap(::all).first { it.isShown && it is TextView && it.text.toString() == text }
        while (target != null && !target.isClickable) target = target.parent as? View
        target!!.performClick()
        settle(quietMs = 500)
    }

    fun type(id: Int, text: String) = view<TextView>(id).setText(text)

    /** Taps row [position] of the list [id], laid out as tall as it needs. */
    fun clickRow(id: Int, position: Int) {
        val list = view<RecyclerView>(id)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle(quietMs = 500)
    }

    fun rows(id: Int): Int = view<RecyclerView>(id).adapter?.itemCount ?: 0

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
