/*
 * Renders a goods image in a box of fixed shape, either square or 6:7. The image is loaded from a
 * URL through Coil with the memory cache turned off, and a NoImage placeholder is shown when
 * nothing can be displayed. The two GoodsImage overloads share the same box and scaling rules. One
 * takes a single display model and switches to NoImage after one failure. The other tries each
 * entry of distinctImageNames in turn, dropping each failed head until none is left.
 * GoodsImageBitMap first draws a bitmap already held in a map keyed by goods code, and calls the
 * list-based loader only when that lookup gives no bitmap. adjustWidth decides whether the image
 * fills the box width or keeps a fixed width.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import jp.co.sellalix.netcvs.customer.core.model.AspectRatio
import jp.co.sellalix.netcvs.customer.core.model.CustomerReleaseDiv
import jp.co.sellalix.netcvs.customer.core.model.DisplayGoodsImageInfo
import jp.co.sellalix.netcvs.customer.core.model.GoodsImageInfo
import jp.co.sellalix.netcvs.customer.core.model.ImageAspectRatio
import jp.co.sellalix.netcvs.customer.core.model.Type
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsImageInfoAspectRatio1
import jp.co.sellalix.netcvs.customer.core.ui.theme.ImageGray
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

/**
 * Width-to-height ratio passed to aspectRatio, so a box 120dp wide is also 120dp tall.
 */
private const val Square = 1f
/**
 * Width-to-height ratio of about 0.857, so a box 120dp wide becomes 140dp tall.
 */
private const val SixSeventh = 6f / 7f

/**
 * 商品画像イメージ
 * @param displayGoodsImageInfo 商品画像表示用モデル
 * @param ratio アスペクト比(定数で定義)
 * @param type 画像エラー時の外枠の形( Square:正方形 Shelf:棚イメージ4/3(デフォルト) )
 * @param imageWidth nullの時は最大幅いっぱいで扱われる（指定時はその幅で固定）
 * @param backgroundColor Box全体の背景色
 * @param onSuccess 画像がロードされた際に受け取るコールバック
 * @param onError 画像ロードに失敗した際に受け取るコールバック
 */
@Composable
fun GoodsImage(
    displayGoodsImageInfo: DisplayGoodsImageInfo,
    modifier: Modifier = Modifier,
    ratio: AspectRatio = AspectRatio.AspectRatio1,
    type: Type = Type.Shelf,
    imageWidth: Dp? = null,
    backgroundColor: Color = ImageGray,
    onSuccess: (GoodsBitmap) -> Unit = {},
    onError: (GoodsBitmap) -> Unit = {}
) {
    // 画像がロードできない場合にtrue
    var showNoImage by remember(displayGoodsImageInfo) { mutableStateOf(false) }

    // 比率
    val fillAspectRatio = when (ratio) {
        AspectRatio.AspectRatio1 -> { Square }
        AspectRatio.AspectRatio2 -> { SixSeventh }
    }

    // The caller's modifier comes first, so any width it sets feeds the aspectRatio that gives the
    // height, and the background fills that whole area even where a fitted image leaves gaps.
    Box(
        modifier = modifier
            .background(backgroundColor)
            .aspectRatio(fillAspectRatio),
        contentAlignment = Alignment.Center
    ) {
        // The remember is keyed on displayGoodsImageInfo, so once a load fails, NoImage stays
        // until a different displayGoodsImageInfo is passed.
        if (showNoImage) {
            // 画像が見つからない場合はNo Imageを表示
            NoImage(
                type = type
            )
        } else {
            // The memory cache is disabled, so decoded images are not kept in Coil's memory cache.
            // Other cache policies are not set here, so they stay as the image loader provides
            // them.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(data = displayGoodsImageInfo.imageUrl)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .build()

            // imageModifier is a val that each branch must assign, so a new ImageAspectRatio case
            // will not compile until it sets both the modifier and the scale.
            val imageModifier: Modifier
            val contentScale = when (displayGoodsImageInfo.aspectRatio) {
                ImageAspectRatio.Square -> {
                    // Square images always fill the box width and ignore imageWidth. Crop covers
                    // the box, so a square image in a 6:7 box loses a strip at its left and right
                    // edges.
                    imageModifier = Modifier.adjustWidth(null)
                    ContentScale.Crop
                }

                // Fit keeps the whole picture. A 400x300 image in a 120dp square box is drawn
                // 120x90dp, leaving 15dp bands of background above and below.
                ImageAspectRatio.FourThirds -> {
                    imageModifier = Modifier.adjustWidth(imageWidth)
                    ContentScale.Fit
                }
            }

            // The success callback carries the decoded bitmap only when Coil returns a
            // BitmapDrawable; any other drawable type is reported with a null bitmap. Failure
            // reports a GoodsBitmap with every field empty and false.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = imageModifier,
                onSuccess = {
                    onSuccess(
                        GoodsBitmap(
                            bitmap = (it.result.drawable as? BitmapDrawable)?.bitmap,
                            imageUrl = displayGoodsImageInfo.imageUrl,
                            isSquare = displayGoodsImageInfo.aspectRatio  == ImageAspectRatio.Square
                        )
                    )
                },
                onError = {
                    onError(
                        GoodsBitmap(
                            bitmap = null,
                            imageUrl = null,
                            isSquare = false,
                        )
                    )
                    showNoImage = true
                },
                contentScale = contentScale,
            )
        }
    }
}

