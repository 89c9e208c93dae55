package app.image

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import fcm.SyncFcmTokenCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Fetches this device's push token and sends it to the backend (fcm/token). Where Firebase is
 * not set up (no FirebaseApp, as on a Robolectric host) nothing is registered.
 */
object PushTokenHelper {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun registerToken() {
        try {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                if (!token.isNullOrEmpty()) scope.launch { SyncFcmTokenCoroutine(token)() }
            }
        } catch (e: Exception) {
            Log.w("CYVILIX_FCM", "Push token not registered: ${e.message}")
        }
    }
}
