/*
 * Groups the profile screen's messages under one sealed parent; each error constant carries the
 * string resource id that a caller resolves to the text it shows.
 */
package org.fenvaren.forex.ui.home.profile

import androidx.annotation.StringRes
import org.fenvaren.forex.R

/**
 * Messages the profile screen shows, each with its text resource.
 */
sealed class AppMessage {
    /**
     * A new error needs its own string resource, because callers show only getString(messageId).
     */
    enum class AppError(@StringRes val messageId: Int) {
        NO_DOCUMENTS_FOUND_WANT_TO_UPLOAD(R.string.no_documents_found_want_to_upload),
        PASSPORT_NUMBER_IS_MANDATORY_FOR_VERIFICATION(R.string.passport_number_is_mandatory_for_verification),
        AADHAAR_NUMBER_IS_MANDATORY_FOR_VERIFICATION(R.string.aadhaar_number_is_mandatory_for_verification),
        PLEASE_ADD_DOCUMENTS_IN_EDIT_USER_PROFILE_FOR_VERIFICATION(R.string.please_add_documents_in_edit_user_profile_for_verification)
    }
}
