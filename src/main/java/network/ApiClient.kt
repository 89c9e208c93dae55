package network

import app.image.AppPrefs
import id.cyvilix.app.data.api.ApiService
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit client of the app. The base URL is the prefs "base_url" set on the login
 * screen; the service is built again when that value changes. The stored "jwt_token" goes out as
 * a Bearer token on every request to that server.
 */
object ApiClient {
    const val DEFAULT_BASE_URL = "https://server.example/api/"

    private var currentBaseUrl: String? = null
    private var currentService: ApiService? = null

    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = AppPrefs.prefs.getString("jwt_token", null)
                val request = chain.request().newBuilder().header("Accept", "application/json")
                // The token is the backend's: an absolute @Url elsewhere (a presigned storage PUT) goes without it.
                val backendHost = currentBaseUrl?.toHttpUrlOrNull()?.host
                if (!token.isNullOrEmpty() && chain.request().url.host == backendHost) {
                    request.header("Authorization", "Bearer $token")
                }
                chain.proceed(request.build())
            }
            .build()
    }

    @Synchronized
    @JvmStatic
    fun apiService(): ApiService {
        var baseUrl = AppPrefs.prefs.getString("base_url", DEFAULT_BASE_URL) ?: DEFAULT_BASE_URL
        if (!baseUrl.endsWith("/")) baseUrl += "/"
        val service = currentService
        if (service != null && baseUrl == currentBaseUrl) return service
        val built = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
        currentBaseUrl = baseUrl
        currentService = built
        return built
    }

    @JvmStatic
    fun service(): ApiService = apiService()

    @JvmStatic
    fun getService(): ApiService = apiService()

    @JvmStatic
    fun getApiService(): ApiService = apiService()

    @get:JvmName("apiServiceProperty")
    val apiService: ApiService get() = apiService()

    @get:JvmName("serviceProperty")
    val service: ApiService get() = apiService()

    val api: ApiService get() = apiService()
}
