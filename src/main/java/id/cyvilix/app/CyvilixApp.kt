package id.cyvilix.app

import android.app.Application
import app.image.AppPrefs

/**
 * The Application class the manifest names. It opens the app's prefs before any screen runs.
 */
class CyvilixApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AppPrefs.init(this)
    }

    companion object {
        /** Set when the teacher's dashboard must reload on its next resume; TeacherMainActivity clears it. */
        @JvmField
        var pendingRefresh: Boolean = false
    }
}
