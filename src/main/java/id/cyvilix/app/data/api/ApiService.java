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

import java.util.List;
import java.util.Map;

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
    Object getSchools(@Query("search") String search, Continuation<? super Response<ApiResponse<List<SchoolData>>>> continuation);

    /**
     * Every method in this interface is a Kotlin suspend function declared in Java form. Retrofit
     * treats the trailing Continuation as the suspend marker, and the Object return holds either
     * the result or the coroutine-suspended marker. Because the result is wrapped in Response,
     * non-2xx statuses come back as values to check with isSuccessful(), while connection failures
     * still surface as exceptions. The settings map has no fixed value types, so callers must
     * check each value's type before casting it.
     */
    @GET("system/settings")
    Object getSystemSettings(Continuation<? super Response<ApiResponse<Map<String, Object>>>> continuation);

    /**
     * Like login, the captcha body is parsed into its own type without the ApiResponse wrapper.
     */
    @GET("auth/captcha")
    Object getCaptcha(Continuation<? super Response<CaptchaResponse>> continuation);

    /**
     * Login, both register calls and Google sign-in parse into LoginResponse directly rather than
     * the ApiResponse wrapper most other calls use. Their callers therefore read success and data
     * differently.
     */
    @POST("auth/login")
    Object login(@Body LoginRequest request, Continuation<? super Response<LoginResponse>> continuation);

    @POST("auth/register-student")
    Object registerStudent(@Body RegisterStudentRequest request, Continuation<? super Response<LoginResponse>> continuation);

    @POST("auth/register-teacher")
    Object registerTeacher(@Body RegisterTeacherRequest request, Continuation<? super Response<LoginResponse>> continuation);

    /**
     * The referral code goes in the query string, which Retrofit percent-encodes.
     */
    @GET("auth/verify-referral")
    Object verifyReferralCode(@Query("code") String code,
                               Continuation<? super Response<ApiResponse<VerifyReferralData>>> continuation);

    @POST("auth/google")
    Object googleLogin(@Body GoogleLoginRequest request, Continuation<? super Response<LoginResponse>> continuation);

    // ── OTP flow ──────────────────────────────────────────────────

    @POST("auth/verify-otp")
    Object verifyOtp(@Body VerifyOtpRequest request,
                     Continuation<? super Response<ApiResponse<VerifyOtpData>>> continuation);

    @POST("auth/forgot-password")
    Object forgotPassword(@Body ForgotPasswordRequest request,
                          Continuation<? super Response<ApiResponse<ForgotPasswordData>>> continuation);

    @POST("auth/reset-password")
    Object resetPassword(@Body ResetPasswordRequest request,
                         Continuation<? super Response<ApiResponse<ResetPasswordData>>> continuation);

    @GET("auth/me")
    Object getProfile(Continuation<? super Response<ApiResponse<UserData>>> continuation);

    /**
     * Sends no body and carries no parameters.
     */
    @POST("auth/logout")
    Object logout(Continuation<? super Response<ApiResponse<SimpleMessageData>>> continuation);

    // ══════════════════════════════════════════════════════════════
    //  User Profile (shared)
    // ══════════════════════════════════════════════════════════════

    @POST("user/profile")
    Object updateProfile(@Body UpdateProfileRequest request, Continuation<? super Response<ApiResponse<UserData>>> continuation);

    /**
     * Returns SimpleMessageResponse rather than ApiResponse, as deleteIndicator and
     * transferStudentPlace also do.
     */
    @POST("user/change-password")
    Object changePassword(@Body ChangePasswordRequest request, Continuation<? super Response<SimpleMessageResponse>> continuation);

    /**
     * Multipart twin of updateProfilePhotoJson on the same path. The photo part must carry its own
     * form-data name.
     */
    @Multipart
    @POST("user/profile-photo")
    Object updateProfilePhotoMultipart(@Part MultipartBody.Part photo, Continuation<? super Response<ApiResponse<UserData>>> continuation);

    /**
     * Same path as the multipart variant above, but it sends a JSON body instead of a file part.
     */
    @POST("user/profile-photo")
    Object updateProfilePhotoJson(@Body UpdateProfilePhotoRequest request, Continuation<? super Response<ApiResponse<UserData>>> continuation);

    // ══════════════════════════════════════════════════════════════
    //  Teacher
    // ══════════════════════════════════════════════════════════════

    @POST("fcm/token")
    Object updateFcmToken(@Body Map<String, String> body,
                          Continuation<? super Response<ApiResponse<Object>>> continuation);

    @GET("teacher/dashboard")
    Object getTeacherDashboard(Continuation<? super Response<ApiResponse<TeacherDashboardData>>> continuation);

    @GET("teacher/wallet")
    Object getTeacherWallet(Continuation<? super Response<ApiResponse<WalletResponseData>>> continuation);

    @POST("teacher/school")
    Object setTeacherSchool(@Body SetSchoolRequest request, Continuation<? super Response<ApiResponse<SchoolData>>> continuation);

    @GET("teacher/places")
    Object getTeacherPlaces(Continuation<? super Response<ApiResponse<List<TeacherPlaceDetailData>>>> continuation);

    @POST("teacher/places")
    Object createPlace(@Body CreatePlaceRequest request, Continuation<? super Response<ApiResponse<PklPlaceData>>> continuation);

    @GET("teacher/students")
    Object getTeacherStudents(Continuation<? super Response<ApiResponse<List<StudentProfileData>>>> continuation);

    /**
     * Path ids in this interface are primitive long, so they can never be null. The nullable Long
     * values appear only as query filters.
     */
    @GET("teacher/students/{id}/assessment")
    Object getStudentAssessment(@Path("id") long studentId,
                                Continuation<? super Response<ApiResponse<StudentAssessmentDetailData>>> continuation);

    /**
     * Assessing a student returns certificate data, the same type getTeacherStudentCertificate
     * returns.
     */
    @POST("teacher/students/{id}/assess")
    Object assessStudent(@Path("id") long studentId, @Body AssessStudentRequest request,
                         Continuation<? super Response<ApiResponse<CertificateResponseData>>> continuation);

    @GET("teacher/students/{id}/certificate")
    Object getTeacherStudentCertificate(@Path("id") long studentId,
                                        Continuation<? super Response<ApiResponse<CertificateResponseData>>> continuation);

    @GET("teacher/journals")
    Object getTeacherJournals(@Query("status") String status,
                              @Query("student_id") Long studentId,
                              @Query("page") Integer page,
                              @Query("per_page") Integer perPage,
                              Continuation<? super Response<ApiResponse<List<JournalData>>>> continuation);

    @POST("teacher/journals/{id}/review")
    Object reviewJournal(@Path("id") long journalId, @Body ReviewJournalRequest request,
                         Continuation<? super Response<ApiResponse<JournalData>>> continuation);

    /**
     * These filters are optional in the same way, and null values are left out of the query
     * string. The date is passed as a String, so its format is set by the caller and not checked
     * here.
     */
    @GET("teacher/attendances")
    Object getTeacherAttendances(@Query("date") String date,
                                 @Query("place_id") Long placeId,
                                 @Query("student_id") Long studentId,
                                 Continuation<? super Response<ApiResponse<List<AttendanceData>>>> continuation);

    @POST("teacher/attendances/{id}/override")
    Object overrideAttendance(@Path("id") long attendanceId, @Body OverrideAttendanceRequest request,
                              Continuation<? super Response<ApiResponse<AttendanceData>>> continuation);

    @POST("teacher/students/{id}/attendance-manual")
    Object setStudentAttendanceManual(@Path("id") long studentId, @Body ManualAttendanceRequest request,
                                      Continuation<? super Response<ApiResponse<AttendanceData>>> continuation);

    /**
     * There is no body parameter, so the student id in the path is the only input. Retrofit sends
     * an empty body with the POST.
     */
    @POST("teacher/students/{id}/transfer")
    Object transferStudentPlace(@Path("id") long studentId,
                                Continuation<? super Response<SimpleMessageResponse>> continuation);

    @POST("teacher/payouts")
    Object requestPayout(@Body PayoutRequest request, Continuation<? super Response<ApiResponse<PayoutResponseData>>> continuation);

    // ── Monthly Journals (Teacher — read-only + download) ─────────
    @GET("teacher/students/{id}/monthly-journals")
    Object getTeacherStudentMonthlyJournals(@Path("id") long studentId,
                                             Continuation<? super Response<ApiResponse<MonthlyJournalsResponseData>>> continuation);

    @GET("teacher/students/{id}/monthly-journals/{yearMonth}/download")
    Object downloadTeacherStudentMonthlyJournal(@Path("id") long studentId,
                                                  @Path("yearMonth") String yearMonth,
                                                  Continuation<? super Response<ApiResponse<GenerateMonthlyJournalResponseData>>> continuation);

    // ── Teacher Period Management ─────────────────────────────────
    @GET("teacher/periods")
    Object getPeriods(Continuation<? super Response<ApiResponse<List<PklPeriodData>>>> continuation);

    @POST("teacher/periods")
    Object createPeriod(@Body CreatePeriodRequest request,
                         Continuation<? super Response<ApiResponse<PklPeriodData>>> continuation);

    /**
     * Takes no body, so the period id in the path is all the server receives.
     */
    @POST("teacher/periods/{id}/activate")
    Object activatePeriod(@Path("id") long periodId,
                           Continuation<? super Response<ApiResponse<PklPeriodData>>> continuation);

    /**
     * The update sends the same CreatePeriodRequest shape used for creation, so any field added
     * for creation also goes out on every update.
     */
    @PUT("teacher/periods/{id}")
    Object updatePeriod(@Path("id") long periodId, @Body CreatePeriodRequest request,
                        Continuation<? super Response<ApiResponse<PklPeriodData>>> continuation);

    // ── Teacher Place Update ──────────────────────────────────────
    @PUT("teacher/places/{id}")
    Object updatePlace(@Path("id") long placeId, @Body UpdatePlaceRequest request,
                       Continuation<? super Response<ApiResponse<PklPlaceData>>> continuation);

    // ── Teacher Indicator Management (CRUD) ───────────────────────
    @GET("teacher/indicators")
    Object getIndicators(@Query("place_id") Long placeId, @Query("student_id") Long studentId,
                         Continuation<? super Response<ApiResponse<List<AssessmentIndicatorData>>>> continuation);

    @POST("teacher/indicators")
    Object createIndicator(@Body CreateIndicatorRequest request,
                           Continuation<? super Response<ApiResponse<AssessmentIndicatorData>>> continuation);

    @PUT("teacher/indicators/{id}")
    Object updateIndicator(@Path("id") long indicatorId, @Body UpdateIndicatorRequest request,
                           Continuation<? super Response<ApiResponse<AssessmentIndicatorData>>> continuation);

    @DELETE("teacher/indicators/{id}")
    Object deleteIndicator(@Path("id") long indicatorId,
                           Continuation<? super Response<SimpleMessageResponse>> continuation);

    // ══════════════════════════════════════════════════════════════
    //  Student
    // ══════════════════════════════════════════════════════════════

    @GET("student/dashboard")
    Object getStudentDashboard(Continuation<? super Response<ApiResponse<StudentDashboardData>>> continuation);

    @POST("student/join-place")
    Object joinPlace(@Body JoinPlaceRequest request,
                     Continuation<? super Response<ApiResponse<JoinPlaceResponseData>>> continuation);

    /**
     * A null page or perPage is left out of the query, so the request then carries no paging
     * parameters at all.
     */
    @GET("student/journals")
    Object getStudentJournals(@Query("page") Integer page, @Query("per_page") Integer perPage,
                              Continuation<? super Response<ApiResponse<List<JournalData>>>> continuation);

    /** Submit jurnal as JSON (no file attachment). Backend endpoint: POST student/journals */
    @POST("student/journals")
    Object submitJournalJson(@Body SubmitJournalJsonRequest request,
                             Continuation<? super Response<ApiResponse<JournalData>>> continuation);

    /**
     * Same path as submitJournalJson, but sent as multipart. The text parts take their form field
     * names from the annotations. The file part has no name here, so the MultipartBody.Part passed
     * in must carry its own form-data name.
     */
    @Multipart
    @POST("student/journals")
    Object submitJournal(
            @Part("job_title")       RequestBody jobTitle,
            @Part("content")         RequestBody content,
            @Part("instructor_name") RequestBody instructorName,
            @Part MultipartBody.Part  file,
            Continuation<? super Response<ApiResponse<JournalData>>> continuation);

    @PUT("student/journals/{id}")
    Object updateJournal(@Path("id") long journalId, @Body UpdateJournalRequest request,
                         Continuation<? super Response<ApiResponse<JournalData>>> continuation);

    /**
     * Shares its path with getAttendanceHistory. The two differ only in the type the body is
     * parsed into, so a change to the server's response shape has to be matched in both.
     */
    @GET("student/attendance/history")
    Object getStudentAttendanceHistory(Continuation<? super Response<AttendanceHistoryResponse>> continuation);

    /** GET student/attendance/history, parsed as a list of attendance records. */
    @GET("student/attendance/history")
    Object getAttendanceHistory(Continuation<? super Response<ApiResponse<List<AttendanceData>>>> continuation);

    /**
     * Same path as checkInDirect, but sent as multipart. Latitude, longitude and the liveness flag
     * travel as text parts, so their RequestBody values are plain strings rather than typed
     * numbers or booleans. The selfie part must carry its own form-data name.
     */
    @Multipart
    @POST("student/attendance/check-in")
    Object checkIn(
            @Part("latitude")           RequestBody latitude,
            @Part("longitude")          RequestBody longitude,
            @Part("is_liveness_verified") RequestBody isLivenessVerified,
            @Part MultipartBody.Part    selfie,
            Continuation<? super Response<ApiResponse<AttendanceData>>> continuation);

    /** JSON-based check-in (no file upload). */
    @POST("student/attendance/check-in")
    Object checkInDirect(@Body CheckInDirectRequest request,
                         Continuation<? super Response<ApiResponse<AttendanceData>>> continuation);

    /** JSON-based check-out. */
    @POST("student/attendance/check-out")
    Object checkOut(@Body CheckInDirectRequest request,
                    Continuation<? super Response<ApiResponse<AttendanceData>>> continuation);

    /**
     * Multipart twin of submitAttendancePermitDirect on the same path. The letter part must carry
     * its own form-data name.
     */
    @Multipart
    @POST("student/attendance/permit")
    Object submitAttendancePermit(
            @Part("status")     RequestBody status,
            @Part("notes")      RequestBody notes,
            @Part MultipartBody.Part letter,
            Continuation<? super Response<ApiResponse<AttendanceData>>> continuation);

    /** JSON-based sick/permit submission (no file). */
    @POST("student/attendance/permit")
    Object submitAttendancePermitDirect(@Body AttendancePermitDirectRequest request,
                                        Continuation<? super Response<ApiResponse<AttendanceData>>> continuation);

    @GET("student/certificate")
    Object getStudentCertificate(Continuation<? super Response<ApiResponse<CertificateResponseData>>> continuation);

    /** Get student subscription status. */
    @GET("student/subscription")
    Object getStudentSubscription(Continuation<? super Response<ApiResponse<StudentSubscriptionResponse>>> continuation);

    // ── Commercial — Payment & Subscription ───────────────────────
    @POST("student/subscription/create-payment")
    Object createPayment(@Body CreatePaymentRequest request,
                          Continuation<? super Response<ApiResponse<PaymentResponseData>>> continuation);

    @POST("student/subscription/check-status")
    Object checkPaymentStatus(@Body CheckPaymentStatusRequest request,
                               Continuation<? super Response<ApiResponse<CheckPaymentStatusResponse>>> continuation);

    // ── Monthly Journals (Student) ────────────────────────────────
    @GET("student/monthly-journals")
    Object getMonthlyJournals(Continuation<? super Response<ApiResponse<MonthlyJournalsResponseData>>> continuation);

    /**
     * A POST that generates the journal. As in the teacher download call, yearMonth is
     * percent-encoded into a single path segment.
     */
    @POST("student/monthly-journals/{yearMonth}/generate")
    Object generateMonthlyJournal(@Path("yearMonth") String yearMonth,
                                   Continuation<? super Response<ApiResponse<GenerateMonthlyJournalResponseData>>> continuation);

    // ══════════════════════════════════════════════════════════════
    //  Storage (shared)
    // ══════════════════════════════════════════════════════════════

    @Multipart
    @POST("storage/upload")
    Object uploadFile(@Part MultipartBody.Part file, @Part("folder") RequestBody folder,
                      Continuation<? super Response<ApiResponse<FileUploadResponse>>> continuation);

    // ── Storage — Presigned URL (direct-to-S3 uploads) ────────────
    /**
     * Get a presigned S3 URL for direct app upload.
     */
    @POST("storage/presigned-url")
    Object getPresignedUrl(@Body PresignedUrlRequest request,
                           Continuation<? super Response<ApiResponse<PresignedUrlData>>> continuation);

    /**
     * Upload a file directly to S3 using the presigned URL returned by {@link #getPresignedUrl}.
     * The Content-Type header is sent as {@code contentType}.
     * This call hits the absolute URL given — no base URL prefix.
     */
    @PUT
    Object uploadDirectToS3(@Url String fullPresignedUrl,
                             @Header("Content-Type") String contentType,
                             @Body RequestBody fileBody,
                             Continuation<? super Response<ResponseBody>> continuation);
}
