package app.image

import retrofit2.Response

/** Kotlin forms of ApiErrorParser's helpers, imported as app.image.extractErrorMessage / rewriteLocalhostUrl. */
fun Response<*>.extractErrorMessage(): String = ApiErrorParser.extractErrorMessage(this)

fun String?.rewriteLocalhostUrl(): String? = ApiErrorParser.rewriteLocalhostUrl(this)
