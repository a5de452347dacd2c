/*
 * Lays out product panels as grid cells, either eagerly inside a FlowRow or as items added to a
 * caller's lazy grid. Every cell goes through GoodsGridLayout, which makes it half the screen wide
 * and places a gray filler box on each side of the panel. The fillers take their height from the
 * image size that the panel reports back through a callback. A list with an odd count gets one
 * extra padding cell so the last row is full. Whether a cell acts as the left or right column
 * depends on whether its index is even or odd, so cells must alternate between the two columns.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.theme.ImageGray

/**
 * 商品をグリッド表示するUI
 *
 * @param goodsList グリッドに表示する商品情報リスト
 * @param strResMap 商品パネル表示するためのメッセージを含むマップ
 * @param isNoHandling 取り扱いなしの場合のフラグ
 * @param onClickCartButton　カートボタンが押された時の処理
 * @param onClickFavoriteButton　お気に入りボタンが押された時の処理
 * @param navigateToGoodsDetail 商品選択時の処理
 * @param numOfColumns カラム数
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GoodsGrid(
    goodsList: List<GoodsPanelData>,
    strResMap: Map<StringResource, String>,
    isNoHandling: Boolean = false,
    onClickCartButton: (GoodsPanelData) -> Unit,
    onClickFavoriteButton: (GoodsPanelData) -> Unit,
    navigateToGoodsDetail: (G18ScreenParam) -> Unit,
    numOfColumns: Int = 2,
) {
    var contentWidth by remember { mutableStateOf(0f.dp) }
    val density = LocalDensity.current
    val goodsGridModifier = Modifier.fillMaxWidth(1f).onGloballyPositioned {
        contentWidth = with(density) { it.size.width.toDp() }
    }

    // FlowRow starts a new row after numOfColumns cells, so with the default of 2 each row holds
    // one even-index cell and one odd-index cell.
    FlowRow(
        modifier = goodsGridModifier,
        maxItemsInEachRow = numOfColumns
    ) {
        // A nullable copy lets padding nulls be appended without touching the caller's list; each
        // null becomes an empty placeholder panel.
        val goodsListOnGrid: MutableList<GoodsPanelData?> = goodsList.toMutableList()
        if (goodsListOnGrid.size % numOfColumns != 0) {
            // With the default of 2 columns, an odd count such as 5 gets one null appended, giving
            // 6 cells in three full rows.
            goodsListOnGrid.addAll(Array<GoodsPanelData?>(goodsList.size % 2) { null })
        }

        // The index is passed on so GoodsGridLayout can lay out even positions as left-column
        // cells and odd positions as right-column cells.
        goodsListOnGrid.forEachIndexed { index, goodsData ->
            GoodsGridLayout(index) { onImageGloballyPositioned ->
                if (goodsData != null) {
                    // The click lambdas capture this item, so the cart and favorite callbacks
                    // receive the data of the tapped cell.
                    GoodsPanel(
                        modifier = Modifier.width(150.dp),
                        goods = goodsData,
                        strResMap = strResMap,
                        isNoHandling = isNoHandling,
                        onClickGoods = navigateToGoodsDetail,
                        onClickFavoriteButton = { onClickFavoriteButton(goodsData) },
                        onClickCartIcon = { onClickCartButton(goodsData) },
                        onImageGloballyPositioned = onImageGloballyPositioned
                    )
                } else {
                    // The placeholder panel has no goods, but it still receives the size callback,
                    // so the fillers beside it can get a height from it.
                    GoodsPanel(
                        modifier = Modifier.width(150.dp),
                        onImageGloballyPositioned = onImageGloballyPositioned
                    )
                }
            }
        }
    }
}

/**
 * 商品をグリッド表示するときのレイアウトを調整する
 *
 * @param index　index
 * @param modifier modifier
 * @param content　表示するコンテンツ
 */
@Composable
fun GoodsGridLayout(
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable (onImageGloballyPositioned: (Size) -> Unit) -> Unit
) {
    // Holds the panel image size reported through content's callback. It starts at Size.Zero, so
    // both fillers have zero height until the first report, and each later report recomposes them
    // to match.
    var imageSize by remember { mutableStateOf(Size.Zero) }
    val configuration = LocalConfiguration.current
    // Each cell is half the screen width, not half the container width; for example, a 375dp
    // screen gives 187.5dp cells.
    val rowWidth: Dp = configuration.screenWidthDp.dp / 2

    // The result is 0 for even indices, which are left-column cells, and 1 for odd indices, which
    // are right-column cells.
    val scale = index % 2
    Row(
        modifier = modifier.width(rowWidth),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Row measures the unweighted panel first, then splits the leftover width between the two
        // fillers in a 24:14 ratio, with the wider filler on the outer side. Example: with the
        // 150dp panels used here, 187.5 − 150 leaves 37.5dp, so a left cell gets about 23.7dp
        // outside and 13.8dp inside, and a right cell mirrors this.
        TransparentPlateEmptyPaddingSpace(
            goodsPanelSize = imageSize,
            modifier = Modifier.weight(if (scale == 1) 14f / 375  else 24f / 375 , fill = true)
        )
        // The lambda given to content stores each reported size in imageSize; callers pass it on
        // as GoodsPanel's onImageGloballyPositioned.
        content {
            imageSize = it
        }
        TransparentPlateEmptyPaddingSpace(
            goodsPanelSize = imageSize,
            modifier = Modifier.weight(if (scale == 1) 24f / 375  else 14f / 375 , fill = true)
        )
    }
}

/**
 * 上と左、右に表示されるパディング部分が余白ではなく透明な画像がある場合ここで表示している
 *
 * @param goodsPanelSize　商品パネルの大きさ
 * @param modifier　modifier
 */
