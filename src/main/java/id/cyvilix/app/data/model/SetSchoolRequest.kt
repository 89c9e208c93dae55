/*
 * Carries an optional school_id beside optional name, NPSN, city, address, phone and email; every
 * field may be null, and null fields are not sent.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class SetSchoolRequest(
    @SerializedName("school_id") val schoolId: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("npsn") val npsn: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null
)
