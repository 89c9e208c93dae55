/*
 * Fetches one page of fifteen journals for the activity's current status filter and merges it into
 * the activity's shared journals list. It then updates the paging counters and shows either the
 * list or an empty-state message chosen by the filter. Whatever the outcome, the finally block
 * clears isLoading and hides both progress indicators.
 */
package app.teacher.async

import android.view.View
import android.widget.Toast
import app.image.TeacherJournalFetcher
import id.cyvilix.app.ui.teacher.TeacherJournalsActivity
import network.ApiClient
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun TeacherJournalsActivity.loadJournalsPage(page: Int) {
    try {
        // The filter value "all" is sent as a null status rather than as a literal status string.
        val status = if (filterStatus == "all") null else filterStatus
        val api = ApiClient.apiService()
        val resp = TeacherJournalFetcher.fetchJournals(api, status = status, page = page, perPage = 15)
        if (resp.isSuccessful && resp.body()?.success == true) {
            val body = resp.body()
            val newJournals = body?.data ?: emptyList()
            // Missing paging fields fall back to the requested page and to a single page, so a
            // body without lastPage sets pageCount to 1.
            currentPage = body?.currentPage ?: page
            pageCount = body?.lastPage ?: 1

            // Page 1 replaces the list, as on a first load or a refresh, while any later page
            // appends to it.
            if (page == 1) journals.clear()
            journals.addAll(newJournals)
            adapter.refresh()

            // This checks the accumulated list rather than the new page, so an empty later page
            // keeps the earlier rows visible.
            if (journals.isEmpty()) {
                binding.layoutEmpty.visibility = View.VISIBLE
                binding.rvJournals.visibility = View.GONE
                when (filterStatus) {
                    "pending" -> {
                        binding.tvEmptyTitle.text = "Semua Jurnal Sudah Diulas!"
                        binding.tvEmptySubtitle.text = "Hebat! Tidak ada jurnal siswa yang tertunda menunggu ulasan."
                    }
                    "approved" -> {
                        binding.tvEmptyTitle.text = "Belum Ada Jurnal Disetujui"
                        binding.tvEmptySubtitle.text = "Belum ada jurnal bimbingan yang telah Anda setujui."
                    }
                    "revision" -> {
                        binding.tvEmptyTitle.text = "Tidak Ada Jurnal Revisi/Ditolak"
                        binding.tvEmptySubtitle.text = "Tidak ada jurnal dalam status revisi atau ditolak."
                    }
                    else -> {
                        binding.tvEmptyTitle.text = "Belum Ada Jurnal Siswa"
                        binding.tvEmptySubtitle.text = "Siswa bimbingan Anda belum mengisi jurnal harian."
                    }
                }
            } else {
                binding.layoutEmpty.visibility = View.GONE
                binding.rvJournals.visibility = View.VISIBLE
            }
        } else {
            Toast.makeText(this, "Gagal memuat daftar jurnal", Toast.LENGTH_SHORT).show()
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of showing an error toast.
        throw e
    } catch (e: Exception) {
        Toast.makeText(this, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
    } finally {
        isLoading = false
        binding.progressBar.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
    }
}
