/*
 * Lays out horizontally scrolling rows of product panels, showing at most maxGoodsCount of them,
 * with gray strips whose height follows the image size the panels report. GoodsRow stacks a title
 * bar over a plain panel row. The title bar's optional link picks a navigation callback from the
 * shelf title type. CacheInjectableGoodsRow instead hands a bitmap cache to each panel and passes
 * every finished load upward. It covers the row with a looping loading animation until each shown
 * item's code is found in the cache, then fades the panels in one after another.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.co.sellalix.netcvs.customer.core.model.FeatureCategory
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.GoodsRowData
import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.ImageGray

/**
 * 商品パネルを横並びにした[GoodsRow]です。
 * 商品データはBitmapにキャッシュがあるかをもとに画像取得タスクを非同期的に行い、GoodsPanelに並べます。
 * @param goodsList GoodsPanelを並べる商品データのリスト
 * @param cachedGoodsBitmaps GoodsBitmapのキャッシュ
 * @param maxGoodsCount 一つのGoodsRowで保持できる商品数
 * @param strResMap イメージ上に表示する文字のリソース取得用Map
 * @param onClickGoods GoodsPanelをタップした際の振る舞い
 * @param onClickFavoriteButton GoodsPanel上のお気に入りボタンをタップした際の振る舞い (お気に入り取り消しの場合はtrue, 追加の場合はfalseが渡されるd)
 * @param onClickCartButton GoodsPanel上のカートボタンをタップした際の振る舞い
 */
