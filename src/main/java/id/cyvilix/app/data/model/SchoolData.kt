/*
 * A school record: an id that is zero when absent, plus an optional name, NPSN, city and address.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class SchoolData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("npsn") val npsn: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("address") val address: String? = null
)
