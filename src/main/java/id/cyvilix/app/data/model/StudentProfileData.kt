/*
 * Holds a student's profile parsed from JSON, with each property bound to a snake_case key through
 * Gson's SerializedName, so renaming a Kotlin property leaves the JSON keys unchanged. It groups
 * identity and school details, placement and teacher objects, trial and subscription counters,
 * completion and certificate fields, and nested attendance and journal statistics.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null without a default; nis through teacher are nullable but still lack defaults,
 * so Kotlin callers must pass them, while the rest default to zero counts, false flags, a true
 * isTrialAvailable and pklStatus "ongoing".
 */
data class StudentProfileData(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("nis")
    val nis: String?,
    @SerializedName("nisn")
    val nisn: String?,
    @SerializedName("class_name")
    val className: String?,
    @SerializedName("major")
    val major: String?,
    @SerializedName("school")
    val school: String?,

    @SerializedName("pkl_place")
    val pklPlace: PklPlaceData?,

    @SerializedName("teacher")
    val teacher: TeacherSummaryData?,

    @SerializedName("trial_attendance_count")
    val trialAttendanceCount: Int = 0,

    @SerializedName("trial_journal_count")
    val trialJournalCount: Int = 0,


    @SerializedName("subscription_until")
    val subscriptionUntil: String? = null,

    @SerializedName("paid_months_count")
    val paidMonthsCount: Int = 0,

    @SerializedName("is_subscription_active")
    val isSubscriptionActive: Boolean = false,

    @SerializedName("is_trial_available")
    val isTrialAvailable: Boolean = true,

    @SerializedName("pkl_status")
    val pklStatus: String = "ongoing",


    @SerializedName("is_certificate_generated")
    val isCertificateGenerated: Boolean = false,

    @SerializedName("is_completed")
    val isCompleted: Boolean = false,
    @SerializedName("certificate_number")
    val certificateNumber: String? = null,

    @SerializedName("average_score")
    val averageScore: Double? = null,

    @SerializedName("attendance_stats")
    val attendanceStats: AttendanceStatsData? = null,

    @SerializedName("journal_stats")
    val journalStats: JournalStatsData? = null,
)