@Composable
fun CacheInjectableGoodsRow(
    goodsList: List<GoodsPanelData>,
    cachedGoodsBitmaps: Map<String, GoodsBitmap>,
    maxGoodsCount: Int,
    strResMap: Map<StringResource, String>,
    scrollState: ScrollState,
    onImageLoadCompleted: (String, GoodsBitmap) -> Unit,
    onClickGoods: (G18ScreenParam) -> Unit,
    onClickFavoriteButton: (String, Boolean) -> Unit,
    onClickCartButton: (GoodsPanelData) -> Unit,
    modifier: Modifier = Modifier
) {
    // Read here because the onSizeChanged callback below is not composable, so
    // LocalDensity.current can't be read inside it.
    val density = LocalDensity.current

    // Stays zero (Unspecified has no height to read) until a GoodsPanel reports its image size. Every panel overwrites it, so
    // the last report sets the height of the gray plates and padding strips.
    var imageSize by remember {
        mutableStateOf(Size.Zero)
    }

    // Starting guess for the placeholder's height. The scrolling row's measured height replaces it
    // on the first layout, which schedules one more composition.
    var goodsPanelHeight by remember { mutableStateOf(310.dp) }

    // Seeded once, on first composition; remember has no keys, so a new goodsList or cache never
    // resets it and only the load callback below changes it. isEveryGoodsBitmapLoaded counts items
    // whose code has a cache entry and compares that with the item count: 3 shown with 2 cached
    // gives 2 >= 3, false, while an empty list gives 0 >= 0, true. animateFloatAsState starts at
    // its first target, so a row whose bitmaps are all cached on entry shows opaque panels without
    // any fade.
    var isLoadImageCompleted by remember {
        mutableStateOf(
            isEveryGoodsBitmapLoaded(
                goodsList.take(maxGoodsCount),
                cachedGoodsBitmaps
            )
        )
    }

    // 1に達するまで500ミリ秒かけて0.0→1.0に変化させる
    // 商品ごとに100ミリ秒ずつ開始を遅らせる
    val alphas = List(goodsList.size) { index ->
        animateFloatAsState(
            targetValue = if (isLoadImageCompleted) 1f else 0f,
            animationSpec = tween(
                durationMillis = 500,
                delayMillis = index * 100
            )
        )
    }

    // The outer Row takes the full width, and the caller's modifier goes to the inner
    // BoxWithConstraints instead.
    Row(modifier = Modifier.fillMaxWidth()) {
        BoxWithConstraints(
            modifier = modifier
        ) {
            // BoxWithConstraints stacks its children like a Box. This gray band is drawn behind
            // the scrolling row, and the loading placeholder, added last, is drawn over both.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(LocalDensity.current) { imageSize.height.toDp() })
                    .background(ImageGray)
            ) {
                TransparentPlate(
                    imageSize = imageSize
                )
            }

            // The measured height goes into goodsPanelHeight, which sizes the placeholder's
            // animation area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(scrollState)
                    .onSizeChanged { goodsPanelHeight = with(density) { it.height.toDp() } },
            ) {
                // 最大数 maxGoodsCount を超えないように商品パネルを表示する
                goodsList.take(maxGoodsCount).forEachIndexed { index, goodsData ->
                    if (goodsData == goodsList.first()) {
                        // This point is reached only when the taken list is non-empty, because
                        // take on an empty list or with maxGoodsCount 0 yields nothing to iterate,
                        // so first() and last() can't throw here. Adds a 13 dp gray strip before
                        // the first panel.
                        TransparentPlateEmptyPaddingSpace(imageSize)
                    }

                    // alphas[index] lines up with goodsList because take keeps the leading items.
                    // After each load, the check reruns against the cachedGoodsBitmaps captured by
                    // this lambda, so the flag turns true only once that map holds a bitmap for
                    // every displayed code in goodsList. Panel 4 starts fading at 400 ms and is opaque at
                    // 900 ms.
                    GoodsPanel(
                        goods = goodsData,
                        strResMap = strResMap,
                        false,
                        false,
                        onClickGoods = onClickGoods,
                        onClickFavoriteButton = { onClickFavoriteButton(goodsData.code, goodsData.isFavorite) },
                        onClickCartIcon = { onClickCartButton(goodsData) },
                        modifier = Modifier
                            .width(150.dp)
                            .alpha(alphas[index].value),
                        cachedGoodsBitmaps = cachedGoodsBitmaps,
                        onImageGloballyPositioned = { size -> imageSize = size },
                        onImageLoadCompleted = { goodsBitmap ->
                            onImageLoadCompleted(
                                goodsData.code,
                                goodsBitmap
                            )
                            isLoadImageCompleted = isEveryGoodsBitmapLoaded(goodsList.take(maxGoodsCount), cachedGoodsBitmaps)
                        },
                    )

                    // Compared with the last item of the taken list, not of goodsList, so with 20
                    // items and maxGoodsCount 12 the closing strip follows the twelfth panel.
                    if (goodsData == goodsList.take(maxGoodsCount).last()) {
                        TransparentPlateEmptyPaddingSpace(imageSize)
                    }
                }
            }

            // すべての商品の画像が読み込まれていない場合は代わりに何も画像が読み込まれていない空パネルを並べてロード中のようにみせる
            if (!isLoadImageCompleted) {
                // Composed only while isLoadImageCompleted is false. Once the flag turns true the
                // placeholder leaves the composition and the panels beneath it run their staggered
                // fade.
                LoadingEmptyGoodsRow(
                    panelHeight = goodsPanelHeight,
                    imageSize = imageSize,
                )
            }
        }
    }
}

/**
 * 商品パネルを横並びにし、タイトルを付加した[GoodsRow]です。
 * @param goodsRowData 表示する商品のリストとタイトル
 * @param maxGoodsCount 一つのGoodsRowで保持できる商品数
 * @param strResMap イメージ上に表示する文字のリソース取得用Map
 * @param onClickGoods GoodsPanelをタップした際の振る舞い
 * @param onClickFavoriteButton GoodsPanel上のお気に入りボタンをタップした際の振る舞い (お気に入り取り消しの場合はtrue, 追加の場合はfalseが渡されるd)
 * @param onClickCartButton GoodsPanel上のカートボタンをタップした際の振る舞い
 * @param navigateToG11 「もっと見る」が押されたときの商品棚(一覧画面)への遷移処理
 * @param navigateToG15 注文履歴一覧へのリンクが押されたときの遷移処理
 * @param navigateToG16 Division3の「もっと見る」が押されたときの遷移処理
 * @param navigateToG28 「もっと見る」が押された時のカテゴリー商品一覧への遷移処理
 * @param titleHorizontalPadding タイトルグループの横パディング
 * @param scrollState 横スクロールのState
 */
