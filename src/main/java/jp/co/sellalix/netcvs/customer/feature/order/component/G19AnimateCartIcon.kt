/*
 * Draws a cart icon with an animated count label and a spark animation, and shows a fixed "99+"
 * label once the count passes 99. The public G19AnimateCartIcon checks the count and hands its
 * modifier to one of two private composables. Each private composable centres the icon and hopping
 * text in a Box, then emits the spark animation with the same text after the Box.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.G19NumberSparkLottieAnimation
import jp.co.sellalix.netcvs.customer.core.ui.HopAnimationText
import jp.co.sellalix.netcvs.customer.feature.order.R

@Composable
private fun AnimateCartOverHandled(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.g19_ic_viewcart),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
        )
        // The start padding here is 7.5.dp, wider than the 3.5.dp used in the digit layout, for
        // the three-character label.
        HopAnimationText(
            modifier = Modifier.padding(
                start = 7.5.dp,
            ),
            text = "99+",
            fontSize = 13.dp,
            color = Color.Green,
        )
    }
    // This is a sibling of the Box rather than a child, so the caller's layout positions it.
    G19NumberSparkLottieAnimation(text = "99+")
}

@Composable
private fun AnimateCartWithDigit(
    cartCount: Int,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.g19_ic_viewcart),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        HopAnimationText(
            modifier = Modifier.padding(
                start = 3.5.dp,
            ),
            text = cartCount.toString(),
            fontSize = 13.dp,
            color = Color.Green,
        )
    }
    G19NumberSparkLottieAnimation(text = cartCount.toString())
}

@Composable
fun G19AnimateCartIcon(
    count: Int,
    modifier: Modifier = Modifier,
) {
    // Counts above 99 are shown as "99+"
    if (count > 99) {
        AnimateCartOverHandled(modifier = modifier)
    } else {
        AnimateCartWithDigit(cartCount = count, modifier = modifier)
    }
}

@Preview
@Composable
fun PreviewG19AnimateCartIcon() {
    G19AnimateCartIcon(count = 98)
}

/**
 * This preview pairs with the one above, one on each side of the 99 boundary.
 */
@Preview
@Composable
fun PreviewG19AnimateCartIconHandled() {
    G19AnimateCartIcon(count = 100)
}
