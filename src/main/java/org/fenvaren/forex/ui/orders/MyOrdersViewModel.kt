package org.fenvaren.forex.ui.orders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.InputValidator
import app.device.ResourceStringProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.network.Result
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.request.GetOrderDetailsRequest
import org.fenvaren.forex.data.api.request.TransRateUpdateRequest
import org.fenvaren.forex.data.api.response.DocumentUploadResponse
import org.fenvaren.forex.data.api.response.GetMyOrdersResponse
import org.fenvaren.forex.data.api.response.OrderDetailsResponse
import org.fenvaren.forex.data.api.response.TransRateUpdateResponse
import org.fenvaren.forex.data.api.response.TransactionHistoryResponse
import org.fenvaren.forex.data.api.response.UpdatePGTypeResponse
import app.repository.OrderDetailsContinuation
import app.repository.UserRepository

/**
 * Holds the order-list filter options and the order-details request state. The label lists and
 * code lists are read in pairs by position.
 */
class MyOrdersViewModel @Inject constructor(
    val userRepository: UserRepository,
    inputValidator: InputValidator,
    resourcesProvider: ResourceStringProvider
) : ViewModel() {
    @JvmField
    var totalAmount: Double = 0.0
    var selectedTypeIndex: Int = 0
    var lastUpdateTime: Long = 0
    @JvmField
    var amount: Double = 0.0

    @JvmField
    val ordersState: MutableLiveData<Result<ArrayList<GetMyOrdersResponse>>> = MutableLiveData<Result<ArrayList<GetMyOrdersResponse>>>()

    @JvmField
    val orderDetailsState: MutableLiveData<Result<ArrayList<OrderDetailsResponse>>> = MutableLiveData<Result<ArrayList<OrderDetailsResponse>>>()

    @JvmField
    val transactionHistoryState: MutableLiveData<Result<ArrayList<TransactionHistoryResponse>>> = MutableLiveData<Result<ArrayList<TransactionHistoryResponse>>>()

    @JvmField
    val rateUpdateState: MutableLiveData<Result<ArrayList<TransRateUpdateResponse>>> = MutableLiveData<Result<ArrayList<TransRateUpdateResponse>>>()

    @JvmField
    val pgTypeUpdateState: MutableLiveData<Result<ArrayList<UpdatePGTypeResponse>>> = MutableLiveData<Result<ArrayList<UpdatePGTypeResponse>>>()

    @JvmField
    var orders: ArrayList<GetMyOrdersResponse> = ArrayList<GetMyOrdersResponse>()

    @JvmField
    var rateUpdateRequest: TransRateUpdateRequest = TransRateUpdateRequest()

    @JvmField
    var typeLabels: ArrayList<String> = arrayListOf<String>(
        resourcesProvider.getString(R.string.all), resourcesProvider.getString(R.string.currency),
        resourcesProvider.getString(R.string.tcc),
        resourcesProvider.getString(R.string.swift),
        resourcesProvider.getString(R.string.referral)
    )

    /**
     * Paired by position with typeLabels. Both lists have five entries, and "-1" sits with the
     * "all" label. Inserting or reordering in one list without the other shifts every label onto a
     * different code.
     */
    @JvmField
    var typeCodes: ArrayList<String> =
        arrayListOf<String>("-1", "1", "3", "6", "7")

    @JvmField
    var statusLabels: ArrayList<String> = arrayListOf<String>(
        resourcesProvider.getString(R.string.all),
        resourcesProvider.getString(R.string.success),
        resourcesProvider.getString(R.string.failed),
        resourcesProvider.getString(R.string.cancelled),
        resourcesProvider.getString(R.string.transaction_cancelled),
        resourcesProvider.getString(R.string.a2_form_not_submitted)
    )

    /**
     * Paired by position with statusLabels, so the codes are not in numeric order. For example,
     * "1" pairs with transaction_cancelled and "2" pairs with success.
     */
    @JvmField
    var statusCodes: ArrayList<String> =
        arrayListOf<String>("-1", "2", "3", "5", "1", "6")

    var filterText: String = ""

    @JvmField
    val documentUploadState: MutableLiveData<Result<ArrayList<DocumentUploadResponse>>> = MutableLiveData<Result<ArrayList<DocumentUploadResponse>>>()

    fun getOrderDetails(orderId: String?) {
        viewModelScope.launch {
            // Idle is handed over before the request and the result after it. Swapping the two
            // would leave the state at Idle once the request ends.
            orderDetailsState.setValue(Result.Idle)
            val details = GetOrderDetailsRequest(ORDER_ID = orderId)
            // The token and user id come from the current user, and orderId is passed on even when
            // null.
            details.Token = userRepository.user.token
            details.USER_ID = "${userRepository.user.userId}"
            details.MethodName = "MFGetOrderDetails"

            val result = userRepository.safeApiCall(OrderDetailsContinuation(this@MyOrdersViewModel.userRepository, details))
            orderDetailsState.setValue(result)
        }
    }

    /**
     * Empty is a separate value from the Idle used while a request runs.
     */
    fun resetOrderDetailsState() {
        orderDetailsState.setValue(Result.Empty)
    }
}
