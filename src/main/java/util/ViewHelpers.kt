package util

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import app.coroutines.AppUtils

/** Shows [view] when [isVisible], otherwise removes it from the layout (GONE). */
fun setVisible(view: View, isVisible: Boolean) = AppUtils.setVisibleOrGone(view, isVisible)

/** An error snackbar on [view]. */
fun showError(view: View, message: String) = AppUtils.showErrorSnackbar(view, message)

/** A warning snackbar on [view]. */
fun showWarning(view: View, message: String) = AppUtils.showWarningSnackbar(view, message)

/** The adapter of a MaterialAutoCompleteTextView dropdown listing [items]. */
fun <T> dropdownAdapter(context: Context, items: List<T>): ArrayAdapter<T> =
    AppUtils.createDropdownAdapter(context, items)

/** A success snackbar on [view]. */
fun showSuccess(view: View, message: String) = AppUtils.showSuccessSnackbar(view, message)

/** Writes each entry of [items] to the debug log, one line each. */
fun logList(items: List<*>) = items.forEach { Log.d("logList", it.toString()) }
