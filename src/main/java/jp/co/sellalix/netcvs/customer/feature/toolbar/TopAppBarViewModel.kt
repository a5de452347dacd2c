/*
 * Holds the top app bar state in a StateFlow and sends one-off navigation and error events through
 * a SharedFlow. Building the view model starts loading string resources. The UI then calls the
 * loaders for categories, delivery info and the notification count, and each one launches a
 * coroutine that writes only its own fields. The tab-selection methods look codes up in the
 * current state, so getCategoryList must have filled firstCategory before updateFirstCategoryIndex
 * can match anything.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.extension.indexOfFirstOrNull
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetTopBarDeliveryInfoUseCase
import jp.co.sellalix.netcvs.customer.core.model.Category1HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.model.karte.KarteActionIdType
import jp.co.sellalix.netcvs.customer.core.model.previewCategory1HierarchyInfoList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Code for the synthetic top tab that getCategoryList may prepend; sendKarteWithFirstCategory
 * sends an empty category name when this code is selected.
 */
val FirstCategoryTopCode = CategoryHierarchy.Level1("first_category_top_code")

/**
 * Fixed sample values for previews; both selected tab indices keep their default of 0.
 */
val previewTopAppBarUiState
    = TopAppBarUiState(
        strResMap = previewStringResourceG81Map,
        newsNotification = 5,
        firstCategory = previewCategory1HierarchyInfoList,
        deliveryAddress = "自宅",
        currentStore = "サンプルストア"
)

