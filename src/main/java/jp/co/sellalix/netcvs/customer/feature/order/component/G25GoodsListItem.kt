/*
 * Renders one goods row in an order list: an 80dp square image on the left and a text column on
 * the right. G25OrderGoodsListItem chooses between two column layouts using the item's price data.
 * Cigarette items get only a name and a single price line through CigaretteGoods. Other items get
 * a label, a name that may carry an asterisk, and price rows drawn by G25GoodsListPrices. Every
 * unit and suffix string comes from the caller, so these functions join text but hold no wording
 * of their own. The Preview functions call the row with fixed sample data and no-op callbacks.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.G25GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.GoodsPriceData
import jp.co.sellalix.netcvs.customer.core.model.GoodsSectionState
import jp.co.sellalix.netcvs.customer.core.model.Type
import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsImageInfoAspectRatio1
import jp.co.sellalix.netcvs.customer.core.ui.GoodsBitmap
import jp.co.sellalix.netcvs.customer.core.ui.GoodsImage
import jp.co.sellalix.netcvs.customer.core.ui.GoodsNewAndDiscountLabel
import jp.co.sellalix.netcvs.customer.core.ui.GoodsPriceRow
import jp.co.sellalix.netcvs.customer.core.ui.letterSpacing4Price
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction1
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray

/**
 * Two bold lines stacked in a column: the formatted name, then the tax-in price joined to both
 * unit strings. For example, if goods.taxInPrice renders as 460 and the units are "円" and "（税込）",
 * the second line reads "460円（税込）". The caller passes its cigarette texts as these two unit
 * parameters.
 */
@Composable
fun CigaretteGoods(
    goods: G25GoodsPanelData,
    taxInPriceUnit1: String,
    taxInPriceUnit2: String
) {
    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BoldText(
            text = goods.name.formattedName,
            modifier = Modifier.padding(top = 8.dp),
            fontSize = 13.dp
        )
        // The string template calls toString on each part and joins them with no separators, so
        // any spacing has to be inside the unit strings. The extra top padding of 24dp keeps the
        // price well below the name.
        BoldText(
            text = "${goods.taxInPrice}${taxInPriceUnit1}${taxInPriceUnit2}",
            modifier = Modifier
                .padding(top = 24.dp),
            fontSize = 13.dp,
            letterSpacingDefault = letterSpacing4Price,
        )
    }
}

/**
 * Picks the price rows from isDiscount. When it is true, two rows are shown: the regular prices,
 * then the discounted prices in red with the discount unit strings. When it is false, a single
 * black row is built from the discounted price fields and the discount unit strings.
 */
@Composable
fun G25GoodsListPrices(
    goods: GoodsPriceData,
    taxExPriceUnit: String,
    taxInPriceUnit1: String,
    taxInPriceUnit2: String,
    taxExPriceUnitDiscount: String,
    taxInPriceUnitDiscount1: String,
    taxInPriceUnitDiscount2: String
) {
    // This if/else is the only branch on isDiscount. Changing a field or unit string on one side
    // does not change the other side.
    if (goods.isDiscount) {
        // Inside this branch isDiscount is already true. So the conditionals in the SpanStyle
        // below always give LightGray with a line-through.
        GoodsPriceRow(
            taxExPrice = goods.taxExPrice,
            taxInPrice = goods.taxInPrice,
            taxExPriceUnit = taxExPriceUnit,
            taxInPriceUnit1 = taxInPriceUnit1,
            taxInPriceUnit2 = taxInPriceUnit2,
            spanStyle = SpanStyle(
                color = if (goods.isDiscount) LightGray else Color.Black,
                textDecoration = if (goods.isDiscount) TextDecoration.LineThrough else TextDecoration.None
            ),
            fontSize = 12.dp,
        )
        // The discounted row comes second, so it sits under the struck-through regular price.
        GoodsPriceRow(
            taxExPrice = goods.discountedTaxExPrice,
            taxInPrice = goods.discountedTaxInPrice,
            taxExPriceUnit = taxExPriceUnitDiscount,
            taxInPriceUnit1 = taxInPriceUnitDiscount1,
            taxInPriceUnit2 = taxInPriceUnitDiscount2,
            spanStyle = SpanStyle(color = Color.Red),
            fontSize = 12.dp,
        )
    } else {
        GoodsPriceRow(
            taxExPrice = goods.discountedTaxExPrice,
            taxInPrice = goods.discountedTaxInPrice,
            taxExPriceUnit = taxExPriceUnitDiscount,
            taxInPriceUnit1 = taxInPriceUnitDiscount1,
            taxInPriceUnit2 = taxInPriceUnitDiscount2,
            spanStyle = SpanStyle(color = Color.Black),
            fontSize = 12.dp,
        )
    }
}

