/*
 * Draws one goods entry in an order list: a square image on the left and, to its right, a column
 * with the new and discount labels, the name and a price block. G24GoodsListItem takes the panel
 * data and every unit string from its caller, and passes the price-related ones unchanged to
 * GoodsListPrices. GoodsListPrices draws a single tax-inclusive line for cigarettes and one or two
 * GoodsPriceRow lines for other goods. Nothing is remembered between recompositions, so the layout
 * is rebuilt from the arguments each time.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.G24GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.GoodsPriceData
import jp.co.sellalix.netcvs.customer.core.model.Type
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsImageInfoAspectRatio1
import jp.co.sellalix.netcvs.customer.core.ui.GoodsImage
import jp.co.sellalix.netcvs.customer.core.ui.GoodsNewAndDiscountLabel
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.GoodsPriceRow
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.letterSpacing4Price
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray

/**
 * The unit strings are plain text that the price rows put around the numbers, and reducedTaxStr is
 * only ever added to the name. modifier is applied to the outer Row alone.
 */
@Composable
fun G24GoodsListItem(
  goods: G24GoodsPanelData,
  taxExPriceUnit: String,
  taxInPriceUnit1: String,
  taxInPriceUnit2: String,
  taxExPriceUnitDiscounted: String,
  taxInPriceUnitDiscounted1: String,
  taxInPriceUnitDiscounted2: String,
  taxInPriceUnitCigarette1: String,
  taxInPriceUnitCigarette2: String,
  reducedTaxStr: String,

  modifier: Modifier = Modifier
) {
  // The white background is chained after the caller's modifier, so any padding the caller passes
  // lies outside the white area.
  Row(
    modifier = modifier.background(Color.White),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // The end padding sits inside the 80dp size, so the picture is drawn 68dp wide and the 12dp
    // gap to the text column comes out of the 80dp.
    GoodsImage(
      goods.imageUrl,
      modifier = Modifier
        .size(80.dp)
        .padding(end = 12.dp),
      type = Type.Square
    )

    Column(
      horizontalAlignment = Alignment.Start,
      verticalArrangement = Arrangement.Top
    ) {
      // The discount label reads priceData.isDiscount, the same flag GoodsListPrices uses to
      // choose the struck-through row, so the label and the price styling agree.
      GoodsNewAndDiscountLabel(
        showNewLabel = goods.showNewLabel,
        showDiscountLabel = goods.priceData.isDiscount
      )

      // For example, a name "A" with isReducedTax true and reducedTaxStr "*" shows as "A*". When
      // isReducedTax is false, reducedTaxStr is ignored. The fixed 150dp width makes long names
      // wrap.
      BoldText(
        text = if (goods.isReducedTax) goods.name + reducedTaxStr else goods.name,
        modifier = Modifier
          .padding(top = 8.dp, bottom = 10.dp)
          .width(150.dp),
        color = Black,
        fontSize = 13.dp,
        lineHeight = 18.dp,
      )

      GoodsListPrices(
        data = goods.priceData,
        taxExPriceUnit = taxExPriceUnit,
        taxInPriceUnit1 = taxInPriceUnit1,
        taxInPriceUnit2 = taxInPriceUnit2,
        taxExPriceUnitDiscounted = taxExPriceUnitDiscounted,
        taxInPriceUnitDiscounted1 = taxInPriceUnitDiscounted1,
        taxInPriceUnitDiscounted2 = taxInPriceUnitDiscounted2,
        taxInPriceUnitCigarette1 = taxInPriceUnitCigarette1,
        taxInPriceUnitCigarette2 = taxInPriceUnitCigarette2
      )
    }
  }
}

/**
 * The three cigarette units are read only on the cigarette branch, and the other six only on the
 * other branch, so a caller can leave the unused set empty.
 */
