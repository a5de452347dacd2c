/*
 * Adds the session token and the app name and version headers to outgoing requests, but sends
 * application-version API calls untouched. initialize must run before the first request, or the
 * lateinit fields throw UninitializedPropertyAccessException. A request opts out of the token or
 * the version headers by carrying a header named disuseAuthToken or disuseVersion, and those
 * marker headers stay on the request.
 */
package jp.co.sellalix.netcvs.customer.core.network.interceptor

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RequestHeaderInterceptor : Interceptor {
    // Application name
    private lateinit var appName: String

    // Application version
    private lateinit var version: String

    // Supplies the app session token
    private lateinit var getAppSessionToken: suspend () -> String

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()

        // ヘッダー追加の対象外APIのパスチェック
        if (request.url.toString().contains("v1/applicationversion")) {
            return chain.proceed(request)
        }

        // Blocks the OkHttp thread until the suspend supplier returns, even when the token header
        // is later skipped.
        val apiSessionToken = runBlocking { getAppSessionToken() }

        // Settings header of the request
        val headerElements = request.headers.names().toList()
        val disuseAuthToken = headerElements.contains(DISUSE_AUTH_TOKEN)
        val disuseVersion = headerElements.contains(DISUSE_VERSION)
        if (disuseAuthToken && disuseVersion) {
            return chain.proceed(request)
        }

        val builder: Request.Builder = request.newBuilder()
            .apply {
                if (!disuseAuthToken) {
                    // header() replaces any existing value instead of appending a second one.
                    header(HEADER_X_AUTH_TOKEN, apiSessionToken)
                }
                if (!disuseVersion) {
                    header(HEADER_X_APP_NAME, appName)
                    header(HEADER_X_APP_VERSION, version)
                }
            }
        request = builder.build()

        return chain.proceed(request)
    }

    /**リクエストパラメータを構築するために初期化
     *
     * @param version    アプリバージョン
     * @param appName アプリ名
     */
    fun initialize(
        version: String,
        appName: String,
        getAppSessionToken: suspend () -> String
    ) {
        this.appName = appName
        this.version = version
        this.getAppSessionToken = getAppSessionToken
    }

}

const val HEADER_X_AUTH_TOKEN = "x-auth-token"
const val HEADER_X_APP_NAME = "X-AppName"
const val HEADER_X_APP_VERSION = "X-AppVersion"

// Header names that mark a request as not needing the token or version headers
private const val DISUSE_AUTH_TOKEN = "disuseAuthToken"
private const val DISUSE_VERSION = "disuseVersion"
