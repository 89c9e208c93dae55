/*
 * Declares the app's HTTP calls to the backend as a Retrofit interface, so Retrofit turns each
 * annotated method into a request. Most paths are relative and are resolved against the base URL
 * of the Retrofit instance that creates this service. uploadDirectToS3 is the only method that
 * sends to an absolute URL supplied by the caller. Request model objects go out as bodies through
 * the converter the Retrofit instance is built with, and responses are decoded into ApiResponse
 * wrappers or, for some calls, into top-level response types. Direct uploads take two calls in
 * order: getPresignedUrl yields the target URL that uploadDirectToS3 then sends the bytes to.
 */
package id.cyvilix.app.data.api;

import kotlin.coroutines.Continuation;

import id.cyvilix.app.data.model.ApiResponse;
import id.cyvilix.app.data.model.AssessStudentRequest;
import id.cyvilix.app.data.model.AssessmentIndicatorData;
import id.cyvilix.app.data.model.AttendanceData;
import id.cyvilix.app.data.model.AttendanceHistoryResponse;
import id.cyvilix.app.data.model.AttendancePermitDirectRequest;
import id.cyvilix.app.data.model.CaptchaResponse;
import id.cyvilix.app.data.model.CertificateResponseData;
import id.cyvilix.app.data.model.ChangePasswordRequest;
import id.cyvilix.app.data.model.CheckInDirectRequest;
import id.cyvilix.app.data.model.CheckPaymentStatusRequest;
import id.cyvilix.app.data.model.CheckPaymentStatusResponse;
import id.cyvilix.app.data.model.CreateIndicatorRequest;
import id.cyvilix.app.data.model.CreatePaymentRequest;
import id.cyvilix.app.data.model.CreatePeriodRequest;
import id.cyvilix.app.data.model.CreatePlaceRequest;
import id.cyvilix.app.data.model.FileUploadResponse;
import id.cyvilix.app.data.model.ForgotPasswordData;
import id.cyvilix.app.data.model.ForgotPasswordRequest;
import id.cyvilix.app.data.model.GenerateMonthlyJournalResponseData;
import id.cyvilix.app.data.model.GoogleLoginRequest;
import id.cyvilix.app.data.model.JoinPlaceRequest;
import id.cyvilix.app.data.model.JoinPlaceResponseData;
import id.cyvilix.app.data.model.JournalData;
import id.cyvilix.app.data.model.LoginRequest;
import id.cyvilix.app.data.model.LoginResponse;
import id.cyvilix.app.data.model.ManualAttendanceRequest;
import id.cyvilix.app.data.model.MonthlyJournalsResponseData;
import id.cyvilix.app.data.model.OverrideAttendanceRequest;
import id.cyvilix.app.data.model.PaymentResponseData;
import id.cyvilix.app.data.model.PayoutRequest;
import id.cyvilix.app.data.model.PayoutResponseData;
import id.cyvilix.app.data.model.PklPeriodData;
import id.cyvilix.app.data.model.PklPlaceData;
import id.cyvilix.app.data.model.PresignedUrlData;
import id.cyvilix.app.data.model.PresignedUrlRequest;
import id.cyvilix.app.data.model.RegisterStudentRequest;
import id.cyvilix.app.data.model.RegisterTeacherRequest;
import id.cyvilix.app.data.model.ResetPasswordData;
import id.cyvilix.app.data.model.ResetPasswordRequest;
import id.cyvilix.app.data.model.ReviewJournalRequest;
import id.cyvilix.app.data.model.SchoolData;
import id.cyvilix.app.data.model.SetSchoolRequest;
import id.cyvilix.app.data.model.SimpleMessageData;
import id.cyvilix.app.data.model.SimpleMessageResponse;
import id.cyvilix.app.data.model.StudentAssessmentDetailData;
import id.cyvilix.app.data.model.StudentDashboardData;
import id.cyvilix.app.data.model.StudentProfileData;
import id.cyvilix.app.data.model.StudentSubscriptionResponse;
import id.cyvilix.app.data.model.SubmitJournalJsonRequest;
import id.cyvilix.app.data.model.TeacherDashboardData;
import id.cyvilix.app.data.model.TeacherPlaceDetailData;
import id.cyvilix.app.data.model.UpdateIndicatorRequest;
import id.cyvilix.app.data.model.UpdateJournalRequest;
import id.cyvilix.app.data.model.UpdatePlaceRequest;
import id.cyvilix.app.data.model.UpdateProfilePhotoRequest;
import id.cyvilix.app.data.model.UpdateProfileRequest;
import id.cyvilix.app.data.model.UserData;
import id.cyvilix.app.data.model.VerifyOtpData;
import id.cyvilix.app.data.model.VerifyOtpRequest;
import id.cyvilix.app.data.model.VerifyReferralData;
import id.cyvilix.app.data.model.WalletResponseData;


