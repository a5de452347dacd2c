/*
 * Renders an order's payment summary as a vertical list of labelled amount rows, dividers and
 * point information for the cart, purchase-confirm, cart-fix and order-confirm screens.
 * G93CustomerReport picks one of three layouts from the screen type. Each layout is a Column that
 * calls area composables in a fixed top-to-bottom order, and every area reads the same
 * G93CustomerReportInfo and looks up its labels in strResMap. Each area decides by itself which
 * rows appear, mostly by skipping amounts that are null or not positive, and several areas close
 * themselves with a divider. Almost every amount row goes through PriceRow, which puts labels on
 * the left and a price string with mixed font sizes on the right.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.thenIf
import jp.co.sellalix.netcvs.customer.core.ui.letterSpacing4Price
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Orange

// 表示名の最大文字数（この文字数以上の場合は切り詰める）
private const val MaxDisplayNameLength = 81

// 文字サイズ
private val BigFontSize = 18.dp
/**
 * Sizes are kept in dp rather than sp. They are either handed to TextByDp or converted to sp
 * through the current density inside PriceRow. Amounts use 13dp unless a row asks for the big or
 * small size.
 */
private val NormalFontSize = 13.dp
/**
 * Used for prefixes, subtitles, suffixes and rows flagged isPriceSmall. BigFontSize only ever
 * applies to the digits of rows flagged isPriceBig.
 */
private val SmallFontSize = 10.dp

/**
 * Public entry point. The screen type alone chooses the layout, while the data decides which rows
 * appear inside it. The cart screen gets a short layout and the purchase-confirm screen gets the
 * full one. The cart-fix and order-confirm screens get the full layout with an order-number header
 * on top.
 */
@Composable
fun G93CustomerReport(
    displayScreen: G93CustomerReportDisplayScreen,
    strResMap: Map<StringResource, String>,
    data: G93CustomerReportInfo,
) {
    // G24CartFixScreen and G25OrderConfirmScreen share one branch, so any change to that layout
    // affects both screens.
    when (displayScreen) {
        is G93CustomerReportDisplayScreen.G20CartScreen -> {
            // Short layout: delivery fee, subtotals and tax only. It has no discounts, used
            // points, total or purchase information.
            G20DisplayCustomerReport(strResMap, data)
        }

        is G93CustomerReportDisplayScreen.G21PurchaseConfirmScreen -> {
            // Uses the same area sequence as the cart-fix layout, without the order-number header.
            G21DisplayCustomerReport(strResMap, data)
        }

        is G93CustomerReportDisplayScreen.G24CartFixScreen,
        is G93CustomerReportDisplayScreen.G25OrderConfirmScreen -> {
            G24G25DisplayCustomerReport(strResMap, data)
        }
    }
}

