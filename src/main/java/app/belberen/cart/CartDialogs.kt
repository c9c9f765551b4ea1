package app.belberen.cart

import com.afollestad.materialdialogs.MaterialDialog

/*
 * The forms in which the buy forex cart screens build their MaterialDialogs: title, message and
 * buttons, each set through the dialog's own title/message/positiveButton/negativeButton.
 */

fun MaterialDialog.setTitle(res: Int?, text: String?): MaterialDialog = title(res, text)

fun MaterialDialog.setMessage(res: Int): MaterialDialog = message(res)

fun MaterialDialog.setMessage(res: Int?, text: String?): MaterialDialog = message(res, text)

fun MaterialDialog.setText(res: Int?, text: String?): MaterialDialog = message(res, text)

/** The positive button: its text when resId is given, its click when listener is. */
fun MaterialDialog.setButton(resId: Int? = null, listener: ((MaterialDialog) -> Unit)? = null): MaterialDialog =
    positiveButton(resId, null, listener)

fun MaterialDialog.setPositiveButton(click: (MaterialDialog) -> Unit): MaterialDialog = positiveButton(click = click)

fun MaterialDialog.setNegativeButton(click: (MaterialDialog) -> Unit): MaterialDialog = negativeButton(click = click)
