/*
 * Holds the home screen's UI state on top of SevenNowScreenState and turns user actions into
 * view-model calls, dialog changes and navigation callbacks. When the object is built, it starts
 * collecting the view model's UI events while the lifecycle is at least STARTED, then runs
 * initialize. initialize loads the login status and screen data, queues guide dialogs that depend
 * on registerDivision, and shows the next queued dialog only after a successful load. showDialog
 * is the single slot for the visible dialog, and consumeUiEvent refills it from the view model's
 * queue. Most handlers launch on coroutineScope, so their callbacks fire only after the suspending
 * checks finish.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import android.content.Context
import android.os.Build
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.FeatureCategory
import jp.co.sellalix.netcvs.customer.core.model.G07HomeShelfId
import jp.co.sellalix.netcvs.customer.core.model.GoodsCategory
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import kotlinx.coroutines.launch

/**
 * showDialog is written by the event collector, initialize and the handlers below. Whichever write
 * comes last decides the visible dialog.
 */
class G07HomeScreenState(
    val showDialog: MutableState<G07HomeUiEvent.Dialog?>,
    val registerDivision: String?,
    private val refreshingState: MutableState<Boolean>,
    private val scrollState: ScrollState,
    internal val viewModel: G07HomeViewModel,
    initializer: SevenNowScreenStateInitializer
) : SevenNowScreenState(initializer) {
    /**
     * The collector is launched before initialize. repeatOnLifecycle cancels it when the lifecycle
     * drops below STARTED and starts it again when the screen returns.
     */
    init {
        coroutineScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect {
                    // Events that are neither ApiError nor Dialog are ignored here.
                    when (it) {
                        is G07HomeUiEvent.ApiError -> {
                            // For API errors the cache is cleared before onApiError runs. For
                            // dialogs it is cleared after showDialog is set.
                            viewModel.clearUiEventCache()
                            onApiError(it.exception)
                        }

                        is G07HomeUiEvent.Dialog -> {
                            showDialog.value = it
                            viewModel.clearUiEventCache()
                        }

                        else -> {}
                    }
                }
            }
        }

        initialize()
    }

    override fun initialize() {
        coroutineScope.launch {
            viewModel.getLoginStatus()
            // initJob is awaited below for a Boolean success result. invokeOnCompletion fires on
            // any completion, so markInitStateAsDone also runs after a failure or cancellation.
            val initJob = viewModel.initUiAsync(isNavigating = true)
            initJob.invokeOnCompletion {
                viewModel.markInitStateAsDone()
            }
            // This step runs while the load is still in flight, before the await. Resetting the
            // flag to false limits the plugin call to once per time the flag is set.
            if (viewModel.notificationSettingFlag && isNotificationPermissionConfirm(context)) {
                viewModel.pluginNativeAppIdentify(true)
                viewModel.updateNotificationSettingFlag(false)
            }
            val hasInitSucceeded = initJob.await()
            // A logged-out user always passes this check, so only a logged-in user's skip setting
            // can hold back the queued dialog. For example, a successful load with a logged-in
            // user whose setting is false gives shouldShowQueuedDialog = false.
            val isLoginSkipSetting = if (viewModel.isLoggedIn()) viewModel.getLoginSkipSetting() else true
            val shouldShowQueuedDialog = hasInitSucceeded && isLoginSkipSetting

            // Only "01" and "03" queue a dialog; any other value, including null, queues none.
            // Each dialog is marked as shown right after it is queued.
            when (registerDivision) {
                "01" -> {
                    if (viewModel.shouldShowDeliveryAddressChangeGuideDialog()) {
                        viewModel.addDialogEvent(G07HomeUiEvent.ShowDeliveryAddressChangeGuideDialog)
                        viewModel.markDeliveryAddressChangeGuideDialogAsShown()
                    }
                }

                "03" -> {
                    if (viewModel.shouldShowWorkInEnterStoreAlertDialog()) {
                        viewModel.addDialogEvent(G07HomeUiEvent.ShowWorkInEnterStoreAlertDialog)
                        viewModel.markWorkInEnterStoreAlertDialogAsShown()
                    }
                }
            }

            viewModel.trackViewEvent()
            if (shouldShowQueuedDialog) {
                // popQueuedDialogOrNull can return null, which clears any dialog currently in
                // showDialog.
                showDialog.value = viewModel.popQueuedDialogOrNull()
            }
        }

        // This check runs synchronously, outside the launched block, so the scroll starts without
        // waiting for the data load.
        if (viewModel.g13NavigationArgs.onClickG07TopCategoryFlag) {
            viewModel.consumeScrollToScreenTopIfNeeded()
            scrollToScreenTop()
        }
    }

    // Notification permission only has to be granted at runtime from API 33 on
    private fun isNotificationPermissionConfirm(context: Context): Boolean {
        return Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0
    }

    // UI event

    fun onChangeStore(
        navigateToG08StoreSelectionScreen: () -> Unit,
    ) {
        coroutineScope.launch {
            if (viewModel.isLoggedIn()) {
                // A null address list and an empty deliveryListWithWorkInProgress both lead to
                // navigation. Only a non-empty list shows the stop dialog.
                if (viewModel.getDeliveryAddressList()?.deliveryListWithWorkInProgress?.isNotEmpty() == true) {
                    showDialog.value = G07HomeUiEvent.G96StoreChangeStopDialog
                } else {
                    navigateToG08StoreSelectionScreen()
                }
            } else {
                showDialog.value = G07HomeUiEvent.ShowLoginGuideDialog
            }
        }
    }

    fun onClickFavorite(
        shelfTitle: GoodsShelfTitle,
        shelfId: G07HomeShelfId,
        goodsCode: String,
        currentFavoriteState: Boolean,
    ) {
        coroutineScope.launch {
            viewModel.updateFavorite(
                shelfTitle = shelfTitle,
                shelfId = shelfId.name,
                goodsCode = goodsCode,
                currentFavoriteState = currentFavoriteState,
            )
        }
    }

    fun onClickCampaignListLink(navigateToWebView: (String) -> Unit) {
        // Navigation happens only if the view model invokes this callback with a URL.
        viewModel.fetchCampaignListLinkUrl { url ->
            navigateToWebView(url)
        }
    }

    fun addToCartOrNot(
        goods: GoodsPanelData,
        showG19CartConfirmModal: (G19ScreenParam) -> Unit,
    ) {
        coroutineScope.launch {
            // A null parameter means no modal is shown.
            viewModel.addToCartOrNot(goods)?.let { param ->
                showG19CartConfirmModal(param)
            }
        }
    }

    fun navigateToFeatureScreenOrNot(
        featureCategory: FeatureCategory,
        navigateToG11GeneralFeatureScreen: (String) -> Unit,
        navigateToG33AboutPurchaseCigaretteScreen: () -> Unit,
        navigateToWebView: (String) -> Unit,
    ) {
        coroutineScope.launch {
            when (featureCategory) {
                is FeatureCategory.Goods -> {
                    navigateToG11GeneralFeatureScreen(featureCategory.generalFeatureCategory)
                }

                is FeatureCategory.StaticContent -> {
                    val fairUrl = viewModel.getProperty("fair.url")
                    // The URL is built by plain concatenation with no separator after the property
                    // value. For example, "base/", "a" and "b.html" give "base/a/b.html".
                    navigateToWebView("$fairUrl${featureCategory.fairCategory}/${featureCategory.destHtmlFileName}")
                }

                is FeatureCategory.Cigarette -> {
                    // The checks run in order: login first, then date of birth. The first one that
                    // fails shows its dialog and returns from the launched coroutine, which skips
                    // navigation.
                    with(featureCategory) {
                        if (viewModel.isLoggedIn().not()) {
                            showDialog.value = G07HomeUiEvent.ShowLoginGuideDialog
                            return@launch
                        }

                        if (viewModel.isDateOfBirthRegistered().not()) {
                            showDialog.value = G07HomeUiEvent.ShowDateOfBirthRegistrationDialog
                            return@launch
                        }

                        // shouldDisplayCigarette, fairCategory and htmlFileUp are read from
                        // featureCategory through the with block.
                        if (shouldDisplayCigarette) {
                            val cigaretteUrl = viewModel.getProperty("cigarette.url")
                            navigateToWebView("$cigaretteUrl${fairCategory}/${htmlFileUp}")
                        } else {
                            navigateToG33AboutPurchaseCigaretteScreen()
                        }
                    }
                }
            }
        }
    }

    fun navigateIfLoggedIn(navigate: () -> Unit) {
        coroutineScope.launch {
            if (viewModel.isLoggedIn())
                navigate()
            else
                showLoginGuideDialog()
        }
    }

    fun onClickPopularCategory(
        category: GoodsCategory,
        navigateToG13: (String, Boolean) -> Unit,
    ) {
        // The stored category and sort are cleared before tracking, and navigateToG13 always
        // receives true as its second argument.
        viewModel.clearRamG13CategoryAndSort()
        viewModel.trackSearchCategory(category.categoryName.name)
        navigateToG13(category.code, true)
    }

    fun onShowG89Dialog() {
        viewModel.setShowG89Flag(true)
    }

    fun updateKarteScreenIdForSearchWord() {
        viewModel.updateKarteScreenIdForSearchWord()
    }

    fun updateRamKarteViewItem(shelfId: String) {
        viewModel.updateRamKarteViewItem(shelfId = shelfId)
    }

    fun updateRamKarteCart(shelfId: String) {
        viewModel.updateRamKarteCart(shelfId = shelfId)
    }

    fun onDismissG89Dialog() {
        viewModel.setShowG89Flag(false)
    }

    fun consumeUiEvent() {
        // Shows the next queued dialog, or sets null when nothing is queued.
        showDialog.value = viewModel.popQueuedDialogOrNull()
    }

    private fun showLoginGuideDialog() {
        showDialog.value = G07HomeUiEvent.ShowLoginGuideDialog
    }

    fun refresh() {
        // refreshingState is reset when the load completes in any way. Unlike initialize, refresh
        // passes isNavigating = false and shows no queued dialog.
        refreshingState.value = true
        viewModel.initUiAsync(isNavigating = false).invokeOnCompletion {
            refreshingState.value = false
        }
    }

    fun showG89LoginGuideDialog() {
        showDialog.value = G07HomeUiEvent.ShowLoginGuideDialog
    }

    fun scrollToScreenTop() {
        coroutineScope.launch {
            // The scroll is animated to offset 0 in a coroutine, so the caller does not suspend.
            scrollState.animateScrollTo(0)
        }
    }

    val uiState: G07HomeUiState
        /**
         * collectAsState subscribes the calling composition to viewModel.uiState, so each new
         * state value causes a recomposition wherever this property is read.
         */
        @Composable get() {
        return viewModel.uiState.collectAsState().value
    }
}
