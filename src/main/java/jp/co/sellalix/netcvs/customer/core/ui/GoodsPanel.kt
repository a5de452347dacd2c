/*
 * Draws one product tile for a shelf grid: an image with a translucent plate over its lower fifth,
 * the name, then prices or a status message, plus overlaid badges, a favorite button and an
 * add-to-cart button. GoodsPanel keeps the measured image size in state. BottomLayer reports that
 * size through onGloballyPositioned, and the next composition uses it to size TransparentPlate and
 * to place the cart button. A tap on the tile sends the image's window bounds and the loaded or
 * cached bitmap out as a G18ScreenParam. GoodsPrices picks the prices, and GoodsPriceRow turns
 * each row into one styled string.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.toSize
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.Type
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataLongValue
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.extension.thenIf
import jp.co.sellalix.netcvs.customer.core.ui.theme.BaseGray3
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.FontGray2
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red

/**
 * 商品パネル
 *
 * @param goods 商品[GoodsPanelData]
 * @param strResMap 文言リソース[StringResource]
 * @param isNoHandling 取扱停止モード
 * @param isNoStock 在庫切れの場合は [true]
 * @param onClickGoods 商品押下時に [G18ScreenParam] を渡して呼び出す関数
 * @param onClickFavoriteButton お気に入りボタン押下時に呼び出す関数
 * @param onClickCartIcon カートボタン押下時に呼び出す関数
 *
 * @param modifier Modifier
 * @param cachedGoodsBitmaps 商品イメージのキャッシュ Map, 商品コード -> Bitmap
 * @param onImageGloballyPositioned 商品イメージの Layout Box サイズが確定した時に呼び出す関数を追加する場合は指定
 * @param onImageLoadCompleted 商品イメージが表示された時に呼び出す関数を追加する場合は指定
 *
 */
@Composable
fun GoodsPanel(
    goods: GoodsPanelData,
    strResMap: Map<StringResource, String>,
    isNoHandling: Boolean,
    isNoStock: Boolean = false,
    onClickGoods: (G18ScreenParam) -> Unit,
    onClickFavoriteButton: () -> Unit,
    onClickCartIcon: () -> Unit,
    modifier: Modifier = Modifier,
    cachedGoodsBitmaps: Map<String, GoodsBitmap>? = null,
    onImageGloballyPositioned: (size: Size) -> Unit = {},
    onImageLoadCompleted: (bitmap: GoodsBitmap) -> Unit = {},
) {
    // Measured image size in px. It is Size.Zero until the first positioning callback, so the
    // plate height and the cart button padding both start at zero and settle after one more
    // composition.
    var imageSize by remember { mutableStateOf(Size.Zero) }
    // Bitmap reported by GoodsImage on success; it is read on click only when no cache map is
    // given.
    var goodsBitmap by remember { mutableStateOf<GoodsBitmap?>(null) }

    Box(modifier = modifier) {
        BottomLayer(
            goods = goods,
            goodsImage = { goodsImageModifier ->
                if (cachedGoodsBitmaps != null) {
                    // With a cache map, the map and goods.code go to GoodsImageBitMap, and the
                    // click handler below looks up the bitmap in the same map under the same code.
                    GoodsImageBitMap(
                        goods.imageUrl,
                        cachedGoodsBitmaps,
                        goods.code,
                        onImageLoadCompleted,
                        goodsImageModifier,
                        Type.Shelf,
                        150.dp,
                    )
                } else {
                    GoodsImage(
                        modifier = goodsImageModifier,
                        goodsImageInfo = goods.imageUrl,
                        type = Type.Shelf,
                        imageWidth = 150.dp,
                        onSuccess = { goodsBitmap = it },
                    )
                }
            },
            strResMap = strResMap,
            isNoHandling = isNoHandling,
            isNoStock = isNoStock,
            onClickGoods = { rect ->
                val bitmap = if (cachedGoodsBitmaps != null) {
                    // Null when the code has no entry yet; then imageUrl is passed as null and
                    // isSquare falls back to false.
                    cachedGoodsBitmaps[goods.code]
                } else {
                    goodsBitmap
                }
                onClickGoods(
                    G18ScreenParam(
                        goods.code,
                        bitmap?.imageUrl,
                        bitmap?.isSquare ?: false,
                        rect.toAndroidRectF(),
                    ),
                )
            },
            imageSize = imageSize,
            onImageGloballyPositioned = {
                imageSize = it
                onImageGloballyPositioned(it)
            },
        )
        // Badges are left out in no-handling mode, where BottomLayer also shows NoImage instead of
        // the product image.
        if (!isNoHandling) {
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.TopStart),
            ) {
                if (goods.isNewArrival) {
                    Icon(
                        painter = painterResource(id = R.drawable.common_ic_new),
                        contentDescription = IconNew,
                        modifier = Modifier.padding(start = 5.dp),
                        tint = Color.Unspecified,
                    )
                }
                // The sale badge gets 6 dp after the New badge, or 5 dp from the edge when it is
                // alone, the same as the New badge's own start padding.
                if (goods.isDiscount) {
                    Icon(
                        painter = painterResource(id = R.drawable.common_ic_sale),
                        contentDescription = IconSale,
                        modifier = Modifier
                            .padding(start = if (goods.isNewArrival) 6.dp else 5.dp),
                        tint = Color.Unspecified,
                    )
                }
            }
        }
        // This 44 dp corner box has its own click handler that does nothing, so a tap around the
        // favorite button lands on this box rather than on the tile's goods click drawn beneath
        // it.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(44.dp)
                .clickable {
                },
        ) {
            FavoriteButton(
                isFavorite = goods.isFavorite,
                onClick = onClickFavoriteButton,
                modifier = Modifier.offset(x = 9.dp, y = 1.dp),
                tag = goods.code,
            )
        }
        // The padding is imageSize.height × 0.942 converted to dp, which puts the button inside
        // the plate band. For example, a 300 px tall image at density 2 gives 282.6 px, or 141.3
        // dp.
        if (!isNoHandling) {
            AddToCartButton(
                goodsCode = goods.code,
                onClick = onClickCartIcon,
                enabled = !isNoStock,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(
                        top = LocalDensity.current.run {
                            (imageSize.height * AddToCartButtonTopPaddingRatio).toDp()
                        },
                    ),
            )
        }
    }
}

