/*
 * Builds the address for an in-app browser page and, when the screen resumes, turns results saved
 * in shared preferences into one-off screen events. createUrl reads the page URL from the property
 * repository. For two-factor requests it builds a PKCE authorization request (random verifier,
 * S256 challenge, nonce and state) and adds it as query parameters; other requests fill
 * placeholders in the URL instead. Both paths save the deeplink, a timestamp and the auth request
 * (or null) in DeeplinkPreferences, and onResume later reads these to choose which event to emit.
 * Every event goes through a shared flow that replays its latest value.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import android.app.Application
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.DeeplinkPreferences
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.analytics.KarteKey
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.redirectUrl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import serialization.ObjectSerializer
import timber.log.Timber
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

class G83InAppBrowserViewModel(
    private val ramRepository: RamRepository,
    private val propertyRepository: PropertyRepository,
    private val memberRepository: MemberRepository,
    application: Application
) : ViewModel() {

    /**
     * The public constants are shared-preference keys. onResume reads the DEEPLINK_RESULT_* keys
     * and never writes them.
     */
    companion object {
        const val AUTH_REQUEST = "g83_authRequest"
        private const val BYTE_SIZE = 64
        private const val CODE_CHALLENGE_METHOD = "S256"
        private const val COUPLING_NUM = 4
        const val DEEPLINK = "g83_deeplink"
        const val DEEPLINK_RESULT_CLOSE_STATE = "deeplink_result_close_state"
        const val DEEPLINK_RESULT_CODE_PAYMENT = "deeplink_result_code_payment"
        private const val OUTSIDE_SERVICE_ID = "00000021"
        private const val RESPONSE_TYPE = "code"
        private const val SCOPE_ID = "openid 7iDhd"
        const val TIMESTAMP = "g83_timestamp"
    }

    /**
     * replay = 1 keeps the most recent event, so a collector that subscribes after the emit still
     * receives it.
     */
    private val _event = MutableSharedFlow<G83Event>(replay = 1)
    val event = _event.asSharedFlow()
    private val deeplinkPreferences = DeeplinkPreferences(application)

    /**
     * The callback runs only on success. A missing or empty page URL, or any exception such as a
     * null property hitting !!, posts UnexpectedError instead.
     */
    fun createUrl(request: InAppBrowserRequest, callback: (url: String, timestamp: Long) -> Unit) {
        viewModelScope.launch {
            runCatching {
                val baseUrl = getUrl(request)
                val timestamp = System.currentTimeMillis()
                if (baseUrl.isNullOrEmpty()) {
                    postEvent(G83Event.UnexpectedError)
                    // This return exits the whole coroutine, so the callback is skipped.
                    return@launch
                }

                val url = if (request is InAppBrowserRequest.TwoFactorAuth) {
                    // A null client ID throws here, and onFailure turns that into UnexpectedError.
                    val clientId = getClientId()!!
                    val authRequest = createAuthRequest(request, clientId)
                    deeplinkPreferences.putString(DEEPLINK, request.deeplink)
                    deeplinkPreferences.putLong(TIMESTAMP, timestamp)

                    // Saving the request here makes onResume report AuthPageClose rather than
                    // PageClose when this page is closed.
                    deeplinkPreferences.putSerializable(AUTH_REQUEST, authRequest)
                    // At LEVEL0, addQuerySso keeps any query already in the base URL and leaves
                    // out authorizationLevel. Other levels go through addQuery, which replaces the
                    // query.
                    if (authRequest.authorizationLevel == AuthorizationLevel.LEVEL0.level) {
                        addQuerySso(baseUrl, authRequest)
                    } else {
                        addQuery(baseUrl, authRequest)
                    }
                } else {
                    deeplinkPreferences.putString(DEEPLINK, request.deeplink)
                    deeplinkPreferences.putLong(TIMESTAMP, timestamp)
                    // Clearing the auth request stops one saved by an earlier two-factor page from
                    // turning this page's close into AuthPageClose.
                    deeplinkPreferences.putSerializable(AUTH_REQUEST, null)

                    val siteCd = getSiteCd()!!
                    // {0}: site code, {1}: encoded redirect URL
                    baseUrl.replace("{0}", siteCd)
                        .replace("{1}", urlEncode(request.deeplink.redirectUrl))
                }
                callback(url, timestamp)
            }.onFailure {
                postEvent(G83Event.UnexpectedError)
            }
        }
    }

    fun karte(url: String) {
        viewModelScope.launch {
            val store = ramRepository.enterStoreInfo
            DefaultKarteTracker.view(
                screenName = "共通パーツ InAppBrowser",
                isLoggedIn = memberRepository.isLoggedIn(),
                storeNo = store?.storeNo,
                storeName = store?.storeName,
                additionalMap = mapOf(KarteKey.VIEW_URL.key to url)
            )
        }
    }

    fun onResume() {
        runCatching {
            // Each stored result is read in its own runCatching, so a missing key or JSON that
            // fails to deserialize becomes null instead of aborting the other checks.
            val closeState = runCatching {
                val jsonString = deeplinkPreferences.sharedPreferences
                    .getString(DEEPLINK_RESULT_CLOSE_STATE, null) ?: return@runCatching null
                ObjectSerializer().deserialize(G83InAppBrowser.CloseState::class.java, jsonString)
            }.getOrNull()
            val isResultCloseState = closeState != null
            // Logs the state, then posts it. The let runs only when a close state was found.
            closeState?.also { Timber.tag("g83").d("CloseState $it") }?.let {
                postEvent(G83Event.DeeplinkPageResult(it))
            }

            val codePaymentResult = runCatching {
                val jsonString = deeplinkPreferences.sharedPreferences
                    .getString(DEEPLINK_RESULT_CODE_PAYMENT, null) ?: return@runCatching null
                ObjectSerializer().deserialize(G83InAppBrowser.CodePayment::class.java, jsonString)
            }.getOrNull()

            codePaymentResult?.also { Timber.tag("g83").d("CodePaymentResult $it") }?.let {
                postEvent(G83Event.CodePaymentResult(it))
            }

            // A plain close event is posted only when neither result was found. Without a saved
            // deeplink nothing is posted.
            if (codePaymentResult == null && !isResultCloseState) {
                val deeplink = deeplinkPreferences.getString(DEEPLINK) ?: return@runCatching
                // If no timestamp was saved, -1 is sent in its place.
                val timestamp = deeplinkPreferences.getLong(TIMESTAMP) ?: -1L
                val authRequestString = runCatching {
                    val jsonString = deeplinkPreferences.sharedPreferences
                        .getString(AUTH_REQUEST, null) ?: return@runCatching null
                    ObjectSerializer().deserialize(G83InAppBrowser.AuthRequest::class.java, jsonString)
                }.getOrNull()
                // A saved auth request means the closed page was the two-factor one opened by
                // createUrl.
                if (authRequestString != null) {
                    postEvent(G83Event.AuthPageClose(timestamp))
                    Timber.tag("g83").d("close auth $deeplink")
                } else {
                    Timber.tag("g83").d("close $deeplink")
                    postEvent(G83Event.PageClose(timestamp, deeplink))
                }
            }
        }.onFailure {
            Timber.tag("g83").e(it)
        }
    }

    /**
     * encodedQuery replaces any query already in the URL with authorizationLevel. The parameters
     * appended after it are percent-encoded by the builder, and the raw level value is not.
     */
    private fun addQuery(url: String, request: G83InAppBrowser.AuthRequest): String {
        val parsedUri = Uri.parse(url)
        val uriBuilder = parsedUri.buildUpon()

        uriBuilder.encodedQuery("authorizationLevel=${request.authorizationLevel}")
        uriBuilder.appendQueryParameter("clientId", request.clientId)
        uriBuilder.appendQueryParameter("responseType", RESPONSE_TYPE)
        uriBuilder.appendQueryParameter("redirectUrl", request.redirectUrl)
        uriBuilder.appendQueryParameter("scope", SCOPE_ID)
        uriBuilder.appendQueryParameter("nonce", request.nonce)
        uriBuilder.appendQueryParameter("codeChallenge", request.codeChallenge)
        uriBuilder.appendQueryParameter("codeChallengeMethod", CODE_CHALLENGE_METHOD)
        uriBuilder.appendQueryParameter("allowableAuthorizationTime", request.allowableAuthorizationTime)
        uriBuilder.appendQueryParameter("outsideServiceId", OUTSIDE_SERVICE_ID)
        uriBuilder.appendQueryParameter("state", request.state)

        return uriBuilder.toString()
    }

    /**
     * Same parameters as addQuery, but without authorizationLevel. The base URL's own query is
     * kept and these are appended after it.
     */
    private fun addQuerySso(url: String, request: G83InAppBrowser.AuthRequest): String {
        val parsedUri = Uri.parse(url)
        val uriBuilder = parsedUri.buildUpon()

        uriBuilder.appendQueryParameter("clientId", request.clientId)
        uriBuilder.appendQueryParameter("responseType", RESPONSE_TYPE)
        uriBuilder.appendQueryParameter("redirectUrl", request.redirectUrl)
        uriBuilder.appendQueryParameter("scope", SCOPE_ID)
        uriBuilder.appendQueryParameter("nonce", request.nonce)
        uriBuilder.appendQueryParameter("codeChallenge", request.codeChallenge)
        uriBuilder.appendQueryParameter("codeChallengeMethod", CODE_CHALLENGE_METHOD)
        uriBuilder.appendQueryParameter("allowableAuthorizationTime", request.allowableAuthorizationTime)
        uriBuilder.appendQueryParameter("outsideServiceId", OUTSIDE_SERVICE_ID)
        uriBuilder.appendQueryParameter("state", request.state)

        return uriBuilder.toString()
    }

    /**
     * Each call makes a fresh verifier, nonce and state. The verifier is kept in the request so it
     * can be saved with the rest.
     */
    private fun createAuthRequest(
        request: InAppBrowserRequest,
        clientId: String
    ): G83InAppBrowser.AuthRequest = with(request) {
        val codeVerifier = createCodeVerifier()
        val nonce = createRandomStrings()
        val state = createRandomStrings()
        val codeChallenge = codeVerifier.createS256CodeChallenge()
        val redirectUrl = deeplink.redirectUrl
        val level = authorizationLevel.level
        // Only LEVEL1 gets a non-zero allowed authorization time. Every other level sends "0".
        val allowableAuthorizationTime = when (authorizationLevel) {
            AuthorizationLevel.LEVEL1 -> "18000"
            else -> "0"
        }

        G83InAppBrowser.AuthRequest(
            clientId,
            nonce,
            state,
            codeVerifier,
            codeChallenge,
            redirectUrl,
            level,
            allowableAuthorizationTime,
            deeplink
        )
    }

    // Random PKCE code verifier of BYTE_SIZE characters
    private fun createCodeVerifier(): String = buildString(BYTE_SIZE) {
        // Every character is drawn on its own with SecureRandom, so the result is exactly
        // BYTE_SIZE characters long.
        val charPool = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghiklmnopqrstuvwxyz0123456789"
        val charSize = charPool.length
        for (i in 1..BYTE_SIZE) {
            append(charPool[(SecureRandom().nextInt(charSize))])
        }
    }

    /**
     * Each UUID string is 36 characters with 4 hyphens. Removing them leaves 32 hex characters, so
     * joining COUPLING_NUM = 4 gives 128.
     */
    private fun createRandomStrings(): String = buildString(128) {
        for (i in 1..COUPLING_NUM) {
            append(UUID.randomUUID().toString().replace("-", ""))
        }
    }

    /**
     * Hashes the verifier's bytes with SHA-256 and encodes them in URL-safe Base64 without
     * padding. A 32-byte digest encodes to 44 characters ending in one "=", so the result is 43
     * characters.
     */
    private fun String.createS256CodeChallenge(): String {
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(this.toByteArray())
        val cc = Base64.getUrlEncoder().encodeToString(digest)
        // Trailing "=" padding is removed: two characters if the string ends in "==", otherwise
        // one if it ends in "=".
        return if (cc.takeLast(2) == "==") {
            cc.dropLast(2)
        } else if (cc.takeLast(1) == "=") {
            cc.dropLast(1)
        } else {
            cc
        }
    }

    private suspend fun getClientId() = propertyRepository.getProperty("7id.client.id")

    private suspend fun getSiteCd() = propertyRepository.getProperty("SITECD_APL")

    /**
     * The request's propertyKey selects which stored URL opens. A null return is handled by the
     * caller as an error.
     */
    private suspend fun getUrl(request: InAppBrowserRequest) = propertyRepository.getProperty(request.propertyKey)

    private fun urlEncode(url: String): String {
        return if (url.isBlank()) {
            url
        } else {
            URLEncoder.encode(url, "UTF-8")
        }
    }

    /**
     * The emit runs in its own coroutine, so non-suspending callers such as onResume can post, and
     * the event is delivered after this returns.
     */
    private fun postEvent(event: G83Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }
}