/**
 * 商品画像イメージ
 * @param goodsImageInfo 商品画像関連情報
 * @param imageWidth nullの時は最大幅いっぱいで扱われる（指定時はその幅で固定）
 * @param backgroundColor Box全体の背景色
 * @param onSuccess 画像がロードされた際に受け取るコールバック
 * @param onError 画像ロードに失敗した際に受け取るコールバック
 */
@Composable
fun GoodsImage(
    goodsImageInfo: GoodsImageInfo,
    modifier: Modifier = Modifier,
    type: Type = Type.Shelf,
    imageWidth: Dp? = null,
    backgroundColor: Color = ImageGray,
    onSuccess: (GoodsBitmap) -> Unit = {},
    onError: (GoodsBitmap) -> Unit = {}
) {
    // 画像URLのリスト
    var imageInfoList by remember { mutableStateOf(emptyList<DisplayGoodsImageInfo>()) }

    // 画像URLリストを作る
    LaunchedEffect(goodsImageInfo) {
        // The list starts empty, so the first frame shows NoImage until this effect runs. Passing
        // a different goodsImageInfo restarts the effect and replaces any list that was already
        // shortened by failures.
        imageInfoList = goodsImageInfo.distinctImageNames
    }

    // 比率
    val fillAspectRatio = when (goodsImageInfo.aspectRatio) {
        // Here the box shape comes from goodsImageInfo itself rather than from a parameter, using
        // the same two ratios as the single-image overload.
        AspectRatio.AspectRatio1 -> { Square }
        AspectRatio.AspectRatio2 -> { SixSeventh }
    }

    Box(
        modifier = modifier
            .background(backgroundColor)
            .aspectRatio(fillAspectRatio),
        contentAlignment = Alignment.Center
    ) {
        // Only the head of the list is ever requested. For a list [a, b], a failure on a leaves
        // [b] and recomposes to load b. If b also fails, the list is empty, onError fires once,
        // and imageData becomes null.
        val imageData = imageInfoList.firstOrNull()

        when (imageData) {
            null -> {
                // 画像が見つからない場合はNo Imageを表示
                NoImage(
                    type = type
                )
            }

            else -> {
                // Each head gets its own request built from its URL, so dropping a failed entry
                // changes the request data and AsyncImage starts a new load.
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(data = imageData.imageUrl)
                    .memoryCachePolicy(CachePolicy.DISABLED)
                    .build()

                // Scaling is chosen per entry, so one list can mix cropped square images and
                // fitted 4:3 images as failures move through it.
                val imageModifier: Modifier
                val contentScale = when (imageData.aspectRatio) {
                    ImageAspectRatio.Square -> {
                        imageModifier = Modifier.adjustWidth(null)
                        ContentScale.Crop
                    }

                    ImageAspectRatio.FourThirds -> {
                        imageModifier = Modifier.adjustWidth(imageWidth)
                        ContentScale.Fit
                    }
                }

                // The success result names the URL that actually loaded, which may be a later
                // entry rather than the first of distinctImageNames.
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = imageModifier,
                    onSuccess = {
                        onSuccess(
                            GoodsBitmap(
                                bitmap = (it.result.drawable as? BitmapDrawable)?.bitmap,
                                imageUrl = imageData.imageUrl,
                                isSquare = imageData.aspectRatio == ImageAspectRatio.Square,
                            )
                        )
                    },
                    onError = {
                        // 読み込めなければ先頭を取り除いたリストにする
                        imageInfoList = imageInfoList.drop(1)
                        if (imageInfoList.isEmpty()) {
                            // リストが空になれば呼び出し元へ処理結果を渡し次回は画像が無いことを示す画像を取得し表示する
                            onError(
                                GoodsBitmap(
                                    bitmap = null,
                                    imageUrl = null,
                                    isSquare = false,
                                )
                            )
                        }
                    },
                    contentScale = contentScale,
                )
            }
        }
    }
}

