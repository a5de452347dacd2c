/*
 * Shows a looping Lottie loading animation centered over the full available area; the background
 * color's alpha byte is 00, so it adds no visible tint.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * ローディングアニメーション
 */
@Suppress("LongMethod")
@Composable
fun LoadingAnimation() {
    // 1. アニメーションデータを読み込む
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.l1_loading_gray))

    // 2. アニメーションを表示
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x007D7D7D)),
        contentAlignment = Alignment.Center
    ) {
        // composition is read through a state delegate, so this recomposes once the raw resource
        // loads; IterateForever repeats the animation until it leaves composition.
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever,
        )
    }
}
