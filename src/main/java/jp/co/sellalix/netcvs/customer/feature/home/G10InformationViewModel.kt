/*
 * Loads message and topic notices, splits them into pages in UI state, and turns taps into one-off
 * screen events. init() starts the display-limit lookup, fetches messages only for logged-in
 * members, fetches topics, and sends a screen-view event. Each fetch deletes expired notices,
 * keeps the in-period ones newest first, and shows the first page. showMore() turns on the refresh
 * flag for one area and shows the next page, under a mutex. State goes out through _uiState;
 * navigation, links and the login guide go out through _uiEvent.
 */
package jp.co.sellalix.netcvs.customer.feature.home
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Clock
import java.time.LocalDate
import javax.inject.Inject
import jp.co.sellalix.netcvs.customer.core.analytics.KarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetDetailPageUrlUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateWebViewUrlUseCase
import jp.co.sellalix.netcvs.customer.core.model.LinkActionIdType
import jp.co.sellalix.netcvs.customer.core.model.NotificationData.Campaign
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

private const val KEY_SHOW_G89 = "showG89"


@HiltViewModel
internal class G10InformationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val propertyRepository: PropertyRepository,
    private val notificationRepository: NotificationRepository,
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
    private val getDetailPageUrlUseCase: GetDetailPageUrlUseCase,
    private val validateWebViewUrlUseCase: ValidateWebViewUrlUseCase,
    private val clock: Clock,
    private val karteTracker: KarteTracker,
) : ViewModel() {
    /**
     * Starts from the shared default state, so both refresh flags are on until a first page is
     * shown.
     */
    private val _uiState = MutableStateFlow(G10InformationUiState.loading)
    val uiState: StateFlow<G10InformationUiState> = _uiState.asStateFlow()

    /**
     * No replay or buffer is configured, so an emit made while nothing collects is lost.
     */
    private val _uiEvent = MutableSharedFlow<G10ScreenEvent>()
    val uiEvent: Flow<G10ScreenEvent> = _uiEvent.asSharedFlow()

    /**
     * Serializes showMore calls, so one page is stored before the next call reads the state.
     */
    private val showMoreMutex = Mutex()

    init {
        getStringResource(StringResourceG10.values().toList())

        // The saved-state flag, written by setShowG89Flag, asks for the login guide dialog as soon
        // as the screen opens.
        if (savedStateHandle.get<Boolean>("showG89") == true) {
            viewModelScope.launch {
                // Suspends until a collector exists, because an emit to this flow with no
                // collector would be dropped.
                _uiEvent.subscriptionCount.first { it > 0 }
                _uiEvent.emit(G10ScreenEvent.G89LoginGuideDialog)
            }
        }
    }

    /**
     * Deletes the given notices one by one by rowId, passing isAllTarget through so topics (true)
     * and messages (false) are told apart.
     */
    private suspend fun deleteNotification(
        dataList: List<Campaign>,
        isAllTarget: Boolean
    ) {
        dataList.forEach {
            notificationRepository.deleteNotification(
                isAllTarget = isAllTarget,
                rowId = it.rowId
            )
        }
    }

    /**
     * Runs as its own coroutine and init() does not wait for it. A first page can therefore be cut
     * with the default limit of 30 before a new limit is stored.
     */
    private fun getInitCount() = viewModelScope.launch {
        runCatching {
            // When the code master value for this id is present, it replaces the limit. A value
            // that is not a valid Int throws in toInt, which is only logged, and the old limit
            // stays.
            val showLimitCount = propertyRepository.getCodeMasterValue1(
                codeId = "0162"
            )
            if (!showLimitCount.isNullOrEmpty()) {
                _uiState.update {
                    it.copy(
                        showLimitCount = showLimitCount.toInt()
                    )
                }
            }
        }.onFailure {
            Timber.d(it)
        }
    }

    private fun getNotifications(isAllTarget: Boolean) = viewModelScope.launch {
        runCatching {
            // filterNotNull drops null entries before any date check. Any exception from the
            // fetch, delete or update calls ends in the Timber log.
            notificationRepository.getAllNotification(isAllTarget = isAllTarget).filterNotNull()
                .also { dataList ->
                    // 表示期限切れのお知らせを削除する
                    val deleteDataList = dataList.filter { notificationData ->
                        notificationData.isPassedDisplayEndDate(LocalDate.now(clock))
                    }
                    // Expired notices are removed from the repository before filtering. A notice
                    // that is neither expired nor within its display period stays stored but is
                    // not shown.
                    deleteNotification(
                        dataList = deleteDataList,
                        isAllTarget = isAllTarget
                    )

                    // 表示期限内のお知らせのみを取得する
                    val list = dataList.filter {
                        it.withInDisplayTime(LocalDate.now(clock))
                    }.sortedByDescending {
                        // Newest first, so index 0 of the stored list is the first item shown.
                        it.notifiedAt
                    }

                    if (list.isEmpty()) {
                        // Leaves the coroutine with state untouched, so the counts stay 0 and the
                        // area gets no items.
                        return@launch
                    }

                    if (isAllTarget) { // トピックス
                        // The area flag stays on only until its first page is shown. A later
                        // init() therefore stores nothing new for this area.
                        if (_uiState.value.topicsAreaRefreshFlag) {
                            _uiState.update {
                                it.copy(
                                    topicsCount = list.size,
                                    notificationOriginForAllList = list
                                )
                            }
                            // Shows the first page, starting at topicsDisplayedCount, with up to
                            // numberOfDisplayItems items.
                            showTopicsNotification()
                        }
                    } else { // メッセージ
                        if (_uiState.value.messageAreaRefreshFlg) {
                            _uiState.update {
                                it.copy(
                                    messageCount = list.size,
                                    notificationOriginForTargetList = list
                                )
                            }
                            showMessageNotification()
                        }
                    }
                }
        }.onFailure {
            Timber.d(it)
        }
    }

    /**
     * Puts the labels listed in StringResourceG10 into strResMap. This method has no runCatching
     * of its own.
     */
    private fun getStringResource(strResList: List<StringResource>) =
        viewModelScope.launch {
            val map = propertyRepository.getStringResources(
                strResList = strResList
            )
            _uiState.update {
                it.copy(
                    strResMap = map
                )
            }
        }

    /**
     * Karteイベント送信（画面表示）
     */
    private fun karteEvent() = viewModelScope.launch {
        // A screen-view event with the login status and, when a store has been entered, its number
        // and name; both are null otherwise.
        karteTracker.view(
            screenName = "お知らせ一覧",
            isLoggedIn = memberRepository.isLoggedIn(),
            storeNo = ramRepository.enterStoreInfo?.storeNo,
            storeName = ramRepository.enterStoreInfo?.storeName
        )
    }

    /**
     * お知らせを表示する
     */
    private suspend fun showMessageNotification() {
        // メッセージ領域の表示リフレッシュ設定がONでなければ何もしない
        if (!_uiState.value.messageAreaRefreshFlg) {
            // showMore sets the flag to true just before calling this, and getNotifications checks
            // it before calling.
            return
        }

        val targetOriginList = mutableListOf<Campaign>()
        var displayedItems = _uiState.value.messageDisplayedCount
        var i = 0
        with(_uiState.value) {
            // Takes items until a page is full, every message is shown or the limit is reached.
            // Example: with a page of 10, 25 messages, 20 shown and a limit of 30, five items are
            // added, the count becomes 25, and show-more is hidden because 25 is not below 25.
            while (i < numberOfDisplayItems && displayedItems != messageCount &&
                displayedItems < showLimitCount && i != numberOfDisplayItems
            ) {
                // The index stays inside the list because the loop stops when the count reaches
                // messageCount, which is set from this list's size.
                val targetOrigin = notificationOriginForTargetList[displayedItems]
                targetOriginList.add(targetOrigin)

                // 表示済み状態に更新
                if (targetOrigin.displayedFlg == false) {
                    // Each newly shown unseen item is marked as displayed with one repository call
                    // per item.
                    notificationRepository.updateDisplayedFlg(
                        isAllTarget = false,
                        rowId = targetOrigin.rowId,
                    )
                }

                displayedItems++
                i++
            }

            // Turns the refresh flag off and appends the page to the list from the snapshot read
            // by with(), not to the list in the latest state passed to update.
            _uiState.update {
                it.copy(
                    messageAreaRefreshFlg = false,
                    messageDisplayedCount = displayedItems,
                    isVisibleShowMoreMessage = displayedItems < messageCount && displayedItems < showLimitCount,
                    notificationForTargetList = notificationForTargetList + targetOriginList
                )
            }
        }
    }

    /**
     * トピックスを表示する
     */
    private suspend fun showTopicsNotification() {
        // トピックス領域の表示リフレッシュ設定がONでなければ何もしない
        if (!uiState.value.topicsAreaRefreshFlag) {
            // Pages topics the same way as showMessageNotification pages messages, using the topic
            // fields.
            return
        }

        val allOriginList = mutableListOf<Campaign>()
        var displayedItems = _uiState.value.topicsDisplayedCount
        var i = 0
        with(_uiState.value) {
            while (i < numberOfDisplayItems && displayedItems != topicsCount &&
                displayedItems < showLimitCount && i != numberOfDisplayItems
            ) {
                val allOrigin = notificationOriginForAllList[displayedItems]
                allOriginList.add(allOrigin)

                // 表示済み状態に更新
                if (allOrigin.displayedFlg == false) {
                    notificationRepository.updateDisplayedFlg(
                        isAllTarget = true,
                        rowId = allOrigin.rowId,
                    )
                }

                displayedItems++
                i++
            }

            // Example: with 45 topics, 20 shown and a limit of 30, the loop stops at 30 and
            // show-more is hidden, since 30 is not below the limit.
            _uiState.update {
                it.copy(
                    topicsAreaRefreshFlag = false,
                    topicsDisplayedCount = displayedItems,
                    isVisibleShowMoreTopic = displayedItems < topicsCount && displayedItems < showLimitCount,
                    notificationForAllList = notificationForAllList + allOriginList
                )
            }
        }
    }

    /**
     * Only notices already on screen are searched by rowId. If none matches, nothing is emitted.
     */
    fun notificationSortingNavigate(
        rowId: Long,
        isAllTarget: Boolean,
    ) =
        viewModelScope.launch {
            val targetData =
                if (!isAllTarget) {
                    _uiState.value.notificationForTargetList.firstOrNull { it.rowId == rowId }
                } else {
                    _uiState.value.notificationForAllList.firstOrNull { it.rowId == rowId }
                }
            targetData?.run {
                // The checks run in order and the first true one wins, so a notice that matches
                // several types takes the earliest branch.
                when {
                    // A null or empty detail URL sends no event.
                    isFeatureStatic() -> {
                        // 詳細ページのURLを取得してWebViewで表示する
                        getDetailPageUrlUseCase.invoke(targetData)
                            ?.takeIf { it.isNotEmpty() }?.let { url ->
                                _uiEvent.emit(G10ScreenEvent.NavigateTo84WebViewScreen(url = url))
                            }
                    }

                    // A null or empty featureId sends no event.
                    isFeatureGeneral() -> {
                        // 特集IDがあればG11へ遷移する
                        featureId?.takeIf { it.isNotEmpty() }?.let { feature ->
                            _uiEvent.emit(G10ScreenEvent.NavigateToG11(category = feature))
                        }
                    }

                    isCouponBOX() -> {
                        // ログイン済みならG09へ、未ログインならログイン案内を表示する
                        if (memberRepository.isLoggedIn()) {
                            _uiEvent.emit(G10ScreenEvent.NavigateToG09)
                        } else {
                            _uiEvent.emit(G10ScreenEvent.G89LoginGuideDialog)
                        }
                    }

                    else -> {
                        // 検証を通ったURLはWebViewで、それ以外は外部で開く
                        val url = getDetailPageUrlUseCase.invoke(targetData)
                        // A null or empty URL sends no event.
                        if (!url.isNullOrEmpty()) {
                            if (validateWebViewUrlUseCase.invoke(url)) {
                                _uiEvent.emit(G10ScreenEvent.NavigateTo84WebViewScreen(url = url))
                            } else {
                                _uiEvent.emit(G10ScreenEvent.OpenUri(uri = url))
                            }
                        }
                    }
                }
            }
        }

    /**
     * Sends link-tap tracking with the list-screen action type. This is separate from
     * notificationSortingNavigate and does not navigate.
     */
    fun onClickSendTracker(item: Campaign) = viewModelScope.launch {
        karteTracker.newsLink(
            isLoggedIn = memberRepository.isLoggedIn(),
            notification = item,
            linkActionIdType = LinkActionIdType.INFO_LIST
        )
    }

    /**
     * Written to saved state under the key the init block reads, so it survives recreation of this
     * ViewModel.
     */
    fun setShowG89Flag(value: Boolean) {
        savedStateHandle["showG89"] = value
    }

    fun showMore(isAllTarget: Boolean) = viewModelScope.launch {
        // The lock is held through the paging and its repository calls, so a second tap waits
        // until the first page is stored.
        showMoreMutex.withLock {
        if (isAllTarget) {
            _uiState.update {
                it.copy(
                    topicsAreaRefreshFlag = true,
                )
            }
            showTopicsNotification()
        } else {
            _uiState.update {
                it.copy(
                    messageAreaRefreshFlg = true,
                )
            }
            showMessageNotification()
        }
        }
    }

    /**
     * getInitCount, getNotifications and karteEvent each launch their own coroutine. Only the
     * login check is awaited here, and the fetches run side by side.
     */
    fun init() = viewModelScope.launch {
        // プロパティから表示上限件数を取得
        getInitCount()

        // 未ログイン時は、メッセージを取得しない
        if (memberRepository.isLoggedIn()) {
            getNotifications(isAllTarget = false)
        }

        getNotifications(isAllTarget = true)

        // Karteイベント送信（画面表示）
        karteEvent()
    }
}
