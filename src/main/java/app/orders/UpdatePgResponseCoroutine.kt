package app.orders

import app.network.Result
import org.fenvaren.forex.data.api.request.UpdatePGTypeRequest
import org.fenvaren.forex.ui.orders.MyOrdersViewModel

suspend fun MyOrdersViewModel.updatePgResponseCoroutine(
    orderNo: String,
    pgRefNo: String,
    pgType: Int,
    pgLogMsg: String,
    pgToken: String,
    pgZeroInfo: String,
    pgErrorLog: Int,
) {
    _pgTypeUpdateState.value = Result.Idle

    // Every argument is passed through unchanged; unlike the other order calls, this function sets
    // no token or user id.
    val request = UpdatePGTypeRequest(
        orderNo = orderNo,
        pgRefNo = pgRefNo,
        pgType = pgType,
        pgLogMsg = pgLogMsg,
        pgToken = pgToken,
        pgZeroInfo = pgZeroInfo,
        pgErrorLog = pgErrorLog,
    )

    _pgTypeUpdateState.value = userRepository.updatePGResponse(request)
}
