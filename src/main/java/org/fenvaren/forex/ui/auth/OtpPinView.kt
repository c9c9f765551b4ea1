package org.fenvaren.forex.ui.auth

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * OTP entry field of the OTP screens: a text field that tells its completion listener once the
 * four digits of an OTP are in.
 */
class OtpPinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var completionListener: ((String) -> Unit)? = null

    fun setOtpCompletionListener(listener: (String) -> Unit) {
        completionListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (text != null && text.length == OTP_LENGTH && lengthAfter > lengthBefore) {
            completionListener?.invoke(text.toString())
        }
    }

    companion object {
        const val OTP_LENGTH = 4
    }
}
