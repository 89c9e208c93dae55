/*
 * Implements a zero-argument function whose behaviour is fixed by kind at construction. Kind 0
 * builds a help-page URL from the saved base URL, opens it with an ACTION_VIEW intent and returns
 * Unit. Any other kind looks up the SavedStateHandlesVM in the owner's ViewModelStore, and stores
 * a fresh one under the fixed key when that slot is empty or holds another type. The file-level
 * suppression lets the code reference lifecycle members that are not normally visible from this
 * module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.teacher.async

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.image.AppPrefs
import id.cyvilix.app.ui.teacher.TeacherMainActivity

/**
 * Lambda whose body is selected by kind:
 * 0 opens the #bantuan URL derived from the saved base URL;
 * any other kind obtains the SavedStateHandlesVM from the owner's ViewModelStore, creating it if needed.
 */
class HelpLinkLambda(
    private val kind: Int,
    private val owner: ViewModelStoreOwner
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                var targetUrl = "https://app-server.example/#bantuan"
                try {
                    val prefs = AppPrefs.prefs
                    val baseUrl = prefs.getString("base_url", "https://app-server.example/api/") ?: "https://app-server.example/api/"
                    if (baseUrl.contains("/api/")) {
                        val domainRoot = baseUrl.substringBefore("/api/")
                        targetUrl = "$domainRoot/#bantuan"
                    }
                } catch (e: Exception) { }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl))
                (owner as TeacherMainActivity).startActivity(intent)
                return Unit
            }
            else -> {
                val store = owner.viewModelStore
                val defaultExtras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val key = "androidx.lifecycle.internal.SavedStateHandlesVM"
                var viewModel = store[key]
                if (viewModel !is SavedStateHandlesVM) {
                    val extras = MutableCreationExtras(defaultExtras)
                    extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
                    val created = try {
                        SavedStateHandlesVM()
                    } catch (e: AbstractMethodError) {
                        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
                    }
                    // Replaces (and clears) any previous ViewModel stored under the same key
                    store.put(key, created)
                    viewModel = created
                }
                return viewModel as SavedStateHandlesVM
            }
        }
    }

}
