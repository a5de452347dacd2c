/*
 * Renders a horizontal goods panel with a square image on the left and labels, name and prices
 * stacked on the right, and turns a tap anywhere on the row into a G18ScreenParam handed to the
 * caller. G20LeftGoodsPanel keeps two remembered values that the image fills in: its bounds in the
 * window, refreshed on every layout pass, and the bitmap delivered once loading succeeds. The
 * click handler reads both only when tapped, so a tap before the image loads sends a null image
 * URL and isSquare false. Price drawing goes to the private G20GoodsPrices, which picks one of
 * three layouts from the cigarette and discount flags.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.Type
import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataAspectRatio1
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.GoodsBitmap
import jp.co.sellalix.netcvs.customer.core.ui.GoodsImage
import jp.co.sellalix.netcvs.customer.core.ui.GoodsNewAndDiscountLabel
import jp.co.sellalix.netcvs.customer.core.ui.GoodsPriceRow
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray

/**
 * Chooses among three price layouts: cigarette, discounted with two rows, or plain with one row;
 * the isCigarette check runs first, so a cigarette that is also flagged as discounted still gets
 * the cigarette layout.
 */
@Composable
private fun G20GoodsPrices(
    goods: GoodsPanelData,
    taxExPriceUnit: String,
    taxInPriceUnit1: String,
    taxInPriceUnit2: String,
    taxExPriceUnitDiscount: String,
    taxInPriceUnitDiscount1: String,
    taxInPriceUnitDiscount2: String,
    cigaretteUnit1: String,
    cigaretteUnit2: String
) {
    // Shows only the tax-included price followed by the two cigarette unit strings; when
    // taxInPrice is null the text is just the two units joined together.
    if (goods.isCigarette) {
        BoldText(
            "${goods.taxInPrice?.withComma ?: ""}$cigaretteUnit1$cigaretteUnit2",
            fontSize = 12.dp
        )
    } else {
        // Inside this branch isDiscount is true, so the first row is always struck through in
        // LightGray and the second shows the discounted prices in red with the discount unit
        // strings.
        if (goods.isDiscount) {
            // 割引前の価格
            GoodsPriceRow(
                taxExPrice = goods.taxExPrice,
                taxInPrice = goods.taxInPrice,
                taxExPriceUnit = taxExPriceUnit,
                taxInPriceUnit1 = taxInPriceUnit1,
                taxInPriceUnit2 = taxInPriceUnit2,
                spanStyle = SpanStyle(
                    textDecoration = if (goods.isDiscount) TextDecoration.LineThrough else TextDecoration.None,
                    color = if (goods.isDiscount) LightGray else Color.Black
                ),
                taxExFontSize = 12.dp
            )

            // 割引後の価格
            GoodsPriceRow(
                taxExPrice = goods.discountedTaxExPrice,
                taxInPrice = goods.discountedTaxInPrice,
                taxExPriceUnit = taxExPriceUnitDiscount,
                taxInPriceUnit1 = taxInPriceUnitDiscount1,
                taxInPriceUnit2 = taxInPriceUnitDiscount2,
                spanStyle = SpanStyle(color = Color.Red),
                taxExFontSize = 12.dp
            )
        } else {
            // The plain layout also reads the discounted price fields and the discount unit
            // strings, only drawn in black; the non-discount unit parameters are used solely by
            // the struck-through row above.
            GoodsPriceRow(
                taxExPrice = goods.discountedTaxExPrice,
                taxInPrice = goods.discountedTaxInPrice,
                taxExPriceUnit = taxExPriceUnitDiscount,
                taxInPriceUnit1 = taxInPriceUnitDiscount1,
                taxInPriceUnit2 = taxInPriceUnitDiscount2,

                spanStyle = SpanStyle(color = Color.Black),
                taxExFontSize = 12.dp
            )
        }
    }
}

/**
 * 商品画像を左に配置した横型の商品パネル
 */
