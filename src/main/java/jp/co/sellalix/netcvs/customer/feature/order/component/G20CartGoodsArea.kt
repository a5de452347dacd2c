/*
 * Lays out the cart goods section inside a Column. G20CartGoodsArea picks the reorder or the
 * new-order layout. Each layout stacks a title, the error messages and animated goods rows. A
 * subtotal footer follows unless both goods lists are empty. The row composables keep a remembered
 * copy of the goods they have drawn and match it by goodsCode against the current input, so goods
 * that left the input stay composed and are passed to RemoveCartGoodsAnimation with isClosed true.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G20CartGoodsPanelData
import jp.co.sellalix.netcvs.customer.core.domain.usecase.previewG20CartGoodsPanelDataList
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.NoToSansJpText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.order.G20GoodsClickAction
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG20.CS_G20_011
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG20.CS_G20_012
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG20.CS_G20_024
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG20.CS_G20_034
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG20.CS_G20_035
import jp.co.sellalix.netcvs.customer.feature.order.getPreviewG20GoodsClickAction
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG20Map

/**
 * Declared on ColumnScope, so it can only be called inside a Column, where the title, messages,
 * rows and footer it emits stack vertically.
 */
@Composable
fun ColumnScope.G20CartGoodsArea(
    strResMap: Map<StringResource, String>,
    isReorder: Boolean,
    showSubtotalFooter: Boolean,
    displayAddedGoodsList: List<G20CartGoodsPanelData>,
    displayPickedGoodsList: List<G20CartGoodsPanelData>,
    cartGoodsErrorTopMessage: List<String>,
    goodsClickAction: G20GoodsClickAction,
    updateCartGoodsErrorMessageAreaPosition: (Float) -> Unit,
    updateCartGoodsErrorAreaPosition: (Float) -> Unit,
    plusButtonEnabled: Boolean,
    isProcessing: Boolean,
) {
    // Only the reorder layout draws the picked goods section; in the new-order branch
    // displayPickedGoodsList is not shown.
    if (isReorder) {
        ReOrder(
            strResMap = strResMap,
            displayAddedGoodsList = displayAddedGoodsList,
            displayPickedGoodsList = displayPickedGoodsList,
            cartGoodsErrorTopMessage = cartGoodsErrorTopMessage,
            goodsClickAction = goodsClickAction,
            setCartGoodsErrorMessageAreaPosition = updateCartGoodsErrorMessageAreaPosition,
            updateCartGoodsErrorAreaPosition = updateCartGoodsErrorAreaPosition,
            plusButtonEnabled = plusButtonEnabled,
            isProcessing = isProcessing
        )
    } else {
        // The error-message position callback is passed on under the name
        // setCartGoodsErrorMessageAreaPosition, and the error-area callback goes on to each
        // added-goods row unchanged.
        NewOrder(
            strResMap = strResMap,
            displayAddedGoodsList = displayAddedGoodsList,
            cartGoodsErrorTopMessage = cartGoodsErrorTopMessage,
            goodsClickAction = goodsClickAction,
            setCartGoodsErrorMessageAreaPosition = updateCartGoodsErrorMessageAreaPosition,
            updateCartGoodsErrorAreaPosition = updateCartGoodsErrorAreaPosition,
            plusButtonEnabled = plusButtonEnabled,
            isProcessing = isProcessing
        )
    }

    // 商品が0の場合、小計エリアを表示しない
    if (displayAddedGoodsList.isEmpty() && displayPickedGoodsList.isEmpty()) return

    // Both lists are checked even in new-order mode, so a non-empty picked list alone still brings
    // the footer in, although its goods are not drawn there.
    SubTotalFooter(
        strResMap = strResMap,
        showSubtotalFooter = showSubtotalFooter
    )

}

/**
 * 再オーダーの場合の構成内容。
 */
