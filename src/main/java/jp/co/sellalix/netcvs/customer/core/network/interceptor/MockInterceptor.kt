/*
 * Adds a Prefer header with an RFC 7240 preference to requests whose URL contains a path listed in
 * controlResponseList, then proceeds and rebuilds the response around its fully read body. With
 * the list empty as declared, requests pass through unchanged, though every response body is still
 * buffered in memory.
 */
package jp.co.sellalix.netcvs.customer.core.network.interceptor

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class MockInterceptor : Interceptor {
    /**
     * Pairs of a URL fragment and a Prefer value; the fragment is matched as a substring of the
     * full URL.
     */
    private val controlResponseList: List<Pair<String, String>> = emptyList()

    override fun intercept(chain: Interceptor.Chain): Response {
        val controlResponseRequest = confirmAddHeaderRequest(
            request = chain.request(),
            controlResponseList = controlResponseList
        )
        val response = chain.proceed(controlResponseRequest)
        val responseMediaType = response.body?.contentType()
        val responseString = response.body?.string()

        return response.newBuilder().body(
            responseString?.toResponseBody(responseMediaType)
        ).build()
    }

    /**
     * 該当するリクエストが存在するか確認し、存在する場合はヘッダー情報を追加したリクエストを返す
     *
     * @param request OKHttpのリクエスト情報
     * @param controlResponseList レスポンスを切り替えるリクエストのパスとRFC7240が記載された
     * レスポンス切り替えデータ
     * @return ヘッダー情報が追加されたリクエスト
     */
    private fun confirmAddHeaderRequest(
        request: Request,
        controlResponseList: List<Pair<String, String>>
    ): Request {
        var requestBuilder = request
        var headersBuilder: Headers.Builder
        controlResponseList.forEach {
            if (request.url.toString().contains(it.first)) {
                headersBuilder = request.headers.newBuilder()
                headersBuilder.add("Prefer", it.second)
                // Each match starts again from the original request, so only the last matching
                // entry's Prefer header is kept.
                requestBuilder = request.newBuilder()
                    .headers(headersBuilder.build())
                    .build()
            }
        }
        return requestBuilder
    }
}
