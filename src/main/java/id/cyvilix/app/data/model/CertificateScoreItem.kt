/*
 * Pairs one indicator title with its numeric score within a certificate's score list.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class CertificateScoreItem(
    @SerializedName("indicator_title") val indicatorTitle: String?,
    @SerializedName("score")           val score: Double
)
