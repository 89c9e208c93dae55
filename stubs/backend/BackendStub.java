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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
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

    /** An answer: status + JSON. Thrown to stop a handler early with an error reply. */
    public static final class Reply extends RuntimeException {
        public final int status;
        public final JsonElement json;

        public Reply(int status, JsonElement json) {
            super(null, null, false, false);
            this.status = status;
            this.json = json;
        }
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

    public static final Gson GSON = new Gson();

    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong();
    private HttpServer server;

    public final Map<String, Captcha> captchas = new ConcurrentHashMap<>();
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, Account> sessions = new ConcurrentHashMap<>();

    public BackendStub() {
        auth();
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
                if (accounts.values().stream().noneMatch(t -> referral.equalsIgnoreCase(t.referralCode))) {
                    throw invalid("referral_code", "Kode referal tidak valid");
                }
                account.referredBy = referral;
            }
            save(account);
            account.referralCode = "GURU" + (1000 + account.id);
            return session(account, "Registrasi Guru Berhasil!");
        });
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
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        return obj("success", true, "message", message, "token", token, "user", user(account));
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
        byte[] bytes = GSON.toJson(reply.json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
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
            if (type != null && type.startsWith("application/json") && raw.length > 0) {
                call.body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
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

    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("BackendStub on " + stub.baseUrl());
    }
}
