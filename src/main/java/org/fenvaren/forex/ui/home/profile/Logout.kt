package org.fenvaren.forex.ui.home.profile

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The confirmation dialog of the profile screen: onPositive runs only when the user confirms;
 * cancel just closes it.
 */
object Logout {
    fun show(context: Context, model: ErrorModel, onPositive: () -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(model.title)
            .setMessage(model.message)
            .setCancelable(model.isCancelable)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositive() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
}
