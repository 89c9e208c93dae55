package app.attendance.checkout

import android.view.View
import android.widget.Toast

import network.ApiClient
import id.cyvilix.app.data.model.JoinPlaceRequest
import id.cyvilix.app.ui.student.StudentJoinPlaceActivity

import B1.G_2
import f.b_2

suspend fun StudentJoinPlaceActivity.joinPlace(dudiCode: String) {
    try {
        val request = JoinPlaceRequest(dudiCode)
        val response = ApiClient.api.joinPlace(request)

        if (response.isSuccessful && response.body()?.success == true) {
            // A missing server message falls back to the default success text.
            val data = response.body()?.message ?: "Berhasil bergabung ke tempat DUDI!"

            val builder = G_2(this@joinPlace)
            // Dialog title and message
            val params = builder.c as b_2
            params.d = "Berhasil Bergabung"
            params.f = data
            builder.d("Mulai PKL") { _, _ ->
                finish()
            }
            builder.b()
            builder.f()
        } else {
            // A failed HTTP response has no parsed body, so it always shows the fallback text.
            val errorMsg = response.body()?.message ?: "Kode DUDI tidak ditemukan atau tidak aktif."
            Toast.makeText(this@joinPlace, errorMsg, Toast.LENGTH_LONG).show()
        }
    } catch (e: Exception) {
        Toast.makeText(this@joinPlace, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
    } finally {
        // Runs after success, failure or exception, so the join button is always re-enabled.
        binding.progressBar.visibility = View.GONE
        binding.btnJoin.isEnabled = true
    }
}
