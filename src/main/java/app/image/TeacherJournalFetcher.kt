package app.image

import id.cyvilix.app.data.api.ApiService

object TeacherJournalFetcher {
    /**
     * Each argument left out goes to the server as null, so its filter is not applied. For example,
     * leaving out status and page sends neither.
     */
    @JvmStatic
    suspend fun fetchJournals(api: ApiService, status: String? = null, studentId: Long? = null, page: Int? = null, perPage: Int? = null) =
        api.getTeacherJournals(status, studentId, page, perPage)
}