// G20カート画面決済情報表示
@Composable
private fun G20DisplayCustomerReport(
    strResMap: Map<StringResource, String>,
    data: G93CustomerReportInfo,
) {
    // This is the only layout with a leading 16dp spacer; the other two start directly with their
    // first area. The 17dp/19dp side padding is the same in all three layouts. TaxArea draws no
    // divider of its own, so this layout ends right after the last visible tax row.
    Column(
        modifier = Modifier
            .padding(start = 17.dp, end = 19.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 余白追加（16dp）
        Spacer(modifier = Modifier.size(16.dp))
        // 宅配料金エリア
        DeliveryFeeArea(strResMap, data)
        // 注文金額エリア
        TotalPriceArea(strResMap, data)
        // 注文税額エリア
        TaxArea(strResMap, data)
    }
}

// G21決済情報表示
@Composable
private fun G21DisplayCustomerReport(
    strResMap: Map<StringResource, String>,
    data: G93CustomerReportInfo,
) {
    // Order matters for dividers. DeliveryFeeArea always closes with a divider. DiscountPriceArea
    // and TotalPriceArea add one only under their own conditions. The divider after TaxArea comes
    // from the separate TaxAreaDivider call. Moving an area can therefore leave two dividers in a
    // row or none at all.
    Column(
        modifier = Modifier
            .padding(start = 17.dp, end = 19.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 宅配料金エリア
        DeliveryFeeArea(strResMap, data)
        // Both discount areas are gated together by shouldDisplayDiscountArea. Each area still
        // hides any row whose amount is null or not positive, so a true result can still produce
        // an empty block.
        if (data.shouldDisplayDiscountArea()) {
            DiscountSubTotalArea(strResMap, data) // 割引商品小計エリア
            DiscountPriceArea(strResMap, data) // 値引き金額エリア
        }
        // 注文金額エリア
        TotalPriceArea(strResMap, data)
        // 注文税額エリア
        TaxArea(strResMap, data)
        // 注文金額（合計）分割線
        TaxAreaDivider(data)
        // ポイント利用エリア
        UsePointArea(strResMap, data)
        // 注文金額（合計）
        TotalPrice(strResMap, data)
        // 入金時付与ポイント、購入時付与ポイント、キャンペーン付与ポイント情報
        PurchaseInfo(strResMap, data)
    }
}

// G24/G25決済情報表示
@Composable
private fun G24G25DisplayCustomerReport(
    strResMap: Map<StringResource, String>,
    data: G93CustomerReportInfo,
) {
    // Identical to the purchase-confirm layout except that OrderNumberArea comes first. Keep the
    // two sequences in step when changing either one.
    Column(
        modifier = Modifier
            .padding(start = 17.dp, end = 19.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 注文番号表示エリア
        OrderNumberArea(strResMap, data)
        // 宅配料金エリア
        DeliveryFeeArea(strResMap, data)
        // Uses the same gate as the purchase-confirm layout: both discount areas appear or
        // disappear together.
        if (data.shouldDisplayDiscountArea()) {
            DiscountSubTotalArea(strResMap, data) // 割引商品小計エリア
            DiscountPriceArea(strResMap, data) // 値引き金額エリア
        }
        // 注文金額エリア
        TotalPriceArea(strResMap, data)
        // 注文税額エリア
        TaxArea(strResMap, data)
        // 注文金額（合計）分割線
        TaxAreaDivider(data)
        // ポイント利用エリア
        UsePointArea(strResMap, data)
        // 注文金額（合計）
        TotalPrice(strResMap, data)
        // 入金時付与ポイント、購入時付与ポイント、キャンペーン付与ポイント情報
        PurchaseInfo(strResMap, data)
    }
}

// 注文番号表示エリア
@Composable
private fun OrderNumberArea(strResMap: Map<StringResource, String>, data: G93CustomerReportInfo) {
    // When orderNo is null the area draws nothing at all, not even its divider.
    val orderNo = data.orderNo
    if (orderNo != null) {
        val orderNoTitle = strResMap.getStrRes(StringResourceG93.CS_G93_001)
        // The title is on the left and the number on the right, both bold. The divider that
        // follows separates the header from the delivery fee area.
        BoldTextRow(orderNoTitle, orderNo)
        CustomerReportDivider()
    }
}

// 宅配料金エリア
@Composable
private fun DeliveryFeeArea(strResMap: Map<StringResource, String>, data: G93CustomerReportInfo) {

    // The main delivery fee row is not gated here; PriceRow skips it when taxInDeliveryFee is
    // null. The 6dp spacer after it and the closing divider are drawn in every case.
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 宅配料
        PriceRow(
            title = strResMap.getStrRes(StringResourceG93.CS_G93_002),
            subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_003),
            price = data.taxInDeliveryFee,
            yen = strResMap.getStrRes(StringResourceG93.CS_G93_004),
            isTitleBold = true,
            isPriceBold = true,
        )
        // 余白追加（6dp）
        Spacer(modifier = Modifier.size(6.dp))
        // 少額注文時の宅配料
        val smallAmountOrderTaxInDeliveryFee = data.smallAmountOrderTaxInDeliveryFee
        // The small-order fee row appears only when the fee is present and strictly positive. Zero
        // or negative values hide the row and its spacer. With no title, the subtitle sits at the
        // left edge without the 4dp gap.
        if (smallAmountOrderTaxInDeliveryFee != null && smallAmountOrderTaxInDeliveryFee.raw > 0.0) {
            PriceRow(
                subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_005),
                price = smallAmountOrderTaxInDeliveryFee,
                yen = strResMap.getStrRes(StringResourceG93.CS_G93_006),
                isTitleBold = false,
                isPriceBold = false,
                isPriceSmall = true,
            )
            // 余白追加（6dp）
            Spacer(modifier = Modifier.size(6.dp))
        }
        // 宅配割引(値引き)
        val discountPrice = data.deliveryFeeDiscount
        // Null and values of zero or below both hide the discount row. When it shows, the amount
        // is red and has yenPrefix placed before the digits.
        if (discountPrice != null) {
            if (discountPrice.raw > 0.0) {
                // The subtitle comes from getDeliveryFeeDiscountLabel. It receives two candidate
                // label strings and the data object decides which one is returned.
                PriceRow(
                    title = strResMap.getStrRes(StringResourceG93.CS_G93_007),
                    subTitle = data.getDeliveryFeeDiscountLabel(
                        strResMap.getStrRes(StringResourceG93.CS_G93_008),
                        strResMap.getStrRes(StringResourceG93.CS_G93_009)
                    ),
                    price = data.deliveryFeeDiscount,
                    yenPrefix = strResMap.getStrRes(StringResourceG93.CS_G93_010),
                    yen = strResMap.getStrRes(StringResourceG93.CS_G93_011),
                    isTitleBold = true,
                    isPriceBold = true,
                    priceColor = Color.Red,
                )
                // 余白追加（6dp）
                Spacer(modifier = Modifier.size(6.dp))
            }
        }
        // 分割線
        CustomerReportDivider()
    }
}

