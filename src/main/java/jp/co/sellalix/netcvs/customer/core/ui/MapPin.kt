package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * 地図の中心を指すピン。下に 65dp 空けてピンの先を地図の中心に合わせる。
 */
@Composable
fun MapPin() {
    CenterPin(R.drawable.common_ic_mappin)
}

/**
 * 配達範囲外を示すピン
 */
@Composable
fun MapPinOut() {
    CenterPin(R.drawable.common_ic_mappin_out)
}

/**
 * 地図の移動中は浮いたピン、止まると一度弾んで着地するピン
 */
@Composable
fun AnimatedMapPin(mapMoving: Boolean) {
    val floating by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.pin_floating))
    val bouncing by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.pin_bouncing))
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LottieAnimation(
            composition = if (mapMoving) floating else bouncing,
            modifier = Modifier.padding(bottom = 65.dp),
            iterations = if (mapMoving) LottieConstants.IterateForever else 1,
        )
    }
}

@Composable
private fun CenterPin(icon: Int) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 65.dp),
            tint = Color.Unspecified,
        )
    }
}
