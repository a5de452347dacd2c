/*
 * Draws the add-to-cart icon as a clickable image with a circular shadow, where the enabled flag
 * picks both the artwork and whether clicks go through. The two previews show the disabled and
 * enabled states.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.extension.circleShadow
import jp.co.sellalix.netcvs.customer.core.ui.extension.safeClickableWithScaleAnimation

@Composable
fun AddToCartButton(
    goodsCode: String,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Green artwork when enabled, gray otherwise. The same flag also gates clicks through
    // isEnabled below.
    val buttonImage = painterResource(id = if(enabled) R.drawable.common_btn_addcart_green else R.drawable.common_btn_addcart_gray)
    // The tint is Color.Unspecified so the drawable keeps its own colors instead of the Icon
    // default tint, and goodsCode is passed as the click key.
    Icon(
        painter = buttonImage,
        contentDescription = null,
        modifier = modifier
            .safeClickableWithScaleAnimation(
                key = goodsCode,
                onClick = onClick,
                isEnabled = enabled
            )
            .circleShadow(
                offsetX = 1.5.dp,
                offsetY = 1.5.dp,
                2.dp
            ),
        tint = Color.Unspecified
    )
}

@Preview
@Composable
private fun PreviewDisabled() {
    AddToCartButton(
        goodsCode = "",
        onClick = {},
        enabled = false,
        modifier = Modifier.padding(8.dp),
    )
}

@Preview
@Composable
private fun PreviewEnabled() {
    AddToCartButton(
        goodsCode = "",
        onClick = {},
        enabled = true,
        modifier = Modifier.padding(8.dp),
    )
}
