/*
 * Stamps the view model's shared update request with the signed-in user's token, ids and device
 * id, then publishes Idle followed by the result of the repository's safeApiCall for that request.
 */
package app.editprofile

import app.network.Result
import app.repository.UpdateProfileCall
import org.fenvaren.forex.ui.home.profile.ProfileViewModel

class UpdateProfileCoroutine(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.generalLiveData.setValue(Result.Idle)
        with(viewModel.userRepository) {
            // The request is changed in place, so fields the screen set earlier are kept and only
            // these identity fields are overwritten.
            viewModel.updateRequest.apply {
                Token = user.token
                USER_ID = user.userId.toString()
                CREATED_BY= user.userId.toString()
                DEVICE_ID = deviceHelper.getAndroidId()
                MethodName = "MFUpdateProfile"}
        }
        // This has to run after the apply block, because UpdateProfileCall is given the same
        // request object.
        viewModel.generalLiveData.setValue(viewModel.userRepository.safeApiCall(UpdateProfileCall(viewModel.userRepository, viewModel.updateRequest)))
    }
}
