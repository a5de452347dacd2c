/*
 * Logs each request's method, URL, headers and body before proceeding, and the response's status,
 * URL and body afterwards, at Timber debug level, while handing the caller an equivalent response.
 */
package jp.co.sellalix.netcvs.customer.core.network.interceptor

import jp.co.sellalix.netcvs.customer.core.network.extension.bodyToString
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return with(chain) {
            // The session token is masked before the headers are logged
            val requestHeaders = request().headers.run {
                if (get(HEADER_X_AUTH_TOKEN) != null) newBuilder().set(HEADER_X_AUTH_TOKEN, "***").build() else this
            }
            Timber.d("Request[ method: ${request().method}, url: ${request().url}, header: $requestHeaders body: ${request().body?.bodyToString()} ]")
            val response = proceed(request())
            val responseMediaType = response.body?.contentType()
            // string() consumes the one-shot body, so it is rebuilt below with the same media
            // type; otherwise the caller could not read it again.
            val responseString = response.body?.string()
            Timber.d("Response[ status: ${response.code}, url: ${response.request.url} body: $responseString ]")

            response.newBuilder().body(
                responseString?.toResponseBody(responseMediaType)
            ).build()
        }
    }
}
