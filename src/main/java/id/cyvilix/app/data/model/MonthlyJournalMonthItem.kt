/*
 * One month's row in a monthly journal listing, read by Gson, with each snake_case JSON key mapped
 * onto a Kotlin property through SerializedName.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only yearMonth and monthName have no defaults; stats keeps an arbitrary JSON object with its
 * values left untyped.
 */
data class MonthlyJournalMonthItem(
    @SerializedName("year_month") val yearMonth: String,
    @SerializedName("month_name") val monthName: String,
    @SerializedName("is_current_month") val isCurrentMonth: Boolean = false,
    @SerializedName("is_final_month") val isFinalMonth: Boolean = false,
    @SerializedName("can_generate") val canGenerate: Boolean = false,
    @SerializedName("can_download") val canDownload: Boolean = false,
    @SerializedName("status_message") val statusMessage: String? = null,
    @SerializedName("pdf_url") val pdfUrl: String? = null,
    @SerializedName("generated_at") val generatedAt: String? = null,
    @SerializedName("stats") val stats: Map<String, Any>? = null
)