/**
 * Lays out the same vertical structure as the full panel, with an empty image slot and an empty
 * text block. It has no goods, prices or overlays, and it reports the image slot's size the same
 * way.
 */
@Composable
fun GoodsPanel(
    modifier: Modifier = Modifier,
    onImageGloballyPositioned: (size: Size) -> Unit = {},
) {
    var imageSize by remember { mutableStateOf(Size.Zero) }

    Box(modifier = modifier) {
        BottomLayer(
            goodsImage = { goodsImageModifier ->
                Box(modifier = goodsImageModifier)
            },
            imageSize = imageSize,
            onImageGloballyPositioned = {
                imageSize = it
                onImageGloballyPositioned(it)
            },
        )
    }
}

/**
 * The name block's minimum height is three of these (51 dp), so tiles with one- or two-line names
 * stay as tall as tiles with three-line names.
 */
private val GoodsNameLineHeight = 17.dp

@Composable
private fun BottomLayer(
    goods: GoodsPanelData,
    goodsImage: @Composable (Modifier) -> Unit,
    strResMap: Map<StringResource, String>,
    isNoHandling: Boolean,
    isNoStock: Boolean,
    onClickGoods: (Rect) -> Unit,
    imageSize: Size,
    onImageGloballyPositioned: (size: Size) -> Unit,
) {
    // The positioning callback and the click lambda share this plain local. The click sends the
    // image's last reported window bounds, or an empty rect if none has been reported.
    var imageRect = Rect(Offset(0f, 0f), Offset(0f, 0f))
    Column(
        modifier = Modifier
            .thenIf(!isNoStock && !isNoHandling) {
                noRippleSafeClickable {
                    onClickGoods(imageRect)
                }
            }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box {
            if (isNoHandling) {
                NoImage(Type.Shelf)
            } else {
                goodsImage(
                    Modifier.onGloballyPositioned { coordinates ->
                        imageRect = coordinates.boundsInWindow()
                        // Passes the size in px up to GoodsPanel, which stores it and hands it
                        // back as imageSize for TransparentPlate and the cart button.
                        onImageGloballyPositioned(coordinates.size.toSize())
                    },
                )
            }
            // The plate is drawn after the image in the same Box, so it lies on top of the image's
            // bottom edge.
            TransparentPlate(
                imageSize = imageSize,
            )
        }
        // Fixed 38 dp gap between the image and the name.
        Spacer(modifier = Modifier.height(38.dp))
        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = GoodsNameLineHeight * 3),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TextByDp(
                text = goods.name.formattedName,
                color = Black,
                fontSize = 11.dp,
                textAlign = TextAlign.Center,
                lineHeight = GoodsNameLineHeight,
                maxLines = 3,
            )
            // No-handling mode shows only a red notice in place of prices, followed by a 5 dp gap.
            if (isNoHandling) {
                TextByDp(
                    text = strResMap.getStrRes(StringResourceG86.CS_G86_010),
                    modifier = Modifier.padding(top = 8.dp),
                    color = Red,
                    fontSize = 10.dp,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(5.dp))
            } else {
                GoodsPrices(
                    goods = goods,
                    strResMap = strResMap,
                )
                // The out-of-stock notice is added under the prices; the prices are still shown.
                if (isNoStock) {
                    TextByDp(
                        text = strResMap.getStrRes(StringResourceG86.CS_G86_009),
                        modifier = Modifier.padding(top = 4.dp),
                        color = Red,
                        fontSize = 10.dp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        // Shared 25 dp bottom padding, also exposed as an Int by goodsPanelBottomPadding.
        Spacer(modifier = Modifier.height(GoodsPanelBottomPadding))
    }
}

/**
 * Same spacing as the full BottomLayer, but with no click handling and no name or price content.
 * The image slot is always used here, so the size callback always runs.
 */
@Composable
private fun BottomLayer(
    goodsImage: @Composable (Modifier) -> Unit,
    imageSize: Size,
    onImageGloballyPositioned: (size: Size) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box {
            goodsImage(
                Modifier.onGloballyPositioned { coordinates ->
                    onImageGloballyPositioned(coordinates.size.toSize())
                },
            )
            TransparentPlate(
                imageSize = imageSize,
            )
        }
        Spacer(modifier = Modifier.height(38.dp))
        // Left empty on purpose of layout: its minimum height still reserves the three-line name
        // area, so the total height matches a real tile.
        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = GoodsNameLineHeight * 3),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        }
        Spacer(modifier = Modifier.height(GoodsPanelBottomPadding))
    }
}