@Composable
private fun TransparentPlateEmptyPaddingSpace(
    goodsPanelSize: Size,
    modifier: Modifier,
) {
    // Density converts the reported Float height to dp, so the gray box matches the panel height;
    // TransparentPlate is drawn inside it at the top-start corner with the same size.
    val density = LocalDensity.current
    Box(
        modifier = modifier
            .height(
                with(density) { goodsPanelSize.height.toDp() }
            ).background(ImageGray),
        contentAlignment = Alignment.TopStart
    ) {
        TransparentPlate(goodsPanelSize)
    }
}

/**
 * 商品をグリッドで表示する拡張関数
 *
 * @param goodsList グリッド表示する商品リスト
 * @param strResMap 商品パネル表示するためのメッセージを含むマップ
 * @param isNoHandling 取り扱いなしの場合のフラグ
 * @param onClickCartButton　カートボタンが押された時の処理
 * @param onClickFavoriteButton　お気に入りボタンが押された時の処理
 * @param navigateToGoodsDetail 商品選択時の処理
 * @param isBlankShelf 空きマスに空の商品パネルを表示しない場合のフラグ
 */
fun LazyGridScope.goodsGrid(
    goodsList: List<GoodsPanelData> = emptyList(),
    strResMap: Map<StringResource, String>,
    isNoHandling: Boolean = false,
    onClickCartButton: (GoodsPanelData) -> Unit,
    onClickFavoriteButton: (GoodsPanelData) -> Unit,
    navigateToGoodsDetail: (G18ScreenParam) -> Unit,
    isBlankShelf: Boolean = false,
) {
    // 商品数に2の剰余を加えて、奇数だった場合合計が2の倍数になる
    val count = goodsList.size + goodsList.size % 2

    // Each index becomes one lazy-grid item wrapped in GoodsGridLayout; indices at or beyond
    // goodsList.size are padding cells.
    items(
        // 商品パネルとそれ以外のコンテンツ分のサイズを確保
        count = count
    ) { index ->
        GoodsGridLayout(index = index) { onImageGloballyPositioned ->
            if (index < goodsList.size) {
                // The click lambdas read goodsList[index] when tapped, so they pass the goods
                // shown in that cell.
                GoodsPanel(
                    modifier = Modifier.width(150.dp),
                    goods = goodsList[index],
                    strResMap = strResMap,
                    isNoHandling = isNoHandling,
                    onClickGoods = navigateToGoodsDetail,
                    onClickFavoriteButton = { onClickFavoriteButton(goodsList[index]) },
                    onClickCartIcon = { onClickCartButton(goodsList[index]) },
                    onImageGloballyPositioned = onImageGloballyPositioned
                )
            } else {
                // When isBlankShelf is set, the padding cell contains only its two fillers;
                // nothing reports a size to them, so they keep zero height.
                if (!isBlankShelf) {
                    GoodsPanel(
                        modifier = Modifier.width(150.dp),
                        onImageGloballyPositioned = onImageGloballyPositioned
                    )
                }
            }
        }
    }
}

/**
 * 商品をグリッドで表示する拡張関数
 *
 * @param goodsList グリッド表示する商品リスト
 * @param strResMap 商品パネル表示するためのメッセージを含むマップ
 * @param isNoHandling 取り扱いなしの場合のフラグ
 * @param onClickCartButton　カートボタンが押された時の処理
 * @param onClickFavoriteButton　お気に入りボタンが押された時の処理
 * @param navigateToGoodsDetail 商品選択時の処理
 */
fun LazyGridScope.goodsGridWithNoStockLabel(
    goodsList: List<GoodsPanelDataWithNoStockLabel> = emptyList(),
    strResMap: Map<StringResource, String>,
    isNoHandling: Boolean = false,
    onClickCartButton: (GoodsPanelData) -> Unit,
    onClickFavoriteButton: (GoodsPanelData) -> Unit,
    navigateToGoodsDetail: (G18ScreenParam) -> Unit,
) {

    // The item count and the null check come from this padded copy, while goods data is read from
    // goodsList. That read stays in bounds because the non-null entries are exactly the indices
    // below goodsList.size.
    val goodsListOnGrid: MutableList<GoodsPanelDataWithNoStockLabel?> =
        goodsList.toMutableList()
    if (goodsListOnGrid.size % 2 != 0) {
        goodsListOnGrid.addAll(Array<GoodsPanelDataWithNoStockLabel?>(goodsList.size % 2) { null })
    }

    val count = goodsListOnGrid.size

    items(
        // 商品パネルとそれ以外のコンテンツ分のサイズを確保
        count = count
    ) { index ->
        GoodsGridLayout(index = index) { onImageGloballyPositioned ->
            if (goodsListOnGrid[index] != null) {
                // isNoStock follows each entry's isShowNoStockLabel flag, which lets this variant
                // mark individual panels as out of stock.
                GoodsPanel(
                    goods = goodsList[index].goods,
                    strResMap = strResMap,
                    isNoHandling = isNoHandling,
                    isNoStock = goodsList[index].isShowNoStockLabel,
                    modifier = Modifier.width(150.dp),
                    onClickGoods = navigateToGoodsDetail,
                    onClickFavoriteButton = { onClickFavoriteButton(goodsList[index].goods) },
                    onClickCartIcon = { onClickCartButton(goodsList[index].goods) },
                    onImageGloballyPositioned = onImageGloballyPositioned
                )
            } else {
                // This variant has no blank-shelf option, so its padding cell always shows an
                // empty panel.
                GoodsPanel(
                    modifier = Modifier.width(150.dp),
                    onImageGloballyPositioned = onImageGloballyPositioned
                )
            }
        }
    }
}
