/*
 * Holds the teacher dashboard payload that Gson maps from JSON, pairing school and active-period
 * context with student and journal counts, the commission balance, today's figures and optional
 * announcement, banner, ads and app-version sections.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * This class has no no-argument constructor, so Gson skips it and the defaults here apply only to
 * objects built in Kotlin code; a missing JSON key leaves the field null, false or zero instead.
 */
data class TeacherDashboardData(
    @SerializedName("school") val school: SchoolData? = null,
    @SerializedName("active_period") val activePeriod: PklPeriodData? = null,
    @SerializedName("has_periods") val hasPeriods: Boolean? = false,
    @SerializedName("total_students") val totalStudents: Int,
    @SerializedName("active_students") val activeStudents: Int,
    @SerializedName("completed_students") val completedStudents: Int,
    @SerializedName("pending_journals") val pendingJournals: Int,
    @SerializedName("commission_balance") val commissionBalance: Long,
    @SerializedName("today_stats") val todayStats: TodayStatsData?,
    @SerializedName("today_students") val todayStudents: List<TeacherTodayStudentItem>? = null,
    @SerializedName("announcement") val announcement: AnnouncementData? = null,
    @SerializedName("media_banners") val mediaBanners: List<DashboardMediaItem>? = null,
    @SerializedName("ads_config") val adsConfig: AdsConfigData? = null,
    @SerializedName("app_version") val appVersion: AppVersionData? = null
)