/**
 * Lays out the whole list row. Both callbacks are passed through to the image and are not called
 * anywhere else in this file. All text pieces come in as parameters, so the row itself has no
 * wording of its own.
 */
@Composable
fun G25OrderGoodsListItem(
    goods: G25GoodsPanelData,
    taxExPriceUnit: String,
    taxInPriceUnit1: String,
    taxInPriceUnit2: String,
    cigaretteText1: String,
    cigaretteText2: String,
    taxExPriceUnitDiscount: String,
    taxInPriceUnitDiscount1: String,
    taxInPriceUnitDiscount2: String,
    asterisk: String,
    modifier: Modifier,
    onAnimationPositioned: (Rect) -> Unit,
    onImageLoaded: (GoodsBitmap) -> Unit,
) {
    // The caller's modifier is applied first, and the white background is added after it. Size or
    // padding the caller sets therefore wraps the background area.
    Row(
        modifier = modifier
            .background(color = Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The modifier order matters. size fixes the image box at 80dp, padding then removes 12dp
        // from the end, and onPlaced comes last. So the Rect passed on covers the padded content
        // (68dp wide, 80dp tall) in window coordinates, and it is reported again each time the
        // image is placed.
        GoodsImage(
            goodsImageInfo = goods.imageUrl,
            modifier = Modifier
                .size(80.dp)
                .padding(end = 12.dp)
                .onPlaced { coordinates ->
                    onAnimationPositioned(coordinates.boundsInWindow())
                },
            type = Type.Square,
            onSuccess = onImageLoaded,
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Cigarette items skip the label, the asterisk check and the price rows. They only
            // show the name and the one price line built by CigaretteGoods.
            if (goods.priceData.isCigarette) {
                CigaretteGoods(goods, cigaretteText1, cigaretteText2)
            } else {
                // The new label and the discount label are both driven by flags: showNewLabel from
                // the panel data and isDiscount from its price data.
                GoodsNewAndDiscountLabel(goods.showNewLabel, goods.priceData.isDiscount)
                BoldText(
                    text = if (goods.taxType == "7" || goods.taxType == "8") {
                        goods.name.formattedName+asterisk
                    } else {
                        goods.name.formattedName
                    },
                    modifier = Modifier.padding(top = 8.dp),
                    fontSize = 13.dp,
                )
                // The arguments are positional and must follow G25GoodsListPrices' parameter
                // order. Swapping two unit strings here would still compile but would put the
                // wrong text on screen.
                G25GoodsListPrices(
                    goods.priceData,
                    taxExPriceUnit,
                    taxInPriceUnit1,
                    taxInPriceUnit2,
                    taxExPriceUnitDiscount,
                    taxInPriceUnitDiscount1,
                    taxInPriceUnitDiscount2
                )
            }
        }
    }
}

/**
 * Sample row with isDiscount true and taxType "2". This shows the struck-through regular row (278
 * and 300) over the red discounted row (100 and 110), and no asterisk.
 */
@Composable
fun PreviewG25OrderGoodsListItemTrue() {
    G25OrderGoodsListItem(
        G25GoodsPanelData(
            "",
            previewGoodsImageInfoAspectRatio1,
            GoodsName("豚しゃぶの\nラーメンサラダ"),
            false,
            true,
            false,
            false,
            false,
            GoodsPriceData(
                taxInPrice = Price(278),
                taxExPrice = Price(300),
                isDiscount = true,
                isCigarette = false,
                discountedTaxInPrice = Price(100),
                discountedTaxExPrice = Price(110)
            ),
            "",
            "", "2", 0, GoodsSectionState.Reorder,
            1
        ),
        "円",
        "（税込",
        "円）",
        "（税込）",
        "円",
        "円",
        "（税込",
        "円",
        "*",
        modifier = Modifier,
        onAnimationPositioned = previewNoAction1,
        onImageLoaded = previewNoAction1
    )
}

/**
 * Sample row with isDiscount false. Only the single black row is drawn, and it is built from the
 * discounted fields, 100 and 110.
 */
@Composable
fun PreviewG25OrderGoodsListItemFalse() {
    G25OrderGoodsListItem(
        G25GoodsPanelData(
            "",
            previewGoodsImageInfoAspectRatio1,
            GoodsName("豚しゃぶの\nラーメンサラダ"),
            false,
            true,
            false,
            false,
            false,
            GoodsPriceData(
                taxInPrice = Price(278),
                taxExPrice = Price(300),
                isDiscount = false,
                isCigarette = false, discountedTaxInPrice = Price(100),
                discountedTaxExPrice = Price(110)
            ),
            "",
            "", "1", 0, GoodsSectionState.Reorder,
            3
        ),
        "円",
        "（税込",
        "円）",
        "（税込）",
        "円",
        "円",
        "（税込",
        "円",
        "*",
        modifier = Modifier,
        onAnimationPositioned = previewNoAction1,
        onImageLoaded = previewNoAction1
    )
}

/**
 * Sample row with isCigarette true, so only CigaretteGoods is drawn. Here the fourth and fifth
 * strings are "円" and "（税込）". These become the two units after the tax-in price.
 */
@Composable
fun PreviewG25OrderGoodsListItemCigarette() {
    G25OrderGoodsListItem(
        G25GoodsPanelData(
            "",
            previewGoodsImageInfoAspectRatio1,
            GoodsName("メビウス"),
            false,
            true,
            false,
            false,
            false,
            GoodsPriceData(
                taxInPrice = Price(278),
                taxExPrice = Price(300),
                isDiscount = false,
                isCigarette = true,
                discountedTaxInPrice = Price(100),
                discountedTaxExPrice = Price(110)
            ),
            "460",
            "", "1", 0, GoodsSectionState.Reorder,
            5
        ),
        "円",
        "（税込",
        "円）",
        "円",
        "（税込）",
        "円",
        "（税込",
        "円",
        "*",
        modifier = Modifier,
        onAnimationPositioned = previewNoAction1,
        onImageLoaded = previewNoAction1
    )
}

/**
 * Passes the same arguments as PreviewG25OrderGoodsListItemTrue, so it renders the same discounted
 * layout.
 */
@Composable
fun PreviewG25OrderGoodsListItemDiscountTrue() {
    G25OrderGoodsListItem(
        G25GoodsPanelData(
            "",
            previewGoodsImageInfoAspectRatio1,
            GoodsName("豚しゃぶの\nラーメンサラダ"),
            false,
            true,
            false,
            false,
            false,
            GoodsPriceData(
                taxInPrice = Price(278),
                taxExPrice = Price(300),
                isDiscount = true,
                isCigarette = false, discountedTaxInPrice = Price(100),
                discountedTaxExPrice = Price(110)
            ),
            "",
            "", "2", 0, GoodsSectionState.Reorder,
            1
        ),
        "円",
        "（税込",
        "円）",
        "（税込）",
        "円",
        "円",
        "（税込",
        "円",
        "*",
        modifier = Modifier,
        onAnimationPositioned = previewNoAction1,
        onImageLoaded = previewNoAction1
    )
}

/**
 * Sample row with isDiscount false and taxType "2". It shows a single black price row and no
 * asterisk.
 */
@Composable
fun PreviewG25OrderGoodsListItemNewMenuTrue() {
    G25OrderGoodsListItem(
        G25GoodsPanelData(
            "",
            previewGoodsImageInfoAspectRatio1,
            GoodsName("豚しゃぶの\nラーメンサラダ"),
            false,
            true,
            false,
            false,
            false,
            GoodsPriceData(
                taxInPrice = Price(278),
                taxExPrice = Price(300),
                isDiscount = false,
                isCigarette = false,
                discountedTaxInPrice = Price(100),
                discountedTaxExPrice = Price(110)

            ),
            "",
            "", "2", 0, GoodsSectionState.Reorder,
            1
        ),
        "円",
        "（税込",
        "円）",
        "（税込）",
        "円",
        "円",
        "（税込",
        "円",
        "*",
        modifier = Modifier,
        onAnimationPositioned = previewNoAction1,
        onImageLoaded = previewNoAction1
    )
}