@Composable
private fun GoodsPrices(
    goods: GoodsPanelData,
    strResMap: Map<StringResource, String>,
) {
    // Cigarettes get one bold line: the discounted tax-included price if there is one, otherwise
    // the regular tax-included price, comma-formatted, then a unit string. A null price leaves
    // only the unit.
    if (goods.isCigarette) {
        val unit = strResMap.getStrRes(StringResourceG86.CS_G86_007)
        val price = goods.discountedTaxInPrice ?: goods.taxInPrice
        BoldText(
            text = (price?.withComma ?: "") + unit,
            color = Black,
            fontSize = 12.dp,
            fontFamily = FontFamily(Font(R.font.noto_sans_jp_medium)),
            letterSpacingDefault = letterSpacing4Price,
        )
    } else {
        // When the goods are not flagged as discounted but a discounted price exists, that price
        // is shown as the normal price. For example, isDiscount false, discountedTaxExPrice 100
        // and taxExPrice 120 show 100. Tax-excluded and tax-included prices are chosen
        // independently.
        val taxExPrice: Price? = if (!goods.isDiscount && goods.discountedTaxExPrice != null) {
            goods.discountedTaxExPrice
        } else {
            goods.taxExPrice
        }
        val taxInPrice: Price? = if (!goods.isDiscount && goods.discountedTaxInPrice != null) {
            goods.discountedTaxInPrice
        } else {
            goods.taxInPrice
        }
        // For discounted goods the first row is the regular price, gray and struck through;
        // otherwise it is plain black.
        val spanStyle = SpanStyle(
            color = if (goods.isDiscount) FontGray2 else Black,
            textDecoration = if (goods.isDiscount) TextDecoration.LineThrough else TextDecoration.None,
        )
        GoodsPriceRow(
            taxExPrice = taxExPrice,
            taxInPrice = taxInPrice,
            taxExPriceUnit = strResMap.getStrRes(StringResourceG86.CS_G86_001),
            taxInPriceUnit1 = strResMap.getStrRes(StringResourceG86.CS_G86_002),
            taxInPriceUnit2 = strResMap.getStrRes(StringResourceG86.CS_G86_003),
            spanStyle = spanStyle,
        )
        // Only discounted goods get a second row: the discounted prices in red, with their own
        // unit strings.
        if (goods.isDiscount) {
            val spanStyleRed = SpanStyle(color = Red)
            GoodsPriceRow(
                taxExPrice = goods.discountedTaxExPrice,
                taxInPrice = goods.discountedTaxInPrice,
                taxExPriceUnit = strResMap.getStrRes(StringResourceG86.CS_G86_004),
                taxInPriceUnit1 = strResMap.getStrRes(StringResourceG86.CS_G86_005),
                taxInPriceUnit2 = strResMap.getStrRes(StringResourceG86.CS_G86_006),
                spanStyle = spanStyleRed,
            )
        }
    }
}