// 決済情報表示_割引商品小計エリア
@Composable
private fun DiscountSubTotalArea(strResMap: Map<StringResource, String>, data: G93CustomerReportInfo) {
    // Holds two optional rows, one for the 8% bucket and one for the 10% bucket, each shown only
    // for a positive amount. This area draws no divider; the divider that closes the discount
    // block is decided in DiscountPriceArea below it.
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 割引商品小計（税抜8％）
        val discountSubTotalNet = data.sumDiscountDeliveryFeeTaxEx8
        if (discountSubTotalNet != null) {
            if (discountSubTotalNet.raw > 0.0) {
                PriceRow(
                    title = strResMap.getStrRes(StringResourceG93.CS_G93_012),
                    subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_013),
                    price = discountSubTotalNet,
                    yen = strResMap.getStrRes(StringResourceG93.CS_G93_014),
                    isTitleBold = true,
                    isPriceBold = true,
                )
                // 余白追加（6dp）
                Spacer(modifier = Modifier.size(6.dp))
            }
        }
        // 割引商品小計（税抜10％）
        val discountSubTotalTaxIn10 = data.sumDiscountDeliveryFeeTaxEx10
        if (discountSubTotalTaxIn10 != null) {
            if (discountSubTotalTaxIn10.raw > 0.0) {
                PriceRow(
                    title = strResMap.getStrRes(StringResourceG93.CS_G93_015),
                    subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_016),
                    price = discountSubTotalTaxIn10,
                    yen = strResMap.getStrRes(StringResourceG93.CS_G93_017),
                    isTitleBold = true,
                    isPriceBold = true,
                )
                // 余白追加（6dp）
                Spacer(modifier = Modifier.size(6.dp))
            }
        }
    }
}

// 値引き金額エリア
@Composable
private fun DiscountPriceArea(strResMap: Map<StringResource, String>, data: G93CustomerReportInfo) {
    // Rows use three indents: the coupon row at the edge, the target and discount amounts at 10dp,
    // and the delivery discount splits at 17dp. This nests them visually under the coupon row.
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 値引きクーポン
        val discountCoupons = data.totalCouponDiscountAmount
        if (discountCoupons != null) {
            if (discountCoupons.raw > 0.0) {
                // The coupon row has a title but no subtitle. Its amount is red and preceded by
                // yenPrefix, like the delivery discount row.
                PriceRow(
                    title = strResMap.getStrRes(StringResourceG93.CS_G93_018),
                    price = discountCoupons,
                    yenPrefix = strResMap.getStrRes(StringResourceG93.CS_G93_021),
                    yen = strResMap.getStrRes(StringResourceG93.CS_G93_022),
                    isTitleBold = true,
                    isPriceBold = true,
                    priceColor = Color.Red,
                )
                // 余白追加（6dp）
                Spacer(modifier = Modifier.size(6.dp))
            }
        }

        // 割引対象金額(税抜)
        val discountTargetTaxExSub = data.totalDiscountTargetAmountTaxEx
        if (discountTargetTaxExSub != null) {
            if (discountTargetTaxExSub.raw > 0.0) {
                // The prefix is drawn in the small size before the subtitle. The suffix is
                // appended after the unit in a small, normal-weight span. With no title, the
                // subtitle gets no 4dp gap.
                PriceRow(
                    modifier = Modifier.padding(start = 10.dp),
                    subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_076),
                    price = discountTargetTaxExSub,
                    yen = strResMap.getStrRes(StringResourceG93.CS_G93_077),
                    isTitleBold = false,
                    isPriceBold = false,
                    isPriceSmall = true,
                    prefix = strResMap.getStrRes(StringResourceG93.CS_G93_075),
                    suffix = strResMap.getStrRes(StringResourceG93.CS_G93_078),
                )
                // 余白追加（6dp）
                Spacer(modifier = Modifier.size(6.dp))
            }
        }
        // 割引金額(税抜)
        val discountAmountTaxExSub = data.totalDiscountAmount
        if (discountAmountTaxExSub != null) {
            if (discountAmountTaxExSub.raw > 0.0) {
                // Same shape as the target-amount row, but with a yenPrefix inside the digit span.
                PriceRow(
                    modifier = Modifier.padding(start = 10.dp),
                    subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_080),
                    price = discountAmountTaxExSub,
                    yenPrefix = strResMap.getStrRes(StringResourceG93.CS_G93_081),
                    yen = strResMap.getStrRes(StringResourceG93.CS_G93_082),
                    isTitleBold = false,
                    isPriceBold = false,
                    isPriceSmall = true,
                    prefix = strResMap.getStrRes(StringResourceG93.CS_G93_079),
                    suffix = strResMap.getStrRes(StringResourceG93.CS_G93_083),
                )
                // 余白追加（6dp）
                Spacer(modifier = Modifier.size(6.dp))
            }
        }

        // 割引宅配(税抜8％)
        val discountDeliveryFeeTaxEx8 = data.sumDiscountDeliveryFeeDivideTaxEx8
        if (discountDeliveryFeeTaxEx8 != null) {
            if (discountDeliveryFeeTaxEx8.raw > 0.0) {
                // Indented further than the 10dp rows above, so the 8% and 10% delivery splits
                // read as a lower level.
                PriceRow(
                    modifier = Modifier.padding(start = 17.dp),
                    subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_023),
                    price = discountDeliveryFeeTaxEx8,
                    yenPrefix = strResMap.getStrRes(StringResourceG93.CS_G93_024),
                    yen = strResMap.getStrRes(StringResourceG93.CS_G93_025),
                    isTitleBold = false,
                    isPriceBold = false,
                    isPriceSmall = true,
                )
                // 余白追加（6dp）
                Spacer(modifier = Modifier.size(6.dp))
            }
        }

        // 割引宅配(税抜10％)
        val discountDeliveryFeeTaxEx10 = data.sumDiscountDeliveryFeeDivideTaxEx10
        if (discountDeliveryFeeTaxEx10 != null) {
            if (discountDeliveryFeeTaxEx10.raw > 0.0) {
                // This is the last row of the area, so it has no trailing spacer. The divider
                // below, when drawn, provides the separation.
                PriceRow(
                    modifier = Modifier.padding(start = 17.dp),
                    subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_026),
                    price = discountDeliveryFeeTaxEx10,
                    yenPrefix = strResMap.getStrRes(StringResourceG93.CS_G93_027),
                    yen = strResMap.getStrRes(StringResourceG93.CS_G93_028),
                    isTitleBold = false,
                    isPriceBold = false,
                    isPriceSmall = true,
                )
            }
        }
        // One divider is drawn if totalDiscountAmount, the 8% split or the 10% split is positive,
        // tested in that order with null counting as 0.0. Example: totalDiscountAmount is null and
        // the 8% split is 120.0. The first test compares 0.0 and fails, the second passes, and one
        // divider is drawn. The else-if chain keeps it to a single divider when several are
        // positive. A coupon or target amount on its own draws no divider.
        if ((data.totalDiscountAmount?.raw ?: 0.0) > 0.0) {
            // 割引金額総合計がある場合分割線を表示
            CustomerReportDivider()
        } else if ((data.sumDiscountDeliveryFeeDivideTaxEx8?.raw ?: 0.0) > 0.0) {
            // 割引宅配(税抜8％)がある場合分割線を表示
            CustomerReportDivider()
        } else if ((data.sumDiscountDeliveryFeeDivideTaxEx10?.raw ?: 0.0) > 0.0) {
            // 割引宅配(税抜10％)がある場合分割線を表示
            CustomerReportDivider()
        }
    }
}

