package jp.co.sellalix.netcvs.customer.feature.error

import android.app.Activity
import android.content.Intent
import android.net.Uri
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import java.io.Serializable

/**
 * G83 in-app browser: the records kept in DeeplinkPreferences while a member page or the
 * two-factor login is open.
 */
object G83InAppBrowser {

    /** The PKCE login request; the deeplink handler checks the callback against it. */
    data class AuthRequest(
        val clientId: String,
        val nonce: String,
        val state: String,
        val codeVerifier: String,
        val codeChallenge: String,
        val redirectUrl: String,
        val authorizationLevel: String,
        val allowableAuthorizationTime: String,
        val pathParameter: String,
    ) : Serializable

    enum class PageCloseState { Success, CodeNull, StateError }

    /** How the page opened at [timestamp] was closed; tokenRequestInfo is set after a login. */
    data class CloseState(
        val pathParameter: String,
        val pageCloseState: PageCloseState,
        val timestamp: Long,
        val tokenRequestInfo: TokenRequestInfo? = null,
    ) : Serializable {
        val deeplink: String get() = pathParameter
    }

    /** The code-payment page's result: x is the management number, y the validity check id. */
    data class CodePayment(
        val pathParameter: String,
        val actionId: String,
        val x: String,
        val y: String,
    ) : Serializable {
        val deeplink: String get() = pathParameter
        val codePaymentManagementNo: String get() = x
        val codePaymentValidCheckId: String get() = y
    }
}

/**
 * Opens the page of [request] in the browser. [onTimestamp] gets the request's timestamp first,
 * so the screen can match the result the deeplink handler stores when the page closes.
 */
fun Activity.g83InAppBrowser(
    viewModel: G83InAppBrowserViewModel,
    request: InAppBrowserRequest,
    onTimestamp: (Long) -> Unit,
) {
    viewModel.createUrl(request) { url, timestamp ->
        onTimestamp(timestamp)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        viewModel.karte(url)
    }
}
