/*
 * Generic envelope around backend replies: a success flag, an optional message, a typed data
 * payload, and page numbers that stay null when the reply has none.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: T? = null,
    @SerializedName("current_page") val currentPage: Int? = null,
    @SerializedName("last_page") val lastPage: Int? = null
)
