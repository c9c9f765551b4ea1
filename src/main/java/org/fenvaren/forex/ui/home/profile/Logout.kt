package org.fenvaren.forex.ui.home.profile

import android.content.Context
import androidx.appcompat.app.AlertDialog
import org.fenvaren.forex.R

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
            .setPositiveButton(if (model.isLogout) R.string.logout else android.R.string.ok) { _, _ -> onPositive() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
}
