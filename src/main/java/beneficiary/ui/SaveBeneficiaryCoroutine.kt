/*
 * Resets generalResponseLiveData to Idle, then publishes the Result of saving the current
 * beneficiaryRequest through userRepository.
 */
package beneficiary.ui

import app.network.Result
import org.fenvaren.forex.ui.beneficiary.BeneficiaryViewModel

suspend fun BeneficiaryViewModel.saveBeneficiaryCoroutine() {
    generalResponseLiveData.value = Result.Idle
    generalResponseLiveData.value =
        userRepository.saveBeneficiary(beneficiaryRequest)
}
