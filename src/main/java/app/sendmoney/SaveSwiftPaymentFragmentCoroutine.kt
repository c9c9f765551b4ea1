package app.sendmoney

import app.network.Result
import org.fenvaren.forex.data.api.request.SwiftTransferSaveRequest
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel

/**
 * Builds the same SWIFT transfer save request as SaveSwiftPaymentActivityCoroutine and passes the
 * repository result to _saveTransactionState instead of _saveTransactionResetState. Keep both
 * field lists in step when either changes. amountWhole and amountDecimal are forwarded unchanged
 * and may be null.
 */
suspend fun SendMoneyViewModel.SaveSwiftPaymentFragmentCoroutine(
    amountWhole: String?,
    amountDecimal: String?
) {
    // Result.Idle is handed over before the save call starts. The repository result comes only
    // once saveSwiftTransaction has returned, so the two are always in this order.
    _saveTransactionState.setValue(Result.Idle)
    // requestBuilder is read when this runs, so edits made after the call starts are not included.
    // A null beneficiary, currency or purpose turns COUNTRY_ID, ADRESS_CURRENCY_ID,
    // ONLE_BENEFICIARY_ID and TRAVEL_PURPOSE_ID into the text "null" rather than null. A nullable
    // Kotlin toString() gives the same text whenever the inner value is null. Exceptions from
    // saveSwiftTransaction are not caught here.
    _saveTransactionState.setValue(
        userRepository.saveSwiftTransaction(
            SwiftTransferSaveRequest(

                ONLE_ADD_ID = userRepository.user.ONLE_ADD_ID,
                ESTIMATED_DATE = requestBuilder.ADVANCE_AMOUNT,
                BANK_CHARGE = requestBuilder.BANK_CHARGE,
                BC_AMOUNT = requestBuilder.SELECTED_CURRENCY?.BC_AMOUNT,
                BC_EXCHANGE_RATE = requestBuilder.SELECTED_CURRENCY?.SWIFT_BC_EXCHNGE_RATE,
                BC_LC_RATE = requestBuilder.SELECTED_CURRENCY?.BC_LC_RATE,
                BENEFICIARY_ACCOUNT_NUMBER = requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_ACCOUNT_NUM,
                BENEFICIARY_ADDRESS1 = requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_ADDRESS1,
                BENEFICIARY_ADDRESS2 = requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_ADDRESS2,
                BENEFICIARY_BANK = requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_BANK,
                BENEFICIARY_BANK_ADDRESS1 = requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_BANK_ADDRESS1,
                BENEFICIARY_BANK_ADDRESS2 = requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_BANK_ADDRESS2,
                BENEFICIARY_BANK_BRANCH = requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_BANK_BRANCH,
                BENEFICIARY_NAME = requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_NAME,
                CGST = requestBuilder.CGST,
                COUNTRY_ID = requestBuilder.SELECTED_BENEFICIARY?.VISIT_COUNTRY_ID.toString(),
                CURRENCY_ID_FROM = "1",
                ADRESS_CURRENCY_ID = requestBuilder.SELECTED_CURRENCY?.CURRENCY_ID.toString(),
                HEADING_CURRENCY_ID = amountWhole,
                FC_HEADING_CURRENCY_ID = amountDecimal,
                DEALING_ROOM_RATE = requestBuilder.SELECTED_CURRENCY?.SWIFT_DEALING_ROOM_RATE,
                DEDUCTION_DEBIT_DAYS = "1",
                DELIVERY_UNIT_ID = userRepository.configValues.DELIVERY_UNIT_ID,
                EXCHANGE_RATE_ID = requestBuilder.SELECTED_CURRENCY?.SWIFT_EXCHNGE_RATE_ID
                    ?.toInt(),
                FC_AMOUNT = requestBuilder.AMOUNT_IN_FC,

                TOTAL_GST = requestBuilder.TOTAL_GST,
                HANDLING_CHARGES = requestBuilder.HANDLING_CHARGES,
                CHARGE_DEDUCTION_HANDLING_ID = requestBuilder.CHARGE_DEDUCTION_HANDLING_ID,
                IBAN_NUMBER = requestBuilder.SELECTED_BENEFICIARY?.IBAN_NUMBER,
                IS_REFERRAL = requestBuilder.IS_REFERRAL.toString(),
                INSTRUMENT_NET_AMOUNT = "1",
                LC_AMOUNT = requestBuilder.SELECTED_CURRENCY?.LC_AMOUNT,
                EDU_NAME_OF_STUDENT = requestBuilder.EDU_NAME_OF_STUDENT,
                NOSTRO_CHARGES = requestBuilder.NOSTRO_CHARGES,
                ONLE_BENEFICIARY_ID = requestBuilder.SELECTED_BENEFICIARY?.ONLE_BENEFICIARY_ID.toString(),
                AMOUNT_SENT_THROUGH_OTHERS = requestBuilder.AMOUNT_SENT_THROUGH_OTHERS,
                PAYMENT_MODE_ID = requestBuilder.PAYMENT_MODE,
                PURPOSE_OF_REMITTANCE = 1,
                TRAVEL_PURPOSE_ID = requestBuilder.SWIFT_TRANSFER_PURPOSE?.TRAVEL_PURPOSE_ID.toString(),
                REALIZATION_RATE = requestBuilder.SELECTED_CURRENCY?.SWIFT_REALIZATION_RATE,
                RELATION_SHIP_ID = requestBuilder.RELATIONSHIP_ID,
                FUND_SOURCE_ID = requestBuilder.FUND_SOURCE_ID,
                ROUND_OFF_VALUE = requestBuilder.ROUNDOFF_AMOUNT,
                ROUNDOFF_AMOUNT = requestBuilder.ROUNDOFF_AMOUNT,
                ROUTING_CODE = "0",
                SGST = requestBuilder.SGST,
                SORT_CODE = requestBuilder.SELECTED_BENEFICIARY?.SORT_CODE,
                EDU_STUDENT_ID = requestBuilder.EDU_STUDENT_ID,
                SWIFT_CODE = requestBuilder.SELECTED_BENEFICIARY?.SWIFT_CODE,
                ADVANCE_AMOUNT = requestBuilder.ADVANCE_AMOUNT,
                TOTAL_AMOUNT = requestBuilder.TOTAL_AMOUNT,
                TOTAL_BC_AMOUNT = requestBuilder.SELECTED_CURRENCY?.BC_AMOUNT,
                MAX_RATE = requestBuilder.SELECTED_CURRENCY?.SWIFT_MAX_RATE,
                CUSTOMER_DOCUMENTS = buildCustomerDocuments()

            )
        )
    )
}
