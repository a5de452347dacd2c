/*
 * Builds the cart screen as one vertically scrolling column whose sections appear or hide based on
 * fields of G20CartUiState. Data flows one way: the state feeds each child area, and user actions
 * leave through the callbacks. The four position callbacks take Float values from the warning,
 * cart-goods error and supplement areas. The same goods click action serves both the cart goods
 * area and the recommendation area. Children are emitted in display order, so reordering the calls
 * reorders the screen.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.layout.fillMaxSize

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.feature.order.component.G20CartGoodsArea
import jp.co.sellalix.netcvs.customer.feature.order.component.G20DeliveryInfoArea
import jp.co.sellalix.netcvs.customer.feature.order.component.G20SupplementMessageArea
import jp.co.sellalix.netcvs.customer.feature.order.component.G20WarningMessageArea

@Composable
    internal fun G20CartScreenContent(
        scrollState: ScrollState,
        state: G20CartUiState,
        updateWarningMessageAreaPosition: (Float) -> Unit,
        g20GoodsClickAction: G20GoodsClickAction,
        updateCartGoodsErrorMessageAreaPosition: (Float) -> Unit,
        updateCartGoodsErrorAreaPosition: (Float) -> Unit,
        updateSubMessageAreaPosition: (Float) -> Unit,
        onClickGoToCashier: () -> Unit,
        onClickContinueShoppingButton: () -> Unit,
    ) {
        // The scroll state comes from the caller, so it outlives recompositions of this content
        // and can be driven from outside.
        Column(modifier = Modifier.verticalScroll(scrollState).fillMaxSize()) {
            // Only an explicit true flag counts as a reorder: a null cart list, null cart info, or
            // a false or null flag all give false.
            val isReorder = state.initialCartList?.cartInfo?.reorderFlg == true

            // 警告メッセージ欄
            if (state.warningMessageCode != null) {
                // Shown whenever any warning code is set, whether or not the cart has goods.
                G20WarningMessageArea(
                    uiState = state,
                    updateWarningMessageAreaPosition = updateWarningMessageAreaPosition
                )
            }

            // 再注文メッセージ
            if (isReorder) {
                // The three message strings are looked up by resource key from the state's string
                // map.
                ReorderMessageArea(
                    mainMassage  = state.getStrRes(StringResourceG20.CS_G20_002),
                    subMassage = state.getStrRes(StringResourceG20.CS_G20_003),
                    subMassage2    = state.getStrRes(StringResourceG20.CS_G20_004)
                )
            }

            // 配送予定情報部分
            //
            // 警告メッセージが以下のコードの場合は、配送予定情報部分を表示しない。
            if (state.initialCartList != null) {
                // The delivery info area is hidden only for these four codes. A null code or any
                // other code reaches the else branch, so with no warning the area is shown
                // whenever the cart list is loaded.
                when (state.warningMessageCode) {
                    ApiErrorCode.CL_G200001 -> Unit
                    ApiErrorCode.CL_G200002 -> Unit
                    ApiErrorCode.SC_W_CSA2251 -> Unit
                    ApiErrorCode.SC_W_CSA2265 -> Unit
                    else -> {
                        // The smart cast on initialCartList holds here because it was null-checked
                        // just above.
                        G20DeliveryInfoArea(
                            initialCartList = state.initialCartList,
                            strResMap = state.strResMap
                        )
                    }
                }
            }

            // カート商品エリア
            G20CartGoodsArea(
                strResMap = state.strResMap,
                isReorder = state.initialCartList?.cartInfo?.reorderFlg == true,
                showSubtotalFooter = state.showSubtotalFooter,
                displayAddedGoodsList = state.displayAddedGoodsList,
                displayPickedGoodsList = state.displayPickedGoodsList,
                cartGoodsErrorTopMessage = state.cartGoodsErrorTopMessage,
                goodsClickAction = g20GoodsClickAction,
                updateCartGoodsErrorMessageAreaPosition = updateCartGoodsErrorMessageAreaPosition,
                updateCartGoodsErrorAreaPosition = updateCartGoodsErrorAreaPosition,
                plusButtonEnabled = state.plusButtonEnabled,
                isProcessing = state.isProcessing,
            )

            // G93 カスタマーレポート
            if (state.existAtLeastOneGoods) {
                // Only shown when the state reports at least one goods item.
                G93CustomerReport(
                    displayScreen = G93CustomerReportDisplayScreen.G20CartScreen,
                    strResMap = state.strResMap,
                    data = state.g93CustomerReportInfo,
                )
            }

            // カート内に商品がある場合はアラートメッセージを表示
            if (state.displayAddedGoodsList.isNotEmpty() || state.displayPickedGoodsList.isNotEmpty()) {
                // This checks the two display lists directly, so it can disagree with
                // existAtLeastOneGoods if those drift apart.
                AlertMessageArea(state = state)
            }

            // 無料配送メッセージの表示指定があり、メッセージがある場合に表示
            if ((state.showFreeDeliveryAreaMessage == true) && (state.freeDeliveryAreaMessage != null)) {
                // Comparing with true makes a null flag count as false. The message must also be
                // non-null, so a flag of true with no message shows nothing.
                FreeDeliveryMessageArea(message = state.freeDeliveryAreaMessage)
            }

            // 補足メッセージ欄
            if (state.warningMessageCode != null) {
                // Both conditions are required. A warning with an empty cart shows the warning
                // area above but no supplement area.
                if (state.existAtLeastOneGoods) {
                    G20SupplementMessageArea(
                        state = state,
                        updateSubMessageAreaPosition = updateSubMessageAreaPosition,
                    )
                }
            }

            // ナビゲーションボタン
            val proceedToCheckoutText = state.getStrRes(StringResourceG20.CS_G20_044)
            // Labels for the checkout and continue-shopping buttons come from the state's string
            // resources.
            val continueShoppingText = state.getStrRes(StringResourceG20.CS_G20_045)
            // The confirm button triggers onClickGoToCashier, and the back button triggers
            // onClickContinueShoppingButton.
            NavigationButtonArea(
                state = state,
                onClickToCartConfirmButton = onClickGoToCashier,
                onClickContinueShoppingButton = onClickContinueShoppingButton,
                toCartButtonText = proceedToCheckoutText,
                backButtonText = continueShoppingText,
            )

            // レコメンド商品エリア （カート内に商品が１つもない場合、またはおすすめ商品がない場合は表示しない）
            if (
                state.forYouRecommendationRowData.goodsList.isNotEmpty()
                && state.existAtLeastOneGoods
            ) {
                // Hidden when the cart is empty even if recommendations exist, and hidden when the
                // recommendation list is empty. The loading state is passed so the area can
                // reflect progress of its list.
                RecommendGoodsArea(
                    goodsRowData = state.forYouRecommendationRowData,
                    maxGoodsCount = state.maxGoodsCount,
                    strResMap = state.strResMap,
                    goodsClickAction = g20GoodsClickAction,
                    loadingState = state.forYouRecommendationListLoadingState,
                )
            }
        }
    }

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
private fun PreviewG20CartScreen() {
    // Renders with a default G20CartUiState and six no-op lambdas for the goods click action, so
    // only sections whose conditions hold for default state appear.
    G20CartScreenContent(
        scrollState = rememberScrollState(),
        state = G20CartUiState(),
        g20GoodsClickAction = G20GoodsClickAction({}, { _, _ -> }, { _, _ -> }, {}, { _, _, _ -> }, {}),
        onClickGoToCashier = {},
        onClickContinueShoppingButton = {},
        updateWarningMessageAreaPosition = {},
        updateCartGoodsErrorMessageAreaPosition = {},
        updateCartGoodsErrorAreaPosition = {},
        updateSubMessageAreaPosition = {},
    )
}
