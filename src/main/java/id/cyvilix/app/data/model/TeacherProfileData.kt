/*
 * Teacher profile details nested in UserData: phone, NIP and referral code, each nullable.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class TeacherProfileData(
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("nip") val nip: String? = null,
    @SerializedName("referral_code") val referralCode: String? = null
)
