package app.snackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import org.fenvaren.forex.R
import org.fenvaren.forex.util.custom_snackbar.CustomSnackBarView

class CustomSnackbar(
    parent: ViewGroup,
    content: CustomSnackBarView
) : BaseTransientBottomBar<CustomSnackbar?>(parent, content, content) {

    init {
        // removing padding and background from the snackBarLayout
        this.view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        this.view.setPadding(0, 0, 0, 0)
    }

    // factory class - containing all the customisation
    class Factory {

        fun make(view: View, message: String?, icon: Int, color: Int): CustomSnackbar? {
            // Any failure here is printed and returns null instead of a snackbar.
            return try {
                // finding suitable parent
                var current: View? = view
                var parent: ViewGroup? = null

                // go up through hierarchy and find parent
                while (current != null) {
                    // Stop at the first CoordinatorLayout or the window's content frame, whichever
                    // comes first going up.
                    if (current is CoordinatorLayout || current is FrameLayout && current.id == android.R.id.content) {
                        parent = current as ViewGroup? // we found the suitable parent
                        break
                    }
                    // assigning parent
                    if (current is FrameLayout) {
                        // Fallback: keep the outermost FrameLayout seen so far in case neither is
                        // found before the root.
                        parent = current as ViewGroup?
                    }

                    // we did not yet found the root
                    // going deeper
                    val nextParentView = current.parent
                    // The root view's parent is not a View, so the walk ends there.
                    current = if (nextParentView is View) nextParentView else null as View?
                }
                // This throws, and the catch below turns it into a null result.
                requireNotNull(parent) { "No suitable parent found from the given view. Please provide a valid view." }

                // The layout root must be a CustomSnackBarView, or the cast fails.
                val customSnackBar = LayoutInflater.from(view.context)
                    .inflate(R.layout.custom_snackbar_layout, parent, false) as CustomSnackBarView

                // setting ui
                customSnackBar.message!!.text = message
                customSnackBar.icon!!.setImageResource(icon)
                // color is a color value; icon is a drawable resource id.
                customSnackBar.layRoot!!.setBackgroundColor(color)

                return CustomSnackbar(parent, customSnackBar)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    companion object {
        // making instance
        @JvmField
        val maker = Factory()

        @JvmStatic
        fun make(view: View, message: String?, icon: Int, color: Int): CustomSnackbar? =
            maker.make(view, message, icon, color)
    }
}
