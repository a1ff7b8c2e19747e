/*
 * Makes lowercase ASCII letters display as uppercase by mapping each a to z character to its A to
 * Z counterpart, leaving the stored text unchanged.
 */
package com.pelredor.tpe.extension

import android.text.method.ReplacementTransformationMethod

internal class UpperCaseTransform : ReplacementTransformationMethod() {
    override fun getOriginal(): CharArray {
        return "abcdefghijklmnopqrstuvwxyz".toCharArray()
    }

    override fun getReplacement(): CharArray {
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
    }
}
