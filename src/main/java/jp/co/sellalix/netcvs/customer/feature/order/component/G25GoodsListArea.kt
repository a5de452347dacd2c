/*
 * Renders the goods section of an order's purchase-history detail: one row per goods entry, then a
 * footer with notes on goods price and shipping. All display strings are looked up once from
 * strResMap at the top of G25GoodsListArea and passed down as plain text. Each row pairs
 * G25OrderGoodsListItem with G25QuantityIndication. The item panel reports its image position and
 * loaded bitmap through callbacks into per-row state. That state is read only when the reorder
 * button builds a G18ScreenParam, so the values are whatever the panel last reported.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRectF
import jp.co.sellalix.netcvs.customer.core.model.G25GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.PurchaseHistoryDeliveryStatus
import jp.co.sellalix.netcvs.customer.core.model.PurchaseHistoryOrderStatus
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.GoodsBitmap
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.order.R
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG25

/**
 * goodsList may be null, and then no rows are drawn. The footer text still appears. orderStatus
 * decides the quantity display, deliveryStatus decides whether reorder buttons show, and
 * taxReductionFlag decides whether the price-header note shows.
 */
@Composable
fun G25GoodsListArea(
    strResMap: Map<StringResource, String>,
    goodsList: List<G25GoodsPanelData>?,
    orderStatus: PurchaseHistoryOrderStatus?,
    deliveryStatus: PurchaseHistoryDeliveryStatus?,
    taxReductionFlag: Boolean,
    onClickReorder: (G18ScreenParam) -> Unit
) {

    // Every label is read up front so each row and child composable receives ready strings instead
    // of the resource map.
    val qtyPiece = strResMap.getStrRes(StringResourceG25.CS_G25_042)
    val qtyPieceZero = strResMap.getStrRes(StringResourceG25.CS_G25_043)
    // Along with qtyPieceZero, this is a candidate suffix for the quantity column; which one a row
    // gets depends on that goods entry's pickingStatus.
    val qtyPieceDash = strResMap.getStrRes(StringResourceG25.CS_G25_050)
    val statusDeliveryService = strResMap.getStrRes(StringResourceG25.CS_G25_044)
    val statusNowPreparing = strResMap.getStrRes(StringResourceG25.CS_G25_045)
    val statusDelivering = strResMap.getStrRes(StringResourceG25.CS_G25_046)
    val statusReadyToPickup = strResMap.getStrRes(StringResourceG25.CS_G25_047)
    val statusHoldingPeriodEnd = strResMap.getStrRes(StringResourceG25.CS_G25_048)
    val statusDoingItem = strResMap.getStrRes(StringResourceG25.CS_G25_049)
    val headerGoodsPrice = strResMap.getStrRes(StringResourceG25.CS_G25_054)
    val shippingMethodShipping = strResMap.getStrRes(StringResourceG25.CS_G25_127)
    val strReorder = strResMap.getStrRes(StringResourceG25.CS_G25_051)
    val strReorderNote1 = strResMap.getStrRes(StringResourceG25.CS_G25_052)
    val strReorderNote2 = strResMap.getStrRes(StringResourceG25.CS_G25_053)
    val statusNoStock = strResMap.getStrRes(StringResourceG25.CS_G25_112)
    val statusCanceled = strResMap.getStrRes(StringResourceG25.CS_G25_113)

    // The white background covers the rows and the footer notes alike.
    Column(
        modifier = Modifier
            .background(color = Color.White)
    ) {
        goodsList?.forEach {
            //region スクショ取得処理(ピクセルマップ、配置位置)
            var imageRect: Rect by remember { mutableStateOf(Rect(Offset(0f, 0f), Offset(0f, 0f))) }
            // Stays null until onImageLoaded fires; the reorder parameters then fall back to a
            // null imageUrl and isSquare = false.
            var goodsBitmap: GoodsBitmap? by remember { mutableStateOf(null) }
            //endregion

            Row {
                // Takes weight 1f against the quantity column's 0.5f, so the panel gets about two
                // thirds of the row width. Its two callbacks are the only writers of imageRect and
                // goodsBitmap.
                G25OrderGoodsListItem(
                    it,
                    statusDeliveryService,
                    statusNowPreparing,
                    statusDelivering,
                    statusNoStock,
                    statusCanceled,
                    statusReadyToPickup,
                    statusHoldingPeriodEnd,
                    statusDoingItem,
                    qtyPiece,

                    Modifier
                        .padding(start = 12.dp, top = 16.dp, bottom = 12.dp)
                        .weight(1f),
                    onAnimationPositioned = { rect -> imageRect = rect },
                    onImageLoaded = { result -> goodsBitmap = result }
                )
                // A pickingStatus of exactly "2" selects qtyPieceDash; any other value, including
                // null if the type allows it, selects qtyPieceZero.
                G25QuantityIndication(
                    it,
                    if (it.pickingStatus == "2") qtyPieceDash else qtyPieceZero,
                    orderStatus,
                    Modifier
                        .weight(0.5f)
                        .padding(start = 16.dp, top = 40.dp, end = 20.dp)
                )
            }

            // Reorder buttons appear only when the whole order's delivery status is
            // DeliveryComplete or Cancel, and then on every row.
            if (deliveryStatus == PurchaseHistoryDeliveryStatus.DeliveryComplete ||
                deliveryStatus == PurchaseHistoryDeliveryStatus.Cancel) {
                // The item's shopServiceSection is passed as the button state, along with the two
                // note texts for the waiting and discontinued cases.
                ReorderButton(
                    {
                        // Reads the row's state at click time, so the bounds and image passed on
                        // match the panel's most recent layout and load.
                        onClickReorder(
                            G18ScreenParam(
                                goodsCode = it.code,
                                bounds = imageRect.toAndroidRectF(),
                                imageUrl = goodsBitmap?.imageUrl,
                                isSquare = goodsBitmap?.isSquare ?: false,
                            )
                        )
                    },
                    strReorder,
                    Modifier
                        .padding(bottom = 8.dp, end = 8.dp),
                    state = it.shopServiceSection,
                    waitingArriveText = strReorderNote1,
                    discontinuedText = strReorderNote2
                )
            }
            // Drawn after each row, including the last one.
            Divider()

        }

        Spacer(modifier = Modifier.height(16.dp))

        // The price-header note is shown only when the caller sets taxReductionFlag.
        if (taxReductionFlag) {
            TextByDp(
                text = headerGoodsPrice,
                fontSize = 12.dp,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(Color.White)
                    .padding(horizontal = 8.dp)
            )
        }



        // The shipping-method note is shown unconditionally; the extra bottom padding ends the
        // section with space.
        TextByDp(
            text = shippingMethodShipping,
            fontSize = 12.dp,
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(Color.White)
                .padding(horizontal = 8.dp)
                .padding(bottom = 16.dp)
        )
    }
}