// 注文金額エリア
@Composable
private fun TotalPriceArea(strResMap: Map<StringResource, String>, data: G93CustomerReportInfo) {
    // Row order: 8% tax-exclusive subtotal, its tax, 10% tax-exclusive subtotal, its tax, then the
    // 8% and 10% tax-inclusive subtotals. Every row needs a non-null, strictly positive amount.
    // Tax rows are indented 10dp and small so they read as details of the subtotal above them.
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 小計（税抜8％）
        val subtotalTaxEx8 = data.taxRateSubtotal?.subtotalTaxEx8
        // taxRateSubtotal may itself be null. The safe call then yields null and this row, like
        // every row in the area, is skipped.
        if (subtotalTaxEx8 != null && subtotalTaxEx8.raw > 0.0) {
            PriceRow(
                title = strResMap.getStrRes(StringResourceG93.CS_G93_029),
                subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_030),
                price = subtotalTaxEx8,
                yen = strResMap.getStrRes(StringResourceG93.CS_G93_031),
                isTitleBold = true,
                isPriceBold = true,
            )
            // 余白追加（6dp）
            Spacer(modifier = Modifier.size(6.dp))
        }
        // 消費税（8％）
        val exciseTax8 = data.taxRateSubtotal?.exciseTax8
        // The tax row uses only a subtitle. With no title, it gets no 4dp gap, and its left edge
        // comes from the 10dp start padding.
        if (exciseTax8 != null && exciseTax8.raw > 0.0) {
            PriceRow(
                modifier = Modifier.padding(start = 10.dp),
                subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_032),
                price = exciseTax8,
                yen = strResMap.getStrRes(StringResourceG93.CS_G93_033),
                isTitleBold = false,
                isPriceBold = false,
                isPriceSmall = true,
            )
            // 余白追加（6dp）
            Spacer(modifier = Modifier.size(6.dp))
        }
        // 小計（税抜10％）
        val subtotalTaxEx10 = data.taxRateSubtotal?.subtotalTaxEx10
        if (subtotalTaxEx10 != null && subtotalTaxEx10.raw > 0.0) {
            PriceRow(
                title = strResMap.getStrRes(StringResourceG93.CS_G93_034),
                subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_035),
                price = subtotalTaxEx10,
                yen = strResMap.getStrRes(StringResourceG93.CS_G93_036),
                isTitleBold = true,
                isPriceBold = true,
            )
            // 余白追加（6dp）
            Spacer(modifier = Modifier.size(6.dp))
        }
        // 消費税（10％）
        val exciseTax10 = data.taxRateSubtotal?.exciseTax10
        if (exciseTax10 != null && exciseTax10.raw > 0.0) {
            PriceRow(
                modifier = Modifier.padding(start = 10.dp),
                subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_037),
                price = exciseTax10,
                yen = strResMap.getStrRes(StringResourceG93.CS_G93_038),
                isTitleBold = false,
                isPriceBold = false,
                isPriceSmall = true,
            )
            // 余白追加（6dp）
            Spacer(modifier = Modifier.size(6.dp))
        }
        // 小計（税込8％）
        val subtotalTaxIn8 = data.taxRateSubtotal?.subtotalTaxIn8
        if (subtotalTaxIn8 != null && subtotalTaxIn8.raw > 0.0) {
            PriceRow(
                title = strResMap.getStrRes(StringResourceG93.CS_G93_067),
                subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_068),
                price = subtotalTaxIn8,
                yen = strResMap.getStrRes(StringResourceG93.CS_G93_069),
                isTitleBold = true,
                isPriceBold = true,
            )
            // 余白追加（6dp）
            Spacer(modifier = Modifier.size(6.dp))
        }
        // 小計（税込10％）
        val subtotalTaxIn10 = data.taxRateSubtotal?.subtotalTaxIn10
        if (subtotalTaxIn10 != null && subtotalTaxIn10.raw > 0.0) {
            // This is the last row of the area and has no trailing spacer; the divider or the next
            // area follows directly.
            PriceRow(
                title = strResMap.getStrRes(StringResourceG93.CS_G93_070),
                subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_071),
                price = subtotalTaxIn10,
                yen = strResMap.getStrRes(StringResourceG93.CS_G93_072),
                isTitleBold = true,
                isPriceBold = true,
            )
        }
        // いずれかの小計・消費税がある場合分割線を表示
        val taxRateSubtotal = data.taxRateSubtotal
        // The divider checks for non-null fields, not positive ones. A subtotal object whose six
        // fields are all 0.0 still draws the divider while every row above it is hidden. The
        // divider is left out only when taxRateSubtotal is null or all six fields are null.
        if (taxRateSubtotal != null && (taxRateSubtotal.subtotalTaxEx8 != null ||
                taxRateSubtotal.subtotalTaxEx10 != null || taxRateSubtotal.exciseTax8 != null ||
                taxRateSubtotal.exciseTax10 != null || taxRateSubtotal.subtotalTaxIn8 != null ||
                taxRateSubtotal.subtotalTaxIn10 != null)
        ) {
            CustomerReportDivider()
        }
    }
}

