/*
 * Describes one placement site as a teacher sees it: its identity, mentor contact, a map point
 * with a radius in meters, a unique code, student counts and the student list, read from the JSON
 * keys named in the annotations.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The count fields come straight from JSON and are not derived from students; because Gson skips
 * this constructor, an absent students key yields null rather than the empty list.
 */
data class TeacherPlaceDetailData(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: String? = null,
    @SerializedName("mentor_name") val mentorName: String?,
    @SerializedName("mentor_phone") val mentorPhone: String?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("radius_meters") val radiusMeters: Int,
    @SerializedName("unique_code") val uniqueCode: String,
    @SerializedName("active_students_count") val activeStudentsCount: Int = 0,
    @SerializedName("completed_students_count") val completedStudentsCount: Int = 0,
    @SerializedName("total_students_count") val totalStudentsCount: Int = 0,
    @SerializedName("students") val students: List<StudentProfileData>? = emptyList()
)
