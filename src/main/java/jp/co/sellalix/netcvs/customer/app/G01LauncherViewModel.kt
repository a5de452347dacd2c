/*
 * Drives the launcher screen's startup decisions: it checks login state, terms agreement and
 * member info, refreshes session and FCM tokens, loads settings and replacement strings, and
 * handles logout, reporting outcomes as G01LauncherUiEvent values on a replaying shared flow.
 * Network helpers that return a value are wrapped in suspendCoroutine around a coroutine launched
 * in viewModelScope, so callers stay suspended until that helper resumes the continuation.
 * checkLogin and onSuccessTwoFactorAuthCallback both end in sendFcmTokenAndDeliveryAddressFix,
 * which pushes the FCM token, sends the contact id and Karte identify, and then runs the
 * delivery-address use case. A change of member number, checked against the stored one, makes
 * updateValues reset per-member local data before those sends.
 */
package jp.co.sellalix.netcvs.customer.app

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gc.e_2
import jp.co.sellalix.netcvs.customer.DeeplinkPreferences
import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.analytics.SmcTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixG01DeliveryAddressUseCase
import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.model.TermsUseInfo
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.core.model.TokenResponseInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException.BadRequest
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException.Unauthorized
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst
import jp.co.sellalix.netcvs.customer.feature.error.AuthorizationLevel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.Cache
import rb.a_2
import timber.log.Timber

/**
 * Takes the repositories whose local data is reset when the member changes, plus trackers and the
 * image cache. application is only used to build DeeplinkPreferences at construction.
 * memberRepository, propertyRepository, retryCheck and networkConst are internal, so other code in
 * the module can reach them.
 */
