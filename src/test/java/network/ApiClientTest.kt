/*
 * Checks that ApiClient sends the token saved in AppPrefs as a Bearer header, and that it follows
 * the base_url preference when it changes. Two local HttpServers on free ports both answer
 * /api/auth/me with a fixed profile, recording their number and the Authorization header in seen.
 * The test points base_url at the first server and then at the second, and expects both calls in
 * that order with the same token.
 */
package network

import app.image.AppPrefs
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val seen = mutableListOf<String>()
    private val servers = (1..2).map { n ->
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/api/auth/me") { ex ->
                seen += "$n ${ex.requestHeaders.getFirst("Authorization")}"
                val body = """{"success":true,"data":{"name":"Siti","role":"siswa"}}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    @After fun stop() = servers.forEach { it.stop(0) }

    private fun baseUrl(n: Int) = "http://127.0.0.1:${servers[n - 1].address.port}/api/"

    @Test
    fun sendsTheStoredTokenToTheConfiguredServer() = runBlocking {
        AppPrefs.prefs.edit().putString("base_url", baseUrl(1)).apply()
        AppPrefs.saveToken("tok-1")
        assertEquals("Siti", ApiClient.apiService().getProfile().body()?.data?.name)
        AppPrefs.prefs.edit().putString("base_url", baseUrl(2)).apply()
        // No token is saved again here, so the second entry in seen shows the same token reaching
        // server 2 after only base_url changed.
        ApiClient.service.getProfile()
        assertEquals(listOf("1 Bearer tok-1", "2 Bearer tok-1"), seen)
    }
}
