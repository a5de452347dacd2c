/*
 * Runs the behaviour of a top app bar whose variant is chosen by TopAppBarType. On construction it
 * collects the view model's UI events while the lifecycle owner is at least STARTED, then asks the
 * view model for the data that variant needs. Clicks are routed by variant to that variant's
 * navigation callbacks. Coupon box, delivery address and store selection first check login in a
 * coroutine and show the login guide dialog when logged out. Category lookups read the current
 * uiState snapshot, and selection changes go back through the view model's index updaters.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.model.Category2HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * lifecycleOwner is not kept as a property; it is only used by init to scope event collection,
 * while topAppBarDialogEvent is shared state that the UI reads to show dialogs.
 */
class TopAppBarState(
    private val topAppBarType: TopAppBarType,
    private val showG89LoginGuideDialog: () -> Unit,
    val onApiError: (t: Throwable) -> Unit,
    val topAppBarDialogEvent: MutableState<TopAppBarEvent.Dialog?>,
    private val viewModel: TopAppBarViewModel,
    private val coroutineScope: CoroutineScope,
    lifecycleOwner: LifecycleOwner
) {
    /**
     * Must be called from composition; collectAsState makes the calling composable recompose
     * whenever uiState emits a new value.
     */
    @Composable
    fun getUiState(): TopAppBarUiState = viewModel.uiState.collectAsState().value

    init {
        val uiEvent = viewModel.uiEvent

        // The coroutine lives in coroutineScope, so collection stops for good only when that scope
        // is cancelled or the owner is destroyed.
        coroutineScope.launch {
            // repeatOnLifecycle cancels the collecting block when the owner drops below STARTED
            // and relaunches it on each return to STARTED, so events are handled only while the
            // screen is visible.
            lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                uiEvent.collect { event ->
                    when (event) {
                        is TopAppBarEvent.Dialog -> {
                            // A new dialog event replaces any dialog still held in the shared
                            // state.
                            topAppBarDialogEvent.value = event
                        }

                        is TopAppBarEvent.NavigateToG08Screen -> navigateToG08()

                        is TopAppBarEvent.ApiError -> onApiError.invoke(event.exception)
                    }
                }
            }
        }

        // Data requests are issued right after the collector is launched, so their results and
        // errors reach the handlers above.
        initData(topAppBarType)
    }

    /**
     * Types 1 to 3 load news, delivery info and (except Type2) categories, while Types 4 to 6 load
     * only news notifications.
     */
    private fun initData(topAppBarType: TopAppBarType) {
        viewModel.apply {
            when (val type = topAppBarType) {
                is TopAppBarType.Type1 -> {
                    getNewsNotification()
                    getDeliveryInfo()
                    // Only Type1 passes true as the second argument; Type3 relies on
                    // getCategoryList's default.
                    getCategoryList(type.selectedCategoryCode, true)
                }
                is TopAppBarType.Type2 -> {
                    getNewsNotification()
                    getDeliveryInfo()
                }
                is TopAppBarType.Type3 -> {
                    getNewsNotification()
                    getDeliveryInfo()
                    getCategoryList(type.selectedCategoryCode)
                }
                is TopAppBarType.Type4 -> {
                    getNewsNotification()
                }
                is TopAppBarType.Type5 -> {
                    getNewsNotification()
                }
                is TopAppBarType.Type6 -> {
                    getNewsNotification()
                }
            }
        }
    }

    /**
     * Reached from a NavigateToG08Screen event; only Types 1 to 3 have a store-select route, so
     * the event is ignored for the others.
     */
    internal fun navigateToG08() {
        when (val type = topAppBarType) {
            is TopAppBarType.Type1 -> {
                type.navigateToG08StoreSelect()
            }

            is TopAppBarType.Type2 -> {
                type.navigateToG08StoreSelect()
            }

            is TopAppBarType.Type3 -> {
                type.navigateToG08StoreSelect()
            }

            else -> { /* no-op */ }
        }
    }

    fun clearRamG13CategoryCodeAndSort() {
        viewModel.clearRamG13CategoryCodeAndSort()
    }

    /**
     * Reads the current uiState value rather than observing it, so callers get a snapshot. It
     * returns an empty list when no first category matches the code or when the match has no
     * second-level list.
     */
    fun getCategory2HierarchyInfoList(
        categoryCode: CategoryHierarchy.Level1,
    ): List<Category2HierarchyInfoListRow> =
        viewModel.uiState.value.firstCategory
            .find {
                it.code.categoryCode == categoryCode.categoryCode
            }
            ?.category2HierarchyInfoList ?: listOf()

    fun navigateToCouponBox() {
        coroutineScope.launch {
            // The login check and the navigation both run inside the launched coroutine, so
            // navigation happens after this function has returned.
            if (viewModel.isLoggedIn()) {
                when (val type = topAppBarType) {
                    is TopAppBarType.Type1 -> {
                        type.navigateToG09CouponBox()
                    }
                    is TopAppBarType.Type2 -> {
                        type.navigateToG09CouponBox()
                    }
                    is TopAppBarType.Type3 -> {
                        type.navigateToG09CouponBox()
                    }
                    is TopAppBarType.Type4 -> {
                        type.navigateToG09CouponBox()
                    }
                    is TopAppBarType.Type5 -> {
                        type.navigateToG09CouponBox()
                    }
                    is TopAppBarType.Type6 -> {
                        type.navigateToG09CouponBox()
                    }
                }
            } else {
                showG89LoginGuideDialog()
            }
        }
    }

    /**
     * Only Types 1 to 3 can open the delivery address screen, always with a default
     * G03ScreenParam; logged-in users on other types get no response.
     */
    fun navigateToDeliveryAddress() {
        coroutineScope.launch {
            if (viewModel.isLoggedIn()) {
                when (val type = topAppBarType) {
                    is TopAppBarType.Type1 -> {
                        type.navigateToG03DeliveryAddress(G03ScreenParam())
                    }
                    is TopAppBarType.Type2 -> {
                        type.navigateToG03DeliveryAddress(G03ScreenParam())
                    }
                    is TopAppBarType.Type3 -> {
                        type.navigateToG03DeliveryAddress(G03ScreenParam())
                    }
                    else -> { /* no-op */ }
                }
            } else {
                showG89LoginGuideDialog()
            }
        }
    }

    /**
     * Keyword search is wired for Types 1 to 4 only; Types 5 and 6 do nothing.
     */
    fun navigateToKeyWordSearch() {
        when (val type = topAppBarType) {
            is TopAppBarType.Type1 -> {
                type.navigateToKeyWordSearch()
            }
            is TopAppBarType.Type2 -> {
                type.navigateToKeyWordSearch()
            }
            is TopAppBarType.Type3 -> {
                type.navigateToKeyWordSearch()
            }
            is TopAppBarType.Type4 -> {
                type.navigateToKeyWordSearch()
            }
            else -> { /* no-op */ }
        }
    }

    /**
     * Every variant handles notification navigation, with no login check.
     */
    fun navigateToNotification() {
        when (val type = topAppBarType) {
            is TopAppBarType.Type1 -> {
                type.navigateToG10Notification()
            }
            is TopAppBarType.Type2 -> {
                type.navigateToG10Notification()
            }
            is TopAppBarType.Type3 -> {
                type.navigateToG10Notification()
            }
            is TopAppBarType.Type4 -> {
                type.navigateToG10Notification()
            }
            is TopAppBarType.Type5 -> {
                type.navigateToG10Notification()
            }
            is TopAppBarType.Type6 -> {
                type.navigateToG10Notification()
            }
        }
    }

    fun onClickFirstCategory(
        selectedCategoryCode: CategoryHierarchy.Level1,
        screenId: String,
    ) {
        // Sent before the index update, so it is issued whether or not the selection actually
        // changes.
        viewModel.sendKarteWithFirstCategory(selectedCategoryCode, screenId)
        viewModel.updateFirstCategoryIndex(selectedCategoryCode)
    }

    /**
     * For logged-in users on Types 1 to 3, the view model decides whether to show a dialog; any
     * result reaches the UI through the Dialog event path set up in init.
     */
    fun onClickStoreSelect() {
        coroutineScope.launch {
            if (viewModel.isLoggedIn()) {
                when (topAppBarType) {
                    is TopAppBarType.Type1 -> {
                        viewModel.showDialogByWorkInProgressFlag()
                    }

                    is TopAppBarType.Type2 -> {
                        viewModel.showDialogByWorkInProgressFlag()
                    }

                    is TopAppBarType.Type3 -> {
                        viewModel.showDialogByWorkInProgressFlag()
                    }

                    else -> { /* no-op */ }
                }
            } else {
                showG89LoginGuideDialog()
            }
        }
    }

    /**
     * Repeats exactly the requests made at construction for this variant.
     */
    fun refresh() {
        initData(topAppBarType)
    }

    fun sendKarteWithFirstCategory(
        selectedCategoryCode: CategoryHierarchy.Level1,
        screenId: String,
    ) {
        viewModel.sendKarteWithFirstCategory(selectedCategoryCode, screenId)
    }

    fun updateCategoryBar(category: CategoryHierarchy) {
        // currentFirstCategoryCode is null when the selected tab index is outside firstCategory's
        // bounds.
        viewModel.uiState.value.let {
            val currentFirstCategoryCode =
                it.firstCategory.getOrNull(it.selectedFirstCategoryTabIndex)?.code?.categoryCode

            when (category) {
                is CategoryHierarchy.Level1 -> {
                    // A Level1 category only moves the first tab when it differs from the current
                    // one, which avoids a redundant update.
                    if (currentFirstCategoryCode != category.categoryCode) {
                        viewModel.updateFirstCategoryIndex(category)
                    }
                }
                is CategoryHierarchy.Level2 -> {
                    // Example: the current tab has code A and a Level2 with parent A updates only
                    // the second index. With parent B, the first tab switches to B and then the
                    // second index is set. If both the parent and the current code are null, they
                    // compare equal and only the second index changes.
                    if (currentFirstCategoryCode == category.parentCategory?.categoryCode) {
                        viewModel.updateSecondCategoryIndex(category)
                    } else {
                        category.parentCategory?.let { parentCategory ->
                            viewModel.updateFirstCategoryIndex(parentCategory)
                        }
                        // This runs even when parentCategory is null, in which case the first tab
                        // stays where it was.
                        viewModel.updateSecondCategoryIndex(category)
                    }
                }
            }
        }
    }
}
