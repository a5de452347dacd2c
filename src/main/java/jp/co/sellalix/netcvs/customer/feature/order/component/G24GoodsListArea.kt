/*
 * Renders the goods section of an order screen as a white column with one row per item. Each row
 * holds a G24GoodsListItem and a right-aligned quantity label, and a divider follows every row.
 * Below the list come footnotes: the reduced-tax note appears only when at least one item is
 * flagged reduced tax, and the price note always appears. All unit and label strings come from the
 * caller and are handed to the items unchanged.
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
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.G24GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.previewG24GoodsPanelDataList
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black

/**
 * Every label is passed in rather than built here, so the wording of prices and footnotes is
 * decided by the caller.
 */
@Composable
fun G24GoodsListArea(
    reducedTaxMessage: String,
    sevenNowPriceMessage: String,
    goodsList: List<G24GoodsPanelData>,
    taxExPriceUnit: String,
    taxInPriceUnit1: String,
    taxInPriceUnit2: String,
    taxExPriceUnitDiscounted: String,
    taxInPriceUnitDiscounted1: String,
    taxInPriceUnitDiscounted2: String,
    taxInPriceUnitCigarette1: String,
    taxInPriceUnitCigarette2: String,
    reducedTaxStr: String,
    quantityUnit: String,
) {
    Column(
        modifier = Modifier
            .background(Color.White, RectangleShape),
    ) {
        // An empty list draws no rows or dividers, but the spacers and the price footnote still
        // render.
        goodsList.forEach {
            Row {
                // Every string parameter is positional and has the same type, so reordering these
                // arguments would silently swap the unit labels instead of failing to compile.
                G24GoodsListItem(
                    it,
                    taxExPriceUnit,
                    taxInPriceUnit1,
                    taxInPriceUnit2,
                    taxExPriceUnitDiscounted,
                    taxInPriceUnitDiscounted1,
                    taxInPriceUnitDiscounted2,
                    taxInPriceUnitCigarette1,
                    taxInPriceUnitCigarette2,
                    reducedTaxStr,
                    Modifier.padding(start = 12.dp, top = 16.dp, bottom = 12.dp),
                )
                // In a Row, children without weights are measured in order, so the quantity
                // column's full width is whatever is left after the item.
                QuantityIndication(quantity = it.quantity, quantityUnit = quantityUnit)
            }
            Divider()
        }
        Spacer(Modifier.height(20.dp))
        // any returns false for an empty list, so the reduced-tax note is hidden when there are no
        // goods.
        if (goodsList.any { it.isReducedTax }) {
            TextByDp(
                text = reducedTaxMessage,
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .background(Color.White)
                    .padding(horizontal = 12.dp),
                color = Black,
                fontSize = 10.dp,
                lineHeight = 15.dp,
            )
        }
        // Unlike the reduced-tax note, this footnote is unconditional.
        TextByDp(
            text = sevenNowPriceMessage,
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .background(Color.White)
                .padding(horizontal = 12.dp),
            color = Black,
            fontSize = 10.dp,
            lineHeight = 15.dp,
        )
        Spacer(Modifier.height(21.dp))
    }
}

@Composable
@Preview
private fun PreviewGoodsListArea() {
    val goodsList = previewG24GoodsPanelDataList
    val reducedTaxMessage = "「※」マークは軽減税率対象商品です。"
    val sevenNowPriceMessage = "※すべての商品は７ＮＯＷ価格です。"
    val taxExPriceUnit = "円"
    val taxInPriceUnit1 = "（税込"
    val taxInPriceUnit2 = "円）"
    val reducedTaxStr = ""
    val quantityUnit = "点"
    // The discounted units reuse the regular ones, so the preview shows discounted and regular
    // prices with the same labels.
    val taxExPriceUnitDiscounted = taxExPriceUnit
    val taxInPriceUnitDiscounted1 = taxInPriceUnit1
    val taxInPriceUnitDiscounted2 = taxInPriceUnit2
    val taxInPriceUnitCigarette1 = "税込"
    val taxInPriceUnitCigarette2 = "円"
    G24GoodsListArea(
        reducedTaxMessage,
        sevenNowPriceMessage,
        goodsList,
        taxExPriceUnit,
        taxInPriceUnit1,
        taxInPriceUnit2,
        taxExPriceUnitDiscounted,
        taxInPriceUnitDiscounted1,
        taxInPriceUnitDiscounted2,
        taxInPriceUnitCigarette1,
        taxInPriceUnitCigarette2,
        reducedTaxStr,
        quantityUnit,
    )
}

@Composable
private fun QuantityIndication(
    quantity: Int,
    quantityUnit: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(top = 40.dp, end = 20.dp),
        horizontalAlignment = Alignment.End,
    ) {
        // The number and unit are joined with no space, so a quantity of 3 with unit "点" reads
        // "3点".
        TextByDp(
            text = "${quantity}${quantityUnit}",
            modifier = Modifier
                .padding(top = 8.dp, end = 32.dp),
            fontSize = 12.dp,
            lineHeight = 30.dp,
        )
    }
}