// 注文税額エリア
@Composable
private fun TaxArea(strResMap: Map<StringResource, String>, data: G93CustomerReportInfo) {
    // The total tax row is checked only for null, so 0.0 is still shown, in the big font. The four
    // indented detail rows below it need positive values. This area never draws a divider; the
    // full layouts call TaxAreaDivider after it.
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // 税額合計
        val subTaxAmount = data.taxInTotalPrice
        if (subTaxAmount != null) {
            PriceRow(
                title = strResMap.getStrRes(StringResourceG93.CS_G93_039),
                subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_040),
                price = subTaxAmount,
                yen = strResMap.getStrRes(StringResourceG93.CS_G93_041),
                isTitleBold = true,
                isPriceBold = true,
                isPriceBig = true,
            )
            // 余白追加（6dp）
            Spacer(modifier = Modifier.size(6.dp))
        }
        // 8％対象小計
        val subTaxAmountTaxEx8Price = data.taxRateSubtotal?.subtotalAllTax8
        // The detail rows read subtotalAllTax8/10 and exciseAllTax8/10 from taxRateSubtotal, while
        // the row above reads taxInTotalPrice directly from data.
        if (subTaxAmountTaxEx8Price != null) {
            if (subTaxAmountTaxEx8Price.raw > 0.0) {
                PriceRow(
                    modifier = Modifier.padding(start = 10.dp),
                    subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_042),
                    price = subTaxAmountTaxEx8Price,
                    yen = strResMap.getStrRes(StringResourceG93.CS_G93_043),
                    isTitleBold = false,
                    isPriceBold = false,
                    isPriceSmall = true,
                )
                // 余白追加（6dp）
                Spacer(modifier = Modifier.size(6.dp))
            }
        }
        // 10％対象小計
        val subTaxAmountTaxEx10Price = data.taxRateSubtotal?.subtotalAllTax10
        if (subTaxAmountTaxEx10Price != null) {
            if (subTaxAmountTaxEx10Price.raw > 0.0) {
                PriceRow(
                    modifier = Modifier.padding(start = 10.dp),
                    subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_044),
                    price = subTaxAmountTaxEx10Price,
                    yen = strResMap.getStrRes(StringResourceG93.CS_G93_045),
                    isTitleBold = false,
                    isPriceBold = false,
                    isPriceSmall = true,
                )
                // 余白追加（6dp）
                Spacer(modifier = Modifier.size(6.dp))
            }
        }
        // 消費税外税（8％対象）
        val subTaxSuperExciseTaxEx8Price = data.taxRateSubtotal?.exciseAllTax8
        if (subTaxSuperExciseTaxEx8Price != null) {
            if (subTaxSuperExciseTaxEx8Price.raw > 0.0) {
                PriceRow(
                    modifier = Modifier.padding(start = 10.dp),
                    subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_046),
                    price = subTaxSuperExciseTaxEx8Price,
                    yen = strResMap.getStrRes(StringResourceG93.CS_G93_047),
                    isTitleBold = false,
                    isPriceBold = false,
                    isPriceSmall = true,
                )
                // 余白追加（6dp）
                Spacer(modifier = Modifier.size(6.dp))
            }
        }
        // 消費税外税（10％対象）
        val subTaxSuperExciseTaxEx10Price = data.taxRateSubtotal?.exciseAllTax10
        // This is the area's last row, so it has no trailing spacer.
        if (subTaxSuperExciseTaxEx10Price != null) {
            if (subTaxSuperExciseTaxEx10Price.raw > 0.0) {
                PriceRow(
                    modifier = Modifier.padding(start = 10.dp),
                    subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_048),
                    price = subTaxSuperExciseTaxEx10Price,
                    yen = strResMap.getStrRes(StringResourceG93.CS_G93_049),
                    isTitleBold = false,
                    isPriceBold = false,
                    isPriceSmall = true,
                )
            }
        }
    }
}

