/*
 * Backs a my-page screen, holding screen state in a StateFlow and sending one-off events such as
 * navigation and error dialogs through a SharedFlow. On construction it loads string resources,
 * loads the session token for display when the flavor is not "prd", and emits the login guide
 * dialog if the saved flag asks for it. Calling init starts two parallel loads: member info and
 * nanaco points, only when logged in, and announcements. Failures in these loads and in logout go
 * to retryCheck, which gets a lambda that reruns the same method; if that still fails, the error
 * becomes an ApiError event.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.RefreshMemberInfoUseCase
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class G31MyPageViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val memberRepository: MemberRepository,
    private val orderRepository: OrderRepository,
    internal val propertyRepository: PropertyRepository,
    internal val ramRepository: RamRepository,
    private val deliveryRepository: DeliveryRepository,
    private val refreshMemberInfoUseCase: RefreshMemberInfoUseCase,
    private val retryCheck: RetryCheck,
    featureMyPageConst: FeatureMyPageConst,
) : ViewModel() {
    /**
     * Starts as loading; every loader changes only its own fields through update and copy, so the
     * parallel launches from init do not overwrite each other's results.
     */
    private val _uiState = MutableStateFlow(G31MyPageUiState.loading)
    val uiState: StateFlow<G31MyPageUiState> = _uiState.asStateFlow()

    /**
     * No replay and no buffer: an event emitted while nothing collects is lost, and emit suspends
     * until every current collector has taken the event.
     */
    private val _uiEvent = MutableSharedFlow<G31ScreenEvent>()
    val uiEvent: SharedFlow<G31ScreenEvent> = _uiEvent.asSharedFlow()

    init {
        getStringResource(StringResourceG31.values().toList())
        // The token is fetched for display only when the flavor differs from "prd"; on failure it
        // is just logged and the field keeps its previous value.
        if (featureMyPageConst.flavor != "prd") {
            getAppSessionTokenForDisplay()
        }
        if (savedStateHandle.get<Boolean>("showG89") == true) {
            viewModelScope.launch {
                // Waits for the first collector, because an event emitted before the screen
                // collects would be dropped.
                _uiEvent.subscriptionCount.first { it > 0 }
                _uiEvent.emit(G31ScreenEvent.G89LoginGuideDialog)
            }
        }
    }

    private fun getAppSessionTokenForDisplay() = viewModelScope.launch {
        runCatching {
            val result = memberRepository.getAppSessionToken()
            _uiState.update { it.copy(appSessionTokenForDisplay = result) }
        }.onFailure { Timber.d(it) }
    }

    private fun getStringResource(strResList: List<StringResource>) = viewModelScope.launch {
        val result = propertyRepository.getStringResources(strResList)
        _uiState.update { it.copy(strResMap = result) }
    }

    /**
     * Both children run at the same time under one parent Job, which completes when both finish;
     * isNavigating reaches only the announcement request.
     */
    fun init(isNavigating: Boolean = false) = viewModelScope.launch {
        launch { initByLoginStatus() }
        launch { getAnnouncement(isNavigating) }
    }

    /**
     * isLoggedIn also writes isLogin into the state, so this records the login status even when it
     * returns early.
     */
    internal suspend fun initByLoginStatus() {
        if (!isLoggedIn()) {
            return
        }
        refreshMemberInfoUseCase()
        getNanacoPointInfo(false)
    }

    suspend fun getProperty(key: String): String? = propertyRepository.getProperty(key)

    fun getRamEnterStoreInfo(): StoreInfo? = ramRepository.enterStoreInfo

    /**
     * Bridges a launch in viewModelScope back to the suspending caller, which resumes with the
     * value from resolveUrl.
     */
    suspend fun getUrl(urlType: UrlType): String? = suspendCoroutine { continuation ->
        viewModelScope.launch {
            continuation.resume(resolveUrl(urlType))
        }
    }

    /**
     * ログイン状態を取得し、UI状態に反映して返す。
     * 取得に失敗した場合は false を返す。
     */
    suspend fun isLoggedIn(): Boolean = suspendCoroutine { continuation ->
        viewModelScope.launch {
            // Any Throwable from the repository resumes with false, so callers such as
            // initByLoginStatus treat errors as logged out.
            try {
                val result = memberRepository.isLoggedIn()
                _uiState.update { it.copy(isLogin = result) }
                continuation.resume(result)
            } catch (_: Throwable) {
                continuation.resume(false)
            }
        }
    }

    /**
     * 会員情報を再取得し、UI状態に反映する
     */
    private suspend fun refreshMemberInfoUseCase() {
        // Navigation to G04 always sets logoutFlag to true and passes the use case's error code
        // along; on success memberAttribute becomes null when memberAttributeInfoApi is null.
        refreshMemberInfoUseCase.invoke(
            navigateToG04Screen = { param ->
                _uiEvent.emit(
                    G31ScreenEvent.NavigateToG04Screen(
                        G04ScreenParam(
                            errorCode = param.errorCode,
                            logoutFlag = true,
                        ),
                    ),
                )
            },
            showApiErrorDialog = { error ->
                Timber.d(error)
                _uiEvent.emit(G31ScreenEvent.ApiError(error))
            },
        ) { sevenIdMemberInfo ->
            _uiState.update {
                it.copy(
                    memberAttribute = sevenIdMemberInfo.memberAttributeInfoApi?.memberAttribute,
                    ageType = sevenIdMemberInfo.ageType,
                )
            }
        }
    }

    /**
     * Each retry reruns the same request with the same flag; init always passes false.
     */
    internal suspend fun getNanacoPointInfo(pointUseTargetAmountFlg: Boolean) {
        runCatching {
            orderRepository.getNanacoPointInfo(pointUseTargetAmountFlg)
        }.onSuccess { info ->
            _uiState.update { uiState ->
                uiState.copy(nanacoPointInfo = info)
            }
        }.onFailure { error ->
            retryCheck.invoke(error) { getNanacoPointInfo(pointUseTargetAmountFlg) }
                .onFailure { _uiEvent.emit(G31ScreenEvent.ApiError(it)) }
        }
    }

    /**
     * ログアウトリクエストを行い、ローカルの会員情報を初期化してG04へ遷移する
     */
    suspend fun logoutRequest() {
        // runCatching wraps every step, so a failure in clearing, tracking or emitting after the
        // server call still goes to the error branch below.
        coroutineScope {
            runCatching {
                memberRepository.logoutRequest()
                clearLocalMemberInfo()
                // clearLocalMemberInfo has just set both attributes to false; this sends the
                // stored notify flags again.
                DefaultKarteTracker.attribute(
                    propertyRepository.getFeatureNotifyFlg(),
                    propertyRepository.getCouponNotifyFlg(),
                )
                _uiEvent.emit(
                    G31ScreenEvent.NavigateToG04Screen(
                        G04ScreenParam(
                            logoutFlag = true,
                        ),
                    ),
                )
            }.onFailure { error ->
                Timber.d(error)
                when (error) {
                    is SevenNowApiException.BadRequest -> {
                        // A BadRequest with this code is handled like a successful logout,
                        // clearing local data and going to G04, but without re-sending the notify
                        // flags.
                        if (error.hasErrorCode(ApiErrorCode.LG_W_7ID2204)) {
                            clearLocalMemberInfo()
                            _uiEvent.emit(
                                G31ScreenEvent.NavigateToG04Screen(
                                    G04ScreenParam(
                                        logoutFlag = true,
                                    ),
                                ),
                            )
                        } else {
                            // Any other BadRequest shows the unexpected error dialog and is not
                            // retried.
                            _uiEvent.emit(G31ScreenEvent.G95UnexpectedError)
                        }
                    }

                    else -> {
                        // A retry reruns the whole method, including the server logout request.
                        retryCheck.invoke(error) { logoutRequest() }
                            .onFailure { _uiEvent.emit(G31ScreenEvent.ApiError(it)) }
                    }
                }
            }
        }
    }

    /**
     * Clears the stored delivery list, store, member id hash and purchase input, resets the
     * tracker attributes, and deletes the session token last.
     */
    private suspend fun clearLocalMemberInfo() {
        ramRepository.clearDeliveryListItem()
        ramRepository.clearEnterStoreInfo()
        ramRepository.updateCommonMemberIdHash(null)
        ramRepository.clearPurchaseConfirmScreenInputData()
        DefaultKarteTracker.attribute(false, false)
        memberRepository.deleteAppSessionToken()
    }

    // region お知らせ

    internal suspend fun getAnnouncement(isNavigating: Boolean) {
        // Same retry pattern as getNanacoPointInfo; the announcement list changes only on success.
        runCatching {
            val result = orderRepository.getAnnouncement(isNavigating)
            _uiState.update { state ->
                state.copy(announcementList = result)
            }
        }.onFailure { error ->
            retryCheck.invoke(error) { getAnnouncement(isNavigating) }
                .onFailure { _uiEvent.emit(G31ScreenEvent.ApiError(it)) }
        }
    }
    // endregion

    /**
     * 作業中配送依頼チェック：作業中の配送依頼が存在する場合、警告を表示する。
     *                       作業中の配送依頼が存在しない場合、ログアウト処理を行う
     */
    suspend fun checkWorkInProgress() {
        coroutineScope {
            runCatching {
                val deliveryList = deliveryRepository.getDeliveryAddressList(
                    isNavigating = false,
                )
                // A non-empty work-in-progress list shows the heads-up dialog and does not log
                // out; an empty list goes straight to logoutRequest.
                if (deliveryList.deliveryListWithWorkInProgress.isNotEmpty()) {
                    _uiEvent.emit(G31ScreenEvent.G31HeadsUpDialog)
                } else {
                    // logoutRequest handles its own failures, so those are caught inside it.
                    logoutRequest()
                }
            }.onFailure { error ->
                Timber.d(error)
                when (error) {
                    is SevenNowApiException.BadRequest -> {
                        // A BadRequest here shows the unexpected error dialog with no retry, the
                        // same as a BadRequest in logoutRequest that lacks the special code.
                        _uiEvent.emit(G31ScreenEvent.G95UnexpectedError)
                    }

                    else -> {
                        retryCheck.invoke(error) { checkWorkInProgress() }
                            .onFailure { _uiEvent.emit(G31ScreenEvent.ApiError(it)) }
                    }
                }
            }
        }
    }

    /**
     * showG89 フラグを更新する。
     */
    fun setShowG89Flag(value: Boolean) {
        // The flag is read only in init, so a new value matters only to a view model later created
        // from this saved state.
        savedStateHandle["showG89"] = value
    }

    /**
     * Launched so callers need not suspend; the no-replay rule of _uiEvent still applies.
     */
    fun postEvent(event: G31ScreenEvent) = viewModelScope.launch { _uiEvent.emit(event) }

    /**
     * Sets hasInitialized to true; nothing in this class sets it back to false.
     */
    fun markInitStateAsDone() = _uiState.update { it.copy(hasInitialized = true) }
}
