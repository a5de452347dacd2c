/*
 * Backs the G84 web view with repository calls. It logs a Karte screen view with login and store
 * details, turns an app-link URI into a screen result, checks URLs against the allowed-domain use
 * case, and reads the session token and properties. Tracking and token reads run in
 * viewModelScope, the domain check blocks its caller, and the two suspend functions run on the
 * caller's dispatcher.
 */
package jp.co.sellalix.netcvs.customer.app

import android.net.Uri

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jp.co.sellalix.netcvs.customer.app.customtabs.getAppLinksPathParameter
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.analytics.KarteKey
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateWebViewUrlUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class G84WebViewViewModel(
    private val ramRepository: RamRepository,
    private val memberRepository: MemberRepository,
    private val propertyRepository: PropertyRepository,
    private val validateWebViewUrlUseCase: ValidateWebViewUrlUseCase,
) : ViewModel() {

    fun karte(url: String) {
        viewModelScope.launch {
            // Read inside the coroutine, so store number and name are both null when no store has
            // been entered.
            val enterInfo = ramRepository.enterStoreInfo
            DefaultKarteTracker.view(
                screenName = "共通パーツ WebView",
                isLoggedIn = memberRepository.isLoggedIn(),
                storeNo = enterInfo?.storeNo,
                storeName = enterInfo?.storeName,
                additionalMap = mapOf(KarteKey.VIEW_URL.key to url),
            )
        }
    }

    /**
     * Returns true only for the tobacco_proost_auth path, after storing its token as the screen
     * result; other paths, a null uri, one without an app-link path, or any exception give false.
     */
    fun checkDeepLinkFromG84(uri: Uri?): Boolean = runCatching {
        val deepLinkPath = uri?.getAppLinksPathParameter()
        deepLinkPath?.let {
            Timber.tag("deeplink").d("checkDeepLinkFromG84 $it")
            when (it) {
                "tobacco_proost_auth" -> {
                    // getQueryParameter gives null when the parameter is absent, and that null is
                    // still stored under token.
                    val token = uri?.getQueryParameter("token")
                    Timber.tag("deeplink").d("token: ${token?.let { "***" }}")
                    val result = bundleOf(
                        "token" to token,
                    )
                    ramRepository.updateScreenResult(result)
                    true
                }

                else -> {
                    Timber.tag("deeplink").w(it)
                    false
                }
            }
        } ?: run {
            Timber.tag("Deeplink").w("対象外: $uri")
            false
        }
    }.getOrElse {
        Timber.tag("Deeplink").e(it)
        false
    }

    // Blocks the caller until the URL check has finished.
    fun isAllowedDomain(url: String): Boolean = runBlocking {
        validateWebViewUrlUseCase(url)
    }

    /**
     * The callback runs later from the coroutine, not before this returns, and is skipped if the
     * scope is cancelled first.
     */
    fun getAppSessionToken(callback: (String?) -> Unit) {
        viewModelScope.launch {
            val token = memberRepository.getAppSessionToken()
            Timber.tag("g84").d("getAppSessionToken = ${token?.let { "***" }}")
            callback(token)
        }
    }

    /**
     * True only for a user who is not logged in and has no delivery list item in memory.
     */
    suspend fun shouldNavigateToG04AddressMap(): Boolean =
        !memberRepository.isLoggedIn() && ramRepository.deliveryListItem == null

    suspend fun getProperty(key: String): String? = propertyRepository.getProperty(key)
}
