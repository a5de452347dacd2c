// Stand-in for the app's backend API: the HTTP server, routing, header and session checks, error bodies.
package jp.co.sellalix.sevennow.stub

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** An error answered with [status] and the body `{errorCode, errorMessage, requestTransactionToken?}` the app parses. */
class ApiError(val status: Int, val code: String, message: String, val token: String? = null) : RuntimeException(message)

fun bad(code: String, message: String, token: String? = null) = ApiError(400, code, message, token)

/** One request: query, JSON body, and the session its x-auth-token names (null for the open endpoints). */
class Req(val query: Map<String, String>, val body: Map<String, Any?>, private val session: Session?, val token: String?) {
    val sess: Session get() = session!!
    fun q(k: String): String? = query[k]?.takeIf { it.isNotEmpty() }
    fun qNeed(k: String): String = q(k) ?: throw bad("CL_CSA1601", "$k is required")
    fun s(k: String): String? = when (val v = body[k]) {
        null -> null
        is Double -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
        else -> v.toString()
    }
    fun need(k: String): String = s(k)?.takeIf { it.isNotEmpty() } ?: throw bad("CL_CSA1601", "$k is required")
    fun i(k: String): Int? = when (val v = body[k]) { is Number -> v.toInt(); is String -> v.toIntOrNull(); else -> null }
    fun b(k: String): Boolean? = when (val v = body[k]) { is Boolean -> v; is String -> v.toBooleanStrictOrNull(); else -> null }
    fun qb(k: String): Boolean = q(k)?.toBoolean() ?: false
}

class BackendServer(val state: State = State.load()) {
    private var server: HttpServer? = null
    val port: Int get() = server!!.address.port
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val routes: Map<String, (Req) -> Any?> = memberRoutes(state) + goodsRoutes(state) + orderRoutes(state) + storeRoutes(state) +
        paymentPages(state) + signInPage(state) + proostPages(state)

    /** Paths answered without a session: version check, session fetch, launch settings, geocoding, logout notice, receipt page. */
    private val open = setOf("GET v1/applicationversion", "GET v1/appsessiontokenrequest", "GET v1/settingvalue",
        "GET v1/replacementstring", "GET maps/api/geocode/json", "POST id/v1/logoutnotice", "GET v1/receiptissuedisplay") +
        paymentPageKeys + signInPageKeys + proostPageKeys

    fun start(port: Int): BackendServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.executor = Executors.newFixedThreadPool(4)
        s.createContext("/") { ex -> ex.use { handle(it) } }
        s.start()
        server = s
        state.baseUrl = "http://127.0.0.1:${s.address.port}/"
        return this
    }

    fun stop() { server?.stop(0); (server?.executor as? java.util.concurrent.ExecutorService)?.shutdownNow(); server = null }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath.trimStart('/')
        val key = routes.keys.firstOrNull { k -> k.substringBefore(' ') == ex.requestMethod && k.substringAfter(' ').let { p -> path == p || path.endsWith("/$p") } }
        val (status, out) = try {
            if (key == null) throw ApiError(404, "CL_G200001", "no such endpoint: ${ex.requestMethod} $path")
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                dec(it.substringBefore('=')) to dec(it.substringAfter('=', ""))
            }
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            @Suppress("UNCHECKED_CAST")
            val body = (if (text.isBlank()) null else gson.fromJson(text, Map::class.java) as Map<String, Any?>) ?: emptyMap()
            synchronized(state) {
                val token = ex.requestHeaders.getFirst("x-auth-token")
                val session = state.session(token)
                if (key !in open && session == null) throw ApiError(401, "SC_W_CSA9005", "session token expired or unknown")
                200 to routes.getValue(key)(Req(query, body, session, token))
            }
        } catch (e: ApiError) {
            e.status to mapOf("errorCode" to e.code, "errorMessage" to (e.message ?: ""), "requestTransactionToken" to e.token)
        } catch (e: Exception) {
            500 to mapOf("errorCode" to "SC_W_CSA2273", "errorMessage" to e.toString())
        }
        val (type, bytes) = when (out) {
            null, is Unit -> "application/json" to ByteArray(0)
            is String -> "text/html; charset=UTF-8" to out.toByteArray()
            else -> "application/json; charset=UTF-8" to gson.toJson(out).toByteArray()
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    private fun dec(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

    companion object {
        /** Port from the first argument or system property `backend.port`, default 18080; loopback only. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty("backend.port")?.toIntOrNull() ?: 18080
            val server = BackendServer().start(port)
            println("stub backend listening on ${server.state.baseUrl}")
        }
    }
}