class TopAppBarViewModel(
    private val goodsRepository: GoodsRepository,
    private val propertyRepository: PropertyRepository,
    private val memberRepository: MemberRepository,
    private val deliveryRepository: DeliveryRepository,
    private val notificationRepository: NotificationRepository,
    private val getTopBarDeliveryInfoUseCase: GetTopBarDeliveryInfoUseCase,
    private val ramRepository: RamRepository,
    private val retryCheck: RetryCheck,
) : ViewModel() {

    // Every write goes through update, which applies the change atomically, so coroutines running
    // at once keep each other's fields.
    private val _uiState = MutableStateFlow(TopAppBarUiState())
    val uiState: StateFlow<TopAppBarUiState> = _uiState

    // With no replay and no buffer, an event emitted while nothing is collecting is dropped.
    private val _uiEvent: MutableSharedFlow<TopAppBarEvent> = MutableSharedFlow()
    val uiEvent: SharedFlow<TopAppBarEvent> = _uiEvent.asSharedFlow()

    init {
        getStringResources(StringResourceG81.values().toList())
    }

    // Replaces the whole strResMap with whatever the repository returns for the requested keys.
    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val strings = propertyRepository.getStringResources(strResList)
        _uiState.update { currentState ->
            currentState.copy(strResMap = strings)
        }
    }

    // Both saved values become null; only updateFirstCategoryIndex sets the category code again.
    fun clearRamG13CategoryCodeAndSort() {
        ramRepository.updateG13CategoryCode(null)
        ramRepository.updateG13SortType(null)
    }

    fun getCategoryList(
        selectedCategoryCode: CategoryHierarchy.Level1,
        addTopItem: Boolean = false,
    ) = viewModelScope.launch {
        // The strings are fetched here rather than read from uiState, so the top item's name does
        // not depend on the init load having finished.
        val strRes = propertyRepository.getStringResources(StringResourceG81.values().toList())
        // This is built before runCatching so the failure path can still show it; the remaining
        // positional arguments are false, false and no second categories.
        val topItem = Category1HierarchyInfoListRow(
            code = FirstCategoryTopCode,
            categoryName = strRes.getStrRes(StringResourceG81.CS_G81_002),
            category1ImgFileName = S3ImageUrl(""),
            false,
            false,
            emptyList()
        )

        runCatching {
            val categories = goodsRepository.getCategoryList().toMutableList()
            if (addTopItem) {
                categories.add(0, topItem)
            }
            // Example: with addTopItem and a fetched list [A, B], the list becomes [top, A, B].
            // Selecting B gives index 2, and an unknown code gives -1, which is clamped to the
            // first tab.
            val index = categories.indexOfFirst { category ->
                category.code == selectedCategoryCode
            }
            // The second tab resets to 0 because the second-category list is derived from the
            // first tab.
            _uiState.update { currentState ->
                currentState.copy(
                    firstCategory = categories,
                    selectedFirstCategoryTabIndex = if (index < 0) 0 else index,
                    selectedSecondCategoryTabIndex = 0
                )
            }
        }.onFailure {
            // Fall back to showing only the top item
            if (addTopItem) {
                // When addTopItem is false, a failure writes nothing, and the earlier list and
                // indices stay.
                _uiState.update { currentState ->
                    currentState.copy(
                        firstCategory = listOf(topItem),
                        selectedFirstCategoryTabIndex = 0,
                        selectedSecondCategoryTabIndex = 0
                    )
                }
            }
        }
    }

    fun getDeliveryInfo() = viewModelScope.launch {
        // Any failure from the use case is swallowed, leaving the previous address and store name
        // on screen.
        runCatching {
            val deliveryInfo = getTopBarDeliveryInfoUseCase()
            _uiState.update { currentState ->
                currentState.copy(
                    deliveryAddress = deliveryInfo.currentDeliveryAddress,
                    currentStore = deliveryInfo.enterStoreName
                )
            }
        }
    }

    fun getNewsNotification() = viewModelScope.launch {
        // The count is the number of notifications whose display window includes today. Any
        // failure yields 0, which overwrites an earlier count.
        val notificationCount = runCatching {
            // ログイン済みならAll情報とPover情報、未ログインならAll情報のみが対象
            val notificationRecordAll =
                notificationRepository.getAllDisplayedNotification(true).filter { data ->
                    data.withInDisplayTime(LocalDate.now())
                }
            // Example: 3 current records from the true list plus 2 from the false list shows 5;
            // when logged out, only the 3 count.
            val notificationRecordPover =
                if (memberRepository.isLoggedIn()) {
                    notificationRepository.getAllDisplayedNotification(false).filter { data ->
                        data.withInDisplayTime(LocalDate.now())
                    }
                } else {
                    emptyList()
                }
            notificationRecordAll.size + notificationRecordPover.size
        }.getOrElse { 0 }

        _uiState.update { it.copy(newsNotification = notificationCount) }
    }

    suspend fun isLoggedIn() = memberRepository.isLoggedIn()

    fun sendKarteWithFirstCategory(
        selectedCategoryCode: CategoryHierarchy.Level1,
        screenId: String = "g07",
    ) {
        // The method returns without sending when a non-top code is missing from firstCategory or
        // its name is null.
        val firstCategoryCode = FirstCategoryTopCode
        val categoryName = if (selectedCategoryCode != firstCategoryCode) {
            val firstCategoryList = uiState.value.firstCategory
            val selectedCategoryName =
                firstCategoryList.firstOrNull { it.code == selectedCategoryCode }
                    ?: return
            selectedCategoryName.categoryName ?: return
        } else {
            "" // 先頭のカテゴリ
        }

        viewModelScope.launch {
            // Only the exact id "g07" maps to the home header action; any other screenId counts as
            // the goods list header.
            val actionId =
                if (screenId == "g07") {
                    KarteActionIdType.CATEGORY_AREA_OF_HOME_HEADER
                } else {
                    KarteActionIdType.CATEGORY_AREA_OF_GOODS_LIST_HEADER
                }
            // The login state is read inside the coroutine at send time, not when the method is
            // called.
            DefaultKarteTracker.searchCategory(
                isLoggedIn(),
                categoryName,
                screenId,
                actionId
            )
        }
    }

    fun showDialogByWorkInProgressFlag() {
        viewModelScope.launch {
            runCatching {
                deliveryRepository.getDeliveryAddressList()
            }.onSuccess {
                // A single address with workInProgressFlg true is enough to show the stop dialog
                // instead of navigating.
                if (it.deliveryList.any { delivery -> delivery.workInProgressFlg == true }) {
                    _uiEvent.emit(TopAppBarEvent.G96StoreChangeStopDialog)
                } else {
                    _uiEvent.emit(TopAppBarEvent.NavigateToG08Screen)
                }
            }.onFailure { throwable ->
                // Let the retry check decide whether to retry; report an API error if it fails
                retryCheck.invoke(throwable) {
                    // The retry calls this method again, which launches a fresh coroutine and
                    // repeats the whole fetch-and-emit flow.
                    showDialogByWorkInProgressFlag()
                }.onFailure {
                    _uiEvent.emit(TopAppBarEvent.ApiError(it))
                }
            }
        }
    }

    fun updateFirstCategoryIndex(selectedCategoryCode: CategoryHierarchy.Level1) {
        // A code not in firstCategory leaves both the state and the saved RAM code untouched; a
        // match also resets the second tab.
        uiState.value.firstCategory.indexOfFirstOrNull { it.code == selectedCategoryCode }
            ?.also { index ->
                _uiState.update { it.copy(selectedFirstCategoryTabIndex = index, selectedSecondCategoryTabIndex = 0) }
                ramRepository.updateG13CategoryCode(selectedCategoryCode)
            }
    }

    fun updateSecondCategoryIndex(firstVisibleCategoryCode: CategoryHierarchy.Level2) {
        // Matches on categoryCode alone, against secondCategory for the current first tab; no
        // match keeps the old index.
        uiState.value.secondCategory.indexOfFirstOrNull {
            it.code.categoryCode == firstVisibleCategoryCode.categoryCode
        }?.also { index ->
            _uiState.update { it.copy(selectedSecondCategoryTabIndex = index) }
        }
    }
}
