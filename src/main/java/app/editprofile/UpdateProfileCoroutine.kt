package app.editprofile

import app.network.Result
import app.repository.updateProfileCall
import org.fenvaren.forex.ui.home.profile.ProfileViewModel

class UpdateProfileCoroutine(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.generalLiveData.setValue(Result.Idle)
        with(viewModel.userRepository) {
            // The shared update request gets the current user's token, ids and device id before
            // UpdateProfileCall receives this same object.
            viewModel.updateRequest.apply {
                token = user.token
                // USER_ID and CREATED_BY both carry the user's id as a string.
                USER_ID = user.userId.toString()
                CREATED_BY= user.userId.toString()
                DEVICE_ID = androidIdManager.getDeviceId()
                methodName = "MFUpdateProfile"}
        }
        viewModel.generalLiveData.setValue(viewModel.userRepository.safeApiCall { viewModel.userRepository.updateProfileCall(viewModel.updateRequest) })
    }
}
