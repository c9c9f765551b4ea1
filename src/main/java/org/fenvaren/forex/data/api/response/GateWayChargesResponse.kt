/*
 * Holds a nested PGCharge, a name and an integer type; only PGCharge defaults to null.
 */
package org.fenvaren.forex.data.api.response

data class GateWayChargesResponse(var PGCharge: PGCharge? = null,
                                  var PGName : String? = "",
                                  var PGType : Int? = 0)
