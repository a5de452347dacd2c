/*
 * Draws the cart tab icon of a bottom navigation bar, choosing one of three private layouts by
 * item count. BottomCartItem is the only function that routes by count. Each layout picks a black
 * or gray drawable from isSelected, and the two counted layouts stack the count text and a spark
 * animation over that icon in a centered Box. The functions at the end render fixed states in both
 * selection states.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import jp.co.sellalix.netcvs.customer.core.ui.G20NumberSparkLottieAnimation
import jp.co.sellalix.netcvs.customer.core.ui.HopAnimationText
import jp.co.sellalix.netcvs.customer.feature.toolbar.R

@Composable
fun BottomCartItem(
    isSelected: Boolean,
    cartCount: Int
) {
    // Zero shows the bare cart icon with no number. Any count below 100 takes the digit layout,
    // including a negative count, so 7, 99 and -3 take the middle branch while 100 takes the last.
    if (cartCount == 0) {
        BottomCartItemEmpty(isSelected)
    } else if (cartCount < 100) {
        BottomCartItemWithDigit(isSelected, cartCount)
    } else {
        BottomCartItemOverHandled(isSelected)
    }
}

@Composable
private fun BottomCartItemEmpty(isSelected: Boolean) {
    val iconId = if (isSelected) {
        R.drawable.common_ic_navi_cart_black
    } else {
        R.drawable.common_ic_navi_cart_gray
    }

    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}

@Composable
private fun BottomCartItemWithDigit(isSelected: Boolean, cartCount: Int) {
    // Single-digit counts use a larger font
    val fontSize = if (cartCount < 10) 13.dp else 10.dp

    val iconId = if (isSelected) {
        R.drawable.common_ic_navi_cart_count
    } else {
        R.drawable.common_ic_navi_cart_count_gray
    }

    // Unselected text stays black but at 30% alpha, so it fades along with the gray icon.
    val textColor = if (isSelected) {
        Color.Black
    } else {
        Color.Black.copy(alpha = 0.3f)
    }

    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        // Declared after the Icon, so it is drawn on top of it, and the start padding shifts the
        // number right of the Box center.
        HopAnimationText(
            text = cartCount.toString(),
            fontSize = fontSize,
            color = textColor,
            modifier = Modifier.padding(start = 3.5.dp)
        )
        // Takes the same string as the text above, so the spark plays for the count that is shown.
        G20NumberSparkLottieAnimation(text = cartCount.toString())
    }
}

// Counts of 100 or more are shown as "99+"
@Composable
private fun BottomCartItemOverHandled(isSelected: Boolean) {
    // Uses the same count drawables as the digit layout, so only the text, its size and its
    // padding differ.
    val iconId = if (isSelected) {
        R.drawable.common_ic_navi_cart_count
    } else {
        R.drawable.common_ic_navi_cart_count_gray
    }

    val textColor = if (isSelected) {
        Color.Black
    } else {
        Color.Black.copy(alpha = 0.3f)
    }

    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        // The fixed label takes a 9.dp font and 5.dp start padding, against 10.dp and 3.5.dp for a
        // two-digit count.
        HopAnimationText(
            text = "99+",
            fontSize = 9.dp,
            color = textColor,
            modifier = Modifier.padding(start = 5.dp)
        )
        G20NumberSparkLottieAnimation(text = "99+")
    }
}

@Composable
fun PreviewBottomCartItemEmpty() {
    BottomCartItem(isSelected = true, cartCount = 0)
}

@Composable
fun PreviewBottomCartItemEmptyUnSelected() {
    BottomCartItem(isSelected = false, cartCount = 0)
}

@Composable
fun PreviewBottomCartItemOneDigit() {
    BottomCartItem(isSelected = true, cartCount = 1)
}

@Composable
fun PreviewBottomCartItemOneDigitUnSelected() {
    BottomCartItem(isSelected = false, cartCount = 1)
}

@Composable
fun PreviewBottomCartItemTwoDigit() {
    BottomCartItem(isSelected = true, cartCount = 99)
}

@Composable
fun PreviewBottomCartItemTwoDigitUnSelected() {
    BottomCartItem(isSelected = false, cartCount = 99)
}

/**
 * Calls the private layout directly instead of BottomCartItem, so this state is reached without
 * passing any count.
 */
@Composable
fun PreviewBottomCartItemOverHandled() {
    BottomCartItemOverHandled(isSelected = true)
}

@Composable
fun PreviewBottomCartItemOverHandledUnSelected() {
    BottomCartItemOverHandled(isSelected = false)
}
