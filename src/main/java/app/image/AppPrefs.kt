/*
 * Keeps one lateinit SharedPreferences, opened by init, that every save function writes through.
 * Each save function stores one string under its own fixed key, and saveUser spreads a UserData
 * across those keys. Calling any save function before init throws
 * UninitializedPropertyAccessException.
 */
package app.image

import android.content.Context
import android.content.SharedPreferences
import id.cyvilix.app.data.model.UserData

/**
 * App-wide settings and the signed-in user's session, in one SharedPreferences file. The
 * Application class calls init before any screen starts.
 */
object AppPrefs {
    const val PREFS_NAME = "cyvilix_prefs"

    lateinit var prefs: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        // The application context is used so the stored preferences never keep an Activity alive.
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private fun put(key: String, value: String?) {
        // apply updates memory at once and writes to disk in the background. A null value removes
        // the key.
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic fun saveToken(token: String?) = put("jwt_token", token)
    @JvmStatic fun saveRole(role: String?) = put("user_role", role)
    @JvmStatic fun saveName(name: String?) = put("user_name", name)
    @JvmStatic fun saveEmail(email: String?) = put("user_email", email)
    @JvmStatic fun saveAvatarUrl(url: String?) = put("user_avatar", url)
    @JvmStatic fun savePhone(phone: String?) = put("user_phone", phone)
    @JvmStatic fun saveNip(nip: String?) = put("user_nip", nip)
    @JvmStatic fun saveReferralCode(code: String?) = put("user_referral_code", code)
    @JvmStatic fun saveNis(nis: String?) = put("user_nis", nis)
    @JvmStatic fun saveNisn(nisn: String?) = put("user_nisn", nisn)
    @JvmStatic fun saveMajor(major: String?) = put("user_major", major)

    /** Stores the user's fields the way the login does. */
    @JvmStatic
    fun saveUser(user: UserData?) {
        // A null user writes nothing, so the earlier session values stay.
        if (user == null) return
        saveRole(user.role)
        saveName(user.name)
        saveEmail(user.email)
        saveAvatarUrl(user.avatarUrl)
        // Takes the first phone that is not null. For example, with no top-level phone, no teacher
        // profile and a student phone "0812", "0812" is saved.
        savePhone(user.phone ?: user.teacherProfile?.phone ?: user.studentProfile?.phone)
        // A missing profile yields null, which removes the key. So a teacher login clears the
        // student keys and the reverse.
        saveNip(user.teacherProfile?.nip)
        saveReferralCode(user.teacherProfile?.referralCode)
        saveNis(user.studentProfile?.nis)
        saveNisn(user.studentProfile?.nisn)
        saveMajor(user.studentProfile?.major)
    }
}