import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * ApiService — Retrofit service interface for the backend API.
 */
public interface ApiService {

    // ══════════════════════════════════════════════════════════════
    //  Public / Auth
    // ══════════════════════════════════════════════════════════════

    @GET("schools")
    suspend fun getSchools(@Query("search") search: String?): Response<ApiResponse<List<SchoolData>>>

    /**
     * Every method in this interface is a Kotlin suspend function. Retrofit runs the call and
     * resumes the caller with its result, so the caller suspends until the response has arrived
     * or the connection has failed. Because the result is wrapped in Response,
     * non-2xx statuses come back as values to check with isSuccessful(), while connection failures
     * still surface as exceptions. The settings map has no fixed value types, so callers must
     * check each value's type before casting it.
     */
    @GET("system/settings")
    suspend fun getSystemSettings(): Response<ApiResponse<Map<String, Any>>>

    /**
     * Decoded straight into CaptchaResponse rather than an ApiResponse wrapper, so its fields sit
     * at the top level of the JSON.
     */
    @GET("auth/captcha")
    suspend fun getCaptcha(): Response<CaptchaResponse>

    /**
     * Login, both registration calls and googleLogin all decode into the same LoginResponse type,
     * so one parsing path covers each way of signing in.
     */
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    /**
     * The student registration body goes out as the serialized RegisterStudentRequest; the result
     * has the same shape as a plain login.
     */
    @POST("auth/register-student")
    suspend fun registerStudent(@Body request: RegisterStudentRequest): Response<LoginResponse>

    /**
     * Same as registerStudent, but posts to the teacher registration path with a
     * RegisterTeacherRequest body.
     */
    @POST("auth/register-teacher")
    suspend fun registerTeacher(@Body request: RegisterTeacherRequest): Response<LoginResponse>

    /**
     * Retrofit leaves a null query value out of the URL, so a null code sends a bare
     * auth/verify-referral with no code parameter.
     */
    @GET("auth/verify-referral")
    suspend fun verifyReferralCode(@Query("code") code: String?
                               ): Response<ApiResponse<VerifyReferralData>>

    /**
     * Posts the GoogleLoginRequest body and decodes into the same LoginResponse as a password
     * login.
     */
    @POST("auth/google")
    suspend fun googleLogin(@Body request: GoogleLoginRequest): Response<LoginResponse>

    // ── OTP flow ──────────────────────────────────────────────────

    @POST("auth/verify-otp")
    suspend fun verifyOtp(@Body request: VerifyOtpRequest
                     ): Response<ApiResponse<VerifyOtpData>>

