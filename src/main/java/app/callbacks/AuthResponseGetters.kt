/*
 * Kotlin extension functions that return a property of a response or request class unchanged,
 * under a getter-style name. Each one reads a single property and does no conversion or checking.
 */
package app.callbacks

import org.fenvaren.forex.data.api.request.SignupRequest
import org.fenvaren.forex.data.api.response.SendOTPResponse
import org.fenvaren.forex.data.api.response.SignupResponse
import org.fenvaren.forex.data.api.response.StateResponse

// The getter form UiResultHandler's registration kinds (15 to 17) read these Kotlin classes by.

fun SendOTPResponse.getIS_REG_MOBILE(): Double = IS_REG_MOBILE

/**
 * The String getters are nullable, so Java callers get null when a property is unset.
 */
fun SignupResponse.getValue(): String? = Value
fun SignupResponse.getUSER_ID(): String? = USER_ID
fun SignupResponse.getROLE_ID(): String? = ROLE_ID
fun SignupResponse.getONLE_ADD_ID(): String? = ONLE_ADD_ID
fun SignupResponse.getCUST_NAME(): String? = CUST_NAME
fun SignupResponse.getMOB_NUMBER(): String? = MOB_NUMBER
fun SignupResponse.getToken(): String? = Token

fun StateResponse.getSTATE_NAME(): String? = STATE_NAME
fun StateResponse.getSTATE_CODE(): String? = STATE_CODE
/**
 * STATE_ID is a nullable Int, so Java callers receive a boxed Integer that may be null.
 */
fun StateResponse.getSTATE_ID(): Int? = STATE_ID

fun SignupRequest.getSTATE(): Int? = STATE
