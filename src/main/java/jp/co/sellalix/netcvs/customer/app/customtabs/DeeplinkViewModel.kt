/*
 * Turns the URI in an Activity's intent into stored results and a navigation step.
 * checkDeepLinkFromActivity first tries the App Links/OneLink parser and falls back to the
 * custom-scheme parser. The matching handler, execute or checkAuthResult, writes results to
 * DeeplinkPreferences or RamRepository and may set the shared event field. The entry point then
 * reads that field, navigates or finishes the activity, and resets it to null. In-app browser
 * close results are kept only while a g83_timestamp is stored, and the Uri extensions at the end
 * extract the path parameter that all the matching uses.
 */
package jp.co.sellalix.netcvs.customer.app.customtabs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.SystemClock

import androidx.lifecycle.ViewModel

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

import jp.co.sellalix.netcvs.customer.DeeplinkPreferences
import jp.co.sellalix.netcvs.customer.app.MainActivity
import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.Deeplink
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.feature.error.G83InAppBrowser

import timber.log.Timber as Logs

import serialization.ObjectSerializer

import androidx.core.os.bundleOf

/**
 * Holds at most one pending DeeplinkEvent between parsing a URI and acting on it, so each call to
 * checkDeepLinkFromActivity sees only the event its own parsing produced.
 */