// 注文金額（合計）税分割線
@Composable
private fun TaxAreaDivider(data: G93CustomerReportInfo) {
    // 注文金額（合計）税分割線
    if (data.taxRateSubtotal?.taxInTotalPrice != null) {
        // This divider is keyed to the taxInTotalPrice field inside taxRateSubtotal, whereas
        // TaxArea shows data.taxInTotalPrice. Whether the divider appears follows the former.
        CustomerReportDivider()
    }
}

// ポイント利用エリア
@Composable
private fun UsePointArea(strResMap: Map<StringResource, String>, data: G93CustomerReportInfo) {
    // Only a positive usePoints value shows anything. Otherwise the row and its divider are both
    // hidden.
    val usePoints = data.usePoints
    if (usePoints != null) {
        if (usePoints.raw > 0.0) {
            val usePointsPrice = strResMap.getStrRes(StringResourceG93.CS_G93_052)
            // The amount text is the comma-formatted number followed by the unit label. A null
            // withComma leaves only the unit. Example: withComma "1,500" produces "1,500" followed
            // by the label text.
            val usePointsText = "${usePoints.withComma ?: ""}$usePointsPrice"
            // Built directly rather than through PriceRow. The value is a single red bold string
            // with no separate sizing for the unit.
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom,
            ) {
                // The title uses a 60dp line height against the value's 30dp. Both rows align to
                // the bottom, which keeps the two texts on a shared baseline area.
                Row(verticalAlignment = Alignment.Bottom) {
                    // 使用ポイントのタイトル
                    TextByDp(
                        text = strResMap.getStrRes(StringResourceG93.CS_G93_050),
                        fontSize = NormalFontSize,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.65.dp,
                        lineHeight = 60.dp,
                    )
                }
                // ポイント数テキスト
                TextByDp(
                    text = usePointsText,
                    color = Color.Red,
                    fontSize = NormalFontSize,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.65.dp,
                    lineHeight = 30.dp,
                )
            }
            // The divider is drawn only together with the points row.
            CustomerReportDivider()
        }
    }
}

// 注文金額（合計）
@Composable
private fun TotalPrice(strResMap: Map<StringResource, String>, data: G93CustomerReportInfo) {
    // 注文金額（合計）
    val paymentAmount = data.paymentAmount
    // Checked only for null, so a total of 0.0 still shows in the big bold font. No divider
    // follows; PurchaseInfo comes directly after it.
    if (paymentAmount != null) {
        PriceRow(
            title = strResMap.getStrRes(StringResourceG93.CS_G93_053),
            price = paymentAmount,
            yen = strResMap.getStrRes(StringResourceG93.CS_G93_054),
            isTitleBold = true,
            isPriceBold = true,
            isPriceBig = true,
        )
        // 余白追加（6dp）
        Spacer(modifier = Modifier.size(6.dp))
    }
}

