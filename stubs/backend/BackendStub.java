/*
 * Runs an in-memory HTTP server on the loopback address: serve hands each request to dispatch,
 * which tries the routes in the order the constructor's register methods added them, and the first
 * route whose method and path pattern match gets a Call filled with path parts, decoded query, a
 * JSON or multipart body and the account of the bearer token. A handler either returns a value,
 * sent as JSON with status 200, or returns or throws a Reply carrying its own status or raw bytes;
 * a path no route matches gets a 404, and any other exception gets a 500. All handlers share the
 * public maps of accounts, sessions, places, placements, attendances, journals, payments and the
 * rest, and every stored entity takes its id from the one counter behind nextId. Tests drive state
 * the app cannot reach through hooks such as settlePayment, grantTrial and addCommission, or by
 * setting the public fields directly. start must run before port or baseUrl, because stored file
 * URLs and payment links are built from baseUrl.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's REST backend, which can't be had here. A small HTTP server (JDK HttpServer +
 * Gson) on 127.0.0.1, keeping everything in memory, serving the paths of
 * id.cyvilix.app.data.api.ApiService under /api/ with the JSON the app's models read
 * (ApiResponse {success, message, data}; errors Laravel-style {message, errors{field:[..]}}, as
 * app.image.ApiErrorParser reads them). It starts empty: accounts come from the register endpoints.
 *
 * Routes sit in a table (method + path pattern, "{name}" for a path part -> handler); a job adds its
 * endpoints with route(...) in a register method like auth() below, and its stores as fields here.
 * Run alone: java backend.BackendStub [port]  (port 0 or none = a free port).
 */
public final class BackendStub {

    /** One request as a handler sees it. */
    public static final class Call {
        public String method;
        public String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public Account account;
        /** The raw request body and its Content-Type (for non-JSON routes). */
        public byte[] raw = new byte[0];
        public String type;
        /** The bearer token sent, if any. */
        public String token;
        /** Multipart file parts by form-data name; text parts go into body. */
        public final Map<String, Part> files = new HashMap<>();

        public String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public long id(String name) {
            return Long.parseLong(params.get(name));
        }

        /** The signed-in account (Authorization: Bearer token), or a 401 reply. */
        public Account requireAccount() {
            if (account == null) {
                throw new Reply(401, fail("Unauthenticated."));
            }
            return account;
        }
    }

    /** An answer: status + JSON (or raw bytes). Thrown to stop a handler early with an error reply. */
    public static final class Reply extends RuntimeException {
        public final int status;
        public final JsonElement json;
        public byte[] bytes;
        public String type;

        public Reply(int status, JsonElement json) {
            super(null, null, false, false);
            this.status = status;
            this.json = json;
        }

        /** A non-JSON answer (a stored file). */
        public Reply(int status, byte[] bytes, String type) {
            this(status, null);
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** A multipart file part, or a file kept by the storage routes. */
    public static final class Part {
        public String filename;
        public String type;
        public byte[] bytes;
    }

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(re.toString());
        }
    }

    /** An account, as the register endpoints create it. role is "guru" (teacher) or "siswa" (student). */
    public static final class Account {
        public long id;
        public String role;
        public String name;
        public String email;
        public String password;
        public String phone;
        public String avatarUrl;
        public String nip;
        public String referralCode;
        public String referredBy;
        public String nis;
        public String nisn;
        public String major;
        public Long schoolId;
    }

    /** A school, as teachers register it (POST teacher/school). */
    public static final class School {
        public long id;
        public String name;
        public String npsn;
        public String city;
        public String address;
        public String phone;
        public String email;
    }

    /** A one-time code sent for a password reset; resetToken is set once the code is verified. */
    public static final class Otp {
        public final String code;
        public long expiresAt;
        public String resetToken;

