/*
 * Saves the traveller held in saveRequest through safeApiCall, resetting resetResult to Idle first
 * and then storing the outcome.
 */
package app.travellers.ui

import app.network.Result
import app.repository.SaveTravellerContinuation
import org.fenvaren.forex.ui.travellers.TravellersViewModel

suspend inline fun TravellersViewModel.saveTravellerToDB()  {
        resetResult.value = Result.Idle
        resetResult.value = userRepository.safeApiCall(
            SaveTravellerContinuation(userRepository,
            saveRequest.apply {
                Token = userRepository.user.token
                USER_ID = userRepository.user.userId.toString()
                MethodName = "MFSaveTraveller"
                CREATED_BY = userRepository.user.userId.toString()
                DEVICE_ID = userRepository.deviceHelper.getAndroidId()

            })
        )
    }