@Composable
fun G20LeftGoodsPanel(
    goods: GoodsPanelData,
    onClickGoods: (G18ScreenParam) -> Unit,
    modifier: Modifier = Modifier,
    taxExPriceUnit: String = "",
    taxInPriceUnit1: String = "",
    taxInPriceUnit2: String = "",
    taxExPriceUnitDiscount: String = "",
    taxInPriceUnitDiscount1: String = "",
    taxInPriceUnitDiscount2: String = "",
    cigaretteUnit1: String = "",
    cigaretteUnit2: String = ""
) {

    // 画像の表示位置（タップ時に遷移先へ渡す）
    var imageRect by remember { mutableStateOf(Rect(Offset(0f, 0f), Offset(0f, 0f))) }

    // Stays null until GoodsImage reports success, so the image URL and squareness sent on tap
    // come from this value rather than from goods.imageUrl.
    var goodsBitmap: GoodsBitmap? by remember { mutableStateOf<GoodsBitmap?>(null) }

    // Built on the caller's modifier so its settings apply to the whole Row; the lambda reads
    // goodsBitmap and imageRect when tapped, which gives the latest layout bounds rather than
    // those from composition.
    val clickModifier = modifier.noRippleSafeClickable {
        onClickGoods(
            G18ScreenParam(
                goods.code,
                goodsBitmap?.imageUrl,
                goodsBitmap?.isSquare ?: false,
                imageRect.toAndroidRectF()
            )
        )
    }

    Row(
        modifier = clickModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Because padding follows size, the 12dp end gap lies inside the 80dp box, and
        // onGloballyPositioned, placed after the padding, reports the inner 68 by 80 dp area in
        // window coordinates as imageRect.
        GoodsImage(
            goodsImageInfo = goods.imageUrl,
            modifier = Modifier
                .size(80.dp)
                .padding(end = 12.dp)
                .onGloballyPositioned { coordinates ->
                    imageRect = coordinates.boundsInWindow()
                },
            type = Type.Square,

            onSuccess = {
                goodsBitmap = it
            }
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Labels are left out for cigarettes even when isNewArrival or isDiscount is set.
            if (!goods.isCigarette) {
                GoodsNewAndDiscountLabel(
                    showNewLabel = goods.isNewArrival,
                    showDiscountLabel = goods.isDiscount
                )
            }

            // Capped at three lines of 18dp line height, so the name takes at most 54dp plus its
            // 18dp of vertical padding.
            TextByDp(
                goods.name.formattedName,
                modifier = Modifier.padding(top = 8.dp, bottom = 10.dp),
                fontSize = 13.dp,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.dp,
                maxLines = 3
            )

            G20GoodsPrices(
                goods = goods,
                taxExPriceUnit = taxExPriceUnit,
                taxInPriceUnit1 = taxInPriceUnit1,
                taxInPriceUnit2 = taxInPriceUnit2,
                taxExPriceUnitDiscount = taxExPriceUnitDiscount,
                taxInPriceUnitDiscount1 = taxInPriceUnitDiscount1,
                taxInPriceUnitDiscount2 = taxInPriceUnitDiscount2,
                cigaretteUnit1 = cigaretteUnit1,
                cigaretteUnit2 = cigaretteUnit2
            )

        }

    }
}

/**
 * Sets all three flags, so the preview shows that the cigarette flag hides the labels and replaces
 * the discount rows with the cigarette price.
 */
@Composable
private fun PreviewCartGoodsPanelDataCigarette() {
    G20LeftGoodsPanel(
        goods = previewGoodsPanelDataAspectRatio1.copy(
            isCigarette = true,
            isNewArrival = true,
            isDiscount = true
        ),
        onClickGoods = {}
    )
}

/**
 * With every flag false, no label is drawn and a single black price row appears.
 */
@Composable
private fun PreviewCartGoodsPanelDataNoLabel() {
    G20LeftGoodsPanel(
        goods = previewGoodsPanelDataAspectRatio1.copy(
            isCigarette = false,
            isNewArrival = false,
            isDiscount = false
        ),
        onClickGoods = {}
    )
}

/**
 * Shows the discount label with the struck-through original row above the red discounted row.
 */
@Composable
private fun PreviewG20OrderGoodsListItemDiscountTrue() {
    G20LeftGoodsPanel(
        goods = previewGoodsPanelDataAspectRatio1.copy(
            isDiscount = true
        ),
        onClickGoods = {}
    )
}

/**
 * Only the new-arrival flag is added to the preview data, so the new label shows above the name.
 */
@Composable
private fun PreviewG20OrderGoodsListItemNewMenuTrue() {
    G20LeftGoodsPanel(
        goods = previewGoodsPanelDataAspectRatio1.copy(
            isNewArrival = true
        ),
        onClickGoods = {}
    )
}

/**
 * The name is repeated three times to check that it wraps and is cut at the three-line limit.
 */
@Composable
private fun PreviewG20OrderGoodsListItemTrueWithOver30Text() {
    G20LeftGoodsPanel(
        goods = previewGoodsPanelDataAspectRatio1.copy(
            name = GoodsName("豚しゃぶのラーメンサラダ" + "豚しゃぶのラーメンサラダ" + "豚しゃぶのラーメンサラダ")
        ),
        onClickGoods = {}
    )
}
