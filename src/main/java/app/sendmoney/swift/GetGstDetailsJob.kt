package app.sendmoney.swift

import app.network.Result
import app.repository.GstForSwiftContinuation
import org.fenvaren.forex.data.api.request.GetGSTSwiftRequest
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel

// left out { the request below names fields GetGSTSwiftRequest lacks (serviceCode, Source_Branch_Code, BeneficiaryID, Country_Code, State_Code, Quantity, Amount, Discount) and a three-argument GstForSwiftContinuation; the function after the mark sends the request's own fields
suspend fun getGstDetailsJob(
    viewModel: SwiftPaymentViewModel,
    amount: String,
    quantity: String,
    beneficiaryId: Int,
    serviceCode1: String,
    sourceBranchCode: String,
    stateCode: String,
    countryCode: String
) {

    viewModel.gstLiveData.j(Result.Loading)
    // quantity must be an integer string. Otherwise toInt() throws NumberFormatException after
    // Loading has already gone out. Discount is always 0.
    val request = GetGSTSwiftRequest(
        serviceCode = serviceCode1,
        Source_Branch_Code = sourceBranchCode,
        BeneficiaryID = beneficiaryId,
        Country_Code = countryCode,
        State_Code = stateCode,
        Quantity = quantity.toInt(),
        Amount = amount,
        Discount = 0
    )
    // Method name, user id and token are set on the request after it is built and before
    // safeApiCall sends it.
    request.methodName = "MFGetGST"
    request.USER_ID = viewModel.userRepository.session.userId.toString()
    request.token = viewModel.userRepository.session.token
    // Fall back to "0" when no client id is configured
    request.clientID = if (viewModel.userRepository.clientConfig.CLIENT_ID.toString().isNotEmpty())
        viewModel.userRepository.clientConfig.CLIENT_ID
    else
        "0"
    viewModel.gstLiveData.j(
        viewModel.userRepository.safeApiCall(
            GstForSwiftContinuation(
                viewModel.userRepository,
                request,
                null
            )
        )
    )
}
// } left out

/**
 * MFGetGST for a SWIFT transfer: the caller fills the amount, purpose and charge fields of
 * [request]; the method name, user, token and client id are set here. Loading goes out first.
 */
suspend fun getGstDetailsJob(viewModel: SwiftPaymentViewModel, request: GetGSTSwiftRequest) {
    viewModel.gstLiveData.setValue(Result.Loading)
    request.MethodName = "MFGetGST"
    request.USER_ID = viewModel.userRepository.user.userId.toString()
    request.Token = viewModel.userRepository.user.token
    // Fall back to "0" when the profile has no client id
    val clientId = viewModel.userRepository.userProfile.CLIENT_ID
    request.clientID = if (!clientId.isNullOrEmpty()) clientId else "0"
    viewModel.gstLiveData.setValue(
        viewModel.userRepository.safeApiCall(GstForSwiftContinuation(viewModel.userRepository, request))
    )
}
