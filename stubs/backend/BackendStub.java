package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    /** The app version the dashboards report (AppVersionData.latest_version). */
    public String appVersion = "1.0.4";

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
        LocalDate today = LocalDate.now();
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
        return sub == null ? new Subscription() : sub;
    }

    /** StudentProfileData: the student with place, teacher, subscription and attendance counts. */
    public JsonObject studentProfile(Account s) {
        Placement placement = placements.get(s.id);
        Place place = placement == null ? null : places.get(placement.placeId);
        Account teacher = place == null ? null : accountById(place.teacherId);
        School school = teacher == null || teacher.schoolId == null ? null : schools.get(teacher.schoolId);
        Subscription sub = subscriptionOf(s.id);
        Map<String, Integer> stats = new HashMap<>();
        int total = 0;
        for (Attendance a : attendances.values()) {
            if (a.studentId == s.id) {
                stats.merge("alfa".equals(a.status) ? "alpa" : a.status, 1, Integer::sum);
                total++;
            }
        }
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
                "attendance_stats", obj("total", total, "hadir", stats.getOrDefault("hadir", 0),
                        "terlambat", stats.getOrDefault("terlambat", 0), "izin", stats.getOrDefault("izin", 0),
                        "sakit", stats.getOrDefault("sakit", 0), "alpa", stats.getOrDefault("alpa", 0)));
    }

    private static boolean trialAvailable(Subscription sub) {
        return sub.trialAttendanceLimit > sub.trialAttendanceUsed;
    }

    // ---------------------------------------------------------------- student: join a place, dashboard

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
                    "subscription", subscription(subscriptionOf(student.id)),
                    "today_status", obj("attendance", today == null ? null : attendance(today)),
                    "media_banners", new ArrayList<>(),
                    "app_version", obj("latest_version", appVersion, "force_update", false));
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
            // No journals or wallet are kept here yet: none pending, no commission.
            JsonObject data = obj("school", school == null ? null : school(school),
                    "active_period", active == null ? null : period(active),
                    "has_periods", periods.values().stream().anyMatch(p -> p.teacherId == teacherId),
                    "total_students", total, "active_students", total - done, "completed_students", done,
                    "pending_journals", 0, "commission_balance", 0,
                    "today_stats", obj("total", today.size(), "hadir", stats.getOrDefault("hadir", 0),
                            "alpa", stats.getOrDefault("alpa", 0), "izin", stats.getOrDefault("izin", 0),
                            "sakit", stats.getOrDefault("sakit", 0)),
                    "today_students", today, "media_banners", new ArrayList<>(),
                    "app_version", obj("latest_version", appVersion, "force_update", false));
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

    /** The student's attendance of today, or null. */
    public Attendance todayAttendance(long studentId) {
        String today = LocalDate.now().toString();
        return attendances.values().stream().filter(a -> a.studentId == studentId && today.equals(a.date))
                .findFirst().orElse(null);
    }

    /** AttendanceData as the app reads it. */
    public static JsonObject attendance(Attendance a) {
        return obj("id", a.id, "date", a.date, "check_in_time", a.checkInTime, "check_out_time", a.checkOutTime,
                "status", a.status, "face_verified", a.faceVerified, "work_duration_minutes", a.workDurationMinutes,
                "check_in_photo_url", a.checkInPhotoUrl, "check_out_photo_url", a.checkOutPhotoUrl, "notes", a.notes);
    }

    /** SubscriptionData as the app reads it (no pending payment here). */
    public static JsonObject subscription(Subscription s) {
        return obj("is_active", s.active, "expires_at", s.expiresAt, "is_trial_available", trialAvailable(s),
                "trial_attendance_used", s.trialAttendanceUsed,
                "trial_attendance_remaining", Math.max(0, s.trialAttendanceLimit - s.trialAttendanceUsed),
                "trial_attendance_limit", s.trialAttendanceLimit, "trial_journal_used", s.trialJournalUsed,
                "trial_journal_remaining", Math.max(0, s.trialJournalLimit - s.trialJournalUsed),
                "trial_journal_limit", s.trialJournalLimit, "paid_months_count", s.paidMonthsCount,
                "monthly_fee", s.monthlyFee);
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
                call.account = sessions.get(auth.substring("Bearer ".length()).trim());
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
