package org.fenvaren.forex.ui.home.profile

import app.repository.UserRepository

/**
 * Logs the customer out from the profile screen (LogoutConfirmAction): the stored preferences are
 * cleared and the repository's user is replaced with a fresh one.
 */
class LogoutUseCase(private val userRepository: UserRepository) {
    fun execute() {
        userRepository.logout()
    }
}
