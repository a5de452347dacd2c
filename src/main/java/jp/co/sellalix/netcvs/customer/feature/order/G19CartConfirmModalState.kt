/*
 * Holds the screen state for the cart-confirm modal: quantity, delete and price actions go to
 * G19CartConfirmViewModel, and cart-count refreshes go to BottomAppBarViewModel. While the
 * lifecycle is at least STARTED, the init block collects the view model's UI events and passes
 * each ApiError to the shared error handling in SevenNowScreenState. When that handling navigates,
 * the modal closes. Callers should call init(screenParam) first, because goodsCode and the price
 * helpers read whatever uiState the view model holds at the moment of the call.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.CartGoodsInfo
import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarViewModel
import kotlinx.coroutines.launch

internal class G19CartConfirmModalState(
    private val closeModal: () -> Unit,
    private val viewModel: G19CartConfirmViewModel,
    private val bottomAppBarViewModel: BottomAppBarViewModel,
    initializer: SevenNowScreenStateInitializer
) : SevenNowScreenState(initializer) {

    /**
     * Launches on the shared coroutine scope, so the bottom bar's cart count refreshes without
     * blocking; both init and closeModalEvent use it.
     */
    private fun updateCartCount() {
        coroutineScope.launch {
            bottomAppBarViewModel.getCartCount()
        }
    }

    init {
        // Collect UI events while the lifecycle is at least STARTED
        coroutineScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    when (event) {
                        is G19UiEvent.ApiError -> {
                            onApiError(event.exception)
                        }
                    }
                }
            }
        }
    }

    /**
     * Once the error handling has navigated away, this closes the modal through the callback its
     * creator supplied.
     */
    public override fun onApiErrorToNavigated() {
        closeModal()
    }

    @Composable
    fun getUiState(): G19CartConfirmUiState = viewModel.uiState.collectAsState().value

    /**
     * Reads uiState.value directly rather than through Compose, so it is a snapshot at call time
     * and does not trigger recomposition.
     */
    val goodsCode: String get() = viewModel.uiState.value.goodsCode

    fun init(screenParam: G19ScreenParam) {
        viewModel.init(screenParam)
        updateCartCount()
    }

    fun addGoodsQuantity() {
        viewModel.addGoodsQuantity(goodsCode)
    }

    fun updateButtonDisabled() {
        viewModel.updateInProcessing(true)
    }

    fun removeGoodsQuantity() {
        // Quantity never drops below 1 from here: at a displayed quantity of 1 the tap does
        // nothing, and removal must go through deleteGoods.
        if (viewModel.uiState.value.displayOrderQuantity > 1) {
            viewModel.removeGoodsQuantity(goodsCode)
        }
    }

    fun closeModalEvent() {
        // The count refresh is launched before closing so the bottom bar reflects any quantity
        // changes made in the modal.
        updateCartCount()
        closeModal()
    }

    fun deleteGoods(onSuccess: () -> Unit) {
        viewModel.deleteGoods(goodsCode, onSuccess)
    }

    fun getAddedGoods(cartListStatus: CartListStatus): CartGoodsInfo? =
        cartListStatus.addGoodsList.find { it.goodsCd == goodsCode }

    fun getTotalPriceTaxEx(cartListStatus: CartListStatus, quantity: Int): String? {
        val goods = getAddedGoods(cartListStatus) ?: return null
        // For discounted goods taxExPrice is used even when null, which makes the result null.
        // Otherwise a null taxExPrice falls back to recommendedTaxExPrice.
        val taxExPrice = when {
            goods.discountFlg -> goods.taxExPrice
            goods.taxExPrice != null -> goods.taxExPrice
            else -> goods.recommendedTaxExPrice
        }
        val raw = taxExPrice?.raw ?: return null
        // For example, a raw price of 150 with quantity 3 becomes Price(450) formatted with
        // commas, and a null formatted value becomes an empty string.
        return Price(raw * quantity).withComma.orEmpty()
    }
}
