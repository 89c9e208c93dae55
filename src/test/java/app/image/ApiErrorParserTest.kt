/*
 * Checks how ApiErrorParser turns a failed Retrofit response into one message and how it rewrites
 * loopback URLs. Each test builds an error response with a chosen status, body and reason phrase
 * and compares the resulting text. The tests call both the object functions and the extension
 * forms.
 */
package app.image

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ApiErrorParserTest {
    /**
     * OkHttp's Response.Builder needs a request, protocol, code and message to build; the reason
     * phrase goes into message, which is "" by default.
     */
    private fun error(code: Int, body: String, reason: String = ""): Response<Any> {
        val raw = okhttp3.Response.Builder()
            .code(code).message(reason).protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://127.0.0.1/api/auth/login").build())
            .build()
        return Response.error(body.toResponseBody("application/json".toMediaType()), raw)
    }

    @Test
    fun fieldErrorIsJoinedToTheMessage() {
        // A message plus a list of field errors: "Data tidak lengkap" + ": " + the first email
        // error.
        val res = error(422, """{"message":"Data tidak lengkap","errors":{"email":["Email sudah terdaftar"]}}""")
        assertEquals("Data tidak lengkap: Email sudah terdaftar", ApiErrorParser.extractErrorMessage(res))
    }

    @Test
    fun validationHeadlineGivesWayToTheFieldError() {
        // The headline "Validasi gagal" is dropped in favour of the field error, and here
        // errors.nis is a plain string rather than a list.
        val res = error(422, """{"message":"Validasi gagal","errors":{"nis":"NIS wajib diisi"}}""")
        assertEquals("NIS wajib diisi", res.extractErrorMessage())
    }

    @Test
    fun messageAloneIsShown() {
        assertEquals("Kode tidak valid", ApiErrorParser.extractErrorMessage(error(404, """{"message":"Kode tidak valid"}""")))
    }

    @Test
    fun emptyBodyFallsBackToReasonThenStatus() {
        // With an empty body the reason phrase is used; without one the status code goes into the
        // generic text.
        assertEquals("Unauthorized", ApiErrorParser.extractErrorMessage(error(401, "", "Unauthorized")))
        assertEquals("Terjadi kesalahan (503)", ApiErrorParser.extractErrorMessage(error(503, "")))
    }

    @Test
    fun unreadableBodyGivesTheServerErrorText() {
        // An HTML body cannot be read as JSON, so the server-error text with code 500 is returned.
        assertEquals("Terjadi kesalahan pada server (500)", ApiErrorParser.extractErrorMessage(error(500, "<html>oops</html>")))
    }

    @Test
    fun loopbackHostsPointAtTheConfiguredServer() {
        AppPrefs.prefs.edit().putString("base_url", "https://pkl.sekolah.test/api/").apply()
        // The loopback host is swapped for base_url's host while scheme and port stay: http and
        // 8000 remain even though base_url is https.
        assertEquals("http://pkl.sekolah.test:8000/storage/a.jpg", "http://localhost:8000/storage/a.jpg".rewriteLocalhostUrl())
        assertEquals("http://pkl.sekolah.test/storage/b.jpg", ApiErrorParser.rewriteLocalhostUrl("http://127.0.0.1/storage/b.jpg"))
        // A non-loopback URL comes back from resolveUrl unchanged.
        assertEquals("https://cdn.test/c.jpg", ApiErrorParser.resolveUrl("https://cdn.test/c.jpg"))
    }
}
