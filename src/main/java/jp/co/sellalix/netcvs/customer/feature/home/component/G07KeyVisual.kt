/*
 * Renders a looping, auto-scrolling carousel of feature images with a page indicator beneath it.
 * Each page loads its image by URL and reports the tapped item's feature category through onClick.
 * The pager and the indicator share one LoopingPagerState, so the indicator follows the pager's
 * current page. The page index is used directly to read from items, so it has to stay within the
 * bounds of that list.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G07FeatureData
import jp.co.sellalix.netcvs.customer.core.model.FeatureCategory
import jp.co.sellalix.netcvs.customer.core.ui.BlackPagerIndicator
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalAutoScrollLoopingPager
import jp.co.sellalix.netcvs.customer.core.ui.LoopingPagerState
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.ImageGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * Width-to-height ratio for each image, so a 300dp-wide image is 200dp tall.
 */
private const val KeyVisualRatio = 1.5f
/**
 * Passed to the pager as its content padding, and applied to the image itself as well when there
 * is exactly one item.
 */
private val ImageHorizontalPadding = 23.dp

@Composable
fun G07KeyVisual(
    loopingPagerState: LoopingPagerState,
    items: List<G07FeatureData>,
    onClick: (fc: FeatureCategory) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        HorizontalAutoScrollLoopingPager(
            state = loopingPagerState,
            contentHorizontalPadding = ImageHorizontalPadding,
            pageSpacing = 10.dp
        ) { index ->
            // Starts fitted; switches to crop once the image has loaded, back to fit on error
            var isScaleFit by remember { mutableStateOf(true) }
            // Shared by the background and the clip so that the gray fill and the clipped image
            // have the same rounded corners.
            val shape = RoundedCornerShape(6)
            val context = LocalContext.current
            // Memory caching is turned off, so each request is not served from Coil's memory
            // cache. The gray background is applied before aspectRatio and clip, so it shows
            // around a Fit-scaled placeholder or error image. The crop scaling starts only after
            // onSuccess sets the flag.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .memoryCachePolicy(CachePolicy.DISABLED)
                    .data(items[index].imageUrl)
                    .build(),
                contentDescription = "key_visual",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = if (items.size == 1) ImageHorizontalPadding else 0.dp)
                    .background(ImageGray, shape)
                    .aspectRatio(KeyVisualRatio)
                    .clip(shape)
                    .noRippleSafeClickable { onClick(items[index].featureCategory) },
                placeholder = painterResource(R.drawable.common_img_noimage_shelf),
                error = painterResource(R.drawable.common_img_noimage_shelf),
                onSuccess = {
                    isScaleFit = false
                },
                onError = {
                    isScaleFit = true
                },
                contentScale = if (isScaleFit) ContentScale.Fit else ContentScale.Crop
            )
        }
        // Reads the same state as the pager, with 15dp of space between the images and the dots.
        BlackPagerIndicator(loopingPagerState, Modifier.padding(top = 15.dp))
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewKeyVisual() {
    SevenNowTheme {
    }
}
