// Stand-in for beloo's IChildGravityResolver (not served): tells a chip's gravity within its row.
package com.beloo.widget.chipslayoutmanager.gravity

fun interface IChildGravityResolver {
    fun getItemGravity(position: Int): Int
}