/**
 * Shows the quantity column. Normally this is just the ordered count. For a stock shortfall it
 * shows the ordered count struck through and the picked count in red, under a status icon.
 */
@Composable
fun G25QuantityIndication(
    goods: G25GoodsPanelData,
    quantityText: String,
    orderStatus: PurchaseHistoryOrderStatus?,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End
    ) {
        // Both conditions must hold: the whole order is OutOfStock and this goods entry's
        // pickingStatus is "2". Other goods in an OutOfStock order fall to the plain display.
        if (orderStatus == PurchaseHistoryOrderStatus.OutOfStock
            && goods.pickingStatus == "2"
        ) {
            val pickingCount = goods.pickingCount
            // Zero picked selects the out-of-stock icon and any other count selects the shortage
            // icon. Both branches then render the same two texts.
            if (pickingCount == 0) {
                Icon(
                    painter = painterResource(id = R.drawable.g25_ic_outofstock),
                    contentDescription = "out_of_stock",
                    modifier = Modifier.size(width = 64.dp, height = 20.dp),
                    tint = Color.Unspecified
                )
                // Ordered count plus suffix, in light gray with a line through it. For example,
                // goodsCount 3 and pickingCount 1 give a struck "3" and then a red "1", each
                // followed by quantityText.
                TextByDp(
                    text = "${goods.goodsCount}$quantityText",
                    modifier = Modifier.padding(top = 8.dp, end = 12.dp, bottom = 4.dp),
                    fontSize = 12.dp,
                    color = LightGray,
                    style = TextStyle(textDecoration = TextDecoration.LineThrough)
                )
                // The picked count, in red, replaces the struck-through ordered count visually.
                TextByDp(
                    text = "${goods.pickingCount}$quantityText",
                    modifier = Modifier.padding(end = 12.dp),
                    fontSize = 12.dp,
                    color = Color.Red,
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.g25_ic_shortage),
                    contentDescription = "insufficient_quantity",
                    modifier = Modifier.size(width = 64.dp, height = 20.dp),
                    tint = Color.Unspecified
                )
                TextByDp(
                    text = "${goods.goodsCount}$quantityText",
                    modifier = Modifier.padding(top = 8.dp, end = 12.dp, bottom = 4.dp),
                    fontSize = 12.dp,
                    color = LightGray,
                    style = TextStyle(textDecoration = TextDecoration.LineThrough)
                )
                TextByDp(
                    text = "${goods.pickingCount}$quantityText",
                    modifier = Modifier.padding(end = 12.dp),
                    fontSize = 12.dp,
                    color = Color.Red,
                )
            }
        } else {
            // The plain case shows only goodsCount with the suffix. The larger end padding (32dp
            // versus 12dp) offsets the text from where the icon layouts place theirs.
            TextByDp(
                text = "${goods.goodsCount}$quantityText",
                modifier = Modifier.padding(top = 8.dp, end = 32.dp),
                fontSize = 12.dp
            )
        }
    }
}
