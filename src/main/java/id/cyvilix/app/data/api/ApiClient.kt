package id.cyvilix.app.data.api

/** The Retrofit client under the other name some callers import; it is network.ApiClient. */
typealias ApiClient = network.ApiClient
