/*
 * Groups lists of display rows under four payment methods; each list defaults to null rather than
 * empty.
 */
package org.fenvaren.forex.data.api.response

import java.util.ArrayList

data class PGCharge (
        var netbanking_transaction: ArrayList<PGDisplayItems>? = null,
        var debit_card_transaction: ArrayList<PGDisplayItems>? = null,
        var wallet_or_cash_card: ArrayList<PGDisplayItems>? = null,
        var UPI: ArrayList<PGDisplayItems>? = null
        ) {

}
