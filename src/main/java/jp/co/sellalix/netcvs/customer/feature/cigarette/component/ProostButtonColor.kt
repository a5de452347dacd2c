/*
 * Groups the gradient, text and logo tint colors for one button state.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.component

import androidx.compose.ui.graphics.Color

internal data class ProostButtonColor(
    val gradientColor: List<Color>,
    val textColor: Color,
    val tintColor: Color
)