@Composable
fun GoodsRow(
    goodsRowData: GoodsRowData,
    maxGoodsCount: Int,
    strResMap: Map<StringResource, String>,
    onClickGoods: (G18ScreenParam) -> Unit,
    onClickFavoriteButton: (String, Boolean) -> Unit,
    onClickCartButton: (GoodsPanelData) -> Unit,
    modifier: Modifier = Modifier,
    navigateToG11: (FeatureCategory.Goods) -> Unit = {},
    navigateToG15: () -> Unit = {},
    navigateToG16: () -> Unit = {},
    navigateToG28: (GoodsShelfTitle, SortType) -> Unit = { _, _ -> },
    titleHorizontalPadding: Dp = 16.dp,
    scrollState: ScrollState = rememberScrollState()
) {
    // Column orders the title bar, a 20 dp gap and the panel row from top to bottom, with
    // fillMaxSize chained after the caller's modifier.
    Column(modifier = modifier.fillMaxSize()) {
        TitleBar(
            goodsRowData = goodsRowData,
            strResMap = strResMap,
            navigateToG11 = navigateToG11,
            navigateToG15 = navigateToG15,
            navigateToG16 = navigateToG16,
            navigateToG28 = navigateToG28,
            titleHorizontalPadding = titleHorizontalPadding
        )

        Spacer(modifier = Modifier.height(20.dp))

        // A ScrollState supplied by the caller lets it read or drive the horizontal position. The
        // default comes from rememberScrollState at this call.
        GoodsRowWithoutTitle(
            goodsList = goodsRowData.goodsList,
            maxGoodsCount = maxGoodsCount,
            strResMap = strResMap,
            onClickGoods = onClickGoods,
            onClickFavoriteButton = onClickFavoriteButton,
            onClickCartButton = onClickCartButton,
            scrollState = scrollState
        )
    }
}

/**
 * Plain panel row with no bitmap cache, load callback or fade. Each panel's image size still flows
 * into imageSize, which sizes the end strips and the filler on the right.
 */
@Composable
private fun GoodsRowWithoutTitle(
    goodsList: List<GoodsPanelData>,
    maxGoodsCount: Int,
    strResMap: Map<StringResource, String>,
    onClickGoods: (G18ScreenParam) -> Unit,
    onClickFavoriteButton: (String, Boolean) -> Unit,
    onClickCartButton: (GoodsPanelData) -> Unit,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
) {
    // Size.Zero converts to 0 dp, so the strips and the filler have no height until a panel
    // reports its image.
    var imageSize by remember { mutableStateOf(Size.Zero) }

    Row(modifier = modifier.fillMaxSize()) {
        // This box is not weighted, so Row measures it first at up to the available width. The
        // weighted Box below then gets only the width left over.
        BoxWithConstraints {
            Row(modifier = Modifier.horizontalScroll(scrollState)) {
                // 最大数 maxGoodsCount を超えないように商品パネルを表示する
                goodsList.take(maxGoodsCount).forEachIndexed { _, data ->
                    if (data == goodsList.first()) {
                        TransparentPlateEmptyPaddingSpace(
                            imageSize = imageSize
                        )
                    }
                    GoodsPanel(
                        goods = data,
                        strResMap = strResMap,
                        false,
                        false,
                        onClickGoods = onClickGoods,
                        onClickFavoriteButton = { onClickFavoriteButton(data.code, data.isFavorite) },
                        onClickCartIcon = { onClickCartButton(data) },
                        modifier = Modifier.width(150.dp),
                        onImageGloballyPositioned = { size -> imageSize = size }
                    )
                    // The closing strip mirrors the leading one, leaving 13 dp of gray at both
                    // ends of the scrolling content.
                    if (data == goodsList.take(maxGoodsCount).last()) {
                        TransparentPlateEmptyPaddingSpace(
                            imageSize = imageSize
                        )
                    }
                }
            }
        }

        // weight(1f) gives this gray filler whatever width the panels leave, carrying the band to
        // the row's end when they are narrower than the row. When the scrolling row uses the whole
        // width, the filler gets none.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(with(LocalDensity.current) { imageSize.height.toDp() })
                .background(ImageGray)
        ) {
            TransparentPlate(
                imageSize = imageSize
            )
        }
    }
}

