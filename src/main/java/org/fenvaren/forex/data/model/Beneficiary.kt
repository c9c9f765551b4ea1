/*
 * Holds a beneficiary's name, address lines and bank details with IBAN, sort and SWIFT codes;
 * every field is a nullable String defaulting to empty.
 */
package org.fenvaren.forex.data.model

data class Beneficiary(
    var beneficiaryName: String? = "",
    var beneficiaryAddress1: String? = "",
    var beneficiaryAddress2: String? = "",
    var beneficiaryBankAccount: String? = "",
    var beneficiaryBankName: String? = "",
    var beneficiaryBankBranch: String? = "",
    var beneficiaryBankAddress1: String? = "",
    var beneficiaryBankAddress2: String? = "",
    var iBAN: String? = "",
    var sortCode: String? = "",
    var swiftCode: String? = ""
)