// ポイント表示
@Composable
private fun PurchaseInfo(strResMap: Map<StringResource, String>, data: G93CustomerReportInfo) {
    // Shows the display name, payment method, total points, per-source point rows and attachment
    // flag. Each item is skipped when its own value is missing.
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // 表示名（空の場合は表示しない、長い場合は切り詰める）
        var displayName: String? = data.displayName
        // Null and empty names both become null and hide the row. Names of MaxDisplayNameLength
        // (81) characters or more are cut by substring(0, 80). Example: a 100-character name and
        // an 81-character name both show their first 80 characters. An 80-character name is left
        // whole.
        if (!displayName.isNullOrEmpty()) {
            if (displayName.length >= MaxDisplayNameLength) {
                displayName = displayName.substring(0, MaxDisplayNameLength - 1)
            }
        } else {
            displayName = null
        }
        if (displayName != null) {
            val productNameTitle = strResMap.getStrRes(StringResourceG93.CS_G93_055)
            BoldTextRow(productNameTitle, displayName)
            // 余白追加（6dp）
            Spacer(modifier = Modifier.size(6.dp))
        }
        // 選択中の入金方法表示
        val paymentMethod = data.paymentMethod
        // A non-null payment method string is shown exactly as given, in the same bold left/right
        // row as the order number.
        if (paymentMethod != null) {
            val title = strResMap.getStrRes(StringResourceG93.CS_G93_056)
            BoldTextRow(title, paymentMethod)
            // 余白追加（6dp）
            Spacer(modifier = Modifier.size(6.dp))
        }
        // 付与ポイント合計
        val totalGetNanacoPoint = data.totalGetNanacoPoint
        // This check uses != 0.0 rather than the > 0.0 used by the amount areas, so a negative
        // total would also be shown.
        val isDisplayTotalGetNanacoPoint =
            if (totalGetNanacoPoint != null) !(totalGetNanacoPoint.raw == 0.0) else false
        if (totalGetNanacoPoint != null && isDisplayTotalGetNanacoPoint) {
            val pointTitle = strResMap.getStrRes(StringResourceG93.CS_G93_057)
            // Point rows are orange and use unspecified letter spacing instead of the default
            // letterSpacing4Price used for money.
            PriceRow(
                title = pointTitle,
                price = totalGetNanacoPoint,
                yen = strResMap.getStrRes(StringResourceG93.CS_G93_058),
                isTitleBold = true,
                isPriceBold = true,
                priceColor = Orange,
                letterSpacingRate = TextUnit.Unspecified,
            )
            // 余白追加（6dp）
            Spacer(modifier = Modifier.size(6.dp))
        }

        // Places the purchase-point summary label on the left and a column of per-source point
        // rows to its right.
        Row {
            // 購入時付与ポイント概要
            if (data.purchaseGetNanacoPoint?.raw != 0.0) {
                TextByDp(
                    text = strResMap.getStrRes(StringResourceG93.CS_G93_059),
                    modifier = Modifier.padding(start = 10.dp, end = 18.dp),
                    fontSize = SmallFontSize,
                    letterSpacing = 0.65.dp,
                    textAlign = TextAlign.Center,
                    lineHeight = 30.dp,
                )
                // 余白追加（6dp）
                Spacer(modifier = Modifier.size(6.dp))
            }
            Column {
                // 購入時付与ポイント
                val purchaseGetNanacoPoint = data.purchaseGetNanacoPoint
                // Comparing with != 0.0 means negative points are shown. PriceRow itself draws
                // nothing for a null price.
                if (purchaseGetNanacoPoint?.raw != 0.0) {
                    PriceRow(
                        subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_060),
                        price = data.purchaseGetNanacoPoint,
                        yen = strResMap.getStrRes(StringResourceG93.CS_G93_061),
                        isTitleBold = false,
                        isPriceBold = false,
                        isPriceSmall = true,
                        priceColor = Orange,
                        letterSpacingRate = TextUnit.Unspecified,
                    )
                    // 余白追加（6dp）
                    Spacer(modifier = Modifier.size(6.dp))
                }
                // キャンペーンポイント
                if (data.shouldDisplayCampaignGetNanacoPoint()) {
                    // Whether the campaign and coupon rows appear is decided by the data object's
                    // own methods, not by inline checks on the values.
                    PriceRow(
                        subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_062),
                        price = data.campaignGetNanacoPoint,
                        yen = strResMap.getStrRes(StringResourceG93.CS_G93_063),
                        isTitleBold = false,
                        isPriceBold = false,
                        isPriceSmall = true,
                        priceColor = Orange,
                        letterSpacingRate = TextUnit.Unspecified,
                    )
                    // 余白追加（6dp）
                    Spacer(modifier = Modifier.size(6.dp))
                }
                // クーポン付与ポイント
                if (data.shouldDisplayCouponGetNanacoPoint()) {
                    PriceRow(
                        subTitle = strResMap.getStrRes(StringResourceG93.CS_G93_064),
                        price = data.couponGetNanacoPoint,
                        yen = strResMap.getStrRes(StringResourceG93.CS_G93_065),
                        isTitleBold = false,
                        isPriceBold = false,
                        isPriceSmall = true,
                        priceColor = Orange,
                        letterSpacingRate = TextUnit.Unspecified,
                    )
                    // 余白追加（6dp）
                    Spacer(modifier = Modifier.size(6.dp))
                }
            }
        }
        // The Boolean flag maps to one of two fixed labels, and null hides the row. This row
        // closes the area and has no spacer after it.
        val attachedFlag = data.attachedFlag
        if (attachedFlag != null) {
            val attachedFlagTitle = strResMap.getStrRes(StringResourceG93.CS_G93_066)
            val attachedFlagText = if (attachedFlag) "必要" else "不要"
            BoldTextRow(attachedFlagTitle, attachedFlagText)
        }
    }
}

