/*
 * A teacher summary that holds just the name, null when absent.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class TeacherSummaryData(
    @SerializedName("name") val name: String? = null
)