        Otp(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** A captcha question and its answer, under its key until checked once. */
    public static final class Captcha {
        public final String question;
        public final int answer;

        Captcha(String question, int answer) {
            this.question = question;
            this.answer = answer;
        }
    }

    /** A PKL period of a teacher; dates are yyyy-MM-dd. At most one period of a teacher is active. */
    public static final class Period {
        public long id;
        public long teacherId;
        public Long schoolId;
        public String name;
        public String startDate;
        public String endDate;
        public int durationMonths;
        public boolean active;
    }

    /** A PKL place (DUDI) of a teacher; students join it by its unique code. */
    public static final class Place {
        public long id;
        public long teacherId;
        public String name;
        public String address;
        public String city;
        public String mentorName;
        public String mentorPhone;
        public double latitude;
        public double longitude;
        public int radiusMeters;
        public String uniqueCode;
    }

    /** A student's stay at a place in a period; pklStatus "ongoing" or "completed". */
    public static final class Placement {
        public long studentId;
        public long placeId;
        public Long periodId;
        public String pklStatus = "ongoing";
        public boolean certificateGenerated;
        public String certificateNumber;
        public Double averageScore;
    }

    /** One day's attendance of a student (date yyyy-MM-dd, times HH:mm:ss), as AttendanceData reads it. */
    public static final class Attendance {
        public long id;
        public long studentId;
        public long placeId;
        public String date;
        public String checkInTime;
        public String checkOutTime;
        public String status;
        public boolean faceVerified;
        public int workDurationMinutes;
        public String checkInPhotoUrl;
        public String checkOutPhotoUrl;
        public String notes;
    }

    /**
     * A student's subscription and trial quota. Every student starts with none (unpaid, no trial);
     * only a test puts one in subscriptions.
     */
    public static final class Subscription {
        public boolean active;
        public String expiresAt;
        public int paidMonthsCount;
        public long monthlyFee;
        public int trialAttendanceLimit;
        public int trialAttendanceUsed;
        public int trialJournalLimit;
        public int trialJournalUsed;
    }

    /** A student's daily journal (one a day); status "pending", "approved", "revision" or "rejected". */
    public static final class Journal {
        public long id;
        public long studentId;
        public long placeId;
        public String date;
        public String jobTitle;
        public String content;
        public String instructorName;
        public String dudiFeedback;
        public List<String> photos = new ArrayList<>();
        public String status = "pending";
        public String teacherFeedback;
    }

    /** A monthly journal PDF a student generated. */
    public static final class MonthlyJournal {
        public String pdfUrl;
        public String generatedAt;
    }

    /**
     * An assessment indicator: teacherId null = one every teacher sees; else a teacher's own, for one
     * place or one student when placeId / studentId is set.
     */
    public static final class Indicator {
        public long id;
        public String title;
        public String description;
        public int maxScore = 100;
        public Long teacherId;
        public Long placeId;
        public Long studentId;
    }

    /** A student's assessment: DUDI signer, scores by indicator id (titles as assessed), certificate PDF. */
    public static final class Assessment {
        public long studentId;
        public Long periodId;
        public String signerName;
        public String signerPosition;
        public final Map<Long, Double> scores = new LinkedHashMap<>();
        public final Map<Long, String> titles = new LinkedHashMap<>();
        public String pdfUrl;
    }

    /**
     * A subscription payment; transactionStatus stays "pending" (or turns "expire" after its expiry)
     * until a test calls settlePayment.
     */
    public static final class Payment {
        public long id;
        public String orderId;
        public long studentId;
        public String planType;
        public int monthsCount;
        public String paymentMethod;
        public long amount;
        public int billingMonthSequence;
        public String transactionStatus = "pending";
        public String createdAt;
        public String transactionTime;
        public String expiryTime;
    }

    /** A teacher's commission (only a test adds one: addCommission). */
    public static final class Commission {
        public long id;
        public long teacherId;
        public Long studentId;
        public String orderId;
        public long amount;
        public String status = "available";
        public String createdAt;
    }

    /** A teacher's payout request; status "pending" until an administrator (here: nobody) handles it. */
    public static final class Payout {
        public long id;
        public long teacherId;
        public String payoutCode;
        public long amount;
        public long netAmount;
        public String status = "pending";
        public String destinationType;
        public String bankName;
        public String accountNumber;
        public String accountName;
        public String rejectionReason;
        public String createdAt;
    }

    public static final Gson GSON = new Gson();
    /** How long an OTP (and then its reset token) stays good. */
    public static final long OTP_MILLIS = 10 * 60 * 1000;

    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong();
    private HttpServer server;

    public final Map<String, Captcha> captchas = new ConcurrentHashMap<>();
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, Account> sessions = new ConcurrentHashMap<>();
    /** Password-reset codes by account email. */
    public final Map<String, Otp> otps = new ConcurrentHashMap<>();
    public final Map<Long, School> schools = new ConcurrentSkipListMap<>();
    /** Stored files by key ("folder/name"); bytes stay null until the presigned PUT arrives. */
    public final Map<String, Part> files = new ConcurrentHashMap<>();
    public final Map<Long, Period> periods = new ConcurrentSkipListMap<>();
    public final Map<Long, Place> places = new ConcurrentSkipListMap<>();
    /** Each student's current placement by student id; a transfer removes it. */
    public final Map<Long, Placement> placements = new ConcurrentSkipListMap<>();
    public final Map<Long, Attendance> attendances = new ConcurrentSkipListMap<>();
    /** Subscriptions by student id; a student without one has none. */
    public final Map<Long, Subscription> subscriptions = new ConcurrentHashMap<>();
    public final Map<Long, Journal> journals = new ConcurrentSkipListMap<>();
    /** Generated monthly journals by "studentId/yyyy-MM". */
    public final Map<String, MonthlyJournal> monthlyJournals = new ConcurrentHashMap<>();
    public final Map<Long, Indicator> indicators = new ConcurrentSkipListMap<>();
    /** Assessments by student id. */
    public final Map<Long, Assessment> assessments = new ConcurrentHashMap<>();
    public final Map<Long, Payment> payments = new ConcurrentSkipListMap<>();
    public final Map<Long, Commission> commissions = new ConcurrentSkipListMap<>();
    public final Map<Long, Payout> payouts = new ConcurrentSkipListMap<>();
    /** Push (FCM) tokens by account id. */
    public final Map<Long, String> pushTokens = new ConcurrentHashMap<>();
    /** Prices and payout terms (rupiah). */
    public long monthlyFee = 10_000;
    public long minPayout = 20_000;
    public long adminFeeBank = 6_500;
    public long adminFeeEwallet = 0;
    /** How long a payment stays payable. */
    public static final long PAYMENT_MINUTES = 60;
    /** Test hook: false makes storage/presigned-url answer 503, as a server without direct storage (uploads go multipart). */
    public boolean presignedUploads = true;
    /** The app version the dashboards report (AppVersionData.latest_version). */
    public String appVersion = "1.0.4";
    /** The server's zone (WIB): every time written and every "today" is in it, as the app reads them. */
    public static final ZoneId ZONE = ZoneId.of("Asia/Jakarta");

    public BackendStub() {
        auth();
        passwordReset();
        schools();
        profile();
        storage();
        periods();
        places();
        studentSide();
        teacherSide();
        studentAttendance();
        journals();
        monthlyJournals();
        assessments();
        teacherAttendance();
        payments();
        wallet();
        push();
    }

    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    // ---------------------------------------------------------------- auth

    private void auth() {
        route("GET", "auth/captcha", call -> {
            int a = 1 + random.nextInt(9);
            int b = 1 + random.nextInt(9);
            String key = UUID.randomUUID().toString();
            Captcha captcha = new Captcha(a + " + " + b, a + b);
            captchas.put(key, captcha);
            return obj("success", true, "captcha_key", key, "question", captcha.question);
        });
        route("POST", "auth/login", call -> {
            checkCaptcha(call);
            Account account = accounts.get(lower(call.str("email")));
            if (account == null || !account.password.equals(call.str("password"))) {
                throw new Reply(401, fail("Email atau kata sandi salah"));
            }
            return session(account, "Login berhasil");
        });
        route("POST", "auth/register-student", call -> {
            Account account = newAccount(call, "siswa");
            account.nis = require(call, "nis", "NIS wajib diisi");
            account.nisn = call.str("nisn");
            account.major = call.str("major");
            save(account);
            return session(account, "Registrasi Siswa Berhasil!");
        });
        route("POST", "auth/register-teacher", call -> {
            Account account = newAccount(call, "guru");
            account.nip = call.str("nip");
            String referral = call.str("referral_code");
            if (referral != null && !referral.isEmpty()) {
                if (teacherByReferral(referral) == null) {
                    throw invalid("referral_code", "Kode referal tidak valid");
                }
                account.referredBy = referral;
            }
            save(account);
            account.referralCode = "GURU" + (1000 + account.id);
            return session(account, "Registrasi Guru Berhasil!");
        });
        route("GET", "auth/verify-referral", call -> {
            String code = call.query.get("code");
            Account teacher = code == null ? null : teacherByReferral(code.trim());
            if (teacher == null) {
                throw new Reply(404, fail("Kode referal tidak ditemukan atau tidak valid"));
            }
            return ok(obj("teacher_name", teacher.name), "Kode referal valid");
        });
    }

    private Account teacherByReferral(String code) {
        return accounts.values().stream().filter(t -> code.equalsIgnoreCase(t.referralCode)).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- password reset (OTP)

    private void passwordReset() {
        route("POST", "auth/forgot-password", call -> {
            String identifier = require(call, "identifier", "Alamat email wajib diisi");
            Account account = findAccount(identifier);
            if (account == null) {
                throw invalid("identifier", "Akun dengan email tersebut tidak ditemukan");
            }
            String channel = call.str("channel") == null ? "email" : call.str("channel");
            String code = String.format("%06d", random.nextInt(1_000_000));
            otps.put(account.email, new Otp(code, System.currentTimeMillis() + OTP_MILLIS));
            return ok(obj("identifier", identifier, "channel", channel),
                    "Kode OTP berhasil dikirim ke " + ("whatsapp".equals(channel) ? "WhatsApp" : "email"));
        });
        route("POST", "auth/verify-otp", call -> {
            Account account = findAccount(call.str("identifier"));
            Otp otp = account == null ? null : liveOtp(account);
            String code = call.str("otp");
            if (otp == null || otp.resetToken != null || code == null || !otp.code.equals(code.trim())) {
                throw invalid("otp", "Kode OTP salah atau kedaluwarsa");
            }
            otp.resetToken = UUID.randomUUID().toString();
            otp.expiresAt = System.currentTimeMillis() + OTP_MILLIS;
            return ok(obj("reset_token", otp.resetToken), "Kode OTP valid");
        });
        route("POST", "auth/reset-password", call -> {
            Account account = findAccount(call.str("identifier"));
            Otp otp = account == null ? null : liveOtp(account);
            if (otp == null || otp.resetToken == null || !otp.resetToken.equals(call.str("reset_token"))) {
                throw invalid("reset_token", "Token reset tidak valid. Silakan ulangi proses.");
            }
            String password = require(call, "password", "Kata sandi baru wajib diisi");
            checkNewPassword("password", password, call.str("password_confirmation"));
            account.password = password;
            otps.remove(account.email);
            return ok(obj("token", newToken(account), "user", user(account)), "Kata sandi berhasil diperbarui");
        });
    }

    /** The OTP last sent for an account's email or phone (a test's way to read the "sent" code), or null. */
    public String otpFor(String identifier) {
        Account account = findAccount(identifier);
        Otp otp = account == null ? null : otps.get(account.email);
        return otp == null ? null : otp.code;
    }

    /** The account with this email (any case) or phone, or null. */
    private Account findAccount(String identifier) {
        if (identifier == null) {
            return null;
        }
        Account account = accounts.get(lower(identifier));
        if (account == null) {
            account = accounts.values().stream()
                    .filter(a -> identifier.trim().equals(a.phone)).findFirst().orElse(null);
        }
        return account;
    }

    private Otp liveOtp(Account account) {
        Otp otp = otps.get(account.email);
        return otp == null || otp.expiresAt < System.currentTimeMillis() ? null : otp;
    }

    private static void checkNewPassword(String field, String password, String confirmation) {
        if (password.length() < 6) {
            throw invalid(field, "Kata sandi minimal 6 karakter");
        }
        if (!password.equals(confirmation)) {
            throw invalid(field, "Konfirmasi kata sandi tidak cocok");
        }
    }

    // ---------------------------------------------------------------- schools

    private void schools() {
        route("GET", "schools", call -> {
            String search = lower(call.query.get("search"));
            List<JsonObject> found = new ArrayList<>();
            for (School s : schools.values()) {
                if (search == null || search.isEmpty() || s.name.toLowerCase().contains(search)
                        || (s.npsn != null && s.npsn.toLowerCase().contains(search))) {
                    found.add(school(s));
                }
            }
            return ok(found, null);
        });
        route("POST", "teacher/school", call -> {
            Account account = call.requireAccount();
            School school;
            String schoolId = call.str("school_id");
            if (schoolId != null) {
                school = schools.get(Long.parseLong(schoolId));
                if (school == null) {
                    throw invalid("school_id", "Sekolah tidak ditemukan");
                }
            } else {
                school = new School();
                school.name = require(call, "name", "Nama sekolah wajib diisi");
                school.npsn = call.str("npsn");
                school.city = call.str("city");
                school.address = call.str("address");
                school.phone = call.str("phone");
                school.email = call.str("email");
                school.id = nextId();
                schools.put(school.id, school);
            }
            account.schoolId = school.id;
            return ok(school(school), "Sekolah berhasil disimpan");
        });
    }

    /** SchoolData as the app reads it. */
    public static JsonObject school(School s) {
        return obj("id", s.id, "name", s.name, "npsn", s.npsn, "city", s.city, "address", s.address);
    }

    // ---------------------------------------------------------------- profile

    private void profile() {
        route("GET", "auth/me", call -> ok(user(call.requireAccount()), null));
        route("POST", "auth/logout", call -> {
            call.requireAccount();
            sessions.remove(call.token);
            return ok(obj("message", "Berhasil keluar"), "Berhasil keluar");
        });
        route("POST", "user/profile", call -> {
            Account account = call.requireAccount();
            account.name = require(call, "name", "Nama lengkap wajib diisi");
            account.phone = call.str("phone");
            if ("guru".equals(account.role)) {
                account.nip = call.str("nip");
            } else {
                account.nis = call.str("nis");
                account.nisn = call.str("nisn");
                account.major = call.str("major");
            }
            return ok(user(account), "Profil berhasil diperbarui");
        });
        route("POST", "user/change-password", call -> {
            Account account = call.requireAccount();
            if (!account.password.equals(call.str("current_password"))) {
                throw invalid("current_password", "Kata sandi saat ini salah");
            }
            String password = require(call, "new_password", "Kata sandi baru wajib diisi");
            checkNewPassword("new_password", password, call.str("new_password_confirmation"));
            account.password = password;
            return obj("success", true, "message", "Kata sandi berhasil diperbarui");
        });
        // One path, two forms: JSON {avatar_url} after a presigned upload, or multipart with a "photo" part.
        route("POST", "user/profile-photo", call -> {
            Account account = call.requireAccount();
            Part photo = call.files.get("photo");
            account.avatarUrl = photo != null ? store("avatars", photo)
                    : require(call, "avatar_url", "Foto profil wajib diunggah");
            return ok(user(account), "Foto profil berhasil diperbarui");
        });
    }

    // ---------------------------------------------------------------- storage

    private void storage() {
        route("POST", "storage/presigned-url", call -> {
            call.requireAccount();
            if (!presignedUploads) {
                throw new Reply(503, fail("Penyimpanan langsung tidak tersedia"));
            }
            String folder = require(call, "folder", "Folder wajib diisi");
            Part file = new Part();
            file.filename = require(call, "filename", "Nama file wajib diisi");
            file.type = call.str("content_type");
            String key = key(folder, file.filename);
            files.put(key, file);
            // The upload (PUT) and the file (GET) share one address, as a presigned object URL does.
            return ok(obj("upload_url", fileUrl(key), "file_url", fileUrl(key)), "URL unggah dibuat");
        });
        route("PUT", "storage/files/{folder}/{name}", call -> {
            Part file = files.get(call.params.get("folder") + "/" + call.params.get("name"));
            if (file == null) {
                throw new Reply(403, fail("URL unggah tidak valid"));
            }
            file.bytes = call.raw;
            if (call.type != null) {
                file.type = call.type;
            }
            return new Reply(200, new byte[0], "text/plain");
        });
        route("GET", "storage/files/{folder}/{name}", call -> {
            Part file = files.get(call.params.get("folder") + "/" + call.params.get("name"));
            if (file == null || file.bytes == null) {
                throw new Reply(404, fail("File tidak ditemukan"));
            }
            return new Reply(200, file.bytes, file.type == null ? "application/octet-stream" : file.type);
        });
        route("POST", "storage/upload", call -> {
            call.requireAccount();
            Part file = call.files.get("file");
            if (file == null) {
                throw invalid("file", "File wajib diunggah");
            }
            String folder = require(call, "folder", "Folder wajib diisi");
            return ok(obj("url", store(folder, file)), "File berhasil diunggah");
        });
    }

    /** Keeps an uploaded part under a new key in folder; returns its file URL. */
    public String store(String folder, Part file) {
        String key = key(folder, file.filename == null ? "file" : file.filename);
        files.put(key, file);
        return fileUrl(key);
    }

    private static String key(String folder, String filename) {
        return folder.replaceAll("[^A-Za-z0-9._-]", "_") + "/"
                + UUID.randomUUID().toString().substring(0, 8) + "_" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private String fileUrl(String key) {
        return baseUrl() + "storage/files/" + key;
    }

    // ---------------------------------------------------------------- periods

    private void periods() {
        route("GET", "teacher/periods", call -> {
            Account teacher = teacher(call);
            List<JsonObject> list = new ArrayList<>();
            for (Period p : periods.values()) {
                if (p.teacherId == teacher.id) {
                    list.add(period(p));
                }
            }
            return ok(list, null);
        });
        route("POST", "teacher/periods", call -> {
            Account teacher = teacher(call);
            Period period = new Period();
            period.teacherId = teacher.id;
            readPeriod(call, period);
            period.id = nextId();
            periods.put(period.id, period);
            if (period.active) {
                activate(period);
            }
            return ok(period(period), "Periode PKL berhasil ditambahkan");
        });
        route("PUT", "teacher/periods/{id}", call -> {
            Period period = ownPeriod(call);
            readPeriod(call, period);
            if (period.active) {
                activate(period);
            }
            return ok(period(period), "Periode PKL berhasil diperbarui");
        });
        route("POST", "teacher/periods/{id}/activate", call -> {
            Period period = ownPeriod(call);
            activate(period);
            return ok(period(period), "Periode PKL aktif berhasil diperbarui");
        });
    }

    /** Fills a period from a CreatePeriodRequest: name, start_date, end_date, duration_months?, is_active. */
    private void readPeriod(Call call, Period period) {
        String name = require(call, "name", "Nama periode wajib diisi");
        LocalDate start = date(call, "start_date", "Tanggal mulai wajib diisi");
        LocalDate end = date(call, "end_date", "Tanggal selesai wajib diisi");
        if (end.isBefore(start)) {
            throw invalid("end_date", "Tanggal selesai harus setelah tanggal mulai");
        }
        period.name = name.trim();
        period.startDate = start.toString();
        period.endDate = end.toString();
        JsonElement months = call.body.get("duration_months");
        period.durationMonths = months != null && !months.isJsonNull() ? months.getAsInt()
                : (int) ChronoUnit.MONTHS.between(start, end.plusDays(1));
        JsonElement active = call.body.get("is_active");
        period.active = active != null && !active.isJsonNull() && active.getAsBoolean();
        Account teacher = call.account;
        period.schoolId = teacher.schoolId;
    }

    private static LocalDate date(Call call, String name, String message) {
        String value = require(call, name, message).trim();
        try {
            return LocalDate.parse(value.length() > 10 ? value.substring(0, 10) : value);
        } catch (DateTimeParseException e) {
            throw invalid(name, "Format tanggal harus yyyy-MM-dd");
        }
    }

    /** Makes this period the teacher's one active period. */
    private void activate(Period period) {
        for (Period p : periods.values()) {
            if (p.teacherId == period.teacherId) {
                p.active = p == period;
            }
        }
    }

    private Period ownPeriod(Call call) {
        Account teacher = teacher(call);
        Period period = periods.get(call.id("id"));
        if (period == null || period.teacherId != teacher.id) {
            throw new Reply(404, fail("Periode PKL tidak ditemukan"));
        }
        return period;
    }

    /** The teacher's active period, or null. */
    public Period activePeriod(long teacherId) {
        return periods.values().stream().filter(p -> p.teacherId == teacherId && p.active).findFirst().orElse(null);
    }

    /** PklPeriodData as the app reads it; is_within_period / is_before_start against today. */
    public static JsonObject period(Period p) {
        LocalDate today = LocalDate.now(ZONE);
        boolean before = today.isBefore(LocalDate.parse(p.startDate));
        boolean after = today.isAfter(LocalDate.parse(p.endDate));
        return obj("id", p.id, "school_id", p.schoolId, "teacher_id", p.teacherId, "name", p.name,
                "start_date", p.startDate, "end_date", p.endDate, "duration_months", p.durationMonths,
                "is_active", p.active, "is_within_period", !before && !after, "is_before_start", before,
                "status_message", before ? "Periode PKL belum dimulai (mulai " + p.startDate + ")"
                        : after ? "Periode PKL telah berakhir (" + p.endDate + ")" : null);
    }

    // ---------------------------------------------------------------- places

    private void places() {
        route("GET", "teacher/places", call -> {
            Account teacher = teacher(call);
            List<JsonObject> list = new ArrayList<>();
            for (Place p : places.values()) {
                if (p.teacherId == teacher.id) {
                    list.add(placeDetail(p));
                }
            }
            return ok(list, null);
        });
        route("POST", "teacher/places", call -> {
            Account teacher = teacher(call);
            if (teacher.schoolId == null) {
                throw invalid("school", "Anda belum memilih sekolah. Atur sekolah terlebih dahulu.");
            }
            if (periods.values().stream().noneMatch(p -> p.teacherId == teacher.id)) {
                throw invalid("period", "Periode PKL belum dibuat. Buat Periode PKL terlebih dahulu.");
            }
            Place place = new Place();
            place.teacherId = teacher.id;
            readPlace(call, place);
            place.uniqueCode = newPlaceCode();
            place.id = nextId();
            places.put(place.id, place);
            return ok(place(place), "Tempat DUDI berhasil dibuat");
        });
        route("PUT", "teacher/places/{id}", call -> {
            Account teacher = teacher(call);
            Place place = places.get(call.id("id"));
            if (place == null || place.teacherId != teacher.id) {
                throw new Reply(404, fail("Tempat DUDI tidak ditemukan"));
            }
            readPlace(call, place);
            return ok(place(place), "Tempat DUDI berhasil diperbarui");
        });
        route("POST", "teacher/students/{id}/transfer", call -> {
            Account teacher = teacher(call);
            Placement placement = placements.get(call.id("id"));
            Place place = placement == null ? null : places.get(placement.placeId);
            if (place == null || place.teacherId != teacher.id) {
                throw new Reply(404, fail("Siswa tidak ditemukan di tempat PKL Anda"));
            }
            placements.remove(placement.studentId);
            return obj("success", true, "message", "Siswa berhasil dikeluarkan dan siap pindah tempat PKL");
        });
    }

    /** Fills a place from a CreatePlaceRequest / UpdatePlaceRequest (same fields). */
    private static void readPlace(Call call, Place place) {
        String name = require(call, "name", "Nama DUDI wajib diisi");
        String address = require(call, "address", "Alamat wajib diisi");
        String city = require(call, "city", "Kabupaten/Kota wajib diisi");
        JsonElement lat = call.body.get("latitude");
        JsonElement lng = call.body.get("longitude");
        if (lat == null || lat.isJsonNull() || lng == null || lng.isJsonNull()) {
            throw invalid("latitude", "Titik koordinat wajib diisi");
        }
        JsonElement radius = call.body.get("radius_meters");
        place.name = name.trim();
        place.address = address.trim();
        place.city = city.trim();
        place.mentorName = call.str("mentor_name");
        place.mentorPhone = call.str("mentor_phone");
        place.latitude = lat.getAsDouble();
        place.longitude = lng.getAsDouble();
        place.radiusMeters = radius == null || radius.isJsonNull() ? 50 : radius.getAsInt();
    }

    private String newPlaceCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(letters.charAt(random.nextInt(letters.length())));
            }
            if (placeByCode(code.toString()) == null) {
                return code.toString();
            }
        }
    }