// 価格行（プレフィックス・タイトル・サブタイトル・価格）
@Composable
private fun PriceRow(
    modifier: Modifier = Modifier,
    title: String? = null,
    subTitle: String? = null,
    price: Price?,
    yenPrefix: String? = null,
    yen: String,
    isTitleBold: Boolean,
    isPriceBold: Boolean,
    isPriceBig: Boolean = false,
    isPriceSmall: Boolean = false,
    priceColor: Color = Black,
    prefix: String? = null,
    suffix: String? = null,
    letterSpacingRate: TextUnit = letterSpacing4Price,
) {
    // A null price returns before the Row is built, so nothing is drawn and no space is taken.
    // This is why callers can pass nullable fields. Spacers that callers add after PriceRow are
    // still drawn.
    if (price == null) return
    // fillMaxWidth is appended to the caller's modifier. Padding passed in shifts the left labels,
    // while the price stays at the right edge.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        // The left side is drawn in the order prefix, title, subtitle. Each piece is optional. The
        // prefix takes its weight from isTitleBold.
        if (prefix != null) {
            TextByDp(
                text = prefix,
                fontSize = SmallFontSize,
                fontWeight = if (isTitleBold) FontWeight.Bold else FontWeight.Normal,
                letterSpacing = 0.65.dp,
                lineHeight = 30.dp,
            )
        }
        if (title != null) {
            TextByDp(
                text = title,
                fontSize = NormalFontSize,
                fontWeight = if (isTitleBold) FontWeight.Bold else FontWeight.Normal,
                letterSpacing = 0.65.dp,
                lineHeight = 30.dp,
            )
        }
        // The 4dp start gap is requested only when a title comes before the subtitle. Subtitles
        // are always small, and isTitleBold does not affect them.
        if (subTitle != null) {
            TextByDp(
                text = subTitle,
                modifier = Modifier.thenIf(title != null) { padding(start = 4.dp) },
                fontSize = SmallFontSize,
                lineHeight = 30.dp,
            )
        }
        // The weighted spacer takes all free width and pushes the price text to the right edge.
        // Once it is present, SpaceBetween has no leftover space to share out.
        Spacer(modifier = Modifier.weight(1f))
        // 価格・円・サフィックスを文字サイズごとに組み立てる
        val priceText = buildAnnotatedString {
            // isPriceBig wins when both flags are set. Example: isPriceBig gives 18dp digits,
            // isPriceSmall alone gives 10dp, and neither gives 13dp.
            val priceFontSize = if (isPriceBig) BigFontSize else if (isPriceSmall) SmallFontSize else NormalFontSize
            // Dp sizes become sp through LocalDensity. Density.toSp divides out the font scale, so
            // the span keeps its dp size whatever the system font scale is.
            withStyle(
                SpanStyle(
                    fontSize = with(LocalDensity.current) { priceFontSize.toSp() },
                    letterSpacing = letterSpacingRate,
                )
            ) {
                // yenPrefix shares the digit style, so it grows or shrinks with the amount.
                if (yenPrefix != null) {
                    append(yenPrefix)
                }
                // A null withComma appends nothing, leaving only the unit and any suffix.
                append(price.withComma ?: "")
            }
            // The unit is never big. Big rows pair 18dp digits with a 13dp unit, and small rows
            // use 10dp for both.
            val yenFontSize = if (isPriceSmall) SmallFontSize else NormalFontSize
            withStyle(
                SpanStyle(
                    fontSize = with(LocalDensity.current) { yenFontSize.toSp() },
                    letterSpacing = letterSpacingRate,
                )
            ) {
                append(yen)
            }
            // The suffix span is always 10dp and sets normal weight. That overrides isPriceBold
            // for the suffix only.
            withStyle(
                SpanStyle(
                    fontSize = with(LocalDensity.current) { SmallFontSize.toSp() },
                    fontWeight = FontWeight.Normal,
                    letterSpacing = letterSpacingRate,
                )
            ) {
                if (suffix != null) {
                    append(suffix)
                }
            }
        }
        // Color and weight apply to the whole annotated string, except where a span sets its own
        // weight.
        TextByDp(
            text = priceText,
            color = priceColor,
            fontWeight = if (isPriceBold) FontWeight.Bold else FontWeight.Normal,
            letterSpacing = 0.65.dp,
            lineHeight = 30.dp,
        )
    }
}

/**
 * Shared separator: a 1dp LightGray line with 14dp above and below, so each divider adds 29dp of
 * height.
 */
@Composable
private fun CustomerReportDivider() {
    Divider(
        modifier = Modifier
            .padding(vertical = 14.dp),
        color = LightGray,
        thickness = 1.dp,
    )
}

/**
 * Bold label on the left and bold value on the right, vertically centred. Used for the order
 * number, display name, payment method and attachment flag.
 */
@Composable
private fun BoldTextRow(
    leftTitle: String,
    rightText: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 左側のテキスト
        BoldText(
            text = leftTitle,
            fontSize = NormalFontSize,
            letterSpacing = 0.65.dp,
            lineHeight = 30.dp,
        )
        // 右側のテキスト
        BoldText(
            text = rightText,
            fontSize = NormalFontSize,
            letterSpacing = 0.65.dp,
            lineHeight = 30.dp,
        )
    }
}

/**
 * Uses previewStringResourceG93Map and previewG93CustomerReport. This preview shows the cart
 * layout with its leading 16dp spacer.
 */
@Composable
@Preview(heightDp = 400)
private fun PreviewG93CustomerReportG20() {
    G93CustomerReport(
        G93CustomerReportDisplayScreen.G20CartScreen,
        previewStringResourceG93Map,
        previewG93CustomerReport,
    )
}

/**
 * Shows the full layout without the order-number header.
 */
@Composable
@Preview(heightDp = 400)
private fun PreviewG93CustomerReportG21() {
    G93CustomerReport(
        G93CustomerReportDisplayScreen.G21PurchaseConfirmScreen,
        previewStringResourceG93Map,
        previewG93CustomerReport,
    )
}

/**
 * Also covers the order-confirm screen, because G25 shares this branch and layout.
 */
@Composable
@Preview(heightDp = 400)
private fun PreviewG93CustomerReportG24() {
    G93CustomerReport(
        G93CustomerReportDisplayScreen.G24CartFixScreen,
        previewStringResourceG93Map,
        previewG93CustomerReport,
    )
}
