/*
 * Renders one feature block on the home screen: a small gray catch-copy line and a bold title,
 * both inset 16dp from the start, then a full-width remote image that reports the block's feature
 * category when tapped. All text and the image URL come straight from the passed G07FeatureData,
 * and the composable keeps no state of its own.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G07FeatureData
import jp.co.sellalix.netcvs.customer.core.model.FeatureCategory
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import androidx.compose.ui.res.painterResource

/**
 * The caller's modifier goes only to the outer Column, while each child builds its own modifier
 * from scratch, so caller padding wraps the whole block instead of being applied to every child.
 */
@Composable
fun G07FeatureContentType(data: G07FeatureData, onClickImage: (FeatureCategory) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        TextByDp(
            text = data.catchCopy,
            color = Color.DarkGray,
            fontSize = 12.dp,
            modifier = Modifier
                .padding(start = 16.dp),
        )
        BoldText(
            text = data.title,
            modifier = Modifier
                .padding(start = 16.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The placeholder drawable shows while Coil loads the URL, and FillWidth scales the image
        // to the column width, so its height follows the loaded image's aspect ratio.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(data.imageUrl)
                .build(),
            contentDescription = "特集画像",
            contentScale = ContentScale.FillWidth,
            placeholder = painterResource(id = R.drawable.common_img_noimage_square),
            modifier = Modifier.fillMaxWidth().noRippleSafeClickable { onClickImage(data.featureCategory) },
        )
    }
}

@Preview
@Composable
private fun Preview() {
    SevenNowTheme {
    }
}
