// Stand-in for ActivityStarter's argExtra delegate (not served): reads the launch-intent extra that the committed *Starter class put for the property, or the value set on it since.
package com.marcinmoskala.activitystarter

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The extra is looked up under the key the *Starter classes use: the activity's package, a dot,
 * the property name with a lower-case first letter, and "StarterKey". An absent extra gives
 * [default], or null for a nullable property; a non-null property without either is an error.
 */
inline fun <reified T> Activity.argExtra(default: T? = null): ReadWriteProperty<Activity, T> =
    ArgExtraDelegate(default, null is T)

class ArgExtraDelegate<T>(private val default: T?, private val nullable: Boolean) : ReadWriteProperty<Activity, T> {

    private var assigned = false
    private var value: T? = null

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        if (assigned) return value as T
        val extras = thisRef.intent?.extras
        val key = keyOf(thisRef, property)
        return when {
            // A key put with a null value still counts as given, as the *Starter classes put every key.
            extras != null && extras.containsKey(key) -> extras.get(key) as T
            default != null || nullable -> default as T
            else -> throw IllegalStateException("No extra $key for ${thisRef.javaClass.simpleName}.${property.name}")
        }
    }

    /** A value set here, as the *Starter fill does on restore, wins over the intent from then on. */
    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        this.value = value
        assigned = true
    }

    private fun keyOf(thisRef: Activity, property: KProperty<*>): String =
        thisRef.javaClass.name.substringBeforeLast('.') + "." +
            property.name.replaceFirstChar { it.lowercaseChar() } + "StarterKey"
}
