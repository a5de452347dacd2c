/*
 * Builds the two kinds of cart row: goods the user has added to the order and goods already
 * picked. Each row puts G20LeftGoodsPanel at weight 1 beside a right column fixed to the G20
 * counter width. The two rows fill the panel's price unit slots from different string resource
 * ranges. User actions go out through G20GoodsClickAction. The added row sends quantity changes,
 * favorite toggles, deletion and panel taps, while the picked row sends only favorite toggles. The
 * added row also shows its error message and reports its vertical position to the caller.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G20CartGoodsPanelData
import jp.co.sellalix.netcvs.customer.core.domain.usecase.previewG20CartGoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.ClickableTextByDp
import jp.co.sellalix.netcvs.customer.core.ui.CounterSize
import jp.co.sellalix.netcvs.customer.core.ui.FavoriteButton
import jp.co.sellalix.netcvs.customer.core.ui.OrderQuantityCounter
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.thenIf
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightRed
import jp.co.sellalix.netcvs.customer.feature.order.G20GoodsClickAction
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG20
import jp.co.sellalix.netcvs.customer.feature.order.getPreviewG20GoodsClickAction
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG20Map

/**
 * Right column of an added row: an optional quantity counter above a row holding the favorite
 * button and the delete link, all wired to goodsClickAction with this goods' code.
 */
@Composable
private fun G20AddedGoodsRight(
    plusButtonEnabled: Boolean,
    isProcessing: Boolean,
    strResMap: Map<StringResource, String>,
    goods: G20CartGoodsPanelData,
    goodsClickAction: G20GoodsClickAction,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Without showCounter the column holds only the favorite and delete row, so the user
        // cannot change the quantity here.
        if (goods.showCounter) {
            // Both callbacks pass the quantity as currently displayed, not the new value. With
            // addedQuantity 2, a plus tap calls onGoodsAdded(code, 2), and the handler derives the
            // new count. isProcessing and plusButtonEnabled are passed straight through to the
            // counter.
            OrderQuantityCounter(
                count = goods.addedQuantity,
                onGoodsAdded = {
                    goodsClickAction.onGoodsAdded(
                        goods.goodsCode,
                        goods.addedQuantity
                    )
                },
                onGoodsRemoved = {
                    goodsClickAction.onGoodsRemoved(
                        goods.goodsCode,
                        goods.addedQuantity
                    )
                },
                counterSize = CounterSize.G20,
                isPlusButtonEnabled = plusButtonEnabled,
                isProcessing = isProcessing,
            )
        }
        // SpaceEvenly spreads the two controls across the fixed-width column. The -8dp offset then
        // pulls the favorite button left of its evenly spaced slot.
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The current isFavorite value is passed with a false third argument, so the handler
            // decides the toggled state itself.
            FavoriteButton(
                isFavorite = goods.goodsPanelData.isFavorite,
                modifier = Modifier.offset(x = (-8).dp),
                onClick = {
                    goodsClickAction.onClickFavoriteButton(
                        goods.goodsCode,
                        goods.goodsPanelData.isFavorite,
                        false,
                    )
                })
            // The delete link gets the same isProcessing flag as the counter, so both react to a
            // cart update in progress.
            ClickableTextByDp(
                text = strResMap.getStrRes(StringResourceG20.CS_G20_023),
                onClick = { goodsClickAction.onGoodsDeleted(goods.goodsCode) },
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
                style = TextStyle(textDecoration = TextDecoration.Underline),
                fontSize = 12.dp,
                isProcessing = isProcessing,
            )
        }
    }
}

/**
 * Added-goods row: an optional error headline above the goods panel and its counter column. The
 * caller receives the row's root y position whenever an error is present.
 */
@Composable
fun G20CartAddedGoodsRow(
    plusButtonEnabled: Boolean,
    isProcessing: Boolean,
    strResMap: Map<StringResource, String>,
    goods: G20CartGoodsPanelData,
    goodsClickAction: G20GoodsClickAction,
    updateCartGoodsErrorAreaPosition: (y: Float) -> Unit,
) {
    // Modifier order matters here. The position callback comes first, so it reports the outer top
    // edge including padding, and the background comes before padding, so the red fills the padded
    // area.
    Column(
        modifier = Modifier
            .onGloballyPositioned { layoutCoordinates ->
                // Report the row's vertical position only while it shows an error
                if (goods.errorMessage != null) {
                    // positionInRoot gives pixels in root coordinates, not dp. The callback runs
                    // on every layout pass, so the caller may receive the same y more than once.
                    updateCartGoodsErrorAreaPosition(layoutCoordinates.positionInRoot().y)
                }
            }
            .thenIf(goods.errorMessage.isNullOrEmpty().not()) {
                // The red background needs a non-empty message, while the position report and the
                // headline only need a non-null one. An empty message is therefore reported and
                // drawn without the background.
                background(LightRed)
            }
            .padding(start = 12.dp, top = 16.dp, end = 13.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The headline is drawn in red with 16dp below it, separating it from the goods panel.
        goods.errorMessage?.let {
            BoldText(
                text = it,
                color = Color.Red,
                fontSize = 14.dp,
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp),
            )
        }
        Row {
            // The added row fills the price unit slots from CS_G20_013 to CS_G20_020. Tapping the
            // panel opens the goods through onClickGoods.
            G20LeftGoodsPanel(
                goods = goods.goodsPanelData,
                onClickGoods = { goodsClickAction.onClickGoods(it) },
                taxExPriceUnit = strResMap.getStrRes(StringResourceG20.CS_G20_013),
                taxInPriceUnit1 = strResMap.getStrRes(StringResourceG20.CS_G20_014),
                taxInPriceUnit2 = strResMap.getStrRes(StringResourceG20.CS_G20_015),
                taxExPriceUnitDiscount = strResMap.getStrRes(StringResourceG20.CS_G20_016),
                taxInPriceUnitDiscount1 = strResMap.getStrRes(StringResourceG20.CS_G20_017),
                taxInPriceUnitDiscount2 = strResMap.getStrRes(StringResourceG20.CS_G20_018),
                cigaretteUnit1 = strResMap.getStrRes(StringResourceG20.CS_G20_019),
                cigaretteUnit2 = strResMap.getStrRes(StringResourceG20.CS_G20_020
                ),
                modifier = Modifier.weight(1f),
            )

            // The fixed width keeps the counter column the same size in every row, while the
            // weighted left panel absorbs the remaining width.
            G20AddedGoodsRight(
                plusButtonEnabled = plusButtonEnabled,
                isProcessing = isProcessing,
                strResMap = strResMap,
                goods = goods,
                goodsClickAction = goodsClickAction,
                modifier = Modifier.width(CounterSize.G20.counterWidth),
            )
        }
    }
}

