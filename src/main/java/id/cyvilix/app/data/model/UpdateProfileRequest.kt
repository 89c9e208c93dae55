/*
 * Profile edit body: the name is required; phone, NIP, NIS, NISN and major are optional and left
 * out of the JSON when null.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("nip") val nip: String? = null,
    @SerializedName("nis") val nis: String? = null,
    @SerializedName("nisn") val nisn: String? = null,
    @SerializedName("major") val major: String? = null
)
