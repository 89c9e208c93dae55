package app.attendance.checkout

import id.cyvilix.app.ui.student.StudentQrisPaymentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

// Silently re-checks the payment status until the scope is cancelled or a final status was handled
suspend fun StudentQrisPaymentActivity.pollPaymentStatus(scope: CoroutineScope) {
    // A context without a Job counts as active. The loop ends once isCheckingStatus is set.
    while (scope.coroutineContext[Job]?.isActive != false && !isCheckingStatus) {
        // The delay comes before each check, so the first check runs one second after start.
        delay(1000)
        checkPaymentStatus(true)
    }
}
