package com.pelredor.tpe.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.facebook.drawee.backends.pipeline.Fresco
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.pelredor.tpe.HostRunner
import org.robolectric.Robolectric

/**
 * Inflates every layout through its binding class, so a layout that lacks a view its binding looks up, or
 * holds one of another type than the binding casts to, fails here.
 */
@RunWith(HostRunner::class)
class LayoutInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // an activity, so that a <fragment> (activity_map's map) has a host to inflate into
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // SimpleDraweeView refuses to be built before Fresco is set up
        Fresco.initialize(context)
        val inflater = LayoutInflater.from(context)
        val dir = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }
            .map { Class.forName(javaClass.packageName + "." + it.removeSuffix(".class")) }

        val failures = bindings.mapNotNull { binding ->
            try {
                // view_qr_code_scanner is a <merge> layout: its binding only inflates into a parent
                binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, FrameLayout(context), false)
                    ?: binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                null
            } catch (e: InvocationTargetException) {
                "${binding.simpleName}: ${e.targetException}"
            }
        }

        assertEquals("", failures.joinToString("\n"))
        assertEquals(344, bindings.size)
    }
}
