package org.fenvaren.forex.ui.home.profile

/**
 * What a confirmation dialog shows: its title and message, whether it confirms a logout (the
 * positive button then reads Logout) and whether it can be dismissed without a choice.
 */
data class ErrorModel(
    val title: String,
    val message: String,
    val isLogout: Boolean = false,
    val isCancelable: Boolean = true
)
