/*
 * Applies a cart quantity-update result to the view model. One state update replaces the lists,
 * fees, messages and report info. Then the warning and sub-message codes each take the result's
 * client error code, but only if the view model approves their current value. Scroll and
 * footer-count events follow.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G20UpdatedCartList
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.update

class UpdateGoodsQuantityResultHandler(private val viewModel: G20CartViewModel) : (G20UpdatedCartList) -> Unit {
    override fun invoke(result: G20UpdatedCartList) {
        viewModel._uiState.update {
            it.copy(
                cartListsStatus = result.cartListStatus,
                addedGoodsList = result.addedGoodsList,
                pickedGoodsList = result.pickedGoodsList,
                forYouRecommendationRowData = result.forYouRecommendationRowData,
                taxExDeliveryFee = result.cartListStatus.deliveryFeeTaxEx?.raw?.roundToInt(),
                goodsErrorMessage = result.g20GoodsErrorMessage,
                freeDeliveryAreaMessage = viewModel.generateFreeDeliveryAreaMessage(
                    freeDeliveryMsgDisplayType = result.cartListStatus.freeDeliveryMsgDisplayType,
                    minimumUsageShortagePrice = result.cartListStatus.minimumUsageShortagePrice,
                    freeShippingShortagePrice = result.cartListStatus.freeShippingShortagePrice
                ),
                g93CustomerReportInfo = G93CustomerReportInfo.ofG20(result.cartListStatus),
                plusButtonEnabled = result.plusButtonEnabled
            )
        }
        // Each code is checked separately against its current value, so one may take the result's
        // client error code while the other keeps its old one.
        if (viewModel.shouldUpdateErrorCodeByUpdateCartList(viewModel.uiState.value.warningMessageCode)) {
            viewModel._uiState.update {
                it.copy(
                    warningMessageCode = result.clientErrorCode
                )
            }
        }
        if (viewModel.shouldUpdateErrorCodeByUpdateCartList(viewModel.uiState.value.subMessageCode)) {
            viewModel._uiState.update {
                it.copy(
                    subMessageCode = result.clientErrorCode
                )
            }
        }
        viewModel.postEvent(G20CartUiEvent.ScrollToErrorArea)
        viewModel.postEvent(G20CartUiEvent.UpdateFooterCartCount)
    }
}
