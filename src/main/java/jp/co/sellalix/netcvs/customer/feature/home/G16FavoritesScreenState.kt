/*
 * Screen-level state for the favorites grid, linking a view model to Compose. The init block first
 * starts collecting view-model events into showDialog or API-error handling, then calls
 * initialize. initialize loads data, checks pending modal flags, and sends a Karte view event.
 * Click handlers either forward to the view model or navigate. showDialog holds the one dialog or
 * modal currently shown, and null hides it.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.ui.extension.collectOnLifecycle
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import kotlinx.coroutines.launch

class G16FavoritesScreenState(
    val showDialog: MutableState<G16ScreenEvent.Dialog?>,
    private val lazyGridState: LazyGridState,
    private val refreshingState: MutableState<Boolean>,
    private val viewModel: G16FavoritesViewModel,
    private val navigate: G16FavoritesScreenNavigate,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {

    @Composable
    fun getUiState(): G16FavoritesUiState {
        // collectAsState subscribes the calling composable, so it recomposes on each new uiState
        // value.
        return viewModel.uiState.collectAsState().value
    }

    override fun initialize() {
        coroutineScope.launch {
            val initAsync = viewModel.init()
            // The handler runs when the returned job finishes, including on failure or
            // cancellation, so the modal check and the done mark happen either way.
            initAsync.invokeOnCompletion {
                checkModalDisplay()
                viewModel.markInitStateAsDone()
            }
        }
        // Runs at once, without waiting for the init launched above.
        viewModel.updateRamKarteViewItem()
        coroutineScope.launch {
            val ramEnterStoreInfo = viewModel.getRamEnterStoreInfo()
            val isLogin = viewModel.isLoggedIn()
            // Store number and name are passed as null when there is no entered-store info.
            DefaultKarteTracker.view(
                screenName = "お気に入り一覧",
                isLoggedIn = isLogin,
                storeNo = ramEnterStoreInfo?.storeNo,
                storeName = ramEnterStoreInfo?.storeName
            )
        }
    }

    fun onShowG89Dialog() {
        viewModel.setShowG89Flag(true)
    }

    fun onDismissG89Dialog() = viewModel.setShowG89Flag(false)

    fun refresh() {
        // Set true before launching and reset in the completion handler, so the indicator clears
        // even if init fails.
        refreshingState.value = true
        coroutineScope.launch {
            val initAsync = viewModel.init()
            initAsync.invokeOnCompletion {
                refreshingState.value = false
            }
        }
    }

    fun scrollToScreenTop() {
        coroutineScope.launch {
            lazyGridState.scrollToItem(0)
        }
    }

    fun showG89LoginGuideDialog() {
        coroutineScope.launch {
            viewModel.emitUiEvent(G16ScreenEvent.LoginGuideDialog)
        }
    }

    fun onClickCart(
        goods: GoodsPanelData,
    ) {
        coroutineScope.launch {
            viewModel.updateRamKarteCart()

            // Navigation to the cart confirm modal happens only when addToCart returns a non-null
            // result.
            viewModel.addToCart(goodsCode = goods.code, isLiquor = goods.isLiquor)?.let {
                navigate.showG19CartConfirmModal(it)
            }
        }
    }

    fun onClickFavoriteUnHandlingGoods(goods: GoodsPanelData) {
        // The list update gets the negated flag, so a goods item with isFavorite true is stored as
        // false, which toggles it on screen.
        viewModel.updateFavorite(goods.code, goods.isFavorite)
        viewModel.updateFavoriteByEnterStoreUnHandlingGoods(goods.code, !goods.isFavorite)
    }

    fun onClickFavoriteHandlingGoods(goods: GoodsPanelData) {
        viewModel.updateFavorite(goods.code, goods.isFavorite)
        viewModel.updateFavoriteByEnterStoreHandlingGoodsList(goods.code, !goods.isFavorite)
    }

    fun onClickCigaretteModalClose() {
        viewModel.offCigaretteModalDisplayFlag()
        // Re-checking after clearing a flag shows the next pending modal, if there is one.
        checkModalDisplay()
    }

    fun onClickLiquorModalClose() {
        viewModel.offLiquorModalDisplayFlag()
        checkModalDisplay()
    }

    fun onClickCigarette() {
        // Without a usable age type the date of birth has to be registered first
        if (viewModel.ageType != "02"
            && viewModel.ageType.isNotEmpty()
        ) {
            // An empty ageType also falls through to the registration dialog.
            navigate.navigateToG33Screen()
        } else {
            showDialog.value = G16ScreenEvent.DateOfBirthRegistrationDialog
        }
    }

    private fun checkModalDisplay() {
        // Liquor is checked first, so with both flags set the liquor modal shows and the cigarette
        // modal waits until it is closed.
        showDialog.value = if (viewModel.uiState.value.isLiquorModalDisplayFlag) {
            G16ScreenEvent.LiquorModal
        } else if (viewModel.uiState.value.isCigaretteModalDisplayFlag) {
            G16ScreenEvent.CigaretteModal
        } else {
            null
        }
    }

    fun clearUiEvent() {
        showDialog.value = null
    }

    init {
        // Events are collected only while the lifecycle is at least STARTED. Dialog events replace
        // showDialog, and ApiError passes its exception to the base class's onApiError.
        viewModel.uiEvent.collectOnLifecycle(coroutineScope, lifecycleOwner, Lifecycle.State.STARTED) {
            when (it) {
                is G16ScreenEvent.Dialog -> showDialog.value = it
                is G16ScreenEvent.ApiError -> onApiError(it.exception)
            }
        }
        // Called after the collector is registered, so data loading starts only once event
        // handling is in place.
        initialize()
    }
}
