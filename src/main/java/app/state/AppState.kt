package app.state

/**
 * Process-wide state of the backend that safeApiCall records before it calls
 * ForexApplication.onApiStateChanged: an expired session, a server error or maintenance message
 * (empty for a plain server error) and an action still to be taken ("clearUserDetails").
 */
object AppState {
    @JvmField
    var isSessionExpired: Boolean = false

    @JvmField
    var sessionExpiredMessage: String? = null

    @JvmField
    var serverErrorMessage: String? = null

    @JvmField
    var pendingAction: String? = null
}
