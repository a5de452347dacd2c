/*
 * Checks both OkHttp interceptors by running each one in a real client. The client's last
 * interceptor records the outgoing request and answers it itself, so no server is contacted.
 * RequestHeaderInterceptor is initialized before any call. DynamicBaseUrlInterceptor reads its
 * domain from a TestNetworkConst that the test changes between sends.
 */
package jp.co.sellalix.netcvs.customer.core.network

import jp.co.sellalix.netcvs.customer.core.network.interceptor.DynamicBaseUrlInterceptor
import jp.co.sellalix.netcvs.customer.core.network.interceptor.RequestHeaderInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class InterceptorTest {
    /**
     * The recording interceptor writes this on every send, and send reads it straight back. It
     * only ever holds the most recent request.
     */
    private var sent: Request? = null

    // The interceptor under test, then a last one that keeps the request it is given and answers
    // without a connection.
    private fun send(interceptor: Interceptor, url: String): Request {
        // Application interceptors run in the order they are added, so the interceptor under test
        // has already rewritten the request before the recorder sees it. Returning a response
        // without calling proceed ends the chain there.
        val client = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }.build()
        // The response is closed only to release its body; nothing else in it is used.
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return sent!!
    }

    @Test
    fun requestHeaderInterceptorAddsTokenAppNameAndVersionExceptToTheVersionCheck() {
        val interceptor = RequestHeaderInterceptor()
        interceptor.initialize(version = "1.4.0", appName = "ANDROID_APL", getAppSessionToken = { "token-1" })

        val request = send(interceptor, "http://localhost:8080/v1/cartnumber")
        assertEquals("token-1", request.header("x-auth-token"))
        assertEquals("ANDROID_APL", request.header("X-AppName"))
        assertEquals("1.4.0", request.header("X-AppVersion"))

        // The same interceptor sends the applicationversion path without the auth token.
        assertNull(send(interceptor, "http://localhost:8080/v1/applicationversion").header("x-auth-token"))
    }

    @Test
    fun dynamicBaseUrlInterceptorSwitchesTheHostOnlyWhenTold() {
        val networkConst = TestNetworkConst()
        val interceptor = DynamicBaseUrlInterceptor(networkConst)

        // With no changed domain, the URL passes through untouched, port and query included.
        assertEquals("http://localhost:8080/v1/cartnumber?a=1", send(interceptor, "http://localhost:8080/v1/cartnumber?a=1").url.toString())

        // Once a domain is set, the scheme, host and port are replaced: http on 8080 becomes https
        // on the default port, while the path and query stay the same.
        networkConst.changeDomain("changed.localhost")
        assertEquals("https://changed.localhost/v1/cartnumber?a=1", send(interceptor, "http://localhost:8080/v1/cartnumber?a=1").url.toString())
    }
}