@Composable
private fun GoodsListPrices(
  data: GoodsPriceData,
  taxExPriceUnit: String,
  taxInPriceUnit1: String,
  taxInPriceUnit2: String,
  taxExPriceUnitDiscounted: String,
  taxInPriceUnitDiscounted1: String,
  taxInPriceUnitDiscounted2: String,
  taxInPriceUnitCigarette1: String,
  taxInPriceUnitCigarette2: String,

  ) {
  // Cigarettes show only the tax-inclusive price
  if (data.isCigarette) {
    // The cigarette units fill GoodsPriceTaxIn's two unit parameters in order, and both are placed
    // after the price.
    GoodsPriceTaxIn(
      price = data.taxInPrice,
      taxExPriceUnit1 = taxInPriceUnitCigarette1,
      taxExPriceUnit2 = taxInPriceUnitCigarette2
    )
  } else {
    // When discounted, the original price row goes first, in lightGray with the LineThrough
    // decoration, so it sits above the discounted row.
    if (data.isDiscount) {
      // This row takes the original taxExPrice and taxInPrice, while the row below takes the
      // discounted fields.
      GoodsPriceRow(
        taxExPrice = data.taxExPrice,
        taxInPrice = data.taxInPrice,
        taxExPriceUnit = taxExPriceUnit,
        taxInPriceUnit1 = taxInPriceUnit1,
        taxInPriceUnit2 = taxInPriceUnit2,
        spanStyle =
        SpanStyle(
          color = LightGray,
          textDecoration = TextDecoration.LineThrough
        ),
        fontSize = 12.dp
      )
    }
    // For non-cigarette goods this row is always drawn, so the discounted fields are the price
    // even when there is no discount. Red marks a discounted price and Black a regular
    // one.
    GoodsPriceRow(
      taxExPrice = data.discountedTaxExPrice,
      taxInPrice = data.discountedTaxInPrice,
      taxExPriceUnit = taxExPriceUnitDiscounted,
      taxInPriceUnit1 = taxInPriceUnitDiscounted1,
      taxInPriceUnit2 = taxInPriceUnitDiscounted2,
      spanStyle =
      if (data.isDiscount)
        SpanStyle(color = Color.Red)
      else
        SpanStyle(color = Color.Black),
      fontSize = 12.dp
    )
  }
}

/**
 * Draws one bold 10dp line, smaller than the 12dp rows used for other goods, with the price letter
 * spacing.
 */
@Composable
private fun GoodsPriceTaxIn(
  price: Price?,
  taxExPriceUnit1: String,
  taxExPriceUnit2: String
) {
  // A null price gives an empty string for the number, so only the units show; for example "税込"
  // and "円" render as "税込円".
  TextByDp(
    text = "${price?.withComma ?: ""}${taxExPriceUnit1}${taxExPriceUnit2}",
    color = Color.Black,
    fontSize = 10.dp,
    fontWeight = FontWeight.Bold,
    letterSpacingDefault = letterSpacing4Price
  )
}

/**
 * Sets up a discounted, reduced-tax, non-cigarette item. The output is a struck-through 278/300
 * row above a red 100/110 row. The regular and discounted units are empty, so only the numbers
 * show. The empty reducedTaxStr leaves the name unchanged.
 */
@Composable
private fun PreviewOrderGoodsListItemTrue() {
  G24GoodsListItem(
    goods = G24GoodsPanelData(
      code = "",
      imageUrl = previewGoodsImageInfoAspectRatio1,
      name = "豚しゃぶの\nラーメンサラダ",
      showNewLabel = false,
      isLiquor = true,
      isReducedTax = true,
      priceData = GoodsPriceData(
        taxExPrice = Price(278),
        taxInPrice = Price(300),
        isDiscount = true,
        isCigarette = false,
        discountedTaxExPrice = Price(100),
        discountedTaxInPrice = Price(110)
      )
    ),
    taxExPriceUnit = "",
    taxInPriceUnit1 = "",
    taxInPriceUnit2 = "",
    taxExPriceUnitDiscounted = "",
    taxInPriceUnitDiscounted1 = "",
    taxInPriceUnitDiscounted2 = "",
    taxInPriceUnitCigarette1 = "税込",
    taxInPriceUnitCigarette2 = "円",
    reducedTaxStr = "",
    modifier = Modifier
  )
}