/**
 * Right column of a picked row: a read-only picked quantity label above a favorite button, with no
 * counter and no delete link.
 */
@Composable
private fun G20CartPickedGoodsRight(
    strResMap: Map<StringResource, String>,
    goods: G20CartGoodsPanelData,
    goodsClickAction: G20GoodsClickAction,
    modifier: Modifier = Modifier,
) {
    // The 24dp top padding differs from the added row's 8dp, since this column has no counter at
    // its top.
    Column(
        modifier = modifier.padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label is the CS_G20_033 string directly followed by the number. With pickedQuantity
        // 3, it renders that string immediately followed by "3", with no separator added.
        TextByDp(
            text = strResMap.getStrRes(StringResourceG20.CS_G20_033) + goods.pickedQuantity,
            fontSize = 12.dp,
            modifier = Modifier.padding(
                start = 8.dp,
                top = 0.dp, end = 0.dp, bottom = 0.dp
            )
        )
        // The code passed here comes from goodsPanelData.code, while the added row uses
        // goods.goodsCode.
        FavoriteButton(
            isFavorite = goods.goodsPanelData.isFavorite,
            onClick = {
                goodsClickAction.onClickFavoriteButton(
                    goods.goodsPanelData.code,
                    goods.goodsPanelData.isFavorite,
                    false,
                )
            })
    }
}

/**
 * Picked-goods row: the goods panel with units from CS_G20_025 to CS_G20_032 beside the picked
 * column. It has no error handling or position reporting.
 */
@Composable
fun G20CartPickedGoodsRow(
    strResMap: Map<StringResource, String>,
    goods: G20CartGoodsPanelData,
    goodsClickAction: G20GoodsClickAction,
) {
    Row(
        modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 13.dp, bottom = 16.dp),
    ) {
        // onClickGoods is an empty lambda, so tapping a picked goods panel does nothing.
        G20LeftGoodsPanel(
            goods = goods.goodsPanelData,
            onClickGoods = { },
            taxExPriceUnit = strResMap.getStrRes(StringResourceG20.CS_G20_025),
            taxInPriceUnit1 = strResMap.getStrRes(StringResourceG20.CS_G20_026),
            taxInPriceUnit2 = strResMap.getStrRes(StringResourceG20.CS_G20_027),
            taxExPriceUnitDiscount = strResMap.getStrRes(StringResourceG20.CS_G20_028),
            taxInPriceUnitDiscount1 = strResMap.getStrRes(StringResourceG20.CS_G20_029),
            taxInPriceUnitDiscount2 = strResMap.getStrRes(StringResourceG20.CS_G20_030),
            cigaretteUnit1 = strResMap.getStrRes(StringResourceG20.CS_G20_031),
            cigaretteUnit2 = strResMap.getStrRes(StringResourceG20.CS_G20_032
            ),
            modifier = Modifier.weight(1f),
        )

        G20CartPickedGoodsRight(
            strResMap = strResMap,
            goods = goods,
            goodsClickAction = goodsClickAction,
            modifier = Modifier.width(CounterSize.G20.counterWidth),
        )
    }
}

/**
 * Preview of an added row with a literal error message, showing the red background and headline.
 */
@Preview
@Composable
private fun PreviewAddedGoodsRow() {
    G20CartAddedGoodsRow(
        plusButtonEnabled = true,
        isProcessing = false,
        strResMap = previewStringResourceG20Map,
        goods = previewG20CartGoodsPanelData
            .copy(errorMessage = "エラーだよ"),
        goodsClickAction = getPreviewG20GoodsClickAction(),
        updateCartGoodsErrorAreaPosition = {},
    )
}

/**
 * Preview of an added row whose error is the CS_G20_082 string from the preview map.
 */
@Preview
@Composable
private fun PreviewAddedGoodsOutOfStock() {
    G20CartAddedGoodsRow(
        plusButtonEnabled = true,
        isProcessing = false,
        strResMap = previewStringResourceG20Map,
        goods = previewG20CartGoodsPanelData.copy(
            errorMessage = previewStringResourceG20Map.getStrRes(StringResourceG20.CS_G20_082
            )
        ),
        goodsClickAction = getPreviewG20GoodsClickAction(),
        updateCartGoodsErrorAreaPosition = {},
    )
}

/**
 * Preview of a picked row using the unmodified preview goods data.
 */
@Preview
@Composable
private fun PreviewPickedGoodsRow() {
    G20CartPickedGoodsRow(
        strResMap = previewStringResourceG20Map,
        goods = previewG20CartGoodsPanelData,
        goodsClickAction = getPreviewG20GoodsClickAction(),
    )
}
