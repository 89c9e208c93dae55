package id.cyvilix.app.service

import com.google.firebase.messaging.FirebaseMessagingService
import fcm.SyncFcmTokenToBackendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app's Firebase messaging service: a token that Firebase renews is sent to the backend.
 */
class CyvilixFirebaseMessagingService : FirebaseMessagingService() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        scope.launch { SyncFcmTokenToBackendCoroutine(token)() }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
