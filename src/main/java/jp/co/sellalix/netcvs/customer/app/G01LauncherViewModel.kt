package jp.co.sellalix.netcvs.customer.app

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cg.d_2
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
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException.NoContent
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
import rb.a_2
import timber.log.Timber
import uc.h0_2

class G01LauncherViewModel(
    private val imageCache: d_2,
    private val memberRepository: MemberRepository,
    private val propertyRepository: PropertyRepository,
    private val deliveryRepository: DeliveryRepository,
    private val orderRepository: OrderRepository,
    private val notificationRepository: NotificationRepository,
    private val orderSituationRepository: OrderSituationRepository,
    private val goodsRepository: GoodsRepository,
    private val ramRepository: RamRepository,
    private val fixG01DeliveryAddressUseCase: FixG01DeliveryAddressUseCase,
    application: Application,
    private val retryCheck: RetryCheck,
    private val smcTracker: SmcTracker,
    private val networkConst: NetworkConst,
) : ViewModel() {

    /**
     * A collector that starts after an emit still receives the most recent event. While nobody is
     * collecting, each emit replaces the cached one, so only the last event of a burst is
     * delivered late.
     */
    private val _uiEvent = MutableSharedFlow<G01LauncherUiEvent>(replay = 1)
    val uiEvent: SharedFlow<G01LauncherUiEvent> = _uiEvent.asSharedFlow()

    /**
     * Read once when the ViewModel is built. A deep link stored after that is not seen by this
     * instance. An absent value becomes an empty store number.
     */
    private val deeplinkPreferences = DeeplinkPreferences(application)
    private val qrStoreNo: String = deeplinkPreferences.getString("deep_link_sub1") ?: ""

    /**
     * Below API 33 notifications need no runtime permission, so they count as granted. From 33 the
     * POST_NOTIFICATIONS grant decides.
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
        // A member who is not logged in never reaches the terms, member-info or FCM steps below.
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
                // Both events go through the same replay-1 flow. A collector that subscribes only
                // after both emits sees just NavigateToG04.
                _uiEvent.emit(G01LauncherUiEvent.CheckLauncherIntentAndShowG89)
                _uiEvent.emit(G01LauncherUiEvent.NavigateToG04(false, storeNo = qrStoreNo))
            }
            return
        }

        // A null result means the terms fetch failed or was already routed to another screen, so
        // the flow stops. When no agreement is needed, the block ends with a non-null Unit and the
        // flow continues.
        getTermsUseInfo(context)
            ?.run {
                if (isNeedAgree) {
                    _uiEvent.emit(
                        G01LauncherUiEvent.TowFactorAuthAgain(
                            "applaunch_termsrevision",
                            AuthorizationLevel.LEVEL1
                        )
                    )
                    // Returns from checkLogin, not just from run, so member info is not fetched
                    // until the terms are agreed again.
                    return
                }
            }
            ?: return

        // Null means the member-info failure already emitted its own navigation or error event.
        val memberInfo = getMemberInfo(context) ?: return
        ramRepository.updateAgeType(memberInfo.ageType)
        ramRepository.updateCommonMemberIdHash(memberInfo.commonMemberIdHash)
        // A missing barcode number is compared as an empty string.
        val currentMemberNo = memberInfo.memberAttributeInfoApi?.barcodeNo ?: ""
        // Only a change of member wipes the previous member's local data and re-enables
        // notifications.
        if (memberRepository.isDifferentMemberNo(currentMemberNo)) {
            updateValues(currentMemberNo)
            if (isNotificationPermissionConfirm(context)) {
                DefaultKarteTracker.attribute(true, true)
            }
        }

        sendFcmTokenAndDeliveryAddressFix(context, memberInfo.commonMemberIdHash)
    }

    /**
     * アクセストークンを更新後，他の処理を行う
     */
    private suspend fun fetchAppSessionToken(retry: suspend () -> Unit) {
        runCatching {
            memberRepository.fetchAppSessionToken()
            // The token is saved only when the repository reports a logged-in state after the
            // fetch.
            if (memberRepository.isLoggedIn()) {
                // アクセストークン更新成功でトークンを保持
                memberRepository.saveAppSessionToken()
            }
        }.onSuccess {
            retry()
        }.onFailure {
            _uiEvent.emit(G01LauncherUiEvent.ApiError(it))
        }
    }

    /**
     * 未ログインの場合のみアプリケーションのアクセストークンを取得する
     */
    suspend fun fetchAppSessionTokenOrNot() {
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
        // Any failure is dropped; deleting the token is best effort.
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
        // The order count is reset and the launched version recorded only once per app update.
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
        coroutineScope {
            if (!propertyRepository.shouldFetchFcmToken()) {
                if (!propertyRepository.shouldSendFcmToken()) {
                    return@coroutineScope
                }
            }
            runCatching {
                val fcmToken = propertyRepository.getFcmToken()
                // 取得した FCM トークンを SDK に渡す
                e_2.a(a_2.s, fcmToken)
                // An update time of 0 means the token has never been set before, so the attribute
                // is sent on the first set only.
                if (propertyRepository.getFcmTokenUpdateAt() == 0L) {
                    DefaultKarteTracker.attribute(true, true)
                }
                propertyRepository.updateFcmTokenUpdatedAt()
                // Marks the token as pending so the logged-in flow sends it to the server later.
                propertyRepository.updateShouldSendFcmToken(true)
            }.onFailure {
                Timber.d(it)
                _uiEvent.emit(G01LauncherUiEvent.UnexpectedError)
                // Cancels this coroutineScope. The call then ends with a CancellationException
                // instead of returning normally, which also stops the caller's coroutine unless it
                // catches it.
                cancel()
            }
        }
    }

    /**
     * アプリのバージョンが古くないかチェック
     */
    suspend fun checkAppVersion(): Boolean = suspendCoroutine { continuation ->
        viewModelScope.launch {
            continuation.resume(
                runCatching {
                    propertyRepository.fetchSettingValues()
                }.mapCatching {
                    // Versions are compared as Strings, character by character. Ordering matches
                    // version order only while the parts line up in width, as "1.2.3" against
                    // "1.2.4".
                    val currentVersion = BuildConfig.VERSION_NAME.addThirdBitToVersionName()
                    val recommendedVersion =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            propertyRepository.getCodeMasterWithCodeDetailId(
                                AppPropertyKeyNameConst.CODE_MASTER_ID,
                                AppPropertyKeyNameConst.Q_VER_OS_RECOMMENDED_VER
                            )
                        } else {
                            propertyRepository.getCodeMasterWithCodeDetailId(
                                AppPropertyKeyNameConst.CODE_MASTER_ID,
                                AppPropertyKeyNameConst.P_VER_OS_RECOMMENDED_VER
                            )
                        }.addThirdBitToVersionName()

                    val appExecutionPossibleVersion =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            propertyRepository.getCodeMasterWithCodeDetailId(
                                AppPropertyKeyNameConst.CODE_MASTER_ID,
                                AppPropertyKeyNameConst.Q_VER_OS_EXECUTABLE_VER
                            )
                        } else {
                            propertyRepository.getCodeMasterWithCodeDetailId(
                                AppPropertyKeyNameConst.CODE_MASTER_ID,
                                AppPropertyKeyNameConst.P_VER_OS_EXECUTABLE_VER
                            )
                        }.addThirdBitToVersionName()

                    val ignoringVersion: String? = propertyRepository.getUpdatePromptSuppressionApplicationVersion()
                    // 起動できない
                    if (appExecutionPossibleVersion.isNotEmpty() && currentVersion < appExecutionPossibleVersion) {
                        _uiEvent.emit(
                            G01LauncherUiEvent.ShowG62(
                                dialogSetting = buildDialogSetting(DialogBtnAction.FORCE_UPDATE_APP),
                                appStoreUrl = networkConst.getUrl(NetworkConst.appUpdateUrl),
                                scheme = BuildConfig.APPLICATION_ID
                            )
                        )
                        return@mapCatching false
                    }

                    // バージョンアップを促す
                    if (recommendedVersion.isNotEmpty() && currentVersion < recommendedVersion
                        && ignoringVersion != recommendedVersion
                    ) {
                        _uiEvent.emit(
                            G01LauncherUiEvent.ShowG62(
                                dialogSetting = buildDialogSetting(DialogBtnAction.APP_UPDATE_CONFIRM)
                            )
                        )
                        return@mapCatching false
                    }
                    // ログイン処理
                    return@mapCatching true
                }.getOrDefault(false)
            )
        }
    }

    /**
     * UI イベントのリプレイキャッシュを破棄する
     */
    fun clearUiEventCache() {
        _uiEvent.resetReplayCache()
    }

    /**
     * 画像キャッシュを削除する
     */
    fun deleteImageCache() {
        runCatching {
            imageCache.a()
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
            // retryCheck decides whether to run this method again. ApiError is emitted only when
            // its result is a failure.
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
            // Retried with the same callback, so onStrResFetched runs at most once per successful
            // fetch.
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
            when (throwable) {
                is BadRequest -> {
                    when (throwable.errorCode) {
                        // These codes still lead to the logged-out start screen, the same as a
                        // successful logout.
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
                            // The navigation flag is read again at this point instead of being
                            // assumed false.
                            smcTracker.sendDummyContactId()
                            _uiEvent.emit(
                                G01LauncherUiEvent.NavigateToG04(
                                    memberRepository.isLoggedIn()
                                )
                            )
                        }
                        ApiErrorCode.SC_W_CSA9005.name -> {
                            // The app session token is refreshed and the logout is retried only
                            // after that refresh succeeds.
                            fetchAppSessionToken(::logoutRequest)
                        }
                        ApiErrorCode.SC_W_CSA9006.name -> {
                            // Retried at once without refreshing the token.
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
        val memberTokenInfo = getMemberToken(request, context)
        ramRepository.updateAgeType(memberTokenInfo.ageType)
        ramRepository.updateCommonMemberIdHash(memberTokenInfo.commonMemberIdHash)
        // The app session token is saved only when the repository does not yet report a logged-in
        // state.
        if (!memberRepository.isLoggedIn()) {
            memberRepository.saveAppSessionToken()
        }
        // With no barcode number the member-change reset is skipped entirely.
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
        memberRepository.saveMemberNo(barcodeNo)
        propertyRepository.saveFeatureNotifyFlg(true)
        propertyRepository.saveCouponNotifyFlg(true)
        orderRepository.deletePreviousPaymentMethod()
        orderRepository.savePreviousCreditCardSequence(0)
        deliveryRepository.deleteDeliveryFamilyName()
        deliveryRepository.deleteDeliveryGivenName()
        notificationRepository.deleteNotification(false)
        // Also resets the previous credit card sequence to 0.
        orderSituationRepository.deleteUnnecessaryLocalOrderSituation(h0_2.d)
        goodsRepository.deleteAllGoodsBrowsingHistory()
        goodsRepository.deleteAllGoodsSearchingHistory()
    }

    /**
     * The FCM pending flag is cleared only when updateFcmToken reports success, which includes the
     * cases where nothing needed sending.
     */
    private suspend fun sendFcmTokenAndDeliveryAddressFix(context: Context, commonMemberIdHash: String) {
        if (isNotificationPermissionConfirm(context)) {
            // FCM トークンを送信する必要があるか確認
            if (propertyRepository.shouldSendFcmToken()) {
                // Smart Marketing Cloud に FCM トークンを知らせる
                if (updateFcmToken(context)) {
                    propertyRepository.updateShouldSendFcmToken(false)
                }
            }
        }

        // The contact ID is sent before Karte identify. Either failing emits UnexpectedError and
        // skips the delivery address fix.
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

        if (sendContactAndIdentify.onFailure {
                _uiEvent.emit(G01LauncherUiEvent.UnexpectedError)
            }.isSuccess) {
            // The use case gets checkLogin as a callback, so the whole login check can run again
            // from the start.
            fixG01DeliveryAddressUseCase {
                checkLogin(context)
            }
        }
    }

    private suspend fun getTermsUseInfo(context: Context): TermsUseInfo? = suspendCoroutine { continuation ->
        viewModelScope.launch {
            var termsUseInfo: TermsUseInfo? = null
            // Second fetch of the terms. Its errors are handled here and are not returned to the
            // caller, except that a successful result is also stored in termsUseInfo.
            suspend fun subscribeAgreeApi() {
                var isFailed = false
                runCatching {
                    memberRepository.fetchTermsUseInfo(getCurrentDateTimeJst())
                        .also { termsUseInfo = it }
                }.onSuccess {
                    _uiEvent.emit(
                        G01LauncherUiEvent.ShowG06()
                    )
                }.onFailure { throwable ->
                    when (throwable) {
                        is NoContent -> {
                            _uiEvent.emit(
                                G01LauncherUiEvent.ShowG06()
                            )
                        }
                        is BadRequest -> {
                            if (throwable.errorCode == ApiErrorCode.SC_W_CSA400.name) {
                                logoutRequest()
                                return
                            }
                            _uiEvent.emit(
                                G01LauncherUiEvent.ApiError(throwable)
                            )
                        }
                        is Unauthorized -> {
                            when (throwable.errorCode) {
                                ApiErrorCode.SC_W_CSA9004.name,
                                ApiErrorCode.SC_W_CMS9018.name,
                                -> {
                                    logoutRequest()
                                    return
                                }
                                ApiErrorCode.SC_W_CSA9005.name -> {
                                    fetchAppSessionToken(::subscribeAgreeApi)
                                    return
                                }
                                ApiErrorCode.SC_W_CSA9006.name -> {
                                    // The flag defers the second-factor event until after the
                                    // error handling below.
                                    isFailed = true
                                }
                                else -> {
                                    _uiEvent.emit(
                                        G01LauncherUiEvent.ApiError(throwable)
                                    )
                                }
                            }
                        }
                        else -> {
                            _uiEvent.emit(
                                G01LauncherUiEvent.ApiError(throwable)
                            )
                        }
                    }
                }
                when {
                    isFailed -> _uiEvent.emit(G01LauncherUiEvent.TowFactorAuthAgain3())
                    else -> Unit
                }
            }

            runCatching {
                memberRepository.fetchTermsUseInfo(getCurrentDateTimeJst())
                    .also { termsUseInfo = it }
            }.onSuccess { terms ->
                if (!terms.isNeedAgree) {
                    subscribeAgreeApi()
                }
            }.onFailure { throwable ->
                when (throwable) {
                    is NoContent -> {
                        subscribeAgreeApi()
                        continuation.resume(null)
                        return@launch
                    }
                    is BadRequest -> {
                        if (throwable.errorCode == ApiErrorCode.SC_W_CSA400.name) {
                            logoutRequest()
                            continuation.resume(null)
                            return@launch
                        }
                        _uiEvent.emit(
                            G01LauncherUiEvent.ApiError(throwable)
                        )
                    }
                    is Unauthorized -> {
                        when (throwable.errorCode) {
                            ApiErrorCode.SC_W_CSA9004.name,
                            ApiErrorCode.SC_W_CMS9018.name,
                            -> {
                                logoutRequest()
                                continuation.resume(null)
                                return@launch
                            }
                            ApiErrorCode.SC_W_CSA9005.name -> {
                                fetchAppSessionToken(::subscribeAgreeApi)
                                continuation.resume(null)
                                return@launch
                            }
                            ApiErrorCode.SC_W_CSA9006.name -> {
                                subscribeAgreeApi()
                                continuation.resume(null)
                                return@launch
                            }
                            else -> {
                                _uiEvent.emit(
                                    G01LauncherUiEvent.ApiError(throwable)
                                )
                            }
                        }
                    }
                    else -> {
                        _uiEvent.emit(
                            G01LauncherUiEvent.ApiError(throwable)
                        )
                    }
                }
            }

            // Reached on success and on failures that only emitted ApiError. In the latter case
            // termsUseInfo is still null.
            continuation.resume(termsUseInfo)
        }
    }

    /**
     * Every branch resumes with the same tokenResponseInfo. The result therefore holds only a
     * value that one of the fetches stored.
     */
    private suspend fun getMemberToken(request: TokenRequestInfo, context: Context): TokenResponseInfo =
        suspendCoroutine { continuation ->
            viewModelScope.launch {
                lateinit var tokenResponseInfo: TokenResponseInfo
                suspend fun fetchMemberTokenApi(token: TokenRequestInfo) {
                    runCatching {
                        memberRepository.fetchMemberToken(token).also { tokenResponseInfo = it }
                    }.onSuccess {
                        _uiEvent.emit(G01LauncherUiEvent.ShowG06())
                    }.onFailure { throwable ->
                        if (throwable is NoContent) {
                            _uiEvent.emit(G01LauncherUiEvent.ShowG06())
                        } else {
                            _uiEvent.emit(
                                G01LauncherUiEvent.ApiError(throwable)
                            )
                        }
                    }
                }
                runCatching {
                    memberRepository.fetchMemberToken(request).also { tokenResponseInfo = it }
                }.onSuccess {
                    fetchMemberTokenApi(request)
                }.onFailure { throwable ->
                    when (throwable) {
                        is NoContent -> {
                            fetchMemberTokenApi(request)
                            continuation.resume(tokenResponseInfo)
                            return@launch
                        }
                        is BadRequest -> {
                            if (throwable.errorCode == ApiErrorCode.SC_W_CSA400.name) {
                                fetchMemberTokenApi(request)
                                continuation.resume(tokenResponseInfo)
                                return@launch
                            }
                            _uiEvent.emit(
                                G01LauncherUiEvent.ApiError(throwable)
                            )
                        }
                        is Unauthorized -> {
                            when (throwable.errorCode) {
                                ApiErrorCode.SC_W_CSA9004.name -> {
                                    // Refreshes the app session token, then repeats the whole
                                    // token request with the same request and context.
                                    fetchAppSessionToken { getMemberToken(request, context) }
                                    continuation.resume(tokenResponseInfo)
                                    return@launch
                                }
                                ApiErrorCode.SC_W_CSA9005.name,
                                ApiErrorCode.SC_W_CSA9006.name -> {
                                    // These codes send the user back through the second factor
                                    // instead of retrying.
                                    _uiEvent.emit(G01LauncherUiEvent.TowFactorAuthAgain())
                                    continuation.resume(tokenResponseInfo)
                                    return@launch
                                }
                                else -> _uiEvent.emit(
                                    G01LauncherUiEvent.ApiError(throwable)
                                )
                            }
                        }
                        else -> {
                            _uiEvent.emit(
                                G01LauncherUiEvent.ApiError(throwable)
                            )
                        }
                    }
                }
                continuation.resume(tokenResponseInfo)
            }
        }

    private suspend fun updateFcmToken(context: Context): Boolean = suspendCoroutine { continuation ->
        viewModelScope.launch {
            if (!memberRepository.isLoggedIn()) {
                continuation.resume(true)
                return@launch
            }
            if (!isNotificationPermissionConfirm(context)) {
                continuation.resume(true)
                return@launch
            }
            continuation.resume(
                runCatching {
                    // API_CMG004
                    memberRepository.updateFcmToken(propertyRepository.getFcmToken())
                    smcTracker.setPlatform()
                    smcTracker.sendDeviceId()
                }.onFailure {
                    Timber.w("API_CMG004 onFailure $it")
                    Timber.w("updateFcmToken onFailure $it")
                    // On failure SMC sending is stopped and false is returned, so the pending flag
                    // stays set for a later attempt.
                    smcTracker.stopTransmission()
                }.isSuccess
            )
        }
    }

    /**
     * Resumes with null whenever a failure has been routed to navigation or a token refresh.
     * checkLogin then stops.
     */
    private suspend fun getMemberInfo(context: Context): SevenIdMemberInfo? = suspendCoroutine { continuation ->
        viewModelScope.launch {
            var memberInfo: SevenIdMemberInfo? = null
            // Retry helper. Its result reaches the caller only through memberInfo, and only in the
            // CSA9006 Unauthorized branch, which falls through to the final resume.
            suspend fun fetchMemberInfoApi() {
                runCatching {
                    memberRepository.fetchMemberInfo().also { memberInfo = it }
                }.onFailure { throwable ->
                    when (throwable) {
                        is BadRequest -> {
                            when (throwable.errorCode) {
                                ApiErrorCode.SC_W_CSA400.name -> {
                                    logoutRequest()
                                }
                                ApiErrorCode.SC_W_CSA9004.name -> {
                                    fetchAppSessionToken(::fetchMemberInfoApi)
                                }
                                else -> _uiEvent.emit(
                                    G01LauncherUiEvent.ApiError(throwable)
                                )
                            }
                        }
                        is Unauthorized -> {
                            when (throwable.errorCode) {
                                ApiErrorCode.SC_W_CSA9004.name,
                                ApiErrorCode.SC_W_CSA9008.name,
                                -> {
                                    // A dummy contact ID is sent in this retry path before the
                                    // start screen, but not in the first-attempt branch below.
                                    smcTracker.sendDummyContactId()
                                    _uiEvent.emit(
                                        G01LauncherUiEvent.NavigateToG04(
                                            memberRepository.isLoggedIn()
                                        )
                                    )
                                }
                                ApiErrorCode.SC_W_CSA9005.name -> {
                                    fetchAppSessionToken(::fetchMemberInfoApi)
                                }
                                ApiErrorCode.SC_W_CSA9006.name -> {
                                    fetchMemberInfoApi()
                                }
                                else -> _uiEvent.emit(
                                    G01LauncherUiEvent.ApiError(throwable)
                                )
                            }
                        }
                        else -> _uiEvent.emit(
                            G01LauncherUiEvent.ApiError(throwable)
                        )
                    }
                }
            }

            runCatching {
                memberRepository.fetchMemberInfo().also { memberInfo = it }
            }.onFailure { throwable ->
                when (throwable) {
                    is BadRequest -> {
                        when (throwable.errorCode) {
                            ApiErrorCode.SC_W_CSA9004.name -> {
                                fetchAppSessionToken(::fetchMemberInfoApi)
                                continuation.resume(null)
                                return@launch
                            }
                            ApiErrorCode.SC_W_CSA9006.name -> {
                                fetchMemberInfoApi()
                                continuation.resume(null)
                                return@launch
                            }
                            else -> {
                                _uiEvent.emit(
                                    G01LauncherUiEvent.ApiError(throwable)
                                )
                            }
                        }
                    }
                    is Unauthorized -> {
                        when (throwable.errorCode) {
                            ApiErrorCode.SC_W_CSA9004.name,
                            ApiErrorCode.SC_W_CSA9008.name,
                            -> {
                                _uiEvent.emit(
                                    G01LauncherUiEvent.NavigateToG04(
                                        memberRepository.isLoggedIn()
                                    )
                                )
                                continuation.resume(null)
                                return@launch
                            }
                            ApiErrorCode.SC_W_CSA9005.name -> {
                                fetchAppSessionToken(::fetchMemberInfoApi)
                                continuation.resume(null)
                                return@launch
                            }
                            ApiErrorCode.SC_W_CSA9006.name -> {
                                // Falls through to the final resume, so a successful retry still
                                // returns the member info.
                                fetchMemberInfoApi()
                            }
                            else -> {
                                _uiEvent.emit(
                                    G01LauncherUiEvent.ApiError(throwable)
                                )
                            }
                        }
                    }
                    else -> _uiEvent.emit(
                        G01LauncherUiEvent.ApiError(throwable)
                    )
                }
            }
            continuation.resume(memberInfo)
        }
    }

    /**
     * Smart Marketing Cloud のプッシュ通知を有効にする
     */
    fun sendEnablePushToSmc() {
        smcTracker.enablePush()
    }
}
