package app.image;

import android.content.SharedPreferences;

import java.net.URI;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import kotlin.text.StringsKt;

public abstract class ApiErrorParser {
    public static final String extractErrorMessage(Response<?> response) {
        String fallback;
        try {
            ResponseBody errorBody = response.errorBody();
            // OkHttp's string() reads and closes the body, so the error body can be consumed only
            // once per response.
            String errorBodyString = errorBody != null ? errorBody.string() : null;
            if (errorBodyString != null && !StringsKt.isBlank(errorBodyString)) {
                JSONObject json = new JSONObject(errorBodyString);
                String message = json.optString("message", "");
                JSONObject errors = json.optJSONObject("errors");
                // Prefer the first field error, prefixed by the general message
                if (errors != null && errors.length() > 0) {
                    String firstKey = (String) errors.keys().next();
                    JSONArray keyArr = errors.optJSONArray(firstKey);
                    // A field value may be an array, whose first entry is used, or a plain value
                    // read with optString; an empty array also falls back to optString.
                    String specificError = (keyArr == null || keyArr.length() <= 0) ? errors.optString(firstKey) : keyArr.getString(0);
                    Intrinsics.checkNotNull(specificError);
                    if (!StringsKt.isBlank(specificError)) {
                        Intrinsics.checkNotNull(message);
                        // Example: message "Bad input" with errors {"email":["taken"]} returns
                        // "Bad input: taken", while a blank message or the literal "Validasi
                        // gagal" returns just "taken".
                        if (StringsKt.isBlank(message) || message.equals("Validasi gagal")) {
                            return specificError;
                        }
                        return message + ": " + specificError;
                    }
                }
                Intrinsics.checkNotNull(message);
                if (!StringsKt.isBlank(message)) {
                    return message;
                }
            }
            // Reached when the body is missing or blank, or when it carries neither a usable field
            // error nor a non-blank message.
            fallback = response.message();
            if (StringsKt.isBlank(fallback)) {
                fallback = "Terjadi kesalahan (" + response.code() + ")";
            }
            Intrinsics.checkNotNull(fallback);
            return fallback;
        } catch (Exception e) {
            // Covers malformed JSON, body read failures and the NullPointerException thrown by a
            // failed checkNotNull above.
            return "Terjadi kesalahan pada server (" + response.code() + ")";
        }
    }

    // Points loopback hosts in a URL at the host of the configured API base URL
    public static final String rewriteLocalhostUrl(String url) {
        if (url == null || StringsKt.isBlank(url)) {
            return url;
        }
        // Returns url unchanged if it is null or if StringsKt.isBlank accepts it; otherwise the prefs must
        // be set before the call.
        SharedPreferences prefs = AppPrefs.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // The preference is read on every call, so a changed base URL applies to the next rewrite.
        String baseUrl = prefs.getString("base_url", "https://school-app.example/api/");
        if (baseUrl == null) {
            baseUrl = "https://school-app.example/api/";
        }
        try {
            // Only the host is taken from the base URL, so the input keeps its own scheme, port
            // and path; a base URL that URI cannot parse lands in the catch and the input comes
            // back unchanged.
            String host = new URI(baseUrl).getHost();
            if (host == null) {
                return url;
            }
            String replaced;
            if (url.contains("localhost")) {
                replaced = url.replace("localhost", host);
            } else {
                replaced = url;
            }
            if (replaced.contains("127.0.0.1")) {
                url = replaced.replace("127.0.0.1", host);
            } else {
                url = replaced;
            }
        } catch (Exception e) {
        }
        return url;
    }

    // Image and file URLs from the server go through the same loopback rewrite
    public static final String resolveUrl(String url) {
        return rewriteLocalhostUrl(url);
    }

    /**
     * Same rewrite as resolveUrl; a null or blank input is returned as it is.
     */
    public static final String toImageUrl(String url) {
        return rewriteLocalhostUrl(url);
    }
}
