package fcm

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

import network.ApiClient

class SyncFcmTokenToBackendCoroutine(
    private val token: String,
) {

    /**
     * Sends a one-entry map keyed fcm_token; any exception other than cancellation is logged and
     * swallowed, never reaching the caller.
     */
    suspend operator fun invoke() {
        try {
            val api = ApiClient.getService()
            val payload = "fcm_token" to token
            api.updateFcmToken(mapOf(payload))

            Log.d(
                "CYVILIX_FCM",
                "FCM Token successfully synced to backend"
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(
                "CYVILIX_FCM",
                "Failed to sync FCM Token to backend: ${e.message}",
            )
        }
    }
}
