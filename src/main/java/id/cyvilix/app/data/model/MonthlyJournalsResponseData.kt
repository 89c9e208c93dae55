/*
 * Pairs a completion flag with the list of month rows, defaulting to false and empty.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class MonthlyJournalsResponseData(
    @SerializedName("is_pkl_completed") val isPklCompleted: Boolean = false,
    @SerializedName("months") val months: List<MonthlyJournalMonthItem> = emptyList()
)
