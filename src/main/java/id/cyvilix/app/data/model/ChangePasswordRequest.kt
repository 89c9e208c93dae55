/*
 * Gson-serialized body for a password change, using snake_case JSON keys.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * confirmPassword is sent as new_password_confirmation.
 */
data class ChangePasswordRequest(
    @SerializedName("current_password") val currentPassword: String,
    @SerializedName("new_password") val newPassword: String,
    @SerializedName("new_password_confirmation") val confirmPassword: String
)
