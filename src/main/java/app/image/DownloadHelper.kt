package app.image

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast

/**
 * Hands a file URL to the system DownloadManager, saved under Downloads with the given title and
 * file name; the notification shows progress and stays when the file is done.
 */
object DownloadHelper {
    @JvmStatic
    fun download(context: Context, url: String, title: String, fileName: String) {
        try {
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setDescription(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            manager.enqueue(request)
            Toast.makeText(context, "Mengunduh $fileName...", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(context, "Gagal mengunduh file: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun enqueue(context: Context, url: String, title: String, fileName: String) = download(context, url, title, fileName)

    @JvmStatic
    fun enqueueDownload(context: Context, url: String, title: String, fileName: String) = download(context, url, title, fileName)
}