/**
 * Placeholder laid over a still-loading CacheInjectableGoodsRow: a gray band at image height with
 * a looping loading animation centered in it.
 */
@Composable
private fun LoadingEmptyGoodsRow(
    panelHeight: Dp,
    imageSize: Size,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(with(LocalDensity.current) { imageSize.height.toDp() })
                .background(ImageGray)
        ) {
            // The composition is loaded from a raw resource and is null until parsed, and
            // LottieAnimation draws nothing while it is null.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.l1_loading_gray))

            // zIndex 1 orders this box only among the gray band's own children, not against the
            // panels under the placeholder.
            Box(
                modifier = Modifier
                    .height(panelHeight)
                    .fillMaxSize()
                    .zIndex(1f),
                contentAlignment = Alignment.Center
            ) {
                // IterateForever keeps the animation running until the caller stops composing this
                // placeholder.
                LottieAnimation(
                    composition = composition,
                    iterations = LottieConstants.IterateForever
                )
            }
        }

        // Declared after the gray band in the same Box, so it is placed over the band.
        TransparentPlate(
            imageSize = imageSize
        )
    }
}

/**
 * Renders a Division3 shelf capped at 12 panels, with every callback a no-op and strings taken
 * from the combined preview resource maps.
 */
@Preview
@Composable
private fun Preview(@PreviewParameter(PreviewGoodsPanelDataList::class) goodsList: List<GoodsPanelData>) {
    SevenNowTheme() {
        GoodsRow(
            goodsRowData = GoodsRowData(
                goodsShelfTitle = GoodsShelfTitle.Division3,
                goodsList = goodsList
            ),
            maxGoodsCount = 12,
            strResMap = previewStringResourceG86Map + previewStringResourceG91Map,
            onClickGoods = previewNoAction1,
            onClickFavoriteButton = previewNoAction2,
            onClickCartButton = previewNoAction1,
            navigateToG11 = previewNoAction1,
            navigateToG15 = previewNoAction0,
            navigateToG16 = previewNoAction0,
            navigateToG28 = previewNoAction2
        )
    }
}

// 以下ヘルパークラス・メソッド

private const val imagePaddingSize = 13f

/**
 * Builds the title row: the shelf label on the left and, for some shelf types, a green link on the
 * right whose target depends on the title type.
 */
