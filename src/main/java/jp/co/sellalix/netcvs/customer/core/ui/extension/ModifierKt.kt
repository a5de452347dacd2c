/*
 * Compose modifier helpers: circleShadow paints a soft gray circle behind content by enlarging a
 * radial gradient so its solid part covers the layout size, thenIf appends a modifier chain only
 * when a flag holds, and two previews render the shadow.
 */
package jp.co.sellalix.netcvs.customer.core.ui.extension

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

// Draws a radial shadow behind the content, shifted by the offsets and
// scaled so the gradient fades out over brushSize beyond the circle.
fun Modifier.circleShadow(
    offsetX: Dp,
    offsetY: Dp,
    brushSize: Dp
): Modifier = drawBehind {
    val px = offsetX.toPx()
    val py = offsetY.toPx()

    // For an 80dp box with brushSize 8dp, d is 88dp and p is 80/88 ≈ 0.909, the fraction of the
    // gradient radius kept solid gray.
    val d = (this.size.minDimension.toDp() + brushSize)
    val dp = (d - brushSize).toPx()
    val p = dp / d.toPx()

    // Scaling by 1/p (about 1.1 here) makes the solid part span the layout while the fade reaches
    // brushSize/2 past each edge, 44dp radius in the example.
    val scale = 1 / p

    withTransform({
        translate(px, py)
        scale(scale, scale, center)
    }) {
        drawCircle(
            brush = Brush.radialGradient(
                p to Color.LightGray,
                1f to Color.Transparent
            ),
            radius = size.width / 2f,
            center = center,
            style = Fill
        )
    }
}

@Composable
@Preview
fun PreviewCircleShadow() {
    Box(
        modifier = Modifier
            .size(80.dp)
            .circleShadow(4.dp, 4.dp * 3, 4.dp * 2)
    )
}

@Composable
@Preview
fun PreviewCircleShadowWithCircle() {
    SevenNowTheme {
        Box(
            modifier = Modifier
                .size(80.dp)
                .background(color = Color.White, shape = CircleShape)
                .circleShadow(4.dp, 4.dp * 3, 4.dp * 2)
        )
    }
}

fun Modifier.thenIf(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) this.then(modifier(Modifier)) else this
