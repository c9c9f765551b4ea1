package org.fenvaren.forex.ui.home.profile

/**
 * What a confirmation dialog shows: its title and message and whether it can be dismissed without
 * a choice.
 */
data class ErrorModel(
    val title: String,
    val message: String,
    val isCancelable: Boolean = true
)