/**
 * キャッシュ済みの商品画像イメージ
 * @param goodsImageInfo 商品画像関連サテータス
 * @param cachedGoodsBitmaps キャッシュされたBitmap
 * @param goodsCode 商品コード
 * @param onImageLoadCompleted 画像がロードされた際に受け取るコールバック
 * @param modifier Modifier
 * @param type 画像エラー時の外枠の形( Square:正方形 Shelf:棚イメージ4/3(デフォルト) )
 * @param imageWidth nullの時は最大幅いっぱいで扱われる（指定時はその幅で固定）
 * @param backgroundColor Box全体の背景色
 */
@Composable
fun GoodsImageBitMap(
    goodsImageInfo: GoodsImageInfo,
    cachedGoodsBitmaps: Map<String, GoodsBitmap>,
    goodsCode: String,
    onImageLoadCompleted: (GoodsBitmap) -> Unit,
    modifier: Modifier = Modifier,
    type: Type = Type.Shelf,
    imageWidth: Dp? = null,
    backgroundColor: Color = ImageGray
) {
    // 比率
    val fillAspectRatio = when (goodsImageInfo.aspectRatio) {
        // Uses the same ratio mapping as the other overloads, so cached and freshly loaded images
        // occupy boxes of identical shape.
        AspectRatio.AspectRatio1 -> { Square }
        AspectRatio.AspectRatio2 -> { SixSeventh }
    }

    // The caller's modifier is applied only to this outer box.
    Box(
        modifier = modifier
            .background(backgroundColor)
            .aspectRatio(fillAspectRatio),
        contentAlignment = Alignment.Center
    ) {
        // A missing entry and an entry whose bitmap is null are handled the same way, so a stored
        // failure result causes the network load to be tried again.
        val cacheGoodsBitmap = cachedGoodsBitmaps[goodsCode]?.bitmap

        if (cacheGoodsBitmap != null) {
            // Shape is taken from the bitmap's pixel size rather than from the model. A 400x400
            // bitmap is cropped as square, while any other size, such as 400x300, is fitted.
            val isSquare = cacheGoodsBitmap.width == cacheGoodsBitmap.height
            val contentScale: ContentScale
            val imageModifier: Modifier

            when {
                // 正方形
                isSquare -> {
                    contentScale = ContentScale.Crop
                    imageModifier = Modifier.adjustWidth(null)
                }

                // 縦横比4:3
                else -> {
                    contentScale = ContentScale.Fit
                    imageModifier = Modifier.adjustWidth(imageWidth)
                }
            }

            // Drawn directly from memory, so no request is made and neither callback fires on this
            // path.
            Image(
                bitmap = cacheGoodsBitmap.asImageBitmap(),
                contentDescription = null,
                modifier = imageModifier,
                contentScale = contentScale,
            )
        } else {
            // Success and failure both go to onImageLoadCompleted, and a failure arrives with a
            // null bitmap and null goodsCode. The caller's modifier stays on the outer Box only,
            // while the inner GoodsImage still applies its own background and aspectRatio.
            GoodsImage(
                goodsImageInfo = goodsImageInfo,
                modifier = Modifier,
                type = type,
                imageWidth = imageWidth,
                backgroundColor = backgroundColor,
                onSuccess = onImageLoadCompleted,
                onError = onImageLoadCompleted
            )
        }
    }
}

