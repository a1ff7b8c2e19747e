/*
 * Drives the app inside Robolectric the way the system and a user would. Launch keeps its own
 * stack of ActivityControllers. start builds a screen, or hands the intent to a running one as
 * launchMode asks, and runUntil advances the main looper in 20 ms steps, starting the app's newly
 * requested activities and closing finished ones. settle, waitFor, click, tab and back are all
 * built on runUntil. Reading the screen goes through windows() (the front activity plus any shown
 * dialogs), and texts, view lookups and the screenshot all come from there.
 */
package com.pelredor.tpe

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.ui.view.activity.MainActivity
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
        // The backend is served before Launch so that the splash's first config request reaches a
        // running server. The finally block stops it even if the launch or the screenshot throws.
        val backend = serve()
        println("Stand-in backend on ${ServerApiRepositoryImpl.serverAddress}")
        try {
            val launch = Launch()
            launch.settle()
            println("Screen: ${launch.front.javaClass.name}")
            launch.texts().forEach { println("  $it") }
            // This is a relative path, resolved against the directory the test runs in.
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
 * the app that the one in front starts is started in turn (or handed to the running one, as the manifest's
 * launchMode asks), and each that finishes is closed; the result of one started for a result goes back to the
 * request of the one below, as Android hands it on.
 */
class Launch(screen: Intent? = null) {
    val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Holds the screens this Launch started and has not closed, bottom to top; the last one is in
     * front.
     */
    private val stack = mutableListOf<ActivityController<out Activity>>()
    /** The intent that started a screen of the stack for a result, by screen: the request its result answers. */
    private val requests = mutableMapOf<Activity, Intent>()
    /**
     * This is set on every close, so front still returns an activity after the last screen has
     * finished.
     */
    private var closed: Activity? = null

    /** The screen in front: the top of the app's stack, or, while the app shows none, the one that closed last. */
    val front: Activity get() = stack.lastOrNull()?.get() ?: closed!!

    init {
        // This is the same resolution a launcher does: MAIN plus LAUNCHER within the app's
        // package. FLAG_ACTIVITY_NEW_TASK goes only on this intent, never on a given [screen].
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        val launcher = application.packageManager.resolveActivity(intent, 0)!!.activityInfo
        start(screen ?: intent.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Starts the app's screen that [intent] names on top ([requestCode] 0 or more: for its result). A screen whose
     * manifest launchMode is singleTask and that is running, or singleTop and in front, gets the intent in
     * onNewIntent instead, the screens above it closed, as Android hands it over.
     */
    fun start(intent: Intent, requestCode: Int = -1) {
        // The intent must name a component. The manifest's ActivityInfo supplies the class name
        // and launchMode.
        val info = application.packageManager.getActivityInfo(intent.component!!, 0)
        val top = stack.lastOrNull()
        // This finds the highest stack entry of the same class, matched by class name.
        val running = stack.lastOrNull { it.get().javaClass.name == info.name }
        // Example: with stack [Main, List, Detail], starting a singleTask Main closes Detail, then
        // List, delivers the intent to Main and resumes it. The closed screens' requests are
        // dropped, so no result goes down from them.
        if (running != null && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && running === top)) {
            while (stack.last() !== running) stack.removeAt(stack.lastIndex).also { requests.remove(it.get()) }.close()
            running.newIntent(intent)
            // A running screen that was below the top was covered, so it is resumed; the screen
            // already in front is not resumed again.
            if (running !== top) running.resume()
            return
        }
        // The order follows Android's: the old top pauses, the new screen is created, started and
        // resumed by setup(), then the old top stops.
        top?.pause()
        val controller = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity::class.java), intent).setup()
        top?.stop()
        stack += controller
        // Only a request code of 0 or more is remembered, keyed by the new activity, for close to
        // read back.
        if (requestCode >= 0) requests[controller.get()] = intent
    }

    /** The screen in front recreated, as Android recreates it on rotation. */
    fun recreate() {
        // The controller keeps its place in the stack, and its get() then returns the recreated
        // activity.
        stack.last().recreate()
    }

    private fun close(done: ActivityController<out Activity>) {
        // The screen below is found before done is removed, since indexOf would give -1
        // afterwards. A done at the bottom has no screen below it.
        val below = stack.getOrNull(stack.indexOf(done) - 1)
        done.close()
        stack.remove(done)
        closed = done.get()
        val request = requests.remove(done.get())
        // The result goes down, and the screen below resumes, only when done sat directly above
        // what is now the top. Example: with [A, B], B calls setResult(RESULT_OK, data) and
        // finishes; A receives RESULT_OK and data for its request, then resumes.
        if (below != null && below === stack.lastOrNull()) {
            val result = shadowOf(done.get())
            // receiveResult finds the request code from the intent that A started B with. Without
            // a stored request (a plain start), nothing is delivered and A only resumes.
            request?.let { shadowOf(below.get()).receiveResult(it, result.resultCode, result.resultIntent) }
            below.resume()
        }
    }

    /**
     * Runs the app until [done] holds (true) or [timeoutMs] has passed (false). While the app shows no screen it runs
     * on, as its code may open one later.
     */
    fun runUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            // Each round advances the main looper's clock 20 ms and runs everything due, so
            // delayed posts fire and replies posted from HTTP threads run in a later round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // At most one started activity is taken per round. Any start is taken off both of
            // Robolectric's records, but only one naming the app's own package is started.
            shadowOf(application).nextStartedActivityForResult?.let { started ->
                shadowOf(application).nextStartedActivity // the same start in Robolectric's other record
                // A plain startActivity comes through with request code -1, so start stores no
                // request for it.
                if (started.intent.component?.packageName == application.packageName) start(started.intent, started.requestCode)
            }
            // filter copies the stack first, so close can remove entries during the loop. Finished
            // screens are closed bottom to top.
            stack.filter { it.get().isFinishing }.forEach(::close)
            // done is checked only after a looper step, so even a condition that is already true
            // costs one round.
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** Runs the app until its screen has stayed the same (activity and texts) for [quietMs]. */
    fun settle(quietMs: Long = 1500, timeoutMs: Long = 30_000) {
        // shown and since are reset whenever the front activity or its texts change, and the run
        // ends once quietMs passes with no change. Example: changes at 0 and 800 ms, none after,
        // with the default 1500, end at about 2300 ms. If it never goes quiet, it returns at
        // timeoutMs without failing.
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

    /** Runs the app until the screen shows [text] (a whole text of a view); false if it never does. */
    fun waitFor(text: String) = runUntil { text in texts() }

    /**
     * The front activity's decor comes first, then the dialogs still showing. Callers that want
     * the topmost window search this list reversed.
     */
    fun windows(): List<View> =
        listOf(front.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /** The texts the screen shows: each visible TextView (buttons too) of the front activity, then of any dialog. */
    fun texts(): List<String> = windows().filter { it.isShown }.flatMap(::textsOf)

    /** The texts of the TextViews in [view] that are visible, as their parents are. */
    private fun textsOf(view: View): List<String> = when {
        // A view that is not VISIBLE hides its whole subtree. Visibility is checked at every level
        // here, while isShown is only checked on the window roots.
        view.visibility != View.VISIBLE -> emptyList()
        // The walk stops at a TextView, and blank texts are left out, so an empty label adds
        // nothing.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        else -> children(view).flatMap(::textsOf)
    }

    private fun children(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).map(view::getChildAt) else emptyList()

    /**
     * This walks in pre-order, the view then each child's subtree, and includes invisible views.
     */
    private fun all(view: View): List<View> = listOf(view) + children(view).flatMap(::all)

    /** The view with [id] on the screen: in the topmost window that has it, a shown one first. */
    fun <T : View> view(id: Int): T {
        // Windows are searched top-down, dialogs before the activity. Within the first window
        // holding the id, a shown view wins over a hidden one. With no match anywhere, first{}
        // throws NoSuchElementException.
        val found = windows().reversed().map { all(it).filter { view -> view.id == id } }.first { it.isNotEmpty() }
        // The cast is unchecked, so a wrong T fails at the caller's use of the view, not here.
        @Suppress("UNCHECKED_CAST")
        return (found.firstOrNull { it.isShown } ?: found.first()) as T
    }

    /** The text of the view with [id]. */
    fun text(id: Int): String = view<TextView>(id).text.toString()

    /** A user's tap on the view with [id], then the app runs until its screen is quiet. */
    fun click(id: Int) {
        view<View>(id).performClick()
        settle(quietMs = 500)
    }

    /** A user's tap on the text [text] once the screen shows it (on the nearest tappable view that holds it). */
    fun clickText(text: String) {
        // If the text never shows, runUntil gives up after 20 s and check fails with the current
        // texts.
        check(waitFor(text)) { "no \"$text\" in ${texts()}" }
        // This finds the topmost shown TextView whose whole text equals [text], then climbs its
        // parents to the first clickable one, so a label inside a tappable row taps the row.
        var target: View? = windows().reversed().flatMap(::all).first { it.isShown && it is TextView && it.text.toString() == text }
        while (target != null && !target.isClickable) target = target.parent as? View
        target!!.performClick()
        settle(quietMs = 500)
    }

    /**
     * The text is set directly, without key events or an input method.
     */
    fun type(id: Int, text: String) = view<TextView>(id).setText(text)

    /** The system back key on the front screen. */
    @Suppress("DEPRECATION")
    fun back() {
        // Under HostRunner, BackPress makes this reach the screen's own finish(); runUntil inside
        // settle then closes it and hands its result down.
        front.onBackPressed()
        settle(quietMs = 500)
    }

    /** A user's tap on tab [index] of the screen's tab row (R.id.tabLayout). */
    fun tab(index: Int) {
        // select() runs the tab listeners as a user's tap would.
        view<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
        settle(quietMs = 500)
    }

    /**
     * A list without an adapter counts as 0 rows.
     */
    fun rows(id: Int): Int = view<RecyclerView>(id).adapter?.itemCount ?: 0

    /** The texts of each row of the list [id] (rows below the fold too). */
    fun rowTexts(id: Int): List<List<String>> {
        // The list is laid out first so that rows past the visible area get view holders; a
        // position still without one gives an empty row.
        val list = laidOut(view(id))
        return (0 until rows(id)).map { list.findViewHolderForAdapterPosition(it)?.itemView?.let(::textsOf).orEmpty() }
    }

    /** Taps row [position] of the list [id]. */
    fun clickRow(id: Int, position: Int) = clickRow(view(id), position)

    /** Taps row [position] of [list], for a list that the screen holds more than one of. */
    fun clickRow(list: RecyclerView, position: Int) {
        row(list, position).performClick()
        settle(quietMs = 500)
    }

    /**
     * A user's tap on the view [child] of row [position] in the list [list] (a row's own button): the one nearest the
     * row, as a row may hold a list whose cells use the same ids.
     */
    fun clickInRow(list: Int, position: Int, child: Int) {
        // This searches the row level by level, starting with the row itself, and the first level
        // holding [child] wins, so a same-id view nested in an inner list loses to one nearer the
        // row. ifEmpty{null} ends the walk when a level has no children, and no match throws.
        generateSequence(listOf(row(view(list), position))) { level -> level.flatMap(::children).ifEmpty { null } }
            .flatten().first { it.id == child }.performClick()
        settle(quietMs = 500)
    }

    /** [list] laid out as tall as it needs, so that every row is bound (rows below the screen's fold too). */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        // The list is measured at exactly 1080 px wide and at most 20000 px tall; rows that fall
        // below 20000 px stay unbound.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * The !! fails when the position has no bound holder after layout.
     */
    private fun row(list: RecyclerView, position: Int): View = laidOut(list).findViewHolderForAdapterPosition(position)!!.itemView

    /** Draws the screen into a PNG: the front activity's window, and any dialog centred over it on a dimmed back. */
    fun screenshot(file: File) {
        val decor = front.window.decorView
        // The bitmap takes the decor's laid-out size; a decor of zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        windows().drop(1).forEach { dialog ->
            canvas.drawARGB(0x99, 0, 0, 0)
            canvas.save()
            // Example: at w360dp xhdpi the bitmap is 720 px wide; a 600×400 dialog on a 720×1280
            // bitmap is shifted by (60, 440).
            canvas.translate((bitmap.width - dialog.width) / 2f, (bitmap.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        // Missing parent folders are created; a bare file name has no parent and needs none.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * The app from its launcher (the splash loads the stand-in's app config, as on a phone), run until it shows the home
 * tab; with [member], the demo member then logs in through the app's own login calls.
 */
fun openApp(member: Boolean = true): Launch {
    val launch = Launch()
    // This waits only until MainActivity is in front, up to 20 s; signIn() runs after that.
    check(launch.runUntil { launch.front is MainActivity }) { "no home: ${launch.texts()}" }
    if (member) signIn()
    return launch
}
