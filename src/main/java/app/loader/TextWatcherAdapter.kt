/*
 * Turns TextWatcher's three hooks into one callback on the finished text; the callback's result is
 * ignored.
 */
package app.loader

import android.text.Editable
import android.text.TextWatcher

/** Hands the field's text to [onTextChanged] after every change. */
class TextWatcherAdapter<R>(private val onTextChanged: (String) -> R) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable reaches the callback as an empty string.
        onTextChanged(s?.toString() ?: "")
    }
}