/**
 * 画像が無い場合を示す画像
 * @param type 画像エラー時の外枠の形( Square:正方形 Shelf:棚イメージ4/3 )
 */
@Composable
fun NoImage(type: Type) {
    // The outline drawable matches the caller's type, so a failure keeps the shape the surrounding
    // layout expects.
    val icon = when (type) {
        Type.Shelf -> R.drawable.common_img_noimage_shelf
        Type.Square -> R.drawable.common_img_noimage_square
    }
    // fillMaxSize takes the whole enclosing box, and Fit keeps the icon's proportions inside it.
    Image(
        painter = painterResource(icon),
        contentDescription = "画像なし",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Fit,
    )
}

@Composable
@Preview(showBackground = true)
private fun Preview() {
    // Shows four cases of the list-based overload: square and 4:3 source images, each in a 1:1 box
    // and in a 6:7 box, inside 120dp-wide columns.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        TextByDp("商品画像表示領域が1:1の場合")
        Row(modifier = Modifier) {
            Column(modifier = Modifier.padding(start = 20.dp).width(120.dp)) {
                TextByDp("縦横比1:1の商品画像")
                GoodsImage(
                    goodsImageInfo = GoodsImageInfo(
                        "https://via.placeholder.com/400x400",
                        null,
                        null,
                        null,
                        AspectRatio.AspectRatio1
                    ),
                    type = Type.Square,
                    backgroundColor = Color.White
                )
            }
            Column(modifier = Modifier.padding(start = 20.dp).width(120.dp)) {
                TextByDp("縦横比4:3の商品画像")
                GoodsImage(
                    goodsImageInfo = GoodsImageInfo(
                        null,
                        null,
                        null,
                        "https://via.placeholder.com/400x300",
                        AspectRatio.AspectRatio1
                    ),
                    type = Type.Square,
                    backgroundColor = Color.White
                )
            }
        }
        TextByDp("商品画像表示領域が6:7の場合")
        Row(modifier = Modifier) {
            Column(modifier = Modifier.padding(start = 20.dp).width(120.dp)) {
                TextByDp("縦横比1:1の商品画像")
                GoodsImage(
                    goodsImageInfo = GoodsImageInfo(
                        "https://via.placeholder.com/400x400",
                        CustomerReleaseDiv.Public,
                        null,
                        null,
                        AspectRatio.AspectRatio2
                    ),
                    type = Type.Shelf,
                    backgroundColor = Color.White
                )
            }
            Column(modifier = Modifier.padding(start = 20.dp).width(120.dp)) {
                TextByDp("縦横比4:3の商品画像")
                GoodsImage(
                    goodsImageInfo = GoodsImageInfo(
                        null,
                        CustomerReleaseDiv.Public,
                        "https://via.placeholder.com/400x300",
                        null,
                        AspectRatio.AspectRatio2
                    ),
                    type = Type.Shelf,
                    backgroundColor = Color.White
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewNoImage() {
    // Renders the list-based overload with the shared preview model and the Shelf outline at the
    // default full width.
    GoodsImage(
        previewGoodsImageInfoAspectRatio1,
        type = Type.Shelf,
    )
}

/**
 * 最大幅に調整
 * @param imageWidth nullの時は最大幅いっぱいで扱われる（指定時はその幅で固定）
 */
private fun Modifier.adjustWidth(imageWidth: Dp?): Modifier =
    if (imageWidth == null) {
        // 最大幅いっぱい
        this.fillMaxWidth(1f)
    } else {
        // A fixed width smaller than the box leaves background showing at the sides, with the
        // image centred by the box alignment.
        this.width(width = imageWidth)
    }
