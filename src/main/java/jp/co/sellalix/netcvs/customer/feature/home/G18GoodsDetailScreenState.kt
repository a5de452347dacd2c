/*
 * Holds the state and actions of the goods detail screen and links the UI to its view model. When
 * it is built, it starts collecting the view model's one-shot events and then loads the goods for
 * the given code. Each event becomes a dialog, an API error handler call or the cigarette
 * navigation callback. User actions are passed to the view model, and the cart buttons open the
 * cart confirm modal when adding returns a parameter. The composable getters turn the view model's
 * flows into lifecycle-aware values.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.UpdateGoodsInfoG18
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.home.component.G18AnimationTransitionState
import kotlinx.coroutines.launch

class G18GoodsDetailScreenState(
    val showDialog: MutableState<G18ScreenEvent.Dialog?>,
    private val goodsCode: String,
    private val showG19CartConfirmModal: (param: G19ScreenParam) -> Unit,
    private val navigateToG33Cigarette: () -> Unit,
    private val viewModel: G18GoodsDetailViewModel,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {

    init {
        // Handle one-shot UI events while the screen is at least STARTED
        coroutineScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and starts again on
            // return, so events are not handled while the screen is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    viewModel.clearUiEventCache()
                    // Event types not listed here are ignored.
                    when (event) {
                        is G18ScreenEvent.ApiError -> onApiError(event.exception)
                        is G18ScreenEvent.G33CigarettePurchase -> navigateToG33Cigarette()
                        is G18ScreenEvent.Dialog -> showDialog.value = event
                        else -> {}
                    }
                }
            }
        }
        // Called after the collector is launched so that events raised while loading can be
        // received.
        initialize()
    }

    fun closeDialog() {
        // Clears the dialog set by the event collector. The composable reading the dialog state
        // then hides it.
        showDialog.value = null
    }

    val animateState: G18AnimationTransitionState
        @Composable get() = viewModel.animateState.collectAsStateWithLifecycle().value

    val uiState: G18GoodsDetailUiState
        @Composable get() = viewModel.uiState.collectAsStateWithLifecycle().value

    /**
     * Reads the current state value directly, without observing it. The goods code is null until
     * the goods detail has loaded.
     */
    val updateGoodsInfoG18 get() = UpdateGoodsInfoG18(
        viewModel.uiState.value.goodsDetail?.goodsCd,
        viewModel.uiState.value.isFooterFavorite,
    )

    override fun initialize() {
        viewModel.init(goodsCode)
    }

    fun onClickFooterCartButton() {
        coroutineScope.launch {
            viewModel.updateRamKarteCart()
            // If the detail has not loaded yet, the liquor flag falls back to false. The modal
            // opens only when addToCart returns a non-null parameter.
            viewModel.addToCart(goodsCode, viewModel.uiState.value.goodsDetail?.liquorFlag ?: false)
                ?.let { showG19CartConfirmModal(it) }
        }
    }

    fun onClickFooterFavorite() {
        viewModel.updateFooterGoodsFavorite(goodsCode, "")
    }

    fun onClickGoodsRowCartButton(goodsPanelData: GoodsPanelData, stageId: StageId) {
        coroutineScope.launch {
            // Unlike the footer button, this uses the panel's own code and liquor flag and passes
            // the row's stage to the cart record.
            viewModel.updateRamKarteCart(stageId)
            viewModel.addToCart(
                goodsPanelData.code,
                goodsPanelData.isLiquor,
            )?.let { showG19CartConfirmModal(it) }
        }
    }

    fun onClickRecommendFavorite(
        goodsCode: String,
        stageId: StageId,
        favoriteState: Boolean,
    ) {
        viewModel.updateRecommendFavorite(goodsCode, stageId, favoriteState)
    }

    fun onDismissG89Dialog() {
        viewModel.setShowG89Flag(false)
    }

    fun onShowG89Dialog() {
        viewModel.setShowG89Flag(true)
    }

    fun updateRamKarteViewItem(shelfId: String) {
        viewModel.updateRamKarteViewItem(shelfId)
    }
}