@Composable
private fun TitleBar(
    goodsRowData: GoodsRowData,
    strResMap: Map<StringResource, String>,
    navigateToG11: (FeatureCategory.Goods) -> Unit,
    navigateToG15: () -> Unit,
    navigateToG16: () -> Unit,
    navigateToG28: (GoodsShelfTitle, SortType) -> Unit,
    titleHorizontalPadding: Dp
) {
    // Copied to a local val so the is checks below can smart-cast it for the when branches and for
    // toGoods.
    val goodsShelfTitle = goodsRowData.goodsShelfTitle

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = titleHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom
    ) {
        // weight(1f, false) lets a long title shrink to make room for the link without stretching
        // a short title across the row.
        BoldText(
            text = getTitle(strResMap, goodsShelfTitle),
            modifier = Modifier.weight(1f, false),
            fontSize = 16.dp
        )

        // The link appears only for SeeMore titles whose row data allows it. A ToOrderHistoryList
        // title gets its own link, and any other title gets none.
        if (goodsShelfTitle is GoodsShelfTitle.SeeMore &&
            goodsRowData.shouldDisplayGoodsSeeMore
        ) {
            val text = strResMap.getStrRes(
                StringResourceG91.CS_G91_009
            )
            // Used as an expression with no else, this when must cover every SeeMore subtype, so a
            // new subtype without a branch won't compile. Division1 and Division2 open the
            // category list sorted by SortType.Recommend, Division3 calls navigateToG16, and
            // Division7 converts itself with toGoods for navigateToG11.
            val onClick: () -> Unit = when (goodsShelfTitle) {
                is GoodsShelfTitle.Division1, is GoodsShelfTitle.Division2 -> {
                    { navigateToG28(goodsShelfTitle, SortType.Recommend) }
                }

                GoodsShelfTitle.Division3 -> navigateToG16
                is GoodsShelfTitle.Division7 -> { -> navigateToG11(goodsShelfTitle.toGoods()) }
            }

            GreenLinkText(
                text = text,
                onClick = onClick,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically)
            )
        } else if (goodsShelfTitle is GoodsShelfTitle.ToOrderHistoryList) {
            val text = strResMap.getStrRes(
                StringResourceG91.CS_G91_010
            )

            // Tapping calls navigateToG15 with no argument, unlike the see-more link, which may
            // pass the shelf title or a category.
            GreenLinkText(
                text = text,
                onClick = navigateToG15,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * A fixed 13 dp gray strip at image height. Both rows use it as the padding before the first panel
 * and after the last.
 */
@Composable
private fun TransparentPlateEmptyPaddingSpace(imageSize: Size) {
    // imagePaddingSize is a Float, so .dp turns 13f into 13 dp; the height converts the pixel
    // height of imageSize to dp with the current density.
    Box(
        modifier = Modifier
            .width(imagePaddingSize.dp)
            .height(with(LocalDensity.current) { imageSize.height.toDp() })
            .background(ImageGray)
    ) {
        TransparentPlate(
            imageSize = imageSize
        )
    }
}

/**
 * タイトルとしての表示文字を取得します
 */
private fun getTitle(map: Map<StringResource, String>, goodsShelfTitle: GoodsShelfTitle): String {
    // Most divisions read a fixed key from the map. Division7 carries its own title text and uses
    // no key, so the keys shift by one after it: Division8 reads CS_G91_007 and Division9 reads
    // CS_G91_008.
    return when (goodsShelfTitle) {
        is GoodsShelfTitle.Division1 -> {
            map.getStrRes(
                StringResourceG91.CS_G91_001
            )
        }

        is GoodsShelfTitle.Division2 -> {
            map.getStrRes(
                StringResourceG91.CS_G91_002
            )
        }

        GoodsShelfTitle.Division3 -> {
            map.getStrRes(
                StringResourceG91.CS_G91_003
            )
        }

        GoodsShelfTitle.Division4 -> {
            map.getStrRes(
                StringResourceG91.CS_G91_004
            )
        }

        GoodsShelfTitle.Division5 -> {
            map.getStrRes(
                StringResourceG91.CS_G91_005
            )
        }

        GoodsShelfTitle.Division6 -> {
            map.getStrRes(
                StringResourceG91.CS_G91_006
            )
        }

        is GoodsShelfTitle.Division7 -> {
            goodsShelfTitle.title
        }

        GoodsShelfTitle.Division8 -> {
            map.getStrRes(
                StringResourceG91.CS_G91_007
            )
        }

        GoodsShelfTitle.Division9 -> {
            map.getStrRes(
                StringResourceG91.CS_G91_008
            )
        }
    }
}

/**
 * すべての商品の画像ロードが完了しているならtrueを返す
 */
internal fun isEveryGoodsBitmapLoaded(
    goodsList: List<GoodsPanelData>,
    cache: Map<String, GoodsBitmap>
) =
    goodsList.mapNotNull { data -> cache[data.code] }.size >= goodsList.size

/**
 * Carries the Division7 shelf's generalFeatureCategory into a FeatureCategory.Goods, which the
 * see-more link passes to navigateToG11.
 */
private fun GoodsShelfTitle.Division7.toGoods(): FeatureCategory.Goods = FeatureCategory.Goods(
    generalFeatureCategory = generalFeatureCategory
)
