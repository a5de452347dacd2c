package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.ui.letterSpacing4Price
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp

// Price area of the goods panel: a cigarette price, the recommended and discounted
// prices side by side, or the regular price with its tax-included amount.
@Composable
private fun PriceArea(
    goodsData: GoodsPanelData,
    recommendYen: String,
    recommendTaxInPrefix: String,
    recommendTaxInSuffix: String,
    discountYen: String,
    discountTaxInPrefix: String,
    discountTaxInSuffix: String,
    cigaretteSuffix: String,
) {
    // Bottom alignment keeps the 20, 14 and 12 sized texts on a common lower edge.
    Row(
        verticalAlignment = Alignment.Bottom
    ) {
        when {
            // Checked before isDiscount, so a discounted cigarette still shows one price, not the
            // struck-through pair.
            goodsData.isCigarette -> {

                // Cigarettes show the tax-included amount as the main figure, preferring the
                // discounted one; if both are null, nothing is drawn.
                val price = goodsData.discountedTaxInPrice ?: goodsData.taxInPrice
                val termPrice = price?.let { it.withComma }
                termPrice?.let {
                    BoldText(
                        text = "$it$cigaretteSuffix",
                        fontSize = 20,
                        letterSpacing = letterSpacing4Price
                    )
                }
            }
            // Top row is the regular price struck through in gray, bottom row the discounted price
            // in red; each text is skipped on its own when its value is null.
            goodsData.isDiscount -> {
                Column {
                    Row {
                        val termPrice = goodsData.taxExPrice?.let { it.withComma }
                        termPrice?.let {
                            BoldText(
                                text = "$it$recommendYen",
                                color = Color.Gray,
                                fontSize = 14,
                                letterSpacing = letterSpacing4Price,
                                style = TextStyle(textDecoration = TextDecoration.LineThrough)
                            )
                        }
                        // Tax-included amounts go through withTwoDecimalPlacesOrInt, not
                        // withComma.
                        val price = goodsData.taxInPrice?.let { it.withTwoDecimalPlacesOrInt }
                        price?.let {
                            TextByDp(
                                text = "$recommendTaxInPrefix$it$recommendTaxInSuffix",
                                fontColor = Color.Gray,
                                fontSize = 12,
                                letterSpacing = letterSpacing4Price,
                                style = TextStyle(textDecoration = TextDecoration.LineThrough)
                            )
                        }
                    }
                    Row {
                        val taxExPrice = goodsData.discountedTaxExPrice?.let { it.withComma }
                        taxExPrice?.let {
                            BoldText(
                                text = "$it$discountYen",
                                color = Color.Red,
                                fontSize = 14,
                                letterSpacing = letterSpacing4Price
                            )
                        }
                        val taxInPrice = goodsData.discountedTaxInPrice?.let { it.withTwoDecimalPlacesOrInt }
                        taxInPrice?.let {
                            TextByDp(
                                text = "$discountTaxInPrefix$it$discountTaxInSuffix",
                                fontColor = Color.Red,
                                fontSize = 12,
                                letterSpacing = letterSpacing4Price
                            )
                        }
                    }
                }
            }
            else -> {
                // A discounted tax-excluded price wins even when isDiscount is false, so it
                // replaces the regular price here rather than being shown beside it.
                val price = goodsData.discountedTaxExPrice ?: goodsData.taxExPrice
                val termPrice = price?.let { it.withComma }
                // The yen suffix is drawn only together with a number, so a missing price leaves
                // no stray unit.
                if (termPrice != null) {
                    BoldText(
                        text = termPrice,
                        fontSize = 20,
                        letterSpacing = letterSpacing4Price
                    )
                    BoldText(
                        text = recommendYen,
                        fontSize = 14,
                        letterSpacing = letterSpacing4Price
                    )
                }
                // Drawn independently of the tax-excluded figure, so this line can appear alone.
                val taxInPrice = goodsData.discountedTaxInPrice ?: goodsData.taxInPrice
                val taxInPriceWithTerm = taxInPrice?.let {
                    val taxInPriceStr = taxInPrice.withTwoDecimalPlacesOrInt
                    "$recommendTaxInPrefix$taxInPriceStr$recommendTaxInSuffix"
                }
                taxInPriceWithTerm?.let {
                    TextByDp(
                        text = it,
                        fontSize = 12,
                        letterSpacing = letterSpacing4Price
                    )
                }
            }
        }
    }
}