@Composable
private fun ReOrder(
    strResMap: Map<StringResource, String>,
    displayAddedGoodsList: List<G20CartGoodsPanelData>,
    displayPickedGoodsList: List<G20CartGoodsPanelData>,
    cartGoodsErrorTopMessage: List<String>,
    goodsClickAction: G20GoodsClickAction,
    setCartGoodsErrorMessageAreaPosition: (Float) -> Unit,
    updateCartGoodsErrorAreaPosition: (Float) -> Unit,
    plusButtonEnabled: Boolean,
    isProcessing: Boolean,
) {

    // The title and error messages depend on the current input only, so they disappear as soon as
    // the list empties. The animated rows below are still called, so the goods they keep can
    // finish their removal.
    if (displayAddedGoodsList.isNotEmpty()) {
        GoodsAreaTitle(
            title = strResMap.getStrRes(CS_G20_012
            )
        )
        CartGoodsErrorMessageArea(
            messages = cartGoodsErrorTopMessage,
            setCartGoodsErrorMessageAreaPosition = setCartGoodsErrorMessageAreaPosition
        )
    }
    AnimatedCartAddedGoodsRow(
        strResMap = strResMap,
        displayAddedGoodsList = displayAddedGoodsList,
        goodsClickAction = goodsClickAction,
        updateCartGoodsErrorAreaPosition = updateCartGoodsErrorAreaPosition,
        plusButtonEnabled = plusButtonEnabled,
        isProcessing = isProcessing
    )
    // As with the added section, the title follows the current input while the picked rows are
    // composed regardless of it.
    if (displayPickedGoodsList.isNotEmpty()) {
        GoodsAreaTitle(
            title = strResMap.getStrRes(CS_G20_024
            )
        )
    }

    AnimatedCartPickedGoodsRow(
        strResMap = strResMap,
        displayPickedGoodsList = displayPickedGoodsList,
        goodsClickAction = goodsClickAction
    )
}

/**
 * 新規オーダーの場合の商品表示。
 */
@Composable
private fun NewOrder(
    strResMap: Map<StringResource, String>,
    displayAddedGoodsList: List<G20CartGoodsPanelData>,
    cartGoodsErrorTopMessage: List<String>,
    goodsClickAction: G20GoodsClickAction,
    setCartGoodsErrorMessageAreaPosition: (Float) -> Unit,
    updateCartGoodsErrorAreaPosition: (Float) -> Unit,
    plusButtonEnabled: Boolean,
    isProcessing: Boolean,
) {

    // Same title and error-area rule as in ReOrder, but with the CS_G20_011 title string.
    if (displayAddedGoodsList.isNotEmpty()) {
        GoodsAreaTitle(
            title = strResMap.getStrRes(CS_G20_011
            )
        )
        CartGoodsErrorMessageArea(
            messages = cartGoodsErrorTopMessage,
            setCartGoodsErrorMessageAreaPosition = setCartGoodsErrorMessageAreaPosition
        )
    }

    AnimatedCartAddedGoodsRow(
        strResMap = strResMap,
        displayAddedGoodsList = displayAddedGoodsList,
        goodsClickAction = goodsClickAction,
        updateCartGoodsErrorAreaPosition = updateCartGoodsErrorAreaPosition,
        plusButtonEnabled = plusButtonEnabled,
        isProcessing = isProcessing
    )
}

/**
 * 商品エリアの最後に表示する小計エリア。
 *
 */
