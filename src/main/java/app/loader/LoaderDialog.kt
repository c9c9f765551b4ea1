package app.loader

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import javax.inject.Inject
import org.fenvaren.forex.R
import org.fenvaren.forex.util.viewutil.CircularProgressBar

class LoaderDialog @Inject constructor() {

    private var dialog: Dialog?= null

    fun dismiss() {
        dialog?.dismiss()
    }
    fun hide() = dismiss()
    fun show(context: Context) {
        // Each call builds a new dialog and keeps only the latest, so dismiss() closes just that
        // one.
        // The earlier dialog is closed first, so no loader is left behind it.
        dialog?.dismiss()
        Dialog(context).also {
            dialog = it
            // Prevent the dialog from being cancelled by the user
            it.setCancelable(false)

            // Inflate the custom loader view
            it.setContentView(R.layout.loader)

            // Retrieve the loader view and start the animation
            val loaderView = it.findViewById<View>(R.id.circular_progress) as CircularProgressBar

            it.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            // The white, full-screen window hides the screen behind the loader.
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            loaderView.setProgressColor(ContextCompat.getColor(context, R.color.theme))

            loaderView.progressWidth = 5
            loaderView.setProgress(75)
            val animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
            // fillAfter keeps the view at the rotation where the animation ends instead of
            // snapping back.
            animation.fillAfter = true
            loaderView.startAnimation(animation)
            it.show()
        }
    }
}
