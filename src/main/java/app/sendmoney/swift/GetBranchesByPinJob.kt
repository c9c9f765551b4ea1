/*
 * Looks up branches for a PIN code. branchListLiveData gets Loading, then the repository's result
 * for a GetBranchesRequest built from that PIN.
 */
package app.sendmoney.swift

import app.network.Result
import org.fenvaren.forex.data.api.request.GetBranchesRequest
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel

suspend fun getBranchesByPinJob(
    viewModel: SwiftPaymentViewModel,
    dirtyPinCode: String
) {
    viewModel.branchListLiveData.setValue(Result.Loading)
    // dirtyPinCode goes into PINCODE without any trimming or validation here.
    viewModel.branchListLiveData.setValue(
        viewModel.userRepository.getBranchesByPin(
            GetBranchesRequest(
                PINCODE = dirtyPinCode
            )
        )
    )
}
