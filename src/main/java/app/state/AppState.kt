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

    /** A forced update is pending (set where the app version is checked), with its message. */
    @JvmField
    var isUpdateRequired: Boolean = false

    @JvmField
    var updateMessage: String? = null

    /** The forced update sheet is up; cleared once the user is sent to the store. */
    @JvmField
    var isUpdateDialogShown: Boolean = false
}
