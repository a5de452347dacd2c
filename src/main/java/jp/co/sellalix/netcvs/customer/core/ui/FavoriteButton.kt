/*
 * Draws a favorite toggle that shows an orange or gray icon for isFavorite and can play an on or
 * off Lottie animation over it. Three remembered flags decide when the animation runs: the
 * favorite value at the last reset, whether isFavorite has differed from it since, and whether the
 * button was tapped. Changing tag reruns the reset, so a button reused for another item forgets
 * earlier taps and changes.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun FavoriteButton(isFavorite: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, tag: String = "") {
    val isClicked = remember { mutableStateOf(false) }
    // Captures isFavorite only at first composition and at each reset, so later parameter changes
    // are measured against it.
    val initFavoriteFlag = remember { mutableStateOf(isFavorite) }
    val isChangedFavorite = remember { mutableStateOf(false) }
    val onAnim by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.m2_favorite_on))
    val offAnim by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.m2_favorite_off))
    // Keyed on tag, this runs on entering composition and again whenever tag changes, clearing
    // both flags and re-reading the baseline.
    LaunchedEffect(tag) {
        isClicked.value = false
        initFavoriteFlag.value = isFavorite
        isChangedFavorite.value = false
    }
    // Remember that the favorite state has changed since the last reset
    if (!isChangedFavorite.value && initFavoriteFlag.value != isFavorite) {
        isChangedFavorite.value = true
    }
    SafeIconToggleButton(
        checked = isFavorite,
        onCheckedChange = {
            onClick()
            isClicked.value = true
        },
        modifier = modifier,
        interactionSource = NoRippleInteractionSource()
    ) {
        // Both must hold: a tap that the parent doesn't turn into a new isFavorite leaves
        // isChangedFavorite false, and an outside change without a tap leaves isClicked false, so
        // only the static icon shows.
        if (isClicked.value && isChangedFavorite.value) {
            LottieAnimation(
                if (isFavorite) {
                    onAnim
                } else {
                    offAnim
                }
            )
        }
        Icon(
            painter = painterResource(
                if (isFavorite) {
                    R.drawable.common_ic_favorite_orange
                } else {
                    R.drawable.common_ic_favorite_gray
                }
            ),
            contentDescription = "favorite",
            tint = Color.Unspecified
        )
    }
}

@Preview
@Composable
private fun PreviewFavoriteButton() {
    Row {
        FavoriteButton(isFavorite = true, onClick = {})
        FavoriteButton(isFavorite = false, onClick = {})
    }
}
