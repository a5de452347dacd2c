/*
 * Builds a ticket-like outline: a rectangle the size of the component with a half-circle notch cut
 * into its left and right edges at a height the caller chooses. Each notch comes from subtracting
 * a full circle centred on the edge, so only the half inside the rectangle removes area.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * halfCircleOffsetY is measured in pixels from the top of the shape and sets the vertical centre
 * of both notches; the value is used as given, with no clamping to the height.
 */
internal class CouponShape(private val halfCircleOffsetY: Float) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // Rectangle covering the whole available area.
        val recInner = Rect(Offset.Zero, size)
        val path = Path()
        path.addRect(recInner)

        // Circles centred on the left and right edges, cut out of the rectangle.
        val halfCircleCutPath = Path()
        // At density 2, the 7dp radius becomes 14px, which gives a 28 by 28 square around each
        // circle.
        val radius = with(density) { 7.dp.toPx() }
        val cutSize = Size(radius, radius) * 2f
        // In that example, the left circle spans x from -14 to 14 and is centred on x = 0.
        val cutHalfCircleInner =
            Rect(
                Offset(
                    -cutSize.width / 2f,
                    halfCircleOffsetY - cutSize.height / 2f,
                ),
                cutSize,
            )
        // Because the rectangle starts at zero, right minus left is the width; a 300px-wide shape
        // gets this circle from x 286 to 314, centred on its right edge.
        val cutHalfCircleInner2 =
            Rect(
                Offset(
                    recInner.right - recInner.left - cutSize.width / 2f,
                    halfCircleOffsetY - cutSize.height / 2f,
                ),
                cutSize,
            )
        halfCircleCutPath.addOval(cutHalfCircleInner)
        halfCircleCutPath.addOval(cutHalfCircleInner2)
        // Difference keeps the rectangle minus both ovals, so the parts of the circles outside the
        // rectangle add nothing to the outline.
        val finalPath = Path().apply { op(path, halfCircleCutPath, PathOperation.Difference) }
        return Outline.Generic(finalPath)
    }
}
