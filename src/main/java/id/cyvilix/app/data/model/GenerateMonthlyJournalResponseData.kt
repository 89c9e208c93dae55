/*
 * Gson maps a generated monthly journal here; pdfUrl, generatedAt and stats are nullable, and
 * stats holds untyped values per key.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class GenerateMonthlyJournalResponseData(
    @SerializedName("year_month") val yearMonth: String,
    @SerializedName("month_name") val monthName: String,
    @SerializedName("pdf_url") val pdfUrl: String?,
    @SerializedName("generated_at") val generatedAt: String?,
    @SerializedName("stats") val stats: Map<String, Any>? = null
)