@Composable
private fun SubTotalFooter(
    strResMap: Map<StringResource, String>,
    showSubtotalFooter: Boolean,
) {

    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(20.dp))
        // showSubtotalFooter toggles only the CS_G20_034 line. The 20dp spacer, the CS_G20_035
        // line and the closing divider are always drawn once the footer is reached.
        if (showSubtotalFooter) {
            TextByDp(
                text = strResMap.getStrRes(CS_G20_034),
                color = Black,
                fontSize = 10.dp,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
        NoToSansJpText(
            text = strResMap.getStrRes(CS_G20_035),
            color = Black,
            fontSize = 10.dp,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // The thick 3dp divider with 28dp above it closes the whole goods section.
        Divider(
            thickness = 3.dp,
            color = LightGray,
            modifier = Modifier.padding(bottom = 12.dp, top = 28.dp)
        )
    }
}

@Composable
private fun CartGoodsErrorMessageArea(
    messages: List<String>,
    setCartGoodsErrorMessageAreaPosition: (Float) -> Unit,
) {
    Column(
        Modifier
            .onGloballyPositioned {
                // Reports the area's top edge in root coordinates (pixels) whenever its global
                // position changes. This happens even when messages is empty and the Column has no
                // visible content.
                setCartGoodsErrorMessageAreaPosition(it.positionInRoot().y)
            }
    ) {
        messages.forEach {
            TextByDp(
                text = it,
                color = Color.Red,
                fontSize = 12.dp,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
        // The divider is drawn only under real messages, so an empty message list adds no visible
        // line.
        if (messages.isNotEmpty()) {
            Divider(
                thickness = 1.dp,
                color = LightGray,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * {商品}欄のタイトルエリア。
 */
@Composable
private fun GoodsAreaTitle(
    title: String,
) {
    // Padding is applied after background and fillMaxWidth, so the gray fill covers the full width
    // and the 16dp vertical padding.
    Box(
        modifier = Modifier
            .background(color = AreaLightGray)
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        TextByDp(
            text = title,
            fontSize = 12.dp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}


@Composable
@Preview
private fun PreviewReOrder() {
    // The Column stacks the several sibling elements that ReOrder emits, the same way the real
    // caller's Column does.
    Column {
        // The same preview list feeds both sections, so the added and picked areas show identical
        // goods, and one error line appears under the added title.
        ReOrder(
            strResMap = previewStringResourceG20Map,
            displayAddedGoodsList = previewG20CartGoodsPanelDataList,
            displayPickedGoodsList = previewG20CartGoodsPanelDataList,
            cartGoodsErrorTopMessage = listOf("エラーだよ"),
            goodsClickAction = getPreviewG20GoodsClickAction(),
            setCartGoodsErrorMessageAreaPosition = {},
            updateCartGoodsErrorAreaPosition = {},
            plusButtonEnabled = true,
            isProcessing = false,
        )
    }
}

@Composable
@Preview
private fun PreviewNewOrder() {
    Column {
        // Unlike the reorder preview, this one passes plusButtonEnabled = false to the added-goods
        // rows.
        NewOrder(
            strResMap = previewStringResourceG20Map,
            displayAddedGoodsList = previewG20CartGoodsPanelDataList,
            cartGoodsErrorTopMessage = listOf("エラーだよ"),
            goodsClickAction = getPreviewG20GoodsClickAction(),
            setCartGoodsErrorMessageAreaPosition = {},
            updateCartGoodsErrorAreaPosition = {},
            plusButtonEnabled = false,
            isProcessing = false,
        )
    }
}

/**
 * 削除された商品も削除アニメーションのため表示リストに保持する。
 */
@Composable
private fun AnimatedCartAddedGoodsRow(
    strResMap: Map<StringResource, String>,
    displayAddedGoodsList: List<G20CartGoodsPanelData>,
    goodsClickAction: G20GoodsClickAction,
    updateCartGoodsErrorAreaPosition: (Float) -> Unit,
    plusButtonEnabled: Boolean,
    isProcessing: Boolean,
) {
    // Goods stay in this remembered list after they leave the input, so a removed row can still be
    // composed while its removal animation runs. The list is replaced only when the input is
    // non-empty and either longer than what is kept or holds goods not kept. For example, with 3
    // kept and 2 of them incoming, all 3 stay
    // and the missing one is shown as removed; with 4 incoming, the list becomes exactly those 4
    // and earlier removed entries are dropped. It is a plain list, so changing it does not by
    // itself trigger recomposition.
    val displayAddedGoods = remember { mutableListOf<G20CartGoodsPanelData>() }
    // Goods are compared by goodsCode only, so new data for a code already kept (for example a
    // changed quantity) does not replace the list. That data reaches the row through the map below
    // instead.
    if (displayAddedGoodsList.isNotEmpty() && (displayAddedGoods.size < displayAddedGoodsList.size ||
            displayAddedGoodsList.any { goods -> displayAddedGoods.none { it.goodsCode == goods.goodsCode } })
    ) {
        // Clearing and refilling changes the same remembered instance, so the kept list survives
        // later compositions.
        displayAddedGoods.clear()
        displayAddedGoods.addAll(displayAddedGoodsList)
    }

    // Rebuilt on every composition from the current input. If two goods share a goodsCode, the
    // later one wins.
    val displayAddedGoodsMap = mutableMapOf<String, G20CartGoodsPanelData>()
    displayAddedGoodsList.forEach { goods ->
        displayAddedGoodsMap[goods.goodsCode] = goods
    }
    // Rows follow the order of the kept list, not the input. For example, with A, B and C kept and
    // A and C incoming, all three rows are composed. B is passed isClosed true because its code is
    // absent from the map. If the input becomes empty, the kept list is not replaced, so every
    // kept row gets isClosed true.
    displayAddedGoods.forEach { data ->
        val visible = !displayAddedGoodsMap.contains(data.goodsCode)
        RemoveCartGoodsAnimation(
            isClosed = visible,
        ) {
            // Goods still in the input are drawn with their current data. A good that has left the
            // input falls back to the copy captured when the kept list was last replaced.
            val goodsData = displayAddedGoodsMap[data.goodsCode] ?: data
            G20CartAddedGoodsRow(
                plusButtonEnabled = plusButtonEnabled,
                isProcessing = isProcessing,
                strResMap = strResMap,
                goods = goodsData,
                goodsClickAction = goodsClickAction,
                updateCartGoodsErrorAreaPosition = updateCartGoodsErrorAreaPosition
            )
            Divider(
                thickness = 1.dp,
                color = LightGray,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * 削除された商品も削除アニメーションのため表示リストに保持する。
 */
@Composable
private fun AnimatedCartPickedGoodsRow(
    strResMap: Map<StringResource, String>,
    displayPickedGoodsList: List<G20CartGoodsPanelData>,
    goodsClickAction: G20GoodsClickAction,
) {
    val displayPickedGoods = remember { mutableListOf<G20CartGoodsPanelData>() }
    // The kept list is filled only once, from the first non-empty input, and is never changed
    // afterwards. Later codes that were not in that first input are not composed here, and kept
    // codes missing from the input get isClosed true.
    if (displayPickedGoods.isEmpty() && displayPickedGoodsList.isNotEmpty()) {
        displayPickedGoods.addAll(displayPickedGoodsList)
    }

    val displayPickedGoodsMap = mutableMapOf<String, G20CartGoodsPanelData>()
    displayPickedGoodsList.forEach { goods ->
        displayPickedGoodsMap[goods.goodsCode] = goods
    }

    // Same matching as for added goods: the order follows the kept list, and a code absent from
    // the current input is passed as isClosed true.
    displayPickedGoods.forEach { data ->
        val visible = !displayPickedGoodsMap.contains(data.goodsCode)
        RemoveCartGoodsAnimation(
            isClosed = visible,
        ) {
            // A picked good still in the input is drawn with its current data; one that has left
            // it keeps the copy from the first fill.
            val goodsData = displayPickedGoodsMap[data.goodsCode] ?: data
            G20CartPickedGoodsRow(
                strResMap = strResMap,
                goods = goodsData,
                goodsClickAction = goodsClickAction
            )
            Divider(
                thickness = 1.dp,
                color = LightGray,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
