package com.pelredor.tpe.extension

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class DecimalDigitsInputFilter(maxDecimalPlaces: Int) : InputFilter {

    /**
     * Accepts digits with up to maxDecimalPlaces - 1 fraction digits, an empty string, or a lone
     * dot. With 3, the fraction part is {0,2}.
     */
    private val pattern = Pattern.compile(
        "[0-9]+((\\.[0-9]{0," + (if (maxDecimalPlaces > 0) maxDecimalPlaces - 1 else 0)
        + "})?)||(\\.)?"
    )

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? =
        if (pattern.matcher(dest).matches()) {
            null
        } else {
            ""
        }
}