class DeeplinkViewModel(
    private val ramRepository: RamRepository,
    application: Application,
) : ViewModel() {
    companion object {
        // アプリから遷移後の結果を返す深層リンク
        const val CUSTOM_URL_HOST = "deeplink"

        /**
         * Read from Deeplink on every access rather than fixed at compile time, so it cannot be a
         * const.
         */
        val CUSTOM_URL_SCHEME: String
            get() = Deeplink.customUrlScheme

        // AppLinks用
        const val APP_LINKS_SCHEME = "https"
        /**
         * Must be the first path segment of an App Links URI; the value to act on is the second
         * segment.
         */
        const val APP_LINK_PATH = "deeplink"

        val APP_LINKS_HOST: String
            get() = Deeplink.appLinksHost

        // ONELINK用
        val APP_LINKS_HOST_ONE_LINK: String
            get() = Deeplink.appLinksHostOneLink

        // 特定画面から遷移後、G84を削除する
        const val ACTION_POP_G84 = "action_pop_g84"

        // アプリ起動フラグのキー
        const val IsSejAppLaunchKey = "IsSejAppLaunch"
        /**
         * Only an exact match of deep_link_value with this string sets the IsSejAppLaunch flag to
         * true; any other value, including null, stores false.
         */
        const val SSO = "sso"
    }

    private val preferences = DeeplinkPreferences(application)

    /**
     * Null means nothing to navigate to. execute and checkAuthResult set it, and
     * checkDeepLinkFromActivity clears it after acting.
     */
    private var event: DeeplinkEvent? = null

    /**
     * Activityのインテントに含まれる深層リンクを処理する
     */
    fun checkDeepLinkFromActivity(activity: Activity) {
        try {
            // With no data URI the method returns at once: nothing is logged and the activity is
            // not finished.
            val data = activity.intent.data ?: return

            val appLinksPathParameter = data.getAppLinksPathParameter()
            val isHandled = if (appLinksPathParameter != null) {
                execute(appLinksPathParameter, data::getQueryParameter)
                true
            } else {
                val customUrlSchemePathParameter = data.getCustomUrlSchemePathParameter()
                if (customUrlSchemePathParameter != null) {
                    checkAuthResult(customUrlSchemePathParameter, data::getQueryParameter)
                    true
                } else {
                    false
                }
            }
            if (isHandled.not()) {
                Logs.tag("Deeplink").w("対象外: $data")
            }

            // Three outcomes. NavigateToMainActivity restarts MainActivity with CLEAR_TOP and
            // NEW_TASK and finishes this activity. The PopG84 variant starts MainActivity but
            // leaves this activity running. No event simply finishes this activity.
            event?.let {
                when (it) {
                    is DeeplinkEvent.NavigateToMainActivity -> {
                        activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                        activity.finish()
                        // Blocks the calling thread for 1,000 ms after finish() has been
                        // requested.
                        SystemClock.sleep(1_000)
                    }
                    is DeeplinkEvent.NavigateToMainActivityAndPopG84 -> {
                        val intentForBack = Intent(activity, MainActivity::class.java)
                        intentForBack.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        // Only FLAG_ACTIVITY_CLEAR_TOP is set here, and the intent carries
                        // ACTION_POP_G84 as its action so MainActivity can tell this case apart.
                        intentForBack.action = ACTION_POP_G84
                        activity.startActivity(intentForBack)
                    }
                }
            } ?: run {
                Logs.tag("deeplink").d("deeplinkでハンドリングしなかった")
                activity.finish()
            }

            // 読み取りずみのイベント情報をクリアしておく
            event = null
        } catch (th: Throwable) {
            // Any throwable from parsing or navigation is logged and reported under
            // SEVENNOW_APP_ACTIVITY_ERR instead of being rethrown.
            Logs.tag("Deeplink").e(th)
            CrashlyticsTracker.sendTracker(th, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_ACTIVITY_ERR)
        }
    }

    /**
     * pathPameterがappLinksのパスの場合、それに対して実際の処理を実行する
     */
    private fun execute(pathParameter: String, getQueryParameter: (String) -> String?) {
        // G83からブラウザを起動した時に保存したタブナビゲーション参照用深層リンクを取得
        val preferencesG83Deeplink = preferences.getString("g83_deeplink")

        // getAppLinksPathParameter returns the OneLink host itself for OneLink URIs, so the
        // parameter is matched against that host as well as the literal "onelink".
        if ((pathParameter == "onelink") || (pathParameter == Deeplink.appLinksHostOneLink)) {
            deeplinkOneClick(getQueryParameter)
            event = DeeplinkEvent.NavigateToMainActivity
        } else if (pathParameter == "login_new_account") {
            // 新規会員登録ボタン
            if (preferencesG83Deeplink != null) {
                // Succeeds only if the stored g83_deeplink names one of the login flows. If it is
                // null or holds another value, no event is set and the activity just finishes.
                when (preferencesG83Deeplink) {
                    "login_new_account",
                    "login_from_cart",
                    "login_twofactor",
                    "login_from_other",
                    "login_again" -> {
                        Logs.d("ログイン導線からの新規会員登録: $preferencesG83Deeplink")
                        setG83CloseResult(pathParameter, G83InAppBrowser.PageCloseState.Success)
                        event = DeeplinkEvent.NavigateToMainActivity
                    }
                    else -> return
                }
            }
        } else {
            when (pathParameter) {
                "mypage_userinfo", "purchase_credit", "keyword_search_userinfo",
                "goodsdetail_userinfo", "goodslist_userinfo", "mypage_credit",
                "mypage_nanaco", "home_userinfo", "mypage_infomanage",
                "cart_userinfo", "changepay_credit", "favorite_userinfo",
                "category_search_userinfo", "showmore_userinfo", "mypage_leave_cancel" -> {
                    // The stored path must equal the incoming one. For example, stored
                    // "mypage_credit" with incoming "mypage_credit" records Success; stored
                    // "cart_userinfo" records nothing and sets no event.
                    if (preferencesG83Deeplink == pathParameter) {
                        setG83CloseResult(pathParameter, G83InAppBrowser.PageCloseState.Success)
                        event = DeeplinkEvent.NavigateToMainActivity
                    }
                }
                "incomm_failed", "incomm_cancel", "incomm_comp" -> {
                    // The !! operators throw when actionId, x or y is missing. The catch turns
                    // that into a Throwable value, so requestP is either a CodePayment or the
                    // error.
                    var requestP = try {
                        G83InAppBrowser.CodePayment(
                            pathParameter = pathParameter,
                            actionId = getQueryParameter("actionId")!!,
                            x = getQueryParameter("x")!!,
                            y = getQueryParameter("y")!!,
                        )
                    } catch (th: Throwable) {
                        th
                    }
                    val t = if (requestP is Throwable) {
                        requestP
                    } else {
                        Logs.tag("Deeplink").d(requestP.toString())
                        preferences.putSerializable("deeplink_result_code_payment", requestP as G83InAppBrowser.CodePayment)
                        null
                    }
                    if (t != null) {
                        Logs.tag("Deeplink").w(t.toString())
                    }

                    event = DeeplinkEvent.NavigateToMainActivity
                }
                "tobacco_proost_auth" -> {
                    val token = getQueryParameter("token")
                    // The token is masked in the log; only whether it is null shows.
                    Logs.d("token: ${if (token == null) "null" else "****"}")

                    val result = bundleOf(
                        "token" to token
                    )
                    // The bundle goes to RamRepository even when token is null, paired with the
                    // PopG84 navigation.
                    ramRepository.updateScreenResult(
                        result = result
                    )
                    event = DeeplinkEvent.NavigateToMainActivityAndPopG84
                }
                "receipt_failed", "receipt_print" -> {
                    Logs.tag("deeplink").d("RECEIPT $pathParameter")
                    event = DeeplinkEvent.NavigateToMainActivityAndPopG84
                }
                else -> {
                    // Unknown parameters leave event null, so the activity is finished without
                    // navigating.
                    Logs.tag("Deeplink").d("未定義のパスパラメータ: $pathParameter")
                }
            }
        }
    }

    /**
     * カスタムURLからのコールバックを処理する
     */
    private fun checkAuthResult(pathParameter: String, getQueryParameter: (String) -> String?) {
        // Through the custom scheme, login_new_account is not checked against the stored
        // g83_deeplink, unlike the App Links branch in execute.
        if (pathParameter == "login_new_account") {
            // 新規会員登録ボタン
            // AppLinks → カスタムURLに変更
            Logs.d("新規会員登録ボタンのAppLinks → カスタムURLに変更: $pathParameter")
            setG83CloseResult(pathParameter, G83InAppBrowser.PageCloseState.Success)
            event = DeeplinkEvent.NavigateToMainActivity
            return
        }

        // ログイン認証系のリクエストオブジェクトを取得
        val authRequest: G83InAppBrowser.AuthRequest? = runCatching {
            // Gives null when no request is stored, and runCatching also turns a deserialization
            // failure into null. Either way nothing is recorded and no event is set.
            val preferencesG83AuthRequest = preferences.sharedPreferences.getString("g83_authRequest", null)
                ?: return@runCatching null
            ObjectSerializer().deserialize(G83InAppBrowser.AuthRequest::class.java, preferencesG83AuthRequest)
        }.getOrNull()
        if (authRequest != null) {
            when (pathParameter) {
                "login_twofactor",
                "login_from_other",
                "login_from_cart",
                "login_again",
                "applaunch_termsrevision",
                "applaunch_twofactor" -> {
                    // ログイン、利用規約導線の認証ページをクローズした場合のレスポンス (ログイン認証時用)
                    if (authRequest.pathParameter == pathParameter) {
                        Logs.tag("Deeplink").d(pathParameter)
                        // Three results: no code gives CodeNull, a state mismatch gives
                        // StateError, and otherwise Success carries a TokenRequestInfo. Each one
                        // sets NavigateToMainActivity.
                        val code = getQueryParameter("code")
                        if (code == null) {
                            Logs.tag("Deeplink").d("codeNull")
                            setG83CloseResult(pathParameter, G83InAppBrowser.PageCloseState.CodeNull)
                        } else {
                            Logs.tag("Deeplink").d("code: ****")
                            val state = getQueryParameter("state")
                            // Compares the stored state with the returned one, so a missing state
                            // query parameter fails unless the stored state is also null.
                            if (authRequest.state != state) {
                                Logs.tag("Deeplink").d("onStateError")
                                setG83CloseResult(pathParameter, G83InAppBrowser.PageCloseState.StateError)
                            } else {
                                val tokenRequestInfo = createTokenRequestInfo(authRequest, code)
                                Logs.tag("Deeplink").d("onSuccess")
                                setG83CloseResult(pathParameter, G83InAppBrowser.PageCloseState.Success, tokenRequestInfo)
                            }
                        }
                        event = DeeplinkEvent.NavigateToMainActivity
                    }
                }
                else -> return
            }
        }
    }

    /**
     * Combines the stored verifier, nonce, redirect URL and authorization level with the returned
     * code. The fourth argument is always true.
     */
    private fun createTokenRequestInfo(authRequest: G83InAppBrowser.AuthRequest, code: String) = TokenRequestInfo(
        authRequest.codeVerifier,
        code,
        authRequest.nonce,
        true,
        authRequest.redirectUrl,
        authRequest.authorizationLevel,
    )


    /**
     * Order of precedence: deep_link_value first, then deep_link_sub1, and AppsFlyer only when
     * both are absent. For example, ?deep_link_value=sso&deep_link_sub1=123 stores the flag and
     * ignores the store number.
     */
    private fun deeplinkOneClick(getQueryParameter: (String) -> String?) {
        Logs.tag("Deeplink").d("onelink")

        getQueryParameter("deep_link_value")?.let { linkValue ->
            preferences.putBoolean(IsSejAppLaunchKey, linkValue == SSO)
            return
        }

        getQueryParameter("deep_link_sub1")?.let { deepLinkSub1 ->
            Logs.d("storeNo : $deepLinkSub1")
            preferences.putString("deep_link_sub1", deepLinkSub1)
            return
        }

        getOneLinkData()
    }

    /**
     * AppsFlyerからONELINK情報を取得し、プリファレンスへ保存する
     */
    private fun getOneLinkData() {
        // Subscribes with a 4000 ms timeout. The callback only writes preferences and never sets
        // event, so it does not change the navigation chosen in checkDeepLinkFromActivity.
        AppsFlyerLib.getInstance().subscribeForDeepLink(object : DeepLinkListener {
            override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
                when (deepLinkResult.status) {
                    DeepLinkResult.Status.FOUND -> {
                        // deep_link_value キーを持つデータを取得する
                        val deepLinkValue = deepLinkResult.deepLink.getStringValue("deep_link_value")
                        // toString() on a null value gives "null", so a missing deep_link_value
                        // stores false.
                        preferences.putBoolean(
                            IsSejAppLaunchKey,
                            deepLinkValue.toString() == SSO,
                        )
                        // deep_link_sub1 キーを持つデータを取得する
                        val deepLinkSub1 = deepLinkResult.deepLink.getStringValue("deep_link_sub1")
                        preferences.putString("deep_link_sub1", deepLinkSub1)
                        Logs.tag("Deeplink").d("deepLinkSub1 $deepLinkSub1")
                    }

                    else -> {
                        // Any status other than FOUND only logs the error; the stored preferences
                        // stay as they were.
                        val error = deepLinkResult.error
                        Logs.d("There was an error getting Deep Link data: $error")
                    }
                }
            }
        }, 4000)
    }

    /**
     * 開閉状態を保持する
     */
    private fun setG83CloseResult(deeplink: String, pageCloseState: G83InAppBrowser.PageCloseState, tokenRequestInfo: TokenRequestInfo? = null) {
        // A stored g83_timestamp marks an in-app browser request as pending. The same timestamp is
        // copied into the CloseState so the reader can match it to its request.
        val g83Timestamp = preferences.getLong("g83_timestamp")
        if (g83Timestamp != null) {
            preferences.putSerializable("deeplink_result_close_state", G83InAppBrowser.CloseState(
                pathParameter = deeplink,
                pageCloseState = pageCloseState,
                timestamp = g83Timestamp,
                tokenRequestInfo = tokenRequestInfo,
            ))
        } else {
            Logs.tag("deeplink").d("アプリはリクエスト状態ではないので破棄 $deeplink")
        }
    }
}

