/*
 * A user record as carried in LoginResponse and ResetPasswordData: id, name, email, role, avatar
 * URL and phone, with a teacher or student profile nested beside them.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("role") val role: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("teacher_profile") val teacherProfile: TeacherProfileData? = null,
    @SerializedName("student_profile") val studentProfile: StudentProfileData? = null
)
