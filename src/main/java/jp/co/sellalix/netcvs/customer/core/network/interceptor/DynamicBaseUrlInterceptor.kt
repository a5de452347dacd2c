/*
 * Rewrites every outgoing request to HTTPS on port 443 at the host from
 * NetworkConst.changedDomain, keeping path and query. When that value is null, the request goes
 * out unchanged.
 */
package jp.co.sellalix.netcvs.customer.core.network.interceptor

import jp.co.sellalix.netcvs.customer.core.network.NetworkConst
import okhttp3.Interceptor
import okhttp3.Response

class DynamicBaseUrlInterceptor(private val networkConst: NetworkConst) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // This is read on every request, and it must be a bare host name, since
        // HttpUrl.Builder.host rejects a scheme or a path.
        return networkConst.changedDomain?.let { baseUrl ->
            val newUrl = request.url.newBuilder()
                .scheme("https")
                .host(baseUrl)
                .port(443)
                .build()
            val newRequest = request.newBuilder()
                .url(newUrl)
                .build()
            chain.proceed(newRequest)
        } ?: chain.proceed(request) // Use original request if no base URL is set
    }
}