@Composable
fun GoodsPriceRow(
    taxExPrice: Price?,
    taxInPrice: Price?,
    taxExPriceUnit: String,
    taxInPriceUnit1: String,
    taxInPriceUnit2: String,
    spanStyle: SpanStyle,
    taxExFontSize: Dp = 12.dp,
    fontSize: Dp = 10.dp,
    textAlign: TextAlign? = TextAlign.Center,
) {
    // Sizes are given in dp and turned into sp through the current Density. That conversion
    // divides by the font scale, so the rendered size stays fixed when the system font scale
    // changes.
    val density = LocalDensity.current
    TextByDp(
        text = buildAnnotatedString {
            // A null textAlign becomes Unspecified, so the paragraph takes the alignment of the
            // surrounding text.
            withStyle(style = ParagraphStyle(textAlign = textAlign ?: TextAlign.Unspecified)) {
                // The caller's span (color and strike-through) wraps both price parts, so the
                // decoration covers the whole row.
                withStyle(style = spanStyle) {
                    withStyle(
                        style = SpanStyle(
                            fontSize = density.run { taxExFontSize.toSp() },
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily(Font(R.font.noto_sans_jp_medium)),
                            letterSpacing = letterSpacing4Price,
                        ),
                    ) {
                        // Tax-excluded part: the price, then its unit, in medium weight at
                        // taxExFontSize. A null price leaves only the unit.
                        append("${taxExPrice?.withTwoDecimalPlacesOrInt ?: ""}$taxExPriceUnit")
                    }
                    withStyle(
                        style = SpanStyle(
                            fontSize = density.run { fontSize.toSp() },
                            fontFamily = FontFamily(Font(R.font.noto_sans_jp_regular)),
                            letterSpacing = letterSpacing4Price,
                        ),
                    ) {
                        // Tax-included part: unit1, the price, then unit2, in regular weight at
                        // the smaller fontSize, on the same line as the tax-excluded part.
                        append("$taxInPriceUnit1${taxInPrice?.withTwoDecimalPlacesOrInt ?: ""}$taxInPriceUnit2")
                    }
                }
            }
        },
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
    )
}

@Composable
fun BoxScope.TransparentPlate(
    imageSize: Size,
) {
    // The plate covers 20% of the image height. For example, a 300 px image at density 2 gives 60
    // px, or 30 dp. A zero imageSize gives a zero-height plate.
    val plateHeight = LocalDensity.current.run {
        (imageSize.height * TransparentPlateHeightRatio).toDp()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(plateHeight)
            .align(Alignment.BottomCenter),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(1.dp)
                .background(BaseGray3),
        )
        // Weight 1f fills whatever the two 1 dp gray borders leave, with 60% white over the image.
        // In the 30 dp example that is 28 dp.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .weight(1f)
                .background(Color.White.copy(alpha = 0.6f)),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(1.dp)
                .background(BaseGray3),
        )
    }
}

/**
 * Cart button top offset as a fraction of the image height. At 0.942 it falls between 0.8 and 1.0,
 * the band covered by the transparent plate.
 */
internal const val AddToCartButtonTopPaddingRatio = 0.942f
/**
 * Plate height as a fraction of the image height, used by TransparentPlate.
 */
internal const val TransparentPlateHeightRatio = 0.2f
/**
 * Letter spacing shared by every price span, relative to each span's own font size.
 */
val letterSpacing4Price = 0.05f.em
val GoodsPanelBottomPadding = 25.dp

/** GoodsPanelBottomPadding as a plain dp count, for callers that work out paddings in Int. */
val goodsPanelBottomPadding = GoodsPanelBottomPadding.value.toInt()


/**
 * Shows the panel in its normal state for the given goods, with no-op callbacks and the preview
 * string map.
 */
@Composable
private fun Preview(goods: GoodsPanelData) {
    GoodsPanel(
        goods = goods,
        strResMap = previewStringResourceG86Map,
        isNoHandling = false,
        isNoStock = false,
        onClickGoods = {},
        onClickFavoriteButton = {},
        onClickCartIcon = {},
    )
}

/**
 * 取扱停止
 */
@Preview
@Composable
private fun PreviewNoHandling() {
    // Long-value goods in no-handling mode: NoImage, the red notice, no badges, no cart button and
    // no tile click.
    GoodsPanel(
        goods = previewGoodsPanelDataLongValue,
        strResMap = previewStringResourceG86Map,
        isNoHandling = true,
        isNoStock = false,
        onClickGoods = {},
        onClickFavoriteButton = {},
        onClickCartIcon = {},
    )
}

@Preview
@Composable
private fun PreviewNoStock() {
    // Long-value goods out of stock: the prices plus the red notice, a disabled cart button and no
    // tile click.
    GoodsPanel(
        goods = previewGoodsPanelDataLongValue,
        strResMap = previewStringResourceG86Map,
        isNoHandling = false,
        isNoStock = true,
        onClickGoods = {},
        onClickFavoriteButton = {},
        onClickCartIcon = {},
    )
}

/**
 * Content description for the New badge icon.
 */
@Suppress("SpellCheckingInspection")
private const val IconNew = "new_icon"

/**
 * Content description for the sale badge icon.
 */
@Suppress("SpellCheckingInspection")
private const val IconSale = "sale_icon"