/**
 * isDiscount is false, so only the Black row is drawn, showing the discounted fields 100 and 110,
 * and the 278/300 values never appear. showNewLabel is false, so no new label is drawn.
 */
@Composable
private fun PreviewOrderGoodsListItemNewMenuTrue() {
  G24GoodsListItem(
    goods = G24GoodsPanelData(
      code = "",
      imageUrl = previewGoodsImageInfoAspectRatio1,
      name = "豚しゃぶの\nラーメンサラダ",
      showNewLabel = false,
      isLiquor = true,
      isReducedTax = true,
      priceData = GoodsPriceData(
        taxExPrice = Price(278),
        taxInPrice = Price(300),
        isDiscount = false,
        isCigarette = false,
        discountedTaxExPrice = Price(100),
        discountedTaxInPrice = Price(110)
      )
    ),
    taxExPriceUnit = "円",
    taxInPriceUnit1 = "（税込",
    taxInPriceUnit2 = "円）",
    taxExPriceUnitDiscounted = "円",
    taxInPriceUnitDiscounted1 = "（税込",
    taxInPriceUnitDiscounted2 = "円）",
    taxInPriceUnitCigarette1 = "税込",
    taxInPriceUnitCigarette2 = "円",
    reducedTaxStr = "",
    modifier = Modifier,
  )
}

/**
 * Sets up a discounted item without reduced tax: a struck-through 278/300 row, then a red 100/110
 * row, each with its "円" and "（税込"/"円）" units. isCigarette is false, so the cigarette units set
 * here are never read.
 */
@Composable
private fun PreviewOrderGoodsListItemDiscountTrue() {
  G24GoodsListItem(
    goods = G24GoodsPanelData(
      code = "",
      imageUrl = previewGoodsImageInfoAspectRatio1,
      name = "豚しゃぶの\nラーメンサラダ",
      showNewLabel = false,
      isLiquor = true,
      isReducedTax = false,
      priceData = GoodsPriceData(
        taxExPrice = Price(278),
        taxInPrice = Price(300),
        isDiscount = true,
        isCigarette = false,
        discountedTaxExPrice = Price(100),
        discountedTaxInPrice = Price(110)
      )
    ),
    taxExPriceUnit = "円",
    taxInPriceUnit1 = "（税込",
    taxInPriceUnit2 = "円）",
    taxExPriceUnitDiscounted = "円",
    taxInPriceUnitDiscounted1 = "（税込",
    taxInPriceUnitDiscounted2 = "円）",
    taxInPriceUnitCigarette1 = "円",
    taxInPriceUnitCigarette2 = "（税込）",
    reducedTaxStr = "",
    modifier = Modifier,
  )
}

/**
 * Uses the same non-discounted price data as the new-menu sample but with isReducedTax false, so
 * only the Black 100/110 row is drawn under the plain name.
 */
@Composable
private fun PreviewOrderGoodsListItemFalse() {
  G24GoodsListItem(
    goods = G24GoodsPanelData(
      code = "",
      imageUrl = previewGoodsImageInfoAspectRatio1,
      name = "豚しゃぶの\nラーメンサラダ",
      showNewLabel = false,
      isLiquor = true,
      isReducedTax = false,
      priceData = GoodsPriceData(
        taxExPrice = Price(278),
        taxInPrice = Price(300),
        isDiscount = false,
        isCigarette = false,
        discountedTaxExPrice = Price(100),
        discountedTaxInPrice = Price(110)
      )
    ),
    taxExPriceUnit = "円",
    taxInPriceUnit1 = "（税込",
    taxInPriceUnit2 = "円）",
    taxExPriceUnitDiscounted = "円",
    taxInPriceUnitDiscounted1 = "（税込",
    taxInPriceUnitDiscounted2 = "円）",
    taxInPriceUnitCigarette1 = "税込",
    taxInPriceUnitCigarette2 = "円",
    reducedTaxStr = "",
    modifier = Modifier,
  )
}
