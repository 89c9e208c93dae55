package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, so Gson always writes all five keys.
 */
data class PayoutRequest(
    @SerializedName("amount") val amount: Long,
    @SerializedName("destination_type") val destinationType: String,
    @SerializedName("bank_or_ewallet_name") val bankOrEwalletName: String,
    @SerializedName("account_number") val accountNumber: String,
    @SerializedName("account_name") val accountName: String
) {
    /**
     * The named form requestPayout (RequestPayoutContinuation.kt) builds. Its arguments arrive in
     * this class's order, as WalletClickListener hands them on: bankName carries the destination
     * type, accountNumber the bank or e-wallet name, accountHolder the account number and
     * phoneNumber the account name. Declared in another order only to differ from the primary
     * constructor's signature.
     */
    constructor(
        bankName: String,
        accountNumber: String,
        accountHolder: String,
        phoneNumber: String,
        amountRequested: Long
    ) : this(amountRequested, bankName, accountNumber, accountHolder, phoneNumber)
}
