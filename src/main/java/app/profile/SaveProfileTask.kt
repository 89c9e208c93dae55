/*
 * Sends the edited profile to the server and, on success, copies the entered values into AppPrefs
 * before a confirmation dialog that closes ProfileActivity on OK. Empty inputs are sent as null.
 * Fields belonging to the other role are always null, so a teacher never sends NIS, NISN or major,
 * and a student never sends NIP. Errors show a toast, and the finally block restores the progress
 * bar and the save button on every path.
 */
package app.profile

import android.view.View
import android.widget.Toast
import network.ApiClient
import app.image.ApiErrorParser
import app.image.AppPrefs
import id.cyvilix.app.data.model.UpdateProfileRequest
import id.cyvilix.app.ui.profile.ProfileActivity
import kotlin.coroutines.cancellation.CancellationException
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal suspend fun ProfileActivity.saveProfileTask(
    name: String,
    phone: String,
    nip: String,
    nis: String,
    nisn: String,
    major: String
) {
    try {
        // For example, a teacher with nip "" and nis "123" sends nip null and nis null.
        val updateRequest = UpdateProfileRequest(
            name = name,
            phone = phone.ifEmpty {
                null
            },

            nip = if (isTeacher) nip.ifEmpty { null } else null,
            nis = if (!isTeacher) nis.ifEmpty { null } else null,

            nisn = if (!isTeacher) nisn.ifEmpty { null } else null,
            major = if (!isTeacher) major.ifEmpty { null } else null
        )

        val response = ApiClient.apiService().updateProfile(updateRequest)
        if (response.isSuccessful && response.body()?.success == true) {
            response.body()?.data?.let { user ->
                AppPrefs.saveName(user.name)
                AppPrefs.savePhone(phone.ifEmpty {
                    null
                })

                if (isTeacher) {
                    AppPrefs.saveNip(nip.ifEmpty {
                        null
                    })
                } else {
                    AppPrefs.saveNis(nis.ifEmpty {
                        null
                    })

                    AppPrefs.saveNisn(nisn.ifEmpty {
                        null
                    })

                    AppPrefs.saveMajor(major.ifEmpty {
                        null
                    })
                }
            }

            // Shown on any success, even when the body has no data, in which case nothing was
            // saved to AppPrefs.
            MaterialAlertDialogBuilder(this@saveProfileTask).apply {
                setTitle("Sukses")
                setMessage("Profil Anda berhasil diperbarui!")
                setPositiveButton("OK") { _, _ ->
                    finish()
                }
                show()
            }
        } else {
            val errMsg = ApiErrorParser.extractErrorMessage(response)
            Toast.makeText(this@saveProfileTask, errMsg, Toast.LENGTH_LONG).show()
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancellation is not reported to the user as an error toast.
        throw e
    } catch (e: Exception) {
        Toast.makeText(this@saveProfileTask, "Error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
    } finally {
        binding.progressBar.visibility = View.GONE
        binding.btnSaveProfile.isEnabled = true
    }
}
