/*
 * Shows the signed-in user's profile from values cached in AppPrefs, switching between a teacher
 * layout and a student layout by the saved role. onCreate must run before anything else here,
 * because it inflates binding, which every method reads. It then sets isTeacher, fills the fields
 * and loads the avatar. Last, it shows the progress bar and launches loadProfileTask in
 * lifecycleScope. Button clicks go through ProfileClickListener, with an integer selecting the
 * action, and the avatar picker's result goes to MultiCallback.
 */
package id.cyvilix.app.ui.profile

import app.image.ApiErrorParser
import app.image.AppPrefs
import app.profile.loadProfileTask
import app.profile.ProfileClickListener
import app.teacher.async.MultiCallback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import androidx.activity.result.contract.ActivityResultContracts.GetContent

import androidx.appcompat.app.AppCompatActivity

import id.cyvilix.app.databinding.ActivityProfileBinding

import kotlinx.coroutines.launch

class ProfileActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityProfileBinding
    /**
     * True only when the saved user_role equals guru ignoring case, so a missing role gives the
     * student layout.
     */
    var isTeacher = false

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; the picked content arrives as a nullable Uri.
     */
    @JvmField val avatarPickerLauncher = registerForActivityResult(GetContent(),
        MultiCallback(
            28,
            this
        ) as ActivityResultCallback<Uri?>,
    )

    fun copyReferralCode() {
        // Trimmed so surrounding whitespace in the view is not copied.
        val referralCode = binding.tvReferralCode.text.toString().trim()

        // The dash is the placeholder onCreate shows when no referral code is saved, so neither it
        // nor an empty view is copied.
        if (referralCode.isNotEmpty() && referralCode != "-") {
            val clipboard =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            val clip = ClipData.newPlainText(
                "Kode Referal CYVILIX",
                referralCode
            )

            clipboard.setPrimaryClip(clip)

            Toast.makeText(
                this,
                "Kode referal $referralCode disalin ke papan klip",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun loadAvatar(url: String?) {
        val resolvedAvatarUrl = ApiErrorParser.rewriteLocalhostUrl(url)

        // On a null or empty result, only the text placeholder is shown and ivAvatar is left
        // untouched, so any image already loaded there stays.
        if (resolvedAvatarUrl.isNullOrEmpty()) {
            binding.tvAvatarPlaceholder.visibility = View.VISIBLE
            return
        }

        binding.tvAvatarPlaceholder.visibility = View.GONE

        // Glide.with(this) ties the request to this activity's lifecycle, and circleCrop crops the
        // image to a circle before it is placed in ivAvatar.
        val request: RequestBuilder<Drawable> =
            Glide.with(this)
                .load(resolvedAvatarUrl)
                .circleCrop()

        request.into(binding.ivAvatar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val savedRole =
            AppPrefs.prefs.getString("user_role", null)

        // The nullable equals returns false for a null role; for example GURU gives true and a
        // missing key gives false.
        isTeacher = savedRole.equals("guru", ignoreCase = true)

        binding.btnBack.setOnClickListener(
            ProfileClickListener(
                this,
                6
            )
        )

        // The teacher layout shows NIP and the referral card and hides NIS, NISN and major; the
        // else branch is the mirror image.
        if (isTeacher) {
            binding.tvUserRole.text = "Guru Pembimbing"

            binding.tilNip.visibility = View.VISIBLE

            binding.cardTeacherReferral.visibility = View.VISIBLE

            binding.tilNis.visibility = View.GONE
            binding.tilNisn.visibility = View.GONE
            binding.tilMajor.visibility = View.GONE

            // A missing preference becomes empty text through the elvis operator.
            binding.etNip.setText(
                AppPrefs.prefs.getString(
                    "user_nip",
                    null
                ) ?: ""
            )

            // Defaults to a dash rather than empty text, which copyReferralCode treats as nothing
            // to copy.
            binding.tvReferralCode.text =
                AppPrefs.prefs.getString(
                    "user_referral_code",
                    null
                ) ?: "-"

        } else {
            binding.tvUserRole.text = "Siswa SMK"

            binding.tilNip.visibility = View.GONE

            binding.cardTeacherReferral.visibility = View.GONE

            binding.tilNis.visibility = View.VISIBLE
            binding.tilNisn.visibility = View.VISIBLE
            binding.tilMajor.visibility = View.VISIBLE

            binding.etNis.setText(
                AppPrefs.prefs.getString(
                    "user_nis",
                    null
                ) ?: ""
            )

            binding.etNisn.setText(
                AppPrefs.prefs.getString(
                    "user_nisn",
                    null
                ) ?: ""
            )

            binding.etMajor.setText(
                AppPrefs.prefs.getString(
                    "user_major",
                    null
                ) ?: ""
            )
        }

        // Name, email and phone are shared by both roles, so they are filled after the branch.
        binding.etName.setText(
            AppPrefs.prefs.getString(
                "user_name",
                null
            ) ?: ""
        )

        binding.etEmail.setText(
            AppPrefs.prefs.getString(
                "user_email",
                null
            ) ?: ""
        )

        binding.etPhone.setText(
            AppPrefs.prefs.getString(
                "user_phone",
                null
            ) ?: ""
        )

        // A missing avatar key passes null straight into loadAvatar.
        loadAvatar(
            AppPrefs.prefs.getString(
                "user_avatar",
                null
            )
        )

        binding.btnChangeAvatar.setOnClickListener(
            ProfileClickListener(
                this,
                0
            )
        )

        binding.btnSaveProfile.setOnClickListener(
            ProfileClickListener(
                this,
                1
            )
        )

        binding.btnGoToChangePassword.setOnClickListener(
            ProfileClickListener(
                this,
                2
            )
        )

        // Salin Kode.
        binding.btnCopyReferral.setOnClickListener(
            ProfileClickListener(
                this,
                3
            )
        )

        // Klik langsung ke kotak kode referal.
        binding.cardReferralBox.setOnClickListener(
            ProfileClickListener(
                this,
                4
            )
        )

        // Bagikan Kode.
        binding.btnShareReferral.setOnClickListener(
            ProfileClickListener(
                this,
                5
            )
        )

        // Shown just before the launch so it is visible while loadProfileTask runs; nothing in
        // onCreate hides it again.
        binding.progressBar.visibility = View.VISIBLE

        // lifecycleScope cancels this coroutine when the activity is destroyed, so loadProfileTask
        // does not outlive the screen.
        lifecycleScope.launch {
            loadProfileTask()
        }
    }
}