    public Place placeByCode(String code) {
        return places.values().stream().filter(p -> p.uniqueCode.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    public Account accountById(long id) {
        return accounts.values().stream().filter(a -> a.id == id).findFirst().orElse(null);
    }

    private static boolean completed(Placement p) {
        return "completed".equals(p.pklStatus) || p.certificateGenerated;
    }

    /** The students placed at a place, in id order. */
    public List<Account> studentsOf(Place place) {
        List<Account> list = new ArrayList<>();
        for (Placement p : placements.values()) {
            Account student = p.placeId == place.id ? accountById(p.studentId) : null;
            if (student != null) {
                list.add(student);
            }
        }
        return list;
    }

    /** PklPlaceData as the app reads it. */
    public JsonObject place(Place p) {
        Account teacher = accountById(p.teacherId);
        return obj("id", p.id, "name", p.name, "address", p.address, "mentor_name", p.mentorName,
                "teacher_name", teacher == null ? null : teacher.name, "unique_code", p.uniqueCode,
                "latitude", p.latitude, "longitude", p.longitude, "radius_meters", p.radiusMeters);
    }

    /** TeacherPlaceDetailData: the place with its students and their counts. */
    public JsonObject placeDetail(Place p) {
        List<JsonObject> students = new ArrayList<>();
        int done = 0;
        for (Account s : studentsOf(p)) {
            students.add(studentProfile(s));
            done += completed(placements.get(s.id)) ? 1 : 0;
        }
        return obj("id", p.id, "name", p.name, "address", p.address, "city", p.city, "mentor_name", p.mentorName,
                "mentor_phone", p.mentorPhone, "latitude", p.latitude, "longitude", p.longitude,
                "radius_meters", p.radiusMeters, "unique_code", p.uniqueCode,
                "active_students_count", students.size() - done, "completed_students_count", done,
                "total_students_count", students.size(), "students", students);
    }

    /** A student's subscription, or a new empty one (unpaid, no trial). */
    public Subscription subscriptionOf(long studentId) {
        Subscription sub = subscriptions.get(studentId);
        if (sub == null) {
            sub = new Subscription();
            sub.monthlyFee = monthlyFee;
        }
        return sub;
    }

    /** StudentProfileData: the student with place, teacher, subscription and attendance counts. */
    public JsonObject studentProfile(Account s) {
        Placement placement = placements.get(s.id);
        Place place = placement == null ? null : places.get(placement.placeId);
        Account teacher = place == null ? null : accountById(place.teacherId);
        School school = teacher == null || teacher.schoolId == null ? null : schools.get(teacher.schoolId);
        Subscription sub = subscriptionOf(s.id);
        long written = journals.values().stream().filter(j -> j.studentId == s.id).count();
        long approved = journals.values().stream().filter(j -> j.studentId == s.id && "approved".equals(j.status)).count();
        return obj("id", s.id, "name", s.name, "email", s.email, "avatar_url", s.avatarUrl, "phone", s.phone,
                "nis", s.nis, "nisn", s.nisn, "major", s.major, "school", school == null ? null : school.name,
                "pkl_place", place == null ? null : place(place),
                "teacher", teacher == null ? null : obj("name", teacher.name),
                "trial_attendance_count", sub.trialAttendanceUsed, "trial_journal_count", sub.trialJournalUsed,
                "subscription_until", sub.expiresAt, "paid_months_count", sub.paidMonthsCount,
                "is_subscription_active", sub.active, "is_trial_available", trialAvailable(sub),
                "pkl_status", placement == null ? "ongoing" : placement.pklStatus,
                "is_certificate_generated", placement != null && placement.certificateGenerated,
                "is_completed", placement != null && "completed".equals(placement.pklStatus),
                "certificate_number", placement == null ? null : placement.certificateNumber,
                "average_score", placement == null ? null : placement.averageScore,
                "attendance_stats", attendanceStats(s.id), "journal_stats", obj("total", written, "approved", approved));
    }

    private static boolean trialAvailable(Subscription sub) {
        return sub.trialAttendanceLimit > sub.trialAttendanceUsed;
    }

    // ---------------------------------------------------------------- student: join a place, dashboard

    /** A dashboard's announcement (AnnouncementData); type "info", "success", "warning" or "urgent". */
    public static final class Announcement {
        public boolean active = true;
        public String title;
        public String message;
        public String type = "info";
        public String link;
    }

    /** A banner of the dashboards' media slider (DashboardMediaItem); type "image" or "video". */
    public static final class MediaBanner {
        public String type = "image";
        public String mediaUrl;
        public String targetUrl;
    }

    /** The dashboards' own ad (CustomAdData), served as ads_config with provider "custom". */
    public static final class CustomAd {
        public String badge;
        public String title;
        public String imageUrl;
        public String targetUrl;
    }

    private List<JsonObject> mediaBanners() {
        return mediaBanners.stream().map(m -> obj("type", m.type, "media_url", m.mediaUrl, "target_url", m.targetUrl))
                .collect(java.util.stream.Collectors.toList());
    }

    private static JsonObject announcement(Announcement a) {
        return a == null ? null : obj("is_active", a.active, "title", a.title, "message", a.message, "type", a.type,
                "link", a.link);
    }

    private JsonObject adsConfig() {
        CustomAd ad = customAd;
        return ad == null ? null : obj("is_enabled", true, "provider", "custom", "custom_ad", obj("badge", ad.badge,
                "title", ad.title, "image_url", ad.imageUrl, "target_url", ad.targetUrl));
    }

    private JsonObject appVersionData() {
        return obj("latest_version", appVersion, "force_update", forceUpdate, "update_notes", updateNotes,
                "download_url", downloadUrl);
    }

    /** What the dashboards show besides the user's own data: none until a test sets them. */
    public volatile Announcement studentAnnouncement;
    public volatile Announcement teacherAnnouncement;
    /** The custom ad both dashboards show (ads_config); none until a test sets it. */
    public volatile CustomAd customAd;
    /** The media banners both dashboards show; only a test adds one. */
    public final List<MediaBanner> mediaBanners = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** AppVersionData beside appVersion (both dashboards): a forced update, its notes and download address. */
    public boolean forceUpdate;
    public String updateNotes;
    public String downloadUrl;

    private void studentSide() {
        route("POST", "student/join-place", call -> {
            Account student = student(call);
            String code = require(call, "unique_code", "Kode unik DUDI wajib diisi").trim();
            Place place = placeByCode(code);
            if (place == null) {
                throw invalid("unique_code", "Kode DUDI tidak ditemukan atau tidak aktif.");
            }
            if (placements.containsKey(student.id)) {
                throw invalid("unique_code", "Anda sudah terdaftar di tempat PKL");
            }
            Period period = activePeriod(place.teacherId);
            if (period == null) {
                throw invalid("unique_code", "Guru pembimbing belum mengaktifkan Periode PKL");
            }
            Placement placement = new Placement();
            placement.studentId = student.id;
            placement.placeId = place.id;
            placement.periodId = period.id;
            placements.put(student.id, placement);
            Account teacher = accountById(place.teacherId);
            School school = teacher == null || teacher.schoolId == null ? null : schools.get(teacher.schoolId);
            return ok(obj("place_name", place.name, "school_name", school == null ? null : school.name),
                    "Berhasil bergabung ke tempat DUDI " + place.name + "!");
        });
        route("GET", "student/dashboard", call -> {
            Account student = student(call);
            Placement placement = placements.get(student.id);
            Place place = placement == null ? null : places.get(placement.placeId);
            Account teacher = place == null ? null : accountById(place.teacherId);
            Period period = placement == null || placement.periodId == null ? null : periods.get(placement.periodId);
            Attendance today = todayAttendance(student.id);
            JsonObject data = obj("student", studentProfile(student),
                    "pkl_place", place == null ? null : place(place),
                    "teacher", teacher == null ? null : obj("name", teacher.name),
                    "pkl_status", placement == null ? "ongoing" : placement.pklStatus,
                    "is_completed", placement != null && "completed".equals(placement.pklStatus),
                    "is_certificate_generated", placement != null && placement.certificateGenerated,
                    "pkl_period", period == null ? null : period(period),
                    "subscription", subscription(subscriptionOf(student.id), pendingPayment(student.id)),
                    "today_status", obj("attendance", today == null ? null : attendance(today),
                            "journal", todayJournal(student.id) == null ? null : journal(todayJournal(student.id))),
                    "announcement", announcement(studentAnnouncement), "media_banners", mediaBanners(),
                    "ads_config", adsConfig(), "app_version", appVersionData());
            return ok(data, null);
        });
    }

    // ---------------------------------------------------------------- teacher: dashboard, students

    private void teacherSide() {
        route("GET", "teacher/dashboard", call -> {
            Account teacher = teacher(call);
            School school = teacher.schoolId == null ? null : schools.get(teacher.schoolId);
            Period active = activePeriod(teacher.id);
            int total = 0;
            int done = 0;
            Map<String, Integer> stats = new HashMap<>();
            List<JsonObject> today = new ArrayList<>();
            for (Place place : places.values()) {
                if (place.teacherId != teacher.id) {
                    continue;
                }
                for (Account s : studentsOf(place)) {
                    total++;
                    if (completed(placements.get(s.id))) {
                        done++;
                        continue;
                    }
                    Attendance a = todayAttendance(s.id);
                    if (a != null) {
                        String status = "terlambat".equals(a.status) ? "hadir" : "alfa".equals(a.status) ? "alpa" : a.status;
                        stats.merge(status, 1, Integer::sum);
                    }
                    today.add(obj("id", s.id, "name", s.name, "nis", s.nis, "major", s.major, "phone", s.phone,
                            "place_name", place.name, "today_attendance", a == null ? null
                                    : obj("id", a.id, "status", a.status, "check_in_time", a.checkInTime,
                                            "check_in_photo_url", a.checkInPhotoUrl,
                                            "check_out_photo_url", a.checkOutPhotoUrl,
                                            "check_out_time", a.checkOutTime, "notes", a.notes)));
                }
            }
            long teacherId = teacher.id;
            long pending = journals.values().stream().filter(j -> "pending".equals(j.status)
                    && places.containsKey(j.placeId) && places.get(j.placeId).teacherId == teacherId).count();
            JsonObject data = obj("school", school == null ? null : school(school),
                    "active_period", active == null ? null : period(active),
                    "has_periods", periods.values().stream().anyMatch(p -> p.teacherId == teacherId),
                    "total_students", total, "active_students", total - done, "completed_students", done,
                    "pending_journals", pending, "commission_balance", balance(teacherId),
                    "today_stats", obj("total", today.size(), "hadir", stats.getOrDefault("hadir", 0),
                            "alpa", stats.getOrDefault("alpa", 0), "izin", stats.getOrDefault("izin", 0),
                            "sakit", stats.getOrDefault("sakit", 0)),
                    "today_students", today, "announcement", announcement(teacherAnnouncement),
                    "media_banners", mediaBanners(), "ads_config", adsConfig(), "app_version", appVersionData());
            return ok(data, null);
        });
        route("GET", "teacher/students", call -> {
            Account teacher = teacher(call);
            List<JsonObject> list = new ArrayList<>();
            for (Place place : places.values()) {
                if (place.teacherId == teacher.id) {
                    for (Account s : studentsOf(place)) {
                        list.add(studentProfile(s));
                    }
                }
            }
            return ok(list, null);
        });
    }

    // ---------------------------------------------------------------- student: attendance

    private void studentAttendance() {
        // One path, two forms: JSON (CheckInDirectRequest with photo_url) or multipart with a "photo" part.
        route("POST", "student/attendance/check-in", call -> {
            Account student = student(call);
            Place place = placeOf(student);
            if (todayAttendance(student.id) != null) {
                throw invalid("attendance", "Anda sudah melakukan presensi hari ini");
            }
            checkAccess(student, false);
            checkLocation(call, place);
            Attendance a = new Attendance();
            a.studentId = student.id;
            a.placeId = place.id;
            a.date = LocalDate.now(ZONE).toString();
            a.checkInTime = clock();
            a.status = "hadir";
            a.faceVerified = flag(call, "is_liveness_verified");
            a.checkInPhotoUrl = photo(call, "attendances");
            a.id = nextId();
            attendances.put(a.id, a);
            useTrial(student, false);
            return ok(attendance(a), "Presensi masuk berhasil dicatat!");
        });
        route("POST", "student/attendance/check-out", call -> {
            Account student = student(call);
            Place place = placeOf(student);
            Attendance a = todayAttendance(student.id);
            if (a == null || a.checkInTime == null) {
                throw invalid("attendance", "Anda belum melakukan presensi masuk hari ini");
            }
            if (a.checkOutTime != null) {
                throw invalid("attendance", "Anda sudah melakukan presensi pulang hari ini");
            }
            checkLocation(call, place);
            a.checkOutTime = clock();
            a.checkOutPhotoUrl = call.str("photo_url");
            a.workDurationMinutes = (int) ChronoUnit.MINUTES.between(LocalTime.parse(a.checkInTime),
                    LocalTime.parse(a.checkOutTime));
            return ok(attendance(a), "Presensi pulang berhasil dicatat!");
        });
        // JSON {status, notes, photo_url} or multipart status + notes + a "photo" part.
        route("POST", "student/attendance/permit", call -> {
            Account student = student(call);
            Place place = placeOf(student);
            String status = require(call, "status", "Jenis pengajuan wajib dipilih");
            if (!"izin".equals(status) && !"sakit".equals(status)) {
                throw invalid("status", "Jenis pengajuan harus izin atau sakit");
            }
            String notes = require(call, "notes", "Alasan / keterangan wajib diisi").trim();
            if (notes.length() < 3) {
                throw invalid("notes", "Alasan / keterangan minimal 3 karakter");
            }
            if (todayAttendance(student.id) != null) {
                throw invalid("attendance", "Anda sudah melakukan presensi hari ini");
            }
            checkAccess(student, false);
            String proof = photo(call, "permits");
            if (proof == null || proof.isEmpty()) {
                throw invalid("photo", "Wajib melampirkan foto bukti surat izin atau dokter.");
            }
            Attendance a = new Attendance();
            a.studentId = student.id;
            a.placeId = place.id;
            a.date = LocalDate.now(ZONE).toString();
            a.status = status;
            a.notes = notes;
            a.checkInPhotoUrl = proof;
            a.id = nextId();
            attendances.put(a.id, a);
            useTrial(student, false);
            return ok(attendance(a), "Pengajuan " + ("sakit".equals(status) ? "Sakit" : "Izin") + " berhasil dicatat.");
        });
        // Read both as AttendanceHistoryResponse {success, message, stats, data} and as ApiResponse<List>.
        route("GET", "student/attendance/history", call -> {
            Account student = student(call);
            JsonObject reply = ok(attendancesOf(student.id, null), null);
            reply.add("stats", attendanceStats(student.id));
            return reply;
        });
    }

    /** The student's place, or a 422 if the student has joined none. */
    private Place placeOf(Account student) {
        Placement placement = placements.get(student.id);
        Place place = placement == null ? null : places.get(placement.placeId);
        if (place == null) {
            throw invalid("place", "Anda belum terdaftar di tempat PKL");
        }
        return place;
    }

    /** A 402 unless the student's subscription is active or the trial quota (attendance or journal) has some left. */
    private void checkAccess(Account student, boolean journal) {
        Subscription sub = subscriptionOf(student.id);
        int left = journal ? sub.trialJournalLimit - sub.trialJournalUsed : sub.trialAttendanceLimit - sub.trialAttendanceUsed;
        if (sub.active || left > 0) {
            return;
        }
        throw new Reply(402, fail(sub.expiresAt != null
                ? "Masa berlangganan Anda telah berakhir. Silakan lakukan perpanjangan langganan."
                : "Kuota trial " + (journal ? "jurnal" : "presensi") + " Anda sudah habis. Silakan bayar langganan."));
    }

    /** Counts one use of the trial quota while the student has no active subscription. */
    private void useTrial(Account student, boolean journal) {
        Subscription sub = subscriptions.get(student.id);
        if (sub != null && !sub.active) {
            if (journal) {
                sub.trialJournalUsed++;
            } else {
                sub.trialAttendanceUsed++;
            }
        }
    }

    /** Checks the coordinates sent against the place's radius (a place without coordinates has none, as in the app). */
    private static void checkLocation(Call call, Place place) {
        if (flag(call, "is_mock")) {
            throw invalid("is_mock", "Terdeteksi lokasi palsu (Fake GPS). Presensi dibatalkan!");
        }
        Double lat = number(call, "latitude");
        Double lng = number(call, "longitude");
        if (lat == null || lng == null) {
            throw invalid("latitude", "Koordinat GPS wajib dikirim");
        }
        if (place.latitude == 0 || place.longitude == 0) {
            return;
        }
        double distance = distance(lat, lng, place.latitude, place.longitude);
        if (distance > place.radiusMeters) {
            throw invalid("latitude", String.format(Locale.US,
                    "Anda berada di luar radius lokasi DUDI (%.0f m dari titik, maksimal %d m)", distance, place.radiusMeters));
        }
    }

    /** Haversine distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The photo of a request: a multipart file part (kept in folder) or the photo_url sent after a presigned upload. */
    private String photo(Call call, String folder) {
        Part part = call.files.isEmpty() ? null : call.files.values().iterator().next();
        return part != null ? store(folder, part) : call.str("photo_url");
    }

    /** A student's attendances, newest first, optionally of one date. */
    public List<JsonObject> attendancesOf(long studentId, String date) {
        List<JsonObject> list = new ArrayList<>();
        for (Attendance a : attendances.values()) {
            if (a.studentId == studentId && (date == null || date.equals(a.date))) {
                list.add(0, attendance(a));
            }
        }
        return list;
    }

    /** AttendanceStatsData of a student ("alfa" counted as alpa). */
    public JsonObject attendanceStats(long studentId) {
        Map<String, Integer> stats = new HashMap<>();
        int total = 0;
        for (Attendance a : attendances.values()) {
            if (a.studentId == studentId) {
                stats.merge("alfa".equals(a.status) ? "alpa" : a.status, 1, Integer::sum);
                total++;
            }
        }
        return obj("total", total, "hadir", stats.getOrDefault("hadir", 0),
                "terlambat", stats.getOrDefault("terlambat", 0), "izin", stats.getOrDefault("izin", 0),
                "sakit", stats.getOrDefault("sakit", 0), "alpa", stats.getOrDefault("alpa", 0));
    }

    /** The value sent under name as a number (JSON number or text part), or null. */
    private static Double number(Call call, String name) {
        String value = call.str(name);
        try {
            return value == null || value.trim().isEmpty() ? null : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw invalid(name, "Harus berupa angka");
        }
    }

    /** The value sent under name as a flag (JSON boolean, or "1"/"true" in a text part). */
    private static boolean flag(Call call, String name) {
        String value = call.str(name);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /** The current time as HH:mm:ss and as yyyy-MM-dd HH:mm:ss. */
    public static String clock() {
        return LocalTime.now(ZONE).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
    }

    public static String timestamp(LocalDateTime time) {
        return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---------------------------------------------------------------- journals

    private void journals() {
        route("GET", "student/journals", call -> {
            Account student = student(call);
            List<JsonObject> list = new ArrayList<>();
            for (Journal j : journals.values()) {
                if (j.studentId == student.id) {
                    list.add(0, journal(j));
                }
            }
            return paged(call, list);
        });
        // JSON (SubmitJournalJsonRequest) or multipart job_title + content + instructor_name + a file part.
        route("POST", "student/journals", call -> {
            Account student = student(call);
            Place place = placeOf(student);
            Attendance today = todayAttendance(student.id);
            if (today == null || today.checkInTime == null) {
                throw invalid("attendance", "Anda belum melakukan absen masuk hari ini");
            }
            if (!"hadir".equals(today.status) && !"terlambat".equals(today.status)) {
                throw invalid("attendance", "Jurnal hanya dapat diisi pada hari dengan status hadir");
            }
            if (todayJournal(student.id) != null) {
                throw invalid("journal", "Anda sudah membuat jurnal hari ini");
            }
            checkAccess(student, true);
            Journal j = new Journal();
            readJournal(call, j);
            String file = call.files.isEmpty() ? null : photo(call, "journals");
            if (file != null) {
                j.photos.add(file);
            }
            if (j.photos.isEmpty()) {
                throw invalid("photos", "Wajib melampirkan minimal 1 foto dokumentasi kegiatan.");
            }
            j.studentId = student.id;
            j.placeId = place.id;
            j.date = LocalDate.now(ZONE).toString();
            j.id = nextId();
            journals.put(j.id, j);
            useTrial(student, true);
            return ok(journal(j), "Jurnal harian berhasil dikirim!");
        });
        route("PUT", "student/journals/{id}", call -> {
            Account student = student(call);
            Journal j = journals.get(call.id("id"));
            if (j == null || j.studentId != student.id) {
                throw new Reply(404, fail("Jurnal tidak ditemukan"));
            }
            if ("approved".equals(j.status)) {
                throw invalid("status", "Jurnal yang sudah disetujui tidak dapat diubah");
            }
            readJournal(call, j);
            // An edited journal goes back to the teacher for review.
            j.status = "pending";
            return ok(journal(j), "Jurnal harian berhasil diperbarui!");
        });
        route("GET", "teacher/journals", call -> {
            Account teacher = teacher(call);
            String status = call.query.get("status");
            String studentId = call.query.get("student_id");
            List<JsonObject> list = new ArrayList<>();
            for (Journal j : journals.values()) {
                Place place = places.get(j.placeId);
                if (place != null && place.teacherId == teacher.id
                        && (status == null || status.isEmpty() || "all".equals(status) || status.equals(j.status))
                        && (studentId == null || studentId.equals(String.valueOf(j.studentId)))) {
                    list.add(0, journal(j));
                }
            }
            return paged(call, list);
        });
        route("GET", "teacher/students/{id}/journals", call -> {
            Account student = ownStudent(call);
            List<JsonObject> list = new ArrayList<>();
            for (Journal j : journals.values()) {
                if (j.studentId == student.id) {
                    list.add(0, journal(j));
                }
            }
            return ok(list, null);
        });
        route("POST", "teacher/journals/{id}/review", call -> {
            Account teacher = teacher(call);
            Journal j = journals.get(call.id("id"));
            Place place = j == null ? null : places.get(j.placeId);
            if (place == null || place.teacherId != teacher.id) {
                throw new Reply(404, fail("Jurnal tidak ditemukan"));
            }
            String status = require(call, "status", "Status ulasan wajib dipilih");
            if (!Arrays.asList("approved", "revision", "rejected").contains(status)) {
                throw invalid("status", "Status ulasan tidak valid");
            }
            j.teacherFeedback = require(call, "teacher_feedback", "Feedback / catatan guru wajib diisi").trim();
            j.status = status;
            return ok(journal(j), "Feedback dan ulasan jurnal berhasil disimpan!");
        });
    }

    /** Fills a journal from a SubmitJournalJsonRequest / UpdateJournalRequest (or the multipart text parts). */
    private static void readJournal(Call call, Journal j) {
        String title = require(call, "job_title", "Judul pekerjaan wajib diisi").trim();
        String content = require(call, "content", "Deskripsi pekerjaan wajib diisi").trim();
        if (content.length() < 10) {
            throw invalid("content", "Deskripsi pekerjaan minimal 10 karakter");
        }
        j.jobTitle = title;
        j.content = content;
        j.instructorName = call.str("instructor_name");
        j.dudiFeedback = call.str("dudi_feedback");
        JsonElement photos = call.body.get("photos");
        if (photos != null && photos.isJsonArray()) {
            j.photos = new ArrayList<>();
            photos.getAsJsonArray().forEach(p -> j.photos.add(p.getAsString()));
        } else if (call.str("photo_url") != null) {
            j.photos = new ArrayList<>(List.of(call.str("photo_url")));
        }
    }

    /** The student's journal of today, or null. */
    public Journal todayJournal(long studentId) {
        String today = LocalDate.now(ZONE).toString();
        return journals.values().stream().filter(j -> j.studentId == studentId && today.equals(j.date))
                .findFirst().orElse(null);
    }

    /** JournalData as the app reads it. */
    public JsonObject journal(Journal j) {
        Account student = accountById(j.studentId);
        Place place = places.get(j.placeId);
        return obj("id", j.id, "student_name", student == null ? null : student.name,
                "place_name", place == null ? null : place.name, "date", j.date, "job_title", j.jobTitle,
                "content", j.content, "status", j.status, "instructor_name", j.instructorName,
                "photo_url", j.photos.isEmpty() ? null : j.photos.get(0), "photos", j.photos,
                "dudi_feedback", j.dudiFeedback, "teacher_feedback", j.teacherFeedback);
    }

    /** A page of list (query page, per_page; 15 a page by default) with current_page and last_page. */
    private static JsonObject paged(Call call, List<JsonObject> list) {
        int perPage = Math.max(1, intQuery(call, "per_page", 15));
        int lastPage = Math.max(1, (list.size() + perPage - 1) / perPage);
        int page = Math.max(1, intQuery(call, "page", 1));
        List<JsonObject> items = list.subList(Math.min(list.size(), (page - 1) * perPage),
                Math.min(list.size(), page * perPage));
        JsonObject reply = ok(items, null);
        reply.addProperty("current_page", page);
        reply.addProperty("last_page", lastPage);
        return reply;
    }

    private static int intQuery(Call call, String name, int fallback) {
        String value = call.query.get(name);
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw invalid(name, "Harus berupa angka");
        }
    }

    /** The student of the path's {id} if placed at one of the signed-in teacher's places; 404 otherwise. */
    private Account ownStudent(Call call) {
        Account teacher = teacher(call);
        Placement placement = placements.get(call.id("id"));
        Place place = placement == null ? null : places.get(placement.placeId);
        Account student = place == null || place.teacherId != teacher.id ? null : accountById(placement.studentId);
        if (student == null) {
            throw new Reply(404, fail("Siswa tidak ditemukan di tempat PKL Anda"));
        }
        return student;
    }

    // ---------------------------------------------------------------- monthly journals (PDF)

    private void monthlyJournals() {
        route("GET", "student/monthly-journals", call -> ok(monthlyJournalList(student(call)), null));
        route("POST", "student/monthly-journals/{yearMonth}/generate", call -> {
            Account student = student(call);
            YearMonth month = yearMonth(call);
            JsonObject item = null;
            for (JsonElement e : monthlyJournalList(student).getAsJsonArray("months")) {
                if (month.toString().equals(e.getAsJsonObject().get("year_month").getAsString())) {
                    item = e.getAsJsonObject();
                }
            }
            if (item == null || !item.get("can_generate").getAsBoolean()) {
                throw invalid("year_month", item == null ? "Bulan di luar Periode PKL"
                        : item.get("status_message").getAsString());
            }
            List<Journal> list = journalsOf(student.id, month);
            if (list.isEmpty()) {
                throw invalid("year_month", "Tidak ada aktifitas jurnal pada bulan ini");
            }
            Placement placement = placements.get(student.id);
            Place place = placement == null ? null : places.get(placement.placeId);
            List<String> lines = new ArrayList<>(List.of("JURNAL BULANAN PKL - " + monthName(month), "",
                    "Nama: " + student.name, "NIS: " + (student.nis == null ? "-" : student.nis),
                    "Tempat PKL: " + (place == null ? "-" : place.name), ""));
            for (Journal j : list) {
                lines.add(j.date + " - " + j.jobTitle + " [" + j.status + "]");
                lines.add(j.content);
                if (j.instructorName != null) {
                    lines.add("Instruktur: " + j.instructorName);
                }
                if (j.teacherFeedback != null) {
                    lines.add("Feedback guru: " + j.teacherFeedback);
                }
                lines.add("");
            }
            Part file = new Part();
            file.filename = "jurnal_bulanan_" + student.id + "_" + month + ".pdf";
            file.type = "application/pdf";
            file.bytes = pdf(lines);
            MonthlyJournal generated = new MonthlyJournal();
            generated.pdfUrl = store("monthly-journals", file);
            generated.generatedAt = timestamp(LocalDateTime.now(ZONE));
            monthlyJournals.put(student.id + "/" + month, generated);
            return ok(obj("year_month", month.toString(), "month_name", monthName(month), "pdf_url", generated.pdfUrl,
                    "generated_at", generated.generatedAt, "stats", monthStats(student.id, month)),
                    "Jurnal bulanan berhasil dibuat!");
        });
        route("GET", "teacher/students/{id}/monthly-journals", call -> ok(monthlyJournalList(ownStudent(call)), null));
        route("GET", "teacher/students/{id}/monthly-journals/{yearMonth}/download", call -> {
            Account student = ownStudent(call);
            YearMonth month = yearMonth(call);
            MonthlyJournal generated = monthlyJournals.get(student.id + "/" + month);
            if (generated == null) {
                throw new Reply(404, fail("Jurnal bulanan " + monthName(month) + " belum digenerate oleh siswa"));
            }
            return ok(obj("year_month", month.toString(), "month_name", monthName(month), "pdf_url", generated.pdfUrl,
                    "generated_at", generated.generatedAt, "stats", monthStats(student.id, month)), null);
        });
    }

    /**
     * MonthlyJournalsResponseData: the months of the student's PKL period. A month can be generated once it
     * has ended, or in the period's last month, or when the PKL is completed.
     */
    public JsonObject monthlyJournalList(Account student) {
        Placement placement = placements.get(student.id);
        Period period = placement == null || placement.periodId == null ? null : periods.get(placement.periodId);
        boolean done = placement != null && completed(placement);
        List<JsonObject> months = new ArrayList<>();
        if (period != null) {
            YearMonth current = YearMonth.now(ZONE);
            YearMonth last = YearMonth.from(LocalDate.parse(period.endDate));
            for (YearMonth m = YearMonth.from(LocalDate.parse(period.startDate)); !m.isAfter(last); m = m.plusMonths(1)) {
                MonthlyJournal generated = monthlyJournals.get(student.id + "/" + m);
                JsonObject stats = monthStats(student.id, m);
                boolean empty = stats.get("journals").getAsInt() == 0;
                boolean canGenerate = m.isBefore(current) || (!m.isAfter(current) && (m.equals(last) || done));
                String message = generated != null ? "Sudah dibuat pada " + generated.generatedAt
                        : !canGenerate ? "Dapat dibuat setelah bulan " + monthName(m) + " berakhir"
                        : empty ? "Tidak ada aktifitas jurnal pada bulan ini" : "Siap dibuat";
                months.add(obj("year_month", m.toString(), "month_name", monthName(m), "is_current_month", m.equals(current),
                        "is_final_month", m.equals(last), "can_generate", canGenerate, "can_download", generated != null,
                        "status_message", message, "pdf_url", generated == null ? null : generated.pdfUrl,
                        "generated_at", generated == null ? null : generated.generatedAt, "stats", stats));
            }
        }
        return obj("is_pkl_completed", done, "months", months);
    }

    /** The student's journals of a month, by date. */
    public List<Journal> journalsOf(long studentId, YearMonth month) {
        List<Journal> list = new ArrayList<>();
        for (Journal j : journals.values()) {
            if (j.studentId == studentId && j.date.startsWith(month.toString())) {
                list.add(j);
            }
        }
        list.sort((a, b) -> a.date.compareTo(b.date));
        return list;
    }

    private JsonObject monthStats(long studentId, YearMonth month) {
        List<Journal> list = journalsOf(studentId, month);
        long hadir = attendances.values().stream().filter(a -> a.studentId == studentId
                && a.date.startsWith(month.toString()) && ("hadir".equals(a.status) || "terlambat".equals(a.status))).count();
        return obj("journals", list.size(), "approved", list.stream().filter(j -> "approved".equals(j.status)).count(),
                "hadir", hadir);
    }

    private static YearMonth yearMonth(Call call) {
        try {
            return YearMonth.parse(call.params.get("yearMonth"));
        } catch (DateTimeParseException e) {
            throw invalid("year_month", "Format bulan harus yyyy-MM");
        }
    }

    /** "Desember 2026". */
    public static String monthName(YearMonth month) {
        return month.format(DateTimeFormatter.ofPattern("MMMM yyyy", new Locale("id", "ID")));
    }

    /** A minimal PDF (Helvetica, A4, 50 lines a page, long lines wrapped) with these lines of text. */
    public static byte[] pdf(List<String> text) {
        List<String> lines = new ArrayList<>();
        for (String line : text) {
            String rest = line == null ? "" : line.replace("\r", "");
            for (String part : rest.split("\n", -1)) {
                while (part.length() > 90) {
                    int cut = part.lastIndexOf(' ', 90);
                    cut = cut <= 0 ? 90 : cut;
                    lines.add(part.substring(0, cut));
                    part = part.substring(cut).trim();
                }
                lines.add(part);
            }
        }
        int pages = Math.max(1, (lines.size() + 49) / 50);
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) {
            kids.append(4 + 2 * p).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder stream = new StringBuilder("BT /F1 11 Tf 14 TL 50 800 Td\n");
            for (String line : lines.subList(p * 50, Math.min(lines.size(), (p + 1) * 50))) {
                stream.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                        .append(") Tj T*\n");
            }
            stream.append("ET");
            String content = new String(stream.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.ISO_8859_1);
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >>"
                    + " /Contents " + (5 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- assessments and certificates

    private void assessments() {
        route("GET", "teacher/indicators", call -> {
            Account teacher = teacher(call);
            String placeId = call.query.get("place_id");
            String studentId = call.query.get("student_id");
            Placement placement = studentId == null ? null : placements.get(Long.parseLong(studentId));
            List<JsonObject> list = new ArrayList<>();
            for (Indicator i : indicators.values()) {
                boolean own = i.teacherId != null && i.teacherId == teacher.id;
                if (i.teacherId == null || own && (i.studentId == null || String.valueOf(i.studentId).equals(studentId))
                        && (i.placeId == null || String.valueOf(i.placeId).equals(placeId)
                        || placement != null && i.placeId == placement.placeId)) {
                    list.add(indicator(i));
                }
            }
            return ok(list, null);
        });
        route("POST", "teacher/indicators", call -> {
            Account teacher = teacher(call);
            Indicator i = new Indicator();
            i.teacherId = teacher.id;
            i.title = require(call, "title", "Judul indikator tidak boleh kosong").trim();
            i.description = call.str("description");
            Double max = number(call, "max_score");
            i.maxScore = max == null ? 100 : max.intValue();
            Double place = number(call, "place_id");
            Double student = number(call, "student_id");
            i.placeId = place == null ? null : place.longValue();
            i.studentId = student == null ? null : student.longValue();
            i.id = nextId();
            indicators.put(i.id, i);
            return ok(indicator(i), "Indikator berhasil ditambahkan!");
        });
        route("PUT", "teacher/indicators/{id}", call -> {
            Indicator i = ownIndicator(call);
            i.title = require(call, "title", "Judul indikator tidak boleh kosong").trim();
            i.description = call.str("description");
            return ok(indicator(i), "Indikator berhasil diperbarui!");
        });
        route("DELETE", "teacher/indicators/{id}", call -> {
            indicators.remove(ownIndicator(call).id);
            return obj("success", true, "message", "Indikator berhasil dihapus!");
        });
        route("GET", "teacher/students/{id}/assessment", call -> {
            Account student = ownStudent(call);
            Assessment a = assessments.get(student.id);
            Placement placement = placements.get(student.id);
            Period period = periods.get(a != null && a.periodId != null ? a.periodId
                    : placement.periodId == null ? -1L : placement.periodId);
            List<JsonObject> scores = new ArrayList<>();
            if (a != null) {
                a.scores.forEach((id, score) -> scores.add(obj("indicator_id", id, "indicator_title", a.titles.get(id),
                        "score", score)));
            }
            return ok(obj("has_assessment", a != null, "student_id", student.id, "student_name", student.name,
                    "dudi_signer_name", a == null ? null : a.signerName,
                    "dudi_signer_position", a == null ? null : a.signerPosition,
                    "period_id", period == null ? null : period.id, "period_name", period == null ? null : period.name,
                    "period_start_date", period == null ? null : period.startDate,
                    "period_end_date", period == null ? null : period.endDate,
                    "certificate_number", placement.certificateNumber,
                    "certificate_pdf_url", a == null ? null : a.pdfUrl, "average_score", placement.averageScore,
                    "scores", scores), null);
        });
        route("POST", "teacher/students/{id}/assess", call -> {
            Account teacher = teacher(call);
            Account student = ownStudent(call);
            Placement placement = placements.get(student.id);
            Assessment a = new Assessment();
            a.studentId = student.id;
            a.signerName = require(call, "dudi_supervisor_name", "Nama penandatangan DUDI wajib diisi").trim();
            a.signerPosition = call.str("dudi_supervisor_position");
            Double periodId = number(call, "period_id");
            a.periodId = periodId == null ? placement.periodId : Long.valueOf(periodId.longValue());
            Period period = a.periodId == null ? null : periods.get(a.periodId);
            if (a.periodId != null && (period == null || period.teacherId != teacher.id)) {
                throw invalid("period_id", "Periode PKL tidak ditemukan");
            }
            JsonElement scores = call.body.get("scores");
            if (scores == null || !scores.isJsonArray() || scores.getAsJsonArray().size() == 0) {
                throw invalid("scores", "Tidak ada indikator penilaian");
            }
            for (JsonElement e : scores.getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                Indicator i = indicators.get(s.get("indicator_id").getAsLong());
                double score = s.get("score").getAsDouble();
                if (i == null || i.teacherId != null && i.teacherId != teacher.id) {
                    throw invalid("scores", "Indikator penilaian tidak ditemukan");
                }
                if (score < 1 || score > i.maxScore) {
                    throw invalid("scores", "Semua nilai harus berupa angka 1 - " + i.maxScore);
                }
                a.scores.put(i.id, score);
                a.titles.put(i.id, i.title);
            }
            boolean again = placement.certificateGenerated;
            double average = a.scores.values().stream().mapToDouble(Double::doubleValue).average().orElse(0);
            placement.averageScore = Math.round(average * 100) / 100.0;
            if (placement.certificateNumber == null) {
                placement.certificateNumber = String.format("PKL/%d/%05d", LocalDate.now(ZONE).getYear(), student.id);
            }
            Place place = places.get(placement.placeId);
            List<String> lines = new ArrayList<>(List.of("SERTIFIKAT PRAKTIK KERJA LAPANGAN", "",
                    "Nomor: " + placement.certificateNumber, "Diberikan kepada: " + student.name,
                    "NIS: " + (student.nis == null ? "-" : student.nis), "Tempat PKL: " + place.name,
                    "Periode: " + (period == null ? "-" : period.name + " (" + period.startDate + " s.d. " + period.endDate + ")"),
                    "", "Nilai:"));
            int n = 1;
            for (Map.Entry<Long, Double> s : a.scores.entrySet()) {
                lines.add(n++ + ". " + a.titles.get(s.getKey()) + ": " + s.getValue());
            }
            lines.addAll(List.of("", "Nilai rata-rata: " + placement.averageScore, "",
                    "Penandatangan DUDI: " + a.signerName + (a.signerPosition == null ? "" : " (" + a.signerPosition + ")"),
                    "Guru Pembimbing: " + teacher.name));
            Part file = new Part();
            file.filename = "sertifikat_" + student.id + ".pdf";
            file.type = "application/pdf";
            file.bytes = pdf(lines);
            a.pdfUrl = store("certificates", file);
            assessments.put(student.id, a);
            placement.certificateGenerated = true;
            placement.pklStatus = "completed";
            return ok(certificate(student.id), again ? "Sertifikat berhasil diperbarui" : "Sertifikat berhasil diterbitkan");
        });
        route("GET", "teacher/students/{id}/certificate", call -> ok(issuedCertificate(ownStudent(call).id), null));
        route("GET", "student/certificate", call -> ok(issuedCertificate(student(call).id), null));
    }

    private Indicator ownIndicator(Call call) {
        Account teacher = teacher(call);
        Indicator i = indicators.get(call.id("id"));
        if (i == null || i.teacherId == null || i.teacherId != teacher.id) {
            throw new Reply(404, fail("Indikator tidak ditemukan"));
        }
        return i;
    }

    /** AssessmentIndicatorData as the app reads it. */
    public static JsonObject indicator(Indicator i) {
        return obj("id", i.id, "title", i.title, "description", i.description, "max_score", i.maxScore,
                "is_custom", i.teacherId != null, "teacher_id", i.teacherId);
    }

    /** CertificateResponseData of a student with an issued certificate; 404 otherwise. */
    private JsonObject issuedCertificate(long studentId) {
        Placement placement = placements.get(studentId);
        if (placement == null || !placement.certificateGenerated || assessments.get(studentId) == null) {
            throw new Reply(404, fail("Sertifikat belum diterbitkan"));
        }
        return certificate(studentId);
    }

    private JsonObject certificate(long studentId) {
        Placement placement = placements.get(studentId);
        Assessment a = assessments.get(studentId);
        List<JsonObject> scores = new ArrayList<>();
        a.scores.forEach((id, score) -> scores.add(obj("indicator_title", a.titles.get(id), "score", score)));
        return obj("certificate_number", placement.certificateNumber, "average_score", placement.averageScore,
                "certificate_pdf_url", a.pdfUrl, "download_url", a.pdfUrl, "scores", scores);
    }

    // ---------------------------------------------------------------- teacher: attendances

    private void teacherAttendance() {
        route("GET", "teacher/attendances", call -> {
            Account teacher = teacher(call);
            String date = call.query.get("date");
            String placeId = call.query.get("place_id");
            String studentId = call.query.get("student_id");
            List<JsonObject> list = new ArrayList<>();
            for (Attendance a : attendances.values()) {
                Place place = places.get(a.placeId);
                if (place != null && place.teacherId == teacher.id && (date == null || date.equals(a.date))
                        && (placeId == null || placeId.equals(String.valueOf(a.placeId)))
                        && (studentId == null || studentId.equals(String.valueOf(a.studentId)))) {
                    list.add(0, attendance(a));
                }
            }
            return ok(list, null);
        });
        route("POST", "teacher/students/{id}/attendance-manual", call -> {
            Account student = ownStudent(call);
            String status = attendanceStatus(call);
            Attendance a = todayAttendance(student.id);
            if (a == null) {
                a = new Attendance();
                a.studentId = student.id;
                a.placeId = placements.get(student.id).placeId;
                a.date = LocalDate.now(ZONE).toString();
                a.id = nextId();
                attendances.put(a.id, a);
            }
            a.status = status;
            a.notes = call.str("notes");
            if ("hadir".equals(status) && a.checkInTime == null) {
                a.checkInTime = clock();
            }
            return ok(attendance(a), "Presensi " + student.name + " dicatat sebagai " + status.toUpperCase());
        });
        route("POST", "teacher/attendances/{id}/override", call -> {
            Account teacher = teacher(call);
            Attendance a = attendances.get(call.id("id"));
            Place place = a == null ? null : places.get(a.placeId);
            if (place == null || place.teacherId != teacher.id) {
                throw new Reply(404, fail("Presensi tidak ditemukan"));
            }
            a.status = attendanceStatus(call);
            return ok(attendance(a), "Status presensi berhasil diubah");
        });
    }

    private static String attendanceStatus(Call call) {
        String status = require(call, "status", "Status presensi wajib dipilih");
        if (!Arrays.asList("hadir", "terlambat", "izin", "sakit", "alpa", "alfa").contains(status)) {
            throw invalid("status", "Status presensi tidak valid");
        }
        return status;
    }

    // ---------------------------------------------------------------- subscription and payments

    private void payments() {
        route("GET", "student/subscription", call -> {
            Account student = student(call);
            Subscription sub = subscriptionOf(student.id);
            Placement placement = placements.get(student.id);
            Period period = placement == null || placement.periodId == null ? null : periods.get(placement.periodId);
            int remaining = remainingMonths(sub, period);
            boolean done = placement != null && completed(placement);
            boolean covered = sub.active && period != null && sub.expiresAt != null
                    && sub.expiresAt.compareTo(period.endDate) >= 0;
            Payment pending = pendingPayment(student.id);
            List<JsonObject> history = new ArrayList<>();
            for (Payment p : payments.values()) {
                if (p.studentId == student.id) {
                    history.add(0, withLinks(paymentItem(p), p));
                }
            }
            boolean full = period != null && remaining > 0;
            long fullAmount = monthlyFee * remaining;
            return ok(obj("is_active", sub.active, "subscription_until", sub.expiresAt,
                    "paid_months_count", sub.paidMonthsCount,
                    "total_period_months", period == null ? 0 : period.durationMonths,
                    "remaining_period_months", remaining, "period_name", period == null ? null : period.name,
                    "full_period_available", full,
                    "warning_message", period == null ? "Anda belum terhubung ke Periode PKL" : null,
                    "show_payment_options", !covered && !done && pending == null, "is_completed", done,
                    "is_covered_until_period_end", covered,
                    "options", obj("monthly", obj("plan_type", "monthly", "months", 1, "title", "Langganan Bulanan",
                                    "base_amount", monthlyFee, "discount", 0, "final_amount", monthlyFee,
                                    "is_available", true, "description", "Aktif 1 bulan"),
                            "full_period", obj("plan_type", "full_period", "months", remaining,
                                    "title", "Langsung Lunas Seluruh Periode PKL (" + remaining + " Bulan)",
                                    "base_amount", fullAmount, "discount", 0, "final_amount", fullAmount,
                                    "is_available", full, "disabled_reason", full ? null : "Periode PKL belum tersedia",
                                    "description", period == null ? null : "Aktif sampai " + period.endDate)),
                    "pending_payment", pending == null ? null : withLinks(pendingItem(pending), pending), "payment_history", history), null);
        });
        route("POST", "student/subscription/create-payment", call -> {
            Account student = student(call);
            String plan = require(call, "plan_type", "Paket wajib dipilih");
            String method = require(call, "payment_method", "Metode pembayaran wajib dipilih");
            if (!"monthly".equals(plan) && !"full_period".equals(plan)) {
                throw invalid("plan_type", "Paket tidak valid");
            }
            if (!"qris".equals(method) && !"other".equals(method)) {
                throw invalid("payment_method", "Metode pembayaran tidak valid");
            }
            Placement placement = placements.get(student.id);
            if (placement != null && completed(placement)) {
                throw invalid("plan_type", "PKL Anda sudah selesai");
            }
            Subscription sub = subscriptionOf(student.id);
            Period period = placement == null || placement.periodId == null ? null : periods.get(placement.periodId);
            int months = "monthly".equals(plan) ? 1 : remainingMonths(sub, period);
            if (months <= 0) {
                throw invalid("plan_type", "Opsi pembayaran langsung lunas tidak tersedia");
            }
            Payment p = pendingPayment(student.id);
            boolean reused = p != null && plan.equals(p.planType) && method.equals(p.paymentMethod);
            if (p != null && !reused) {
                p.transactionStatus = "cancel";
            }
            if (!reused) {
                p = new Payment();
                p.id = nextId();
                p.orderId = "ORD-" + p.id + "-" + System.currentTimeMillis();
                p.studentId = student.id;
                p.planType = plan;
                p.monthsCount = months;
                p.paymentMethod = method;
                p.amount = monthlyFee * months;
                p.billingMonthSequence = sub.paidMonthsCount + 1;
                p.createdAt = timestamp(LocalDateTime.now(ZONE));
                p.expiryTime = timestamp(LocalDateTime.now(ZONE).plusMinutes(PAYMENT_MINUTES));
                payments.put(p.id, p);
            }
            JsonObject data = withLinks(pendingItem(p), p);
            data.addProperty("is_pending_reused", reused);
            return ok(data, reused ? "Melanjutkan tagihan yang belum dibayar" : "Tagihan pembayaran berhasil dibuat");
        });
        route("POST", "student/subscription/check-status", call -> {
            Account student = student(call);
            String orderId = require(call, "order_id", "Order ID wajib diisi");
            Payment p = payments.values().stream().filter(x -> x.studentId == student.id && orderId.equals(x.orderId))
                    .findFirst().orElseThrow(() -> new Reply(404, fail("Transaksi tidak ditemukan")));
            Subscription sub = subscriptionOf(student.id);
            return ok(obj("order_id", p.orderId, "is_settled", settled(p), "transaction_status", status(p),
                    "subscription_active", sub.active, "subscription_until", sub.expiresAt), null);
        });
        // A bill's links on this server (no outside gateway): its QRIS code drawn from qr_string, and the
        // page of another method. Neither pays the bill.
        route("GET", "payments/{orderId}/qris.png", call -> {
            String qr = qrString(payment(call.params.get("orderId")));
            if (qr == null) {
                throw new Reply(404, fail("Tagihan ini bukan QRIS"));
            }
            BitMatrix m = new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new Reply(200, png.toByteArray(), "image/png");
        });
        route("GET", "payments/{orderId}/pay", call -> {
            Payment p = payment(call.params.get("orderId"));
            String page = "<html><body><h1>Tagihan " + p.orderId + "</h1><p>" + methodLabel(p) + " - Rp " + p.amount
                    + "</p><p>Status: " + status(p) + "</p></body></html>";
            return new Reply(200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    private Payment payment(String orderId) {
        return payments.values().stream().filter(x -> x.orderId.equals(orderId)).findFirst()
                .orElseThrow(() -> new Reply(404, fail("Transaksi tidak ditemukan")));
    }

    /** The bill's links on this server: the QRIS image, or the payment page of another method. */
    private JsonObject withLinks(JsonObject item, Payment p) {
        String base = baseUrl() + "payments/" + p.orderId;
        item.addProperty("qris_url", "qris".equals(p.paymentMethod) ? base + "/qris.png" : null);
        item.addProperty("snap_url", "other".equals(p.paymentMethod) ? base + "/pay" : null);
        return item;
    }

    /**
     * Test hook: the payment gateway's settlement of a payment (by order id). Extends the student's
     * subscription by the months paid. Nothing the app sends reaches this.
     */
    public Payment settlePayment(String orderId) {
        Payment p = payments.values().stream().filter(x -> orderId.equals(x.orderId)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no payment " + orderId));
        p.transactionStatus = "settlement";
        p.transactionTime = timestamp(LocalDateTime.now(ZONE));
        Subscription sub = subscriptions.computeIfAbsent(p.studentId, id -> subscriptionOf(id));
        LocalDate from = sub.expiresAt == null || LocalDate.parse(sub.expiresAt).isBefore(LocalDate.now(ZONE))
                ? LocalDate.now(ZONE) : LocalDate.parse(sub.expiresAt);
        sub.expiresAt = from.plusMonths(p.monthsCount).toString();
        sub.active = true;
        sub.paidMonthsCount += p.monthsCount;
        sub.monthlyFee = monthlyFee;
        return p;
    }

    /** Test hook: grants a student a trial quota of attendances and journals. */
    public Subscription grantTrial(long studentId, int attendanceLimit, int journalLimit) {
        Subscription sub = subscriptions.computeIfAbsent(studentId, id -> subscriptionOf(id));
        sub.trialAttendanceLimit = attendanceLimit;
        sub.trialJournalLimit = journalLimit;
        return sub;
    }

    /** The student's payment still payable, or null. */
    public Payment pendingPayment(long studentId) {
        return payments.values().stream().filter(p -> p.studentId == studentId && "pending".equals(status(p)))
                .reduce((a, b) -> b).orElse(null);
    }

    /** A payment's transaction status: "expire" once a pending one is past its expiry. */
    private static String status(Payment p) {
        return "pending".equals(p.transactionStatus)
                && LocalDateTime.now(ZONE).isAfter(LocalDateTime.parse(p.expiryTime.replace(' ', 'T')))
                ? "expire" : p.transactionStatus;
    }

    private static boolean settled(Payment p) {
        return "settlement".equals(p.transactionStatus);
    }

    /** Months of the student's period not yet paid for (from today or the paid-up date to the period's end). */
    private static int remainingMonths(Subscription sub, Period period) {
        if (period == null) {
            return 0;
        }
        LocalDate from = LocalDate.now(ZONE).isAfter(LocalDate.parse(period.startDate)) ? LocalDate.now(ZONE)
                : LocalDate.parse(period.startDate);
        if (sub.active && sub.expiresAt != null && LocalDate.parse(sub.expiresAt).isAfter(from)) {
            from = LocalDate.parse(sub.expiresAt);
        }
        LocalDate end = LocalDate.parse(period.endDate).plusDays(1);
        if (!from.isBefore(end)) {
            return 0;
        }
        long months = ChronoUnit.MONTHS.between(from, end);
        return (int) (from.plusMonths(months).isBefore(end) ? months + 1 : months);
    }

    /** PendingPaymentData / PaymentResponseData: the bill with its QRIS payload (no simulator; withLinks adds its links). */
    private static JsonObject pendingItem(Payment p) {
        return obj("order_id", p.orderId, "amount", p.amount, "plan_type", p.planType, "months_count", p.monthsCount,
                "billing_month_sequence", p.billingMonthSequence, "payment_method", p.paymentMethod,
                "payment_method_label", methodLabel(p), "qr_string", qrString(p), "expiry_time", p.expiryTime);
    }

    /** PaymentHistoryItemData as the app reads it. */
    private static JsonObject paymentItem(Payment p) {
        String status = status(p);
        return obj("id", p.id, "order_id", p.orderId, "plan_type", p.planType, "months_count", p.monthsCount,
                "payment_method", p.paymentMethod, "payment_method_label", methodLabel(p),
                "description", "full_period".equals(p.planType) ? "Langsung Lunas Seluruh Periode PKL ("
                        + p.monthsCount + " Bulan)" : "Langganan Bulanan PKL (30 Hari)",
                "amount", p.amount, "transaction_status", status,
                "status_label", settled(p) ? "Berhasil" : "pending".equals(status) ? "Menunggu Pembayaran"
                        : "expire".equals(status) ? "Kedaluwarsa" : "Dibatalkan",
                "created_at", p.createdAt, "transaction_time", p.transactionTime, "qr_string", qrString(p),
                "expiry_time", p.expiryTime, "is_expired", "expire".equals(status), "is_settled", settled(p));
    }

    private static String methodLabel(Payment p) {
        return "qris".equals(p.paymentMethod) ? "QRIS" : "Metode Lain";
    }

    /** The text a QRIS code of this bill carries (order id and amount). */
    private static String qrString(Payment p) {
        return "qris".equals(p.paymentMethod) ? "QRIS:" + p.orderId + ":" + p.amount : null;
    }

    // ---------------------------------------------------------------- teacher wallet

    private void wallet() {
        route("GET", "teacher/wallet", call -> {
            Account teacher = teacher(call);
            List<JsonObject> earned = new ArrayList<>();
            for (Commission c : commissions.values()) {
                if (c.teacherId == teacher.id) {
                    Account student = c.studentId == null ? null : accountById(c.studentId);
                    earned.add(0, obj("id", c.id, "order_id", c.orderId, "amount", c.amount, "status", c.status,
                            "created_at", c.createdAt, "student", student == null ? null : studentProfile(student)));
                }
            }
            List<JsonObject> paid = new ArrayList<>();
            for (Payout p : payouts.values()) {
                if (p.teacherId == teacher.id) {
                    paid.add(0, obj("id", p.id, "payout_code", p.payoutCode, "amount", p.amount,
                            "net_amount", p.netAmount, "status", p.status, "bank_name", p.bankName,
                            "bank_or_ewallet_name", p.bankName, "account_number", p.accountNumber,
                            "account_holder", p.accountName, "account_name", p.accountName,
                            "rejection_reason", p.rejectionReason, "created_at", p.createdAt));
                }
            }
            return ok(obj("balance", balance(teacher.id), "min_payout", minPayout, "admin_fee_bank", adminFeeBank,
                    "admin_fee_ewallet", adminFeeEwallet, "commissions", obj("data", earned, "total", earned.size()),
                    "payouts", paid), null);
        });
        route("POST", "teacher/payouts", call -> {
            Account teacher = teacher(call);
            Double amount = number(call, "amount");
            long value = amount == null ? 0 : amount.longValue();
            if (value < minPayout) {
                throw invalid("amount", "Minimal penarikan saldo adalah " + rupiah(minPayout));
            }
            if (value > balance(teacher.id)) {
                throw invalid("amount", "Saldo komisi Anda tidak mencukupi");
            }
            String type = require(call, "destination_type", "Metode penarikan wajib dipilih");
            if (!"bank".equals(type) && !"ewallet".equals(type)) {
                throw invalid("destination_type", "Metode penarikan tidak valid");
            }
            Payout p = new Payout();
            p.bankName = require(call, "bank_or_ewallet_name", "Lengkapi data rekening / akun tujuan");
            p.accountNumber = require(call, "account_number", "Lengkapi data rekening / akun tujuan");
            p.accountName = require(call, "account_name", "Lengkapi data rekening / akun tujuan");
            p.teacherId = teacher.id;
            p.destinationType = type;
            p.amount = value;
            p.netAmount = value - ("bank".equals(type) ? adminFeeBank : adminFeeEwallet);
            p.createdAt = timestamp(LocalDateTime.now(ZONE));
            p.id = nextId();
            p.payoutCode = "PO-" + p.id;
            payouts.put(p.id, p);
            return ok(obj("id", p.id, "amount", p.amount, "status", p.status),
                    "Permintaan pencairan dana berhasil diajukan dan sedang diverifikasi oleh administrator.");
        });
    }

    /** Test hook: credits a teacher with a commission (studentId and orderId may be null). */
    public Commission addCommission(long teacherId, long amount, Long studentId, String orderId) {
        Commission c = new Commission();
        c.id = nextId();
        c.teacherId = teacherId;
        c.amount = amount;
        c.studentId = studentId;
        c.orderId = orderId;
        c.createdAt = timestamp(LocalDateTime.now(ZONE));
        commissions.put(c.id, c);
        return c;
    }

    /** Commissions less the payouts not rejected. */
    public long balance(long teacherId) {
        long earned = commissions.values().stream().filter(c -> c.teacherId == teacherId).mapToLong(c -> c.amount).sum();
        long paid = payouts.values().stream().filter(p -> p.teacherId == teacherId && !"rejected".equals(p.status))
                .mapToLong(p -> p.amount).sum();
        return earned - paid;
    }

    private static String rupiah(long amount) {
        return "Rp " + String.format(new Locale("id", "ID"), "%,d", amount);
    }

    // ---------------------------------------------------------------- push token

    private void push() {
        route("POST", "fcm/token", call -> {
            Account account = call.requireAccount();
            pushTokens.put(account.id, require(call, "fcm_token", "Token FCM wajib diisi"));
            return ok(null, "Token FCM berhasil disimpan");
        });
    }

    /** The student's attendance of today, or null. */
    public Attendance todayAttendance(long studentId) {
        String today = LocalDate.now(ZONE).toString();
        return attendances.values().stream().filter(a -> a.studentId == studentId && today.equals(a.date))
                .findFirst().orElse(null);
    }

    /** AttendanceData as the app reads it. */
    public static JsonObject attendance(Attendance a) {
        return obj("id", a.id, "date", a.date, "check_in_time", a.checkInTime, "check_out_time", a.checkOutTime,
                "status", a.status, "face_verified", a.faceVerified, "work_duration_minutes", a.workDurationMinutes,
                "check_in_photo_url", a.checkInPhotoUrl, "check_out_photo_url", a.checkOutPhotoUrl, "notes", a.notes);
    }

    /** SubscriptionData as the app reads it, with the pending payment (or null). */
    public static JsonObject subscription(Subscription s, Payment pending) {
        return obj("is_active", s.active, "expires_at", s.expiresAt, "is_trial_available", trialAvailable(s),
                "trial_attendance_used", s.trialAttendanceUsed,
                "trial_attendance_remaining", Math.max(0, s.trialAttendanceLimit - s.trialAttendanceUsed),
                "trial_attendance_limit", s.trialAttendanceLimit, "trial_journal_used", s.trialJournalUsed,
                "trial_journal_remaining", Math.max(0, s.trialJournalLimit - s.trialJournalUsed),
                "trial_journal_limit", s.trialJournalLimit, "paid_months_count", s.paidMonthsCount,
                "monthly_fee", s.monthlyFee, "pending_payment", pending == null ? null : pendingItem(pending));
    }

    /** The signed-in account if it is a teacher ("guru"); 401 or 403 otherwise. */
    public Account teacher(Call call) {
        Account account = call.requireAccount();
        if (!"guru".equals(account.role)) {
            throw new Reply(403, fail("Hanya untuk guru pembimbing"));
        }
        return account;
    }

    /** The signed-in account if it is a student ("siswa"); 401 or 403 otherwise. */
    public Account student(Call call) {
        Account account = call.requireAccount();
        if (!"siswa".equals(account.role)) {
            throw new Reply(403, fail("Hanya untuk siswa"));
        }
        return account;
    }

    /** Checks captcha_key + captcha_answer against the kept question; a key is good for one check. */
    public void checkCaptcha(Call call) {
        String key = call.str("captcha_key");
        Captcha captcha = key == null ? null : captchas.remove(key);
        if (captcha == null) {
            throw invalid("captcha_key", "Captcha kedaluwarsa, muat ulang captcha");
        }
        String answer = call.str("captcha_answer");
        if (answer == null || !answer.trim().equals(String.valueOf(captcha.answer))) {
            throw invalid("captcha_answer", "Jawaban captcha salah");
        }
    }

    private Account newAccount(Call call, String role) {
        checkCaptcha(call);
        Account account = new Account();
        account.role = role;
        account.name = require(call, "name", "Nama wajib diisi");
        account.email = lower(require(call, "email", "Email wajib diisi"));
        account.password = require(call, "password", "Kata sandi wajib diisi");
        if (account.password.length() < 6) {
            throw invalid("password", "Kata sandi minimal 6 karakter");
        }
        if (!account.password.equals(call.str("password_confirmation"))) {
            throw invalid("password", "Konfirmasi kata sandi tidak cocok");
        }
        if (accounts.containsKey(account.email)) {
            throw invalid("email", "Email sudah terdaftar");
        }
        account.phone = call.str("phone");
        return account;
    }

    private void save(Account account) {
        account.id = nextId();
        accounts.put(account.email, account);
    }

    /** A LoginResponse: {success, message, token, user}. */
    private JsonObject session(Account account, String message) {
        return obj("success", true, "message", message, "token", newToken(account), "user", user(account));
    }

    private String newToken(Account account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        return token;
    }

    /** UserData as the app reads it (snake_case, role profile nested). */
    public static JsonObject user(Account a) {
        JsonObject user = obj("id", a.id, "name", a.name, "email", a.email, "role", a.role,
                "avatar_url", a.avatarUrl, "phone", a.phone);
        if ("guru".equals(a.role)) {
            user.add("teacher_profile", obj("phone", a.phone, "nip", a.nip, "referral_code", a.referralCode));
        } else {
            user.add("student_profile", obj("id", a.id, "name", a.name, "email", a.email, "phone", a.phone,
                    "nis", a.nis, "nisn", a.nisn, "major", a.major));
        }
        return user;
    }

    // ---------------------------------------------------------------- replies

    /** A JSON object from name/value pairs (values through Gson; nulls are left out). */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
            }
        }
        return o;
    }

    /** ApiResponse {success: true, message, data}. */
    public static JsonObject ok(Object data, String message) {
        return obj("success", true, "message", message, "data", data);
    }

    public static JsonObject fail(String message) {
        return obj("success", false, "message", message);
    }

    /** A 422 validation reply: {success: false, message: "Validasi gagal", errors: {field: [message]}}. */
    public static Reply invalid(String field, String message) {
        JsonObject o = fail("Validasi gagal");
        o.add("errors", obj(field, new String[] {message}));
        return new Reply(422, o);
    }

    public static String require(Call call, String name, String message) {
        String value = call.str(name);
        if (value == null || value.trim().isEmpty()) {
            throw invalid(name, message);
        }
        return value;
    }

    private static String lower(String s) {
        return s == null ? null : s.trim().toLowerCase();
    }

    // ---------------------------------------------------------------- server

    public BackendStub start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/api/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The app's base_url for this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath().substring("/api/".length());
        Reply reply;
        try {
            reply = dispatch(exchange, call);
        } catch (Reply r) {
            reply = r;
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, fail("Server error: " + e));
        }
        System.out.println("[backend] " + call.method + " /api/" + call.path + " -> " + reply.status);
        byte[] bytes = reply.bytes != null ? reply.bytes : GSON.toJson(reply.json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                reply.bytes != null ? reply.type : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange, Call call) throws Exception {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(call.path);
            if (!route.method.equals(call.method) || !m.matches()) {
                continue;
            }
            for (int i = 0; i < route.names.size(); i++) {
                call.params.put(route.names.get(i), m.group(i + 1));
            }
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    call.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = exchange.getRequestBody().readAllBytes();
            call.raw = raw;
            call.type = type;
            if (type != null && type.startsWith("application/json") && raw.length > 0) {
                call.body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(call, type);
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                call.token = auth.substring("Bearer ".length()).trim();
                call.account = sessions.get(call.token);
            }
            Object result = route.handler.handle(call);
            return result instanceof Reply ? (Reply) result : new Reply(200, GSON.toJsonTree(result));
        }
        return new Reply(404, fail("Not found: " + call.method + " /api/" + call.path));
    }

    /** Splits a multipart/form-data body: parts with a filename go to call.files, text parts into call.body. */
    private static void parseMultipart(Call call, String type) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) {
            throw new Reply(400, fail("Multipart tanpa boundary"));
        }
        byte[] raw = call.raw;
        byte[] dashBoundary = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(raw, dashBoundary, 0);
        while (start >= 0) {
            start += dashBoundary.length;
            if (start + 2 > raw.length || (raw[start] == '-' && raw[start + 1] == '-')) {
                break;
            }
            start += 2;
            int headerEnd = indexOf(raw, blank, start);
            int next = headerEnd < 0 ? -1 : indexOf(raw, delimiter, headerEnd + 4);
            if (next < 0) {
                throw new Reply(400, fail("Multipart tidak lengkap"));
            }
            String name = null;
            Part part = new Part();
            for (String line : new String(raw, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lowered = line.toLowerCase();
                if (lowered.startsWith("content-disposition:")) {
                    Matcher n = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(line);
                    name = n.find() ? n.group(1) : null;
                    Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                    part.filename = f.find() ? f.group(1) : null;
                } else if (lowered.startsWith("content-type:")) {
                    part.type = line.substring("content-type:".length()).trim();
                }
            }
            part.bytes = Arrays.copyOfRange(raw, headerEnd + 4, next);
            if (name != null && part.filename != null) {
                call.files.put(name, part);
            } else if (name != null) {
                call.body.addProperty(name, new String(part.bytes, StandardCharsets.UTF_8));
            }
            start = next + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("BackendStub on " + stub.baseUrl());
    }
}
