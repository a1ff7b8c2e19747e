/*
 * Finds every generated binding class by listing the directory that holds ActivityMainBinding's
 * class file, then calls each one's static inflate by reflection with one shared inflater from a
 * set-up activity. One test only collects inflation failures. The other measures each root at 360
 * px wide, walks the visible tree collecting text and clickable views with their rectangles in
 * root coordinates, and reports every pair that intersects without one being nested in the other.
 * Failures are joined into one string compared with the empty string, so a single assertion lists
 * them all.
 */
package com.pelredor.tpe.databinding

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.facebook.drawee.backends.pipeline.Fresco
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.pelredor.tpe.HostRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Inflates every layout through its binding class, so a layout that lacks a view its binding looks up, or
 * holds one of another type than the binding casts to, fails here; and lays each out on a 360x640 dp phone, so
 * that views a user reads or taps drawn over each other fail too.
 */
@RunWith(HostRunner::class)
class LayoutInflateTest {
    /**
     * Built on first use and then shared by every binding in the test, so the activity and Fresco
     * are set up once per test instance.
     */
    private val inflater by lazy {
        // an activity, so that a <fragment> (activity_map's map) has a host to inflate into
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // SimpleDraweeView refuses to be built before Fresco is set up
        Fresco.initialize(context)
        LayoutInflater.from(context)
    }
    private val bindings by lazy {
        // Turns the resource URL into a file path. This works only while the bindings sit as class
        // files in a directory, not packed in a jar.
        val dir = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile
        // Sorting gives a stable order in the failure text. Class names are built from this test's
        // package, which the bindings share.
        dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName(javaClass.packageName + "." + it.removeSuffix(".class")) }
    }

    /** The layout's root view, inflated through [binding] into a parent as its screen or list does. */
    private fun inflate(binding: Class<*>): View {
        // First tries the three-argument inflate with attach false and takes getRoot. A binding
        // without that form has only the two-argument one, which adds the children straight into
        // parent, so parent itself is returned as the root.
        val parent = FrameLayout(inflater.context)
        // view_qr_code_scanner is a <merge> layout: its binding only inflates into a parent
        return binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
            ?.invoke(null, inflater, parent, false)?.let { binding.getMethod("getRoot").invoke(it) as View }
            ?: parent.also { binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, it) }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val failures = bindings.mapNotNull { binding ->
            try {
                // InvocationTargetException wraps what the binding's inflate threw, so a missing
                // or mistyped view is reported under the binding's name. Any other exception, such
                // as a missing method, escapes and fails the test at once.
                inflate(binding)
                null
            } catch (e: InvocationTargetException) {
                "${binding.simpleName}: ${e.targetException}"
            }
        }

        assertEquals("", failures.joinToString("\n"))
        // Pins the number of bindings found, so a lost layout or a listing gone wrong shows here.
        // It has to change whenever layouts are added or removed.
        assertEquals(344, bindings.size)
    }

    /**
     * Shown views that carry text or take taps, neither inside the other, must not overlap. The overlays that the
     * code shows in place of a screen's content (loading, error, no data, progress) and badges over an icon are
     * left aside, with what they hold.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    fun noLayoutDrawsTextOrATapTargetOverAnother() {
        // Matched against the text from name(). A hit prunes the whole subtree under that view.
        val overlay = Regex("(?i).*(loading|error|nodata|no_data|progress|badge|dot|empty).*")
        val failures = bindings.flatMap { binding ->
            val root = inflate(binding)
            // At mdpi one dp is one pixel, so 360 and 640 px match the configured screen. A
            // match_parent root gets exactly 640 px of height; any other root is measured
            // UNSPECIFIED and takes its natural height.
            val fullHeight = root.layoutParams?.height == ViewGroup.LayoutParams.MATCH_PARENT
            root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(if (fullHeight) 640 else 0, if (fullHeight) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            val shown = mutableListOf<Pair<View, Rect>>()
            fun walk(view: View, x: Int, y: Int) {
                if (view.visibility != View.VISIBLE || overlay.matches(name(view))) return
                // x and y are the parent's origin minus its scroll, so scrolled children are
                // placed where they are drawn.
                val rect = Rect(x + view.left, y + view.top, x + view.right, y + view.bottom)
                // Rectangles with zero width or height are dropped, so collapsed views never
                // count.
                if ((view is TextView || view.isClickable) && !rect.isEmpty) shown += view to rect
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), rect.left - view.scrollX, rect.top - view.scrollY)
            }
            // Starting at minus the root's own position puts the root at 0,0.
            walk(root, -root.left, -root.top)
            // Each unordered pair is taken once: 4 collected views give 6 pairs. Nested pairs are
            // skipped because a clickable row holds its own text. Rect(a.second) copies first,
            // because intersect overwrites the rect it is called on.
            shown.indices.flatMap { i -> (i + 1 until shown.size).map { shown[i] to shown[it] } }
                .filter { (a, b) -> !inside(a.first, b.first) && !inside(b.first, a.first) && Rect(a.second).intersect(b.second) }
                .map { (a, b) -> "${binding.simpleName}: ${name(a.first)} ${a.second} over ${name(b.first)} ${b.second}" }
        }

        assertEquals("", failures.joinToString("\n"))
    }

    /**
     * Starts from the parent, so a view is never its own ancestor.
     */
    private fun inside(view: View, ancestor: View): Boolean =
        generateSequence(view.parent) { it.parent }.any { it === ancestor }

    /**
     * Prefers the id's resource entry name. An id with no entry falls back to "#" plus the number.
     * A view without an id is named by its class and, for a text view, its text.
     */
    private fun name(view: View): String =
        if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("#${view.id}")
        else view.javaClass.simpleName + ((view as? TextView)?.text?.let { " \"$it\"" } ?: "")
}
