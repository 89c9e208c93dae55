/*
 * Gson-mapped ad settings; a missing is_enabled reads as false, and the other fields stay null
 * when absent.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class AdsConfigData(
    @SerializedName("is_enabled") val isEnabled: Boolean = false,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("custom_ad") val customAd: CustomAdData? = null
)
