/*
 * Puts a soft 4dp shadow strip on the top edge of footer content. FooterLayout stacks FooterShadow
 * and then the caller's content in a Column, so the strip sits directly above the content.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun FooterLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        FooterShadow()
        content()
    }
}

/**
 * The gradient runs from alpha 0 at the top to 0.08 black at the bottom, so the strip darkens
 * toward the footer content below it.
 */
@Composable
fun FooterShadow() {
    // A transparent divider whose background gradient draws the shadow
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color.Black.copy(alpha = 0f),
                        Color.Black.copy(alpha = 0.08f)
                    )
                )
            ),
        color = Color.Transparent,
        thickness = 4.dp,
    )
}
