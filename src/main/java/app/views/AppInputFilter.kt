package app.views

import android.text.InputFilter
import android.text.Spanned

/** The OTP fields' filter: lets digits through and drops every other character typed or pasted. */
class AppInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val digits = source.subSequence(start, end).filter { it.isDigit() }
        return if (digits.length == end - start) null else digits
    }
}
