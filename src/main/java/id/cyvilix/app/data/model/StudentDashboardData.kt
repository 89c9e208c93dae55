/*
 * Maps the student dashboard JSON for Gson into one object read from snake_case keys. It bundles
 * the profile, placement, teacher, period, subscription, daily status, announcement, banners, ads
 * settings and app version.
 */
package id.cyvilix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * pklStatus and the two completion flags are non-nullable, while every nested section is nullable.
 * The sections declared with = null can be left out when the object is built in Kotlin code.
 */
data class StudentDashboardData(
    @SerializedName("student") val student: StudentProfileData?,
    @SerializedName("pkl_place") val pklPlace: PklPlaceData?,
    @SerializedName("teacher") val teacher: TeacherSummaryData?,
    @SerializedName("pkl_status") val pklStatus: String,
    @SerializedName("is_completed") val isCompleted: Boolean,
    @SerializedName("is_certificate_generated") val isCertificateGenerated: Boolean,
    @SerializedName("pkl_period") val pklPeriod: PklPeriodData? = null,
    @SerializedName("subscription") val subscription: SubscriptionData?,
    @SerializedName("today_status") val todayStatus: TodayStatusData?,
    @SerializedName("announcement") val announcement: AnnouncementData? = null,
    @SerializedName("media_banners") val mediaBanners: List<DashboardMediaItem>? = null,
    @SerializedName("ads_config") val adsConfig: AdsConfigData? = null,
    @SerializedName("app_version") val appVersion: AppVersionData? = null
)
