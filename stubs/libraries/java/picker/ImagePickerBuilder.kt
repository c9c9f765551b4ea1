/*
 * Stand-in, not the image picker library's builder (picker.ImagePickerBuilder; no registry here
 * serves it): a plain class with the members the app calls.
 */
package picker

import android.content.Intent
import androidx.fragment.app.Fragment
import picker.source.ImageSource

/**
 * Builds the intent that lets the user pick an image for [fragment] and hands it to the callback,
 * which launches it. The picked image comes back as the result's data Uri; the largest width and
 * height wanted ride along as the extras [EXTRA_MAX_WIDTH] and [EXTRA_MAX_HEIGHT].
 */
class ImagePickerBuilder(val fragment: Fragment) {
    var source: ImageSource = ImageSource.GALLERY
    var width = 0
    var height = 0

    /** Back to the defaults: the gallery, with no size limit. */
    fun clear() {
        source = ImageSource.GALLERY
        width = 0
        height = 0
    }

    fun setCallback(callback: (Intent) -> Any?) {
        val intent = when (source) {
            ImageSource.GALLERY -> Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*")
        }
        intent.putExtra(EXTRA_MAX_WIDTH, width)
        intent.putExtra(EXTRA_MAX_HEIGHT, height)
        callback(intent)
    }

    companion object {
        const val EXTRA_MAX_WIDTH = "extra.max_width"
        const val EXTRA_MAX_HEIGHT = "extra.max_height"
    }
}