    /**
     * The response data is decoded as ForgotPasswordData inside the usual ApiResponse envelope.
     */
    @POST("auth/forgot-password")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest
                          ): Response<ApiResponse<ForgotPasswordData>>

    /**
     * Posts the ResetPasswordRequest body; the result is ResetPasswordData inside the ApiResponse
     * envelope.
     */
    @POST("auth/reset-password")
    suspend fun resetPassword(@Body request: ResetPasswordRequest
                         ): Response<ApiResponse<ResetPasswordData>>

    /**
     * Takes no user id, so which profile comes back depends on the credentials the HTTP client
     * sends with the request, not on any argument here.
     */
    @GET("auth/me")
    suspend fun getProfile(): Response<ApiResponse<UserData>>

    @POST("auth/logout")
    suspend fun logout(): Response<ApiResponse<SimpleMessageData>>

    // ══════════════════════════════════════════════════════════════
    //  User Profile (shared)
    // ══════════════════════════════════════════════════════════════

    @POST("user/profile")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): Response<ApiResponse<UserData>>

    /**
     * Unlike updateProfile, the result is decoded as a top-level SimpleMessageResponse instead of
     * an ApiResponse wrapper.
     */
    @POST("user/change-password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<SimpleMessageResponse>

    @Multipart
    @POST("user/profile-photo")
    suspend fun updateProfilePhotoMultipart(@Part photo: MultipartBody.Part): Response<ApiResponse<UserData>>

    /**
     * Same path as the multipart upload, but the photo reference travels as a JSON body built from
     * UpdateProfilePhotoRequest.
     */
    @POST("user/profile-photo")
    suspend fun updateProfilePhotoJson(@Body request: UpdateProfilePhotoRequest): Response<ApiResponse<UserData>>

    // ══════════════════════════════════════════════════════════════
    //  Teacher
    // ══════════════════════════════════════════════════════════════

    @POST("fcm/token")
    suspend fun updateFcmToken(@Body body: Map<String, String>
                          ): Response<ApiResponse<Any>>

    /**
     * Both dashboard and wallet take no arguments; the teacher is identified only by the
     * credentials sent with the request.
     */
    @GET("teacher/dashboard")
    suspend fun getTeacherDashboard(): Response<ApiResponse<TeacherDashboardData>>

    @GET("teacher/wallet")
    suspend fun getTeacherWallet(): Response<ApiResponse<WalletResponseData>>

    /**
     * Returns the resulting SchoolData, so callers can use the response directly without fetching
     * the school list again.
     */
    @POST("teacher/school")
    suspend fun setTeacherSchool(@Body request: SetSchoolRequest): Response<ApiResponse<SchoolData>>

    /**
     * Places list decoded as TeacherPlaceDetailData, whereas createPlace and updatePlace return
     * the shorter PklPlaceData.
     */
    @GET("teacher/places")
    suspend fun getTeacherPlaces(): Response<ApiResponse<List<TeacherPlaceDetailData>>>

    @POST("teacher/places")
    suspend fun createPlace(@Body request: CreatePlaceRequest): Response<ApiResponse<PklPlaceData>>

    /**
     * No paging or filter parameters, so each call asks for the teacher's full student list.
     */
    @GET("teacher/students")
    suspend fun getTeacherStudents(): Response<ApiResponse<List<StudentProfileData>>>

    /**
     * The Long id is placed into the {id} segment, e.g. studentId 42 requests
     * teacher/students/42/assessment.
     */
    @GET("teacher/students/{id}/assessment")
    suspend fun getStudentAssessment(@Path("id") studentId: Long
                                ): Response<ApiResponse<StudentAssessmentDetailData>>

    /**
     * Submitting an assessment returns CertificateResponseData, the same type
     * getTeacherStudentCertificate reads.
     */
    @POST("teacher/students/{id}/assess")
    suspend fun assessStudent(@Path("id") studentId: Long, @Body request: AssessStudentRequest
                         ): Response<ApiResponse<CertificateResponseData>>

    /**
     * Reads the certificate for the student given by the {id} path segment, decoded as
     * CertificateResponseData.
     */
    @GET("teacher/students/{id}/certificate")
    suspend fun getTeacherStudentCertificate(@Path("id") studentId: Long
                                        ): Response<ApiResponse<CertificateResponseData>>

    /**
     * Each filter defaults to null and null query values are dropped, so getTeacherJournals(status
     * = "pending", page = 2) requests teacher/journals?status=pending&page=2 and a call with no
     * arguments requests plain teacher/journals.
     */
    @GET("teacher/journals")
    suspend fun getTeacherJournals(@Query("status") status: String? = null,
                              @Query("student_id") studentId: Long? = null,
                              @Query("page") page: Int? = null,
                              @Query("per_page") perPage: Int? = null
                              ): Response<ApiResponse<List<JournalData>>>

    /**
     * Per-student journal list with no paging parameters, unlike getTeacherJournals.
     */
    @GET("teacher/students/{id}/journals")
    suspend fun getTeacherStudentJournals(@Path("id") studentId: Long): Response<ApiResponse<List<JournalData>>>

    /**
     * The journal id goes into the path and the review decision travels in the
     * ReviewJournalRequest body; the updated JournalData is returned.
     */
    @POST("teacher/journals/{id}/review")
    suspend fun reviewJournal(@Path("id") journalId: Long, @Body request: ReviewJournalRequest
                         ): Response<ApiResponse<JournalData>>

    /**
     * All three filters are nullable but have no defaults, so callers must pass each one
     * explicitly; any left null is omitted from the query.
     */
    @GET("teacher/attendances")
    suspend fun getTeacherAttendances(@Query("date") date: String?,
                                 @Query("place_id") placeId: Long?,
                                 @Query("student_id") studentId: Long?
                                 ): Response<ApiResponse<List<AttendanceData>>>

    /**
     * Keyed by the attendance record id, whereas setStudentAttendanceManual is keyed by the
     * student id.
     */
    @POST("teacher/attendances/{id}/override")
    suspend fun overrideAttendance(@Path("id") attendanceId: Long, @Body request: OverrideAttendanceRequest
                              ): Response<ApiResponse<AttendanceData>>

    /**
     * Creates or sets a student's attendance from the ManualAttendanceRequest body and returns the
     * resulting AttendanceData.
     */
    @POST("teacher/students/{id}/attendance-manual")
    suspend fun setStudentAttendanceManual(@Path("id") studentId: Long, @Body request: ManualAttendanceRequest
                                      ): Response<ApiResponse<AttendanceData>>

    /**
     * Sends only the student id in the path with no body, and decodes the reply as a top-level
     * SimpleMessageResponse.
     */
    @POST("teacher/students/{id}/transfer")
    suspend fun transferStudentPlace(@Path("id") studentId: Long
                                ): Response<SimpleMessageResponse>

    /**
     * The payout details come from the PayoutRequest body; the result is decoded as
     * PayoutResponseData.
     */
    @POST("teacher/payouts")
    suspend fun requestPayout(@Body request: PayoutRequest): Response<ApiResponse<PayoutResponseData>>

    // ── Monthly Journals (Teacher — read-only + download) ─────────
    @GET("teacher/students/{id}/monthly-journals")
    suspend fun getTeacherStudentMonthlyJournals(@Path("id") studentId: Long
                                             ): Response<ApiResponse<MonthlyJournalsResponseData>>

    /**
     * Both path values are URL-encoded by Retrofit, so a yearMonth containing a slash would not
     * add a path segment. The reply is parsed as JSON into GenerateMonthlyJournalResponseData, not
     * streamed as raw file bytes.
     */
    @GET("teacher/students/{id}/monthly-journals/{yearMonth}/download")
    suspend fun downloadTeacherStudentMonthlyJournal(@Path("id") studentId: Long,
                                                  @Path("yearMonth") yearMonth: String
                                                  ): Response<ApiResponse<GenerateMonthlyJournalResponseData>>

    // ── Teacher Period Management ─────────────────────────────────
    @GET("teacher/periods")
    suspend fun getPeriods(): Response<ApiResponse<List<PklPeriodData>>>

    /**
     * createPeriod and updatePeriod take the same CreatePeriodRequest body; update differs by
     * using PUT and the period id in the path.
     */
    @POST("teacher/periods")
    suspend fun createPeriod(@Body request: CreatePeriodRequest
                         ): Response<ApiResponse<PklPeriodData>>

    /**
     * Activation needs only the period id; no body is sent and the resulting period comes back.
     */
    @POST("teacher/periods/{id}/activate")
    suspend fun activatePeriod(@Path("id") periodId: Long
                           ): Response<ApiResponse<PklPeriodData>>

    @PUT("teacher/periods/{id}")
    suspend fun updatePeriod(@Path("id") periodId: Long, @Body request: CreatePeriodRequest
                        ): Response<ApiResponse<PklPeriodData>>

    // ── Teacher Place Update ──────────────────────────────────────
    @PUT("teacher/places/{id}")
    suspend fun updatePlace(@Path("id") placeId: Long, @Body request: UpdatePlaceRequest
                       ): Response<ApiResponse<PklPlaceData>>

    // ── Teacher Indicator Management (CRUD) ───────────────────────
    @GET("teacher/indicators")
    suspend fun getIndicators(@Query("place_id") placeId: Long?, @Query("student_id") studentId: Long?
                         ): Response<ApiResponse<List<AssessmentIndicatorData>>>

    /**
     * Creates an indicator from the CreateIndicatorRequest body and returns the stored
     * AssessmentIndicatorData.
     */
    @POST("teacher/indicators")
    suspend fun createIndicator(@Body request: CreateIndicatorRequest
                           ): Response<ApiResponse<AssessmentIndicatorData>>

    /**
     * Uses PUT with the indicator id in the path and an UpdateIndicatorRequest body.
     */
    @PUT("teacher/indicators/{id}")
    suspend fun updateIndicator(@Path("id") indicatorId: Long, @Body request: UpdateIndicatorRequest
                           ): Response<ApiResponse<AssessmentIndicatorData>>

    /**
     * Delete returns a top-level SimpleMessageResponse rather than the deleted indicator.
     */
    @DELETE("teacher/indicators/{id}")
    suspend fun deleteIndicator(@Path("id") indicatorId: Long
                           ): Response<SimpleMessageResponse>

    // ══════════════════════════════════════════════════════════════
    //  Student
    // ══════════════════════════════════════════════════════════════

    @GET("student/dashboard")
    suspend fun getStudentDashboard(): Response<ApiResponse<StudentDashboardData>>

    /**
     * Joining a place returns JoinPlaceResponseData instead of the student's updated dashboard.
     */
    @POST("student/join-place")
    suspend fun joinPlace(@Body request: JoinPlaceRequest
                     ): Response<ApiResponse<JoinPlaceResponseData>>

    /**
     * Both paging values are nullable with no defaults; passing null for either drops it from the
     * query.
     */
    @GET("student/journals")
    suspend fun getStudentJournals(@Query("page") page: Int?, @Query("per_page") perPage: Int?
                              ): Response<ApiResponse<List<JournalData>>>

    /** Submit jurnal as JSON (no file attachment). Backend endpoint: POST student/journals */
    @POST("student/journals")
    suspend fun submitJournalJson(@Body request: SubmitJournalJsonRequest
                             ): Response<ApiResponse<JournalData>>

    /**
     * Same path as submitJournalJson but sent as multipart: each named RequestBody becomes a form
     * field with that name, and the file part supplies its own field name.
     */
    @Multipart
    @POST("student/journals")
    suspend fun submitJournal(
            @Part("job_title") jobTitle: RequestBody,
            @Part("content") content: RequestBody,
            @Part("instructor_name") instructorName: RequestBody,
            @Part file: MultipartBody.Part
            ): Response<ApiResponse<JournalData>>

    /**
     * Journal edits go through PUT with the journal id in the path and an UpdateJournalRequest
     * body.
     */
    @PUT("student/journals/{id}")
    suspend fun updateJournal(@Path("id") journalId: Long, @Body request: UpdateJournalRequest
                         ): Response<ApiResponse<JournalData>>

    /**
     * getStudentAttendanceHistory and getAttendanceHistory call the same path and differ only in
     * how the body is decoded; the caller has to pick the type that matches the JSON the server
     * returns.
     */
    @GET("student/attendance/history")
    suspend fun getStudentAttendanceHistory(): Response<AttendanceHistoryResponse>

    /** GET student/attendance/history, parsed as a list of attendance records. */
    @GET("student/attendance/history")
    suspend fun getAttendanceHistory(): Response<ApiResponse<List<AttendanceData>>>

    /**
     * The third parameter, locationAccuracy, is sent under the form field name
     * is_liveness_verified; what goes out depends on the RequestBody the caller builds.
     */
    @Multipart
    @POST("student/attendance/check-in")
    suspend fun checkIn(
            @Part("latitude") latitude: RequestBody,
            @Part("longitude") longitude: RequestBody,
            @Part("is_liveness_verified") locationAccuracy: RequestBody,
            @Part photo: MultipartBody.Part
            ): Response<ApiResponse<AttendanceData>>

    /** JSON-based check-in (no file upload). */
    @POST("student/attendance/check-in")
    suspend fun checkInDirect(@Body request: CheckInDirectRequest
                         ): Response<ApiResponse<AttendanceData>>

    /** JSON-based check-out. */
    @POST("student/attendance/check-out")
    suspend fun checkOut(@Body request: CheckInDirectRequest
                    ): Response<ApiResponse<AttendanceData>>

    /**
     * The letter part carries its own field name and file name; status and notes go as named text
     * fields.
     */
    @Multipart
    @POST("student/attendance/permit")
    suspend fun submitAttendancePermit(
            @Part("status") status: RequestBody,
            @Part("notes") notes: RequestBody,
            @Part letter: MultipartBody.Part
            ): Response<ApiResponse<AttendanceData>>

    /** JSON-based sick/permit submission (no file). */
    @POST("student/attendance/permit")
    suspend fun submitAttendancePermitDirect(@Body request: AttendancePermitDirectRequest
                                        ): Response<ApiResponse<AttendanceData>>

    /**
     * Student-side certificate read; the student comes from the request credentials rather than a
     * path id.
     */
    @GET("student/certificate")
    suspend fun getStudentCertificate(): Response<ApiResponse<CertificateResponseData>>

    /** Get student subscription status. */
    @GET("student/subscription")
    suspend fun getStudentSubscription(): Response<ApiResponse<StudentSubscriptionResponse>>

    // ── Commercial — Payment & Subscription ───────────────────────
    @POST("student/subscription/create-payment")
    suspend fun createPayment(@Body request: CreatePaymentRequest
                          ): Response<ApiResponse<PaymentResponseData>>

    /**
     * Posts a CheckPaymentStatusRequest body and decodes the result as CheckPaymentStatusResponse,
     * presumably to follow up on a payment started with createPayment.
     */
    @POST("student/subscription/check-status")
    suspend fun checkPaymentStatus(@Body request: CheckPaymentStatusRequest
                               ): Response<ApiResponse<CheckPaymentStatusResponse>>

    // ── Monthly Journals (Student) ────────────────────────────────
    @GET("student/monthly-journals")
    suspend fun getMonthlyJournals(): Response<ApiResponse<MonthlyJournalsResponseData>>

    /**
     * yearMonth is put into the path as given and URL-encoded, so its format must match what the
     * server expects for that segment.
     */
    @POST("student/monthly-journals/{yearMonth}/generate")
    suspend fun generateMonthlyJournal(@Path("yearMonth") yearMonth: String
                                   ): Response<ApiResponse<GenerateMonthlyJournalResponseData>>

    // ══════════════════════════════════════════════════════════════
    //  Storage (shared)
    // ══════════════════════════════════════════════════════════════

    @Multipart
    @POST("storage/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part, @Part("folder") folder: RequestBody
                      ): Response<ApiResponse<FileUploadResponse>>

    // ── Storage — Presigned URL (direct-to-S3 uploads) ────────────
    /**
     * Get a presigned S3 URL for direct app upload.
     */
    @POST("storage/presigned-url")
    suspend fun getPresignedUrl(@Body request: PresignedUrlRequest
                           ): Response<ApiResponse<PresignedUrlData>>

    /**
     * Upload a file directly to S3 using the presigned URL returned by {@link #getPresignedUrl}.
     * The Content-Type header is sent as {@code contentType}.
     * This call hits the absolute URL given — no base URL prefix.
     */
    @PUT
    suspend fun uploadDirectToS3(@Url url: String,
                             @Header("Content-Type") contentType: String,
                             @Body body: RequestBody
                             ): Response<ResponseBody>
}
