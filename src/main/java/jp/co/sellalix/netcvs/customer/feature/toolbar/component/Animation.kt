/*
 * Animates a visibility fraction for the top app bar toward 1 or 0 over 200 ms with
 * LinearOutSlowInEasing, and reverses when visible changes partway.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.component

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun topAppBarAnimationAsState(visible: Boolean): State<Float> =
    animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 200, easing = LinearOutSlowInEasing)
    )
