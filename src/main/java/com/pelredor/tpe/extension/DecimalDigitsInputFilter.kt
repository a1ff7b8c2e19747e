package com.pelredor.tpe.extension

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class DecimalDigitsInputFilter(maxDecimalPlaces: Int) : InputFilter {

    /**
     * Accepts digits with up to maxDecimalPlaces fraction digits, an empty string, or a lone
     * dot. With 2, the fraction part is {0,2}.
     */
    private val pattern = Pattern.compile(
        "[0-9]+((\\.[0-9]{0," + (if (maxDecimalPlaces > 0) maxDecimalPlaces else 0)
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
        // Text set by setText (dest not Editable) is taken as it is, as before; edits are checked
        // as the text they make.
        if (dest !is Editable ||
            pattern.matcher(dest.replaceRange(dstart, dend, source?.subSequence(start, end) ?: "")).matches()) {
            null
        } else {
            ""
        }
}
