/*
 * Turns the values gathered by the send-money flow into one SWIFT save call and reports the
 * outcome on the activity-side state. As an extension on SendMoneyViewModel, it reads
 * requestBuilder, userRepository.user and userRepository.configValues when it runs, so the
 * beneficiary, currency, purpose and charge values must already be set in them. Being suspend, it
 * must be launched from a coroutine. It returns nothing, so callers see the outcome only by
 * observing saveTransactionResetState, which moves first to Result.Idle and then to whatever the
 * repository returns. Some request fields repeat one source under two names, such as ROUND_OFF_AMT
 * and ROUND_OF_AMOUNT, or BC_AMOUNT and TOTAL_BC_AMT.
 */
package app.sendmoney

import app.network.Result
import org.fenvaren.forex.data.api.request.SwiftTransferSaveRequest
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel

/**
 * Builds a SWIFT transfer save request from requestBuilder, the current user and config values,
 * and passes the repository result to saveTransactionResetState. The request matches
 * SaveSwiftPaymentFragmentCoroutine field for field; only the target state differs, so any field
 * change must be made in both. amountWhole and amountDecimal are passed through unchanged and may
 * be null.
 */
suspend fun SendMoneyViewModel.SaveSwiftPaymentActivityCoroutine(
    amountWhole: String?,
    amountDecimal: String?
) {
    // The reset comes before the repository call, so while the save is in flight the state holds
    // Result.Idle and not the previous attempt's result. If saveSwiftTransaction throws, the
    // assignment below never runs: the state stays at Idle and the exception goes up to the
    // caller's coroutine.
    saveTransactionResetState.setValue(Result.Idle)
    // Null handling differs by field. Plain safe calls such as SELECTED_BENEFICIARY?.SWIFT_CODE
    // send null when nothing is selected. EXHANGE_RATE_ID also stays null, because its toInt is
    // itself a safe call. Fields that end in .toString() after a safe call, such as COUNTRY_ID,
    // CURRENCY_ID, ONLE_BEBEFICIRY_ID and PURPOSE_ID, use Kotlin's toString on a nullable value.
    // So with no selected beneficiary, COUNTRY_ID becomes the text "null" rather than a null
    // value. buildCustomerDocuments receives this view model itself.
    saveTransactionResetState.setValue(
        userRepository.saveSwiftTransaction(
            SwiftTransferSaveRequest(

                ADDRESS_ID = userRepository.user.ONLE_ADD_ID,
                TOTAL_ADVANCE_AMOUNT = requestBuilder.ADVANCE_AMOUNT,
                BANK_CHARGE = requestBuilder.BANK_CHARGE,
                BC_AMOUNT = requestBuilder.SELECTED_CURRENCY?.BC_AMOUNT,
                BC_EXCHANGE_RATE = requestBuilder.SELECTED_CURRENCY?.SWIFT_BC_EXCHNGE_RATE,
                BC_LC_RATE = requestBuilder.SELECTED_CURRENCY?.BC_LC_RATE,
                BENEFICIARY_ACC_NO = requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_ACCOUNT_NUM,
                BENEFICIARY_ADDRESS1 = requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_ADDRESS1,
                BENEFICIARY_ADDRESS2 = requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_ADDRESS2,
                BENEFICIARY_BANK = requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_BANK,
                BENEFICIARY_BANK_ADDRESS1 = requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_BANK_ADDRESS1,
                BENEFICIARY_BANK_ADDRESS2 = requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_BANK_ADDRESS2,
                BENEFICIARY_BANK_BRANCH = requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_BANK_BRANCH,
                BENEFICIARY_NAME = requestBuilder.SELECTED_BENEFICIARY?.BENEFICIARY_NAME,
                CGST = requestBuilder.CGST,
                COUNTRY_ID = requestBuilder.SELECTED_BENEFICIARY?.VISIT_COUNTRY_ID.toString(),
                CREATED_THROUGH = "1",
                CURRENCY_ID = requestBuilder.SELECTED_CURRENCY?.CURRENCY_ID.toString(),
                CURRENCY_TYPE = amountWhole,
                DATE_OF_BIRTH = amountDecimal,
                DEALING_ROOM_RATE = requestBuilder.SELECTED_CURRENCY?.SWIFT_DEALING_ROOM_RATE,
                IS_SIGNED_DOC = "1",
                DELIVERY_UNIT_ID = userRepository.configValues.DELIVERY_UNIT_ID,
                EXHANGE_RATE_ID = requestBuilder.SELECTED_CURRENCY?.SWIFT_EXCHNGE_RATE_ID
                    ?.toInt(),
                FC_AMOUNT = requestBuilder.AMOUNT_IN_FC,

                GST = requestBuilder.TOTAL_GST,
                HANDLING_CHARGE_AMT = requestBuilder.HANDLING_CHARGES,
                HANDLING_CHARGE_DEDUCTION_TYPE = requestBuilder.CHARGE_DEDUCTION_HANDLING_ID,
                IBAN_NUMBER = requestBuilder.SELECTED_BENEFICIARY?.IBAN_NUMBER,
                IS_REFERAL = requestBuilder.IS_REFERRAL.toString(),
                DELIVERY_TYPE = "1",
                LC_AMOUNT = requestBuilder.SELECTED_CURRENCY?.LC_AMOUNT,
                NAME_OF_STUDENT = requestBuilder.EDU_NAME_OF_STUDENT,
                NOSTRO_CHARGE = requestBuilder.NOSTRO_CHARGES,
                ONLE_BEBEFICIRY_ID = requestBuilder.SELECTED_BENEFICIARY?.ONLE_BENEFICIARY_ID.toString(),
                OTHERS_AMOUNT = requestBuilder.AMOUNT_SENT_THROUGH_OTHERS,
                PAYMENT_TYPE = requestBuilder.PAYMENT_MODE,
                PG_TYPE = 1,
                PURPOSE_ID = requestBuilder.SWIFT_TRANSFER_PURPOSE?.TRAVEL_PURPOSE_ID.toString(),
                REALIZATION_RATE = requestBuilder.SELECTED_CURRENCY?.SWIFT_REALIZATION_RATE,
                RELATIONSHIP_ID = requestBuilder.RELATIONSHIP_ID,
                REMITTANCE_TYPE = requestBuilder.FUND_SOURCE_ID,
                ROUND_OFF_AMT = requestBuilder.ROUNDOFF_AMOUNT,
                ROUND_OF_AMOUNT = requestBuilder.ROUNDOFF_AMOUNT,
                SERVICE_COMPANY_ID = "0",
                SGST = requestBuilder.SGST,
                SORT_CODE = requestBuilder.SELECTED_BENEFICIARY?.SORT_CODE,
                STUDENT_ID = requestBuilder.EDU_STUDENT_ID,
                SWIFT_CODE = requestBuilder.SELECTED_BENEFICIARY?.SWIFT_CODE,
                ADVANCE_AMOUNT = requestBuilder.ADVANCE_AMOUNT,
                TOTAL_AMT = requestBuilder.TOTAL_AMOUNT,
                TOTAL_BC_AMT = requestBuilder.SELECTED_CURRENCY?.BC_AMOUNT,
                TRANS_RATE = requestBuilder.SELECTED_CURRENCY?.SWIFT_MAX_RATE,
                CUSTOMER_DOCUMENTS = SendMoneyViewModel.buildCustomerDocuments(this)

            )
        )
    )
}