/**
 * AppLinksまたはONELINKのパスパラメータを取得する
 */
fun Uri.getAppLinksPathParameter(): String? {
    // The OneLink host is matched under any scheme and wins over the App Links check.
    if (host == DeeplinkViewModel.APP_LINKS_HOST_ONE_LINK) {
        Logs.tag("Deeplink").i("OneLink： $this")
        return host
    }
    if (scheme == DeeplinkViewModel.APP_LINKS_SCHEME &&
        host == DeeplinkViewModel.APP_LINKS_HOST &&
        pathSegments.firstOrNull() == DeeplinkViewModel.APP_LINK_PATH
    ) {
        Logs.tag("Deeplink").i("AppLinks： $this")
        // /deeplink/receipt_print yields "receipt_print". A bare /deeplink yields "deeplink"
        // through the next check, which execute treats as an undefined parameter.
        if (pathSegments.size >= 2) {
            return pathSegments[1]
        }
        if (pathSegments.size >= 1) {
            return pathSegments[0]
        }
    }
    return null
}

/**
 * カスタムURLスキームのパスパラメータを取得する
 */
fun Uri.getCustomUrlSchemePathParameter(): String? {
    // Matches <CUSTOM_URL_SCHEME>://deeplink/<param> and returns the first segment. A URI with no
    // path yields null.
    if (scheme == DeeplinkViewModel.CUSTOM_URL_SCHEME &&
        host == DeeplinkViewModel.CUSTOM_URL_HOST &&
        pathSegments.size >= 1
    ) {
        Logs.tag("Deeplink").i("CustomScheme： $this")
        return pathSegments[0]
    }
    return null
}

/**
 * A null Uri gives false, because null == "receipt_failed" is false.
 */
fun Uri?.isDeepLinkReceiptFailed(): Boolean = this?.getAppLinksPathParameter() == "receipt_failed"

fun Uri?.isDeepLinkReceiptPrint(): Boolean = this?.getAppLinksPathParameter() == "receipt_print"
