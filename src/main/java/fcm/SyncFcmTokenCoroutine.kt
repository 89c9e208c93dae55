/*
 * Posts the token to the backend as a one-entry map keyed fcm_token and logs the outcome, so
 * callers never see a failure.
 */
package fcm

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

import network.ApiClient

class SyncFcmTokenCoroutine(
    private val token: String
) {
    suspend operator fun invoke() {
        try {
            val api = ApiClient.getService()
            val payload = mapOf("fcm_token" to token)

            api.updateFcmToken(payload)
            Log.d("CYVILIX_FCM", "FCM token synced successfully")

        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine still stops, instead of being logged as a sync
            // failure.
            throw e
        } catch (e: Exception) {
            Log.e("CYVILIX_FCM", "Failed to sync FCM token: ${e.message}")
        }
    }
}
