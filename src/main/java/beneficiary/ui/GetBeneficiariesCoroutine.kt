/*
 * Resets beneficiaryListLiveData to Idle, then suspends on userRepository.getBeneficiariesList
 * with a new GetBeneficiaryRequest and publishes the returned Result.
 */
package beneficiary.ui

import app.network.Result
import org.fenvaren.forex.data.api.request.GetBeneficiaryRequest
import org.fenvaren.forex.ui.beneficiary.BeneficiaryViewModel

suspend fun BeneficiaryViewModel.getBeneficiariesCoroutine() {
    beneficiaryListLiveData.value = Result.Idle
    beneficiaryListLiveData.value =
        userRepository.getBeneficiariesList(GetBeneficiaryRequest())
}