class G01LauncherViewModel(
    private val imageCache: Cache,
    internal val memberRepository: MemberRepository,
    internal val propertyRepository: PropertyRepository,
    private val deliveryRepository: DeliveryRepository,
    private val orderRepository: OrderRepository,
    private val notificationRepository: NotificationRepository,
    private val orderSituationRepository: OrderSituationRepository,
    private val goodsRepository: GoodsRepository,
    private val ramRepository: RamRepository,
    private val fixG01DeliveryAddressUseCase: FixG01DeliveryAddressUseCase,
    application: Application,
    internal val retryCheck: RetryCheck,
    private val smcTracker: SmcTracker,
    internal val networkConst: NetworkConst,
) : ViewModel() {

    /**
     * replay = 1 keeps the latest event, so a collector that subscribes after an emit still
     * receives it. With no subscriber, emit does not suspend and only overwrites that single slot.
     * When two events are emitted back to back, as in checkLogin, a late collector sees only the
     * second.
     */
    internal val _uiEvent = MutableSharedFlow<G01LauncherUiEvent>(replay = 1)
    val uiEvent: SharedFlow<G01LauncherUiEvent> = _uiEvent.asSharedFlow()

    private val deeplinkPreferences = DeeplinkPreferences(application)
    /**
     * Read once when the ViewModel is built, so a deep-link value stored later is not seen. A
     * missing key becomes an empty string, which is passed on only through the NavigateToG04 event
     * in checkLogin.
     */
    private val qrStoreNo: String = deeplinkPreferences.getString("deep_link_sub1") ?: ""

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so on older devices this always
     * returns true. From API 33 on, it is true only when the permission has been granted.
     */
    private fun isNotificationPermissionConfirm(context: Context): Boolean =
        Build.VERSION.SDK_INT < 33 ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED

    /**
     * ログイン
     */
    suspend fun checkLogin(context: Context) {
        Timber.d("checkLogin")
        // Not logged in: the saved IsSejAppLaunch flag decides between asking for two-factor auth
        // at LEVEL0 and the plain G89/G04 path. Either way, no terms or member lookup happens.
        if (!memberRepository.isLoggedIn()) {
            if (deeplinkPreferences.getBoolean("IsSejAppLaunch")) {
                Timber.d("SEJ アプリでログイン済み")
                _uiEvent.emit(
                    G01LauncherUiEvent.TowFactorAuthAgain(
                        "applaunch_twofactor",
                        AuthorizationLevel.LEVEL0
                    )
                )
            } else {
                _uiEvent.emit(G01LauncherUiEvent.CheckLauncherIntentAndShowG89)
                _uiEvent.emit(G01LauncherUiEvent.NavigateToG04(false, qrStoreNo = qrStoreNo))
            }
            return
        }

        // A null result from getTermsUseInfo stops the check. When the info has isNeedAgree false,
        // the if has no else, so run yields Unit; that is not null, so the elvis return is
        // skipped. Only isNeedAgree true emits the LEVEL1 event and leaves early.
        getTermsUseInfo(context)
            ?.run {
                if (isNeedAgree) {
                    _uiEvent.emit(
                        G01LauncherUiEvent.TowFactorAuthAgain(
                            "applaunch_termsrevision",
                            AuthorizationLevel.LEVEL1
                        )
                    )
                    return
                }
            }
            ?: return

        // A null member info ends checkLogin before the age type and member hash reach
        // ramRepository.
        val memberInfo = getMemberInfo(context) ?: return
        ramRepository.updateAgeType(memberInfo.ageType)
        ramRepository.updateCommonMemberIdHash(memberInfo.commonMemberIdHash)
        // A missing attribute record or barcode gives an empty string, which is still compared by
        // isDifferentMemberNo. onSuccessTwoFactorAuthCallback instead skips the comparison when
        // barcodeNo is null.
        val currentMemberNo = memberInfo.memberAttributeInfoApi?.barcodeNo ?: ""
        // A changed member number resets per-member local data first. The Karte attribute is then
        // sent only if notifications are allowed.
        if (memberRepository.isDifferentMemberNo(currentMemberNo)) {
            updateValues(currentMemberNo)
            if (isNotificationPermissionConfirm(context)) {
                DefaultKarteTracker.attribute(true, true)
            }
        }

        // Reached only on the logged-in path, after both terms and member info were obtained.
        sendFcmTokenAndDeliveryAddressFix(context, memberInfo.commonMemberIdHash)
    }

    /**
     * アクセストークンを更新後，他の処理を行う
     */
    internal suspend fun fetchAppSessionToken(onSuccess: suspend () -> Unit) {
        // The fetched token is saved only while the member is logged in. onSuccess runs outside
        // the runCatching block, so an exception thrown by it reaches the caller instead of
        // becoming an ApiError event.
        runCatching {
            memberRepository.fetchAppSessionToken()
            if (memberRepository.isLoggedIn()) {
                // アクセストークン更新成功でトークンを保持
                memberRepository.saveAppSessionToken()
            }
        }.onSuccess {
            onSuccess()
        }.onFailure {
            _uiEvent.emit(G01LauncherUiEvent.ApiError(it))
        }
    }

    /**
     * 未ログインの場合のみアプリケーションのアクセストークンを取得する
     */
    suspend fun fetchAppSessionTokenOrNot() {
        // Logged-in members keep their session token here. Unlike fetchAppSessionToken, this path
        // never saves the fetched token.
        if (memberRepository.isLoggedIn()) {
            return
        }
        runCatching {
            memberRepository.fetchAppSessionToken()
        }.onFailure {
            _uiEvent.emit(G01LauncherUiEvent.ApiError(it))
        }
    }

    /**
     * アプリケーションのアクセストークンをローカルストレージから削除
     */
    suspend fun deleteApplicationSessionToken() {
        // Any failure is discarded, with no log and no event.
        runCatching { memberRepository.deleteAppSessionToken() }
    }

    /**
     * ユーザーが次回以降のバージョンアップ促しを抑制する設定した場合のバージョンを保存
     */
    suspend fun updateIgnoredAppVersion(value: String) {
        propertyRepository.updateIgnoredAppVersion(value)
    }

    /**
     * アプリがバージョンアップされたかチェック
     */
    suspend fun resetOrderCountOrNot() {
        // Runs only after an app update: the order count goes back to 0, and the current version
        // is then recorded as the last launched one.
        if (!propertyRepository.isAppUpdated()) {
            return
        }
        propertyRepository.updateOrderCount(0)
        propertyRepository.updateLastLaunchedAppVersion()
    }

    /**
     * FCM トークンの取得・送信が必要な場合に FCM トークンを更新する
     */
    suspend fun refreshFcmTokenOrNot() {
        // Work is skipped only when both flags are false. For example, fetch false and send false
        // returns at once, while fetch false and send true still refreshes.
        coroutineScope {
            if (!propertyRepository.shouldFetchFcmToken()) {
                if (!propertyRepository.shouldSendFcmToken()) {
                    return@coroutineScope
                }
            }
            runCatching {
                val fcmToken = propertyRepository.getFcmToken()
                // 取得した FCM トークンを SDK に渡す
                fcmToken?.let { e_2.a(a_2.s, it) }
                // The Karte attribute is sent only when the stored update time is 0L. This is
                // checked before updateFcmTokenUpdatedAt stamps a new time.
                if (propertyRepository.getFcmTokenUpdateAt() == 0L) {
                    DefaultKarteTracker.attribute(true, true)
                }
                propertyRepository.updateFcmTokenUpdatedAt()
                // Setting the send flag leaves the actual sending to
                // sendFcmTokenAndDeliveryAddressFix, which clears the flag after updateFcmToken
                // resumes with true.
                propertyRepository.updateShouldSendFcmToken(true)
            }.onFailure {
                Timber.d(it)
                _uiEvent.emit(G01LauncherUiEvent.UnexpectedError)
                // cancel() cancels the surrounding coroutineScope. After the UnexpectedError
                // event, the caller therefore receives a CancellationException rather than
                // returning normally.
                cancel()
            }
        }
    }

    /**
     * アプリのバージョンが古くないかチェック
     */
    suspend fun checkAppVersion(): Boolean = checkAppVersionInlined()

    /**
     * UI イベントのリプレイキャッシュを破棄する
     */
    fun clearUiEventCache() {
        // After this, new collectors get no event until the next emit; events already delivered
        // are unaffected.
        _uiEvent.resetReplayCache()
    }

    /**
     * 画像キャッシュを削除する
     */
    fun deleteImageCache() {
        runCatching {
            // OkHttp's evictAll can throw IOException. The failure is only logged as a warning,
            // and the caller is not told.
            imageCache.evictAll()
        }.onFailure {
            Timber.w("deleteImageCache onFailure $it")
        }
    }

    /**
     * 7NowAPI を利用するために必要な CodeMaster を取得する
     */
    suspend fun fetchCodeMasterInfo() {
        runCatching {
            propertyRepository.fetchSettingValues()
        }.onSuccess {
            //　エラーログ送信設定
            CrashlyticsTracker.ErrorIdType.values().forEach {
                CrashlyticsTracker.setShouldSendErrorType(
                    it,
                    propertyRepository.getCodeMasterWithCodeDetailId(
                        "0164",
                        it.key
                    ) == "01"
                )
            }
        }.onFailure {
            // The failure and this same function are handed to retryCheck. Only when the Result it
            // returns is a failure is an ApiError event emitted, carrying that Result's exception;
            // that inner it shadows the outer one.
            retryCheck(it, ::fetchCodeMasterInfo)
                .onFailure { it ->
                    _uiEvent.emit(G01LauncherUiEvent.ApiError(it))
                }
        }
    }

    /**
     * 代替文字列を取得する
     */
    suspend fun fetchReplacementStrings(onStrResFetched: () -> Unit) {
        runCatching {
            propertyRepository.fetchReplacementStrings()
        }.onSuccess {
            onStrResFetched()
        }.onFailure {
            // The retry lambda passes the same onStrResFetched, so a later successful attempt
            // still calls it. A failure Result from retryCheck emits ApiError instead.
            retryCheck(it) { fetchReplacementStrings(onStrResFetched) }
                .onFailure { it ->
                    _uiEvent.emit(G01LauncherUiEvent.ApiError(it))
                }
        }
    }


    /**
     * チュートリアルの表示判定
     */
    suspend fun shouldShowTutorial(): Boolean = propertyRepository.shouldShowTutorial()

    /**
     * ログアウト
     */
    suspend fun logoutRequest() {
        // The purchase-confirm data is cleared only if the logout API call did not throw, since
        // both steps sit in the same runCatching. A throw from either step takes the error
        // branches below.
        runCatching {
            // call API CME005
            memberRepository.logoutRequest()
            // 購入確認のユーザー情報をクリアする
            ramRepository.clearPurchaseConfirmScreenInputData()
        }.onSuccess {
            Timber.i("API_CME005 onSuccess $it")
            smcTracker.sendDummyContactId()
            _uiEvent.emit(
                G01LauncherUiEvent.NavigateToG04(
                    true
                )
            )
        }.onFailure { throwable ->
            Timber.e("API_CME005 onFailure $throwable")
            // BadRequest LG_W_7ID2204 or 2208 navigates to G04 with true, like success but without
            // the dummy contact id. Unauthorized CSA9004 or 9008 sends the dummy contact id and
            // passes the current login state. CSA9005 refreshes the app session token and then
            // retries logout. CSA9006 retries logout directly. Every other exception or code emits
            // ApiError.
            when (throwable) {
                is BadRequest -> {
                    when (throwable.errorCode) {
                        ApiErrorCode.LG_W_7ID2204.name,
                        ApiErrorCode.LG_W_7ID2208.name,
                        -> {
                            _uiEvent.emit(
                                G01LauncherUiEvent.NavigateToG04(
                                    true
                                )
                            )
                        }
                        else -> _uiEvent.emit(G01LauncherUiEvent.ApiError(throwable))
                    }
                }
                is Unauthorized -> {
                    when (throwable.errorCode) {
                        ApiErrorCode.SC_W_CSA9004.name,
                        ApiErrorCode.SC_W_CSA9008.name,
                        -> {
                            smcTracker.sendDummyContactId()
                            _uiEvent.emit(
                                G01LauncherUiEvent.NavigateToG04(
                                    memberRepository.isLoggedIn()
                                )
                            )
                        }
                        ApiErrorCode.SC_W_CSA9005.name -> {
                            // fetchAppSessionToken saves the new token only while still logged in,
                            // then calls logoutRequest again. If the refresh fails, ApiError is
                            // emitted and logout is not retried.
                            fetchAppSessionToken(::logoutRequest)
                        }
                        ApiErrorCode.SC_W_CSA9006.name -> {
                            logoutRequest()
                        }
                        else -> _uiEvent.emit(
                            G01LauncherUiEvent.ApiError(throwable)
                        )
                    }
                }
                else -> {
                    _uiEvent.emit(G01LauncherUiEvent.ApiError(throwable))
                }
            }
        }
    }

    /**
     * 2段階目の認証処理でアクセストークンを取得した後，他の処理を行う
     */
    suspend fun onSuccessTwoFactorAuthCallback(context: Context, request: TokenRequestInfo) {
        // A null token ends the callback here, with no further event from this method.
        val memberTokenInfo = getMemberToken(request, context) ?: return
        ramRepository.updateAgeType(memberTokenInfo.ageType)
        ramRepository.updateCommonMemberIdHash(memberTokenInfo.commonMemberIdHash)
        // The session token is saved only when not yet logged in, the reverse of the condition in
        // fetchAppSessionToken.
        if (!memberRepository.isLoggedIn()) {
            memberRepository.saveAppSessionToken()
        }
        // A null barcodeNo skips the member-change check entirely, so per-member data is kept.
        memberTokenInfo.barcodeNo?.let {
            if (memberRepository.isDifferentMemberNo(it)) {
                updateValues(it)
                if (isNotificationPermissionConfirm(context)) {
                    DefaultKarteTracker.attribute(true, true)
                }
            }
        }
        sendFcmTokenAndDeliveryAddressFix(context, memberTokenInfo.commonMemberIdHash)
    }

    /**
     * 画面表示イベントを Karte に送信
     */
    suspend fun sendViewEvent() {
        // Sends the launch view with the login state read at call time.
        DefaultKarteTracker.view(
            "アプリ起動",
            memberRepository.isLoggedIn(),
            null,
            null
        )
    }

    /**
     * 会員IDが変更された場合に、以下の処理を実行
     * SharedPreference、テーブルの情報をリセット
     * 新しい会員IDを保存
     * 通知設定を有効にするように変更
     */
    private suspend fun updateValues(barcodeNo: String) {
        // Runs only after isDifferentMemberNo reported a change. Each step awaits the previous
        // one, so an exception partway leaves the later data uncleared and propagates to
        // checkLogin or onSuccessTwoFactorAuthCallback.
        memberRepository.saveMemberNo(barcodeNo)
        propertyRepository.saveFeatureNotifyFlg(true)
        propertyRepository.saveCouponNotifyFlg(true)
        orderRepository.deletePreviousPaymentMethod()
        orderRepository.savePreviousCreditCardSequence(0)
        deliveryRepository.deleteDeliveryFamilyName()
        deliveryRepository.deleteDeliveryGivenName()
        notificationRepository.deleteNotification(false)
        orderSituationRepository.deleteUnnecessaryLocalOrderSituation(emptyList())
        goodsRepository.deleteAllGoodsBrowsingHistory()
        goodsRepository.deleteAllGoodsSearchingHistory()
    }

    private suspend fun sendFcmTokenAndDeliveryAddressFix(context: Context, commonMemberIdHash: String?) {
        // The FCM step needs notification permission and the send flag. The flag is cleared only
        // when updateFcmToken resumes with true, which it also does, without any work, when the
        // member is not logged in.
        if (isNotificationPermissionConfirm(context)) {
            // FCM トークンを送信する必要があるか確認
            if (propertyRepository.shouldSendFcmToken()) {
                // Smart Marketing Cloud に FCM トークンを知らせる
                if (updateFcmToken(context)) {
                    propertyRepository.updateShouldSendFcmToken(false)
                }
            }
        }

        // The contact id is sent before Karte identify, which uses the stored HASH_SALT property
        // as salt. A throw from either call ends the block.
        val sendContactAndIdentify = runCatching {
            // ContactIdの送信
            smcTracker.sendContactId(commonMemberIdHash)
            // ContactIdの送信後に Karte の Identify を呼ぶ
            val salt = propertyRepository.getProperty("HASH_SALT")
            DefaultKarteTracker.identify(
                commonMemberIdHash,
                salt
            )
        }

        // onFailure returns the same Result, so UnexpectedError is emitted first and isSuccess
        // then decides. The delivery-address use case runs only when both calls succeeded.
        if (sendContactAndIdentify.onFailure {
                _uiEvent.emit(G01LauncherUiEvent.UnexpectedError)
            }.isSuccess) {
            // Each event of the use case is handed on; RetryLogin runs the login check again.
            fixG01DeliveryAddressUseCase {
                fixDeliveryAddressEvent(it, context)
            }
        }
    }

    /**
     * Runs getTermsUseInfoScope in viewModelScope and suspends the caller until that helper
     * resumes the continuation. Its work is cancelled with the ViewModel, not with the caller, and
     * resuming the continuation twice throws IllegalStateException.
     */
    internal suspend fun getTermsUseInfo(context: Context): TermsUseInfo? = suspendCoroutine { continuation ->
        viewModelScope.launch { getTermsUseInfoScope(continuation, context) }
    }

    /**
     * Resumes with the token response, or with null once a failure has been routed to another
     * event.
     */
    internal suspend fun getMemberToken(request: TokenRequestInfo, context: Context): TokenResponseInfo? =
        suspendCoroutine { continuation ->
            viewModelScope.launch { getMemberTokenBlock(request, context, continuation) }
        }

    /**
     * Same bridge as getTermsUseInfo. It resumes with true at once when the member is not logged
     * in or notification permission is missing, so a caller treats those cases as done. Otherwise
     * the result comes from updateFcmTokenScope.
     */
    internal suspend fun updateFcmToken(context: Context): Boolean = suspendCoroutine { continuation ->
        viewModelScope.launch {
            if (!memberRepository.isLoggedIn()) {
                continuation.resume(true)
                return@launch
            }
            if (!isNotificationPermissionConfirm(context)) {
                continuation.resume(true)
                return@launch
            }
            updateFcmTokenScope(context, continuation)
        }
    }

    /**
     * Same suspendCoroutine bridge as getTermsUseInfo, with getMemberInfoBlock deciding the
     * result.
     */
    internal suspend fun getMemberInfo(context: Context): SevenIdMemberInfo? = suspendCoroutine { continuation ->
        viewModelScope.launch { getMemberInfoBlock(context, continuation) }
    }

    /**
     * Smart Marketing Cloud のプッシュ通知を有効にする
     */
    fun sendEnablePushToSmc() {
        smcTracker.enablePush()
    }
}
