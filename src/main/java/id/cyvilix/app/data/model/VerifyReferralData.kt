/*
 * Referral check reply that holds a teacher name, null when absent.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class VerifyReferralData(
    @SerializedName("teacher_name") val teacherName: String? = null
)
