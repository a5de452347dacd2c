/*
 * Checks the store Retrofit that RetrofitModule builds over its own OkHttp client and the Moshi
 * converter factory. It must hand a text/html receipt page back as a String body and turn an empty
 * reply into a null body. A JDK HttpServer on the loopback address answers both calls.
 */
package jp.co.sellalix.netcvs.customer.core.network

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import jp.co.sellalix.netcvs.customer.core.network.di.RetrofitModule
import jp.co.sellalix.netcvs.customer.core.network.interceptor.DynamicBaseUrlInterceptor
import jp.co.sellalix.netcvs.customer.core.network.interceptor.RequestHeaderInterceptor
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StoreRetrofitTest {
    @Test
    fun storeRetrofitHandsOnTheReceiptPageAsTextAndAnEmptyBodyAsNull() {
        val page = "<!DOCTYPE html><html><body><h1>receipt</h1></body></html>"
        // Port 0 lets the system pick a free port, which is read back later from server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val body = if (ex.requestURI.path.endsWith("v1/receiptissuedisplay")) page.toByteArray() else ByteArray(0)
            ex.responseHeaders.add("Content-Type", "text/html; charset=UTF-8")
            // A length of -1 tells HttpServer there is no body; 0 would instead mean a chunked
            // body of unknown length.
            ex.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // The base URL carries the chosen port. changedDomain stays null, so
            // DynamicBaseUrlInterceptor leaves the URL as it is.
            val networkConst = TestNetworkConst("http://localhost:${server.address.port}/")
            val headers = RequestHeaderInterceptor().apply { initialize("1.4.0", "ANDROID_APL") { "token" } }
            val client = RetrofitModule.provideOkHttpClient(DynamicBaseUrlInterceptor(networkConst), networkConst, headers)
            val api = RetrofitModule.provideStoreRetrofit(networkConst, client, RetrofitModule.provideMoshiConverterFactory())
                .create(CustomerOrderApi::class.java)

            // Although the server sends Content-Type text/html, the receipt comes back as exactly
            // the page text. APICOR001 gets the zero-length reply, and its body is null.
            assertEquals(page, runBlocking { api.aPICOR029("D1").body() })
            assertNull(runBlocking { api.aPICOR001().body() })
        } finally {
            // The server is stopped in finally so a failed assertion does not leave the port
            // bound. The 0 means open exchanges get no grace period.
            server.stop(0)
        }
    }
}
