/*
 * Draws a floating order-status button at the bottom-end of a parent Box, above the bottom app
 * bar, with a message bar that can expand below it. The public composable turns uiState and two
 * display flags into two transition states whose targets are set from LaunchedEffect blocks, so
 * visibility changes animate rather than jump. It also forwards a pending modal request and a
 * pending API error to its callbacks, while the private content composable draws the tappable
 * button.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import android.content.Context
import android.util.DisplayMetrics
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.component.toolbar.G07MessageBar
import jp.co.sellalix.netcvs.customer.core.ui.extension.safeClickableWithScaleAnimation
import jp.co.sellalix.netcvs.customer.core.ui.theme.White

@Composable
fun BoxScope.G27OrderStatusButton(
    uiState: G27OrderStatusButtonUiState,
    showG27OrderStatusModal: () -> Unit,
    showApiErrorEvent: (Throwable) -> Unit,
    clearAPiError: () -> Unit,
    isDisplayingBottomAppBar: Boolean,
    isDisplayingCouponArea: Boolean = false,
) {
    // Keyed on the flag, so the modal is requested once each time it turns true; a flag that stays
    // true does not request it again on recomposition.
    LaunchedEffect(uiState.showG27Modal) {
        if (uiState.showG27Modal) {
            showG27OrderStatusModal()
        }
    }

    // Runs during composition: a pending error is handed to the caller first and only then
    // cleared, so it is reported before clearAPiError drops it.
    uiState.apiError?.let {
        showApiErrorEvent.invoke(it)
        clearAPiError.invoke()
    }

    // Starts hidden, so the first true target below plays the slide-in instead of showing the
    // button at once.
    val bottomAppBarAnimState = remember {
        MutableTransitionState(false)
    }

    LaunchedEffect(uiState.shouldDisplayButton, isDisplayingBottomAppBar) {
        // Shown only when both are true; e.g. shouldDisplayButton true while the bottom bar is
        // hidden gives false and slides the button out.
        bottomAppBarAnimState.targetState = uiState.shouldDisplayButton && isDisplayingBottomAppBar
    }

    // Same pattern for the message bar: it starts collapsed and follows isDisplayingCouponArea
    // through its target state.
    val showCouponArea = remember {
        MutableTransitionState(false)
    }

    LaunchedEffect(isDisplayingCouponArea) {
        showCouponArea.targetState = isDisplayingCouponArea
    }

    val bottomPaddingDp = 16

    val applicationContext = LocalContext.current.applicationContext

    // Lifted by BottomAppBarHeight plus the navigation bar inset, so the column sits above the bar
    // rather than under it.
    Column(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(bottom = BottomAppBarHeight)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 16 dp end and bottom padding lies outside the animated content, which is why the
        // entry offset adds the same margin on top of the button width.
        AnimatedVisibility(
            visibleState = bottomAppBarAnimState,
            modifier = Modifier.padding(end = bottomPaddingDp.dp, bottom = bottomPaddingDp.dp),
            enter =
            slideIn(
                animationSpec =
                tween(
                    durationMillis = 300,
                    delayMillis = 500,
                    easing = FastOutSlowInEasing
                )
            ) {
                // Starts off-screen to the right, past the end margin (70px without a context)
                IntOffset(
                    it.width + (applicationContext?.let { context -> convertDpToInt(context, 16f) } ?: 70),
                    0
                )
            },
            exit =
            slideOut(
                animationSpec =
                tween(
                    durationMillis = 300,
                    delayMillis = 500,
                    easing = FastOutSlowInEasing
                )
            ) {
                // Exit moves right by the button's width only, after the same 500 ms delay as
                // entry.
                IntOffset(
                    it.width,
                    0
                )
            }
        ) {
            G27OrderStatusButtonContent(
                onClick = {
                    showG27OrderStatusModal()
                }
            )
        }
        // Expands after a 500 ms delay but shrinks with no delay, so hiding reacts faster than
        // showing.
        AnimatedVisibility(
            visibleState = showCouponArea,
            enter =
            expandVertically(
                animationSpec =
                tween(
                    durationMillis = 500,
                    delayMillis = 500
                )
            ),
            exit =
            shrinkVertically(
                animationSpec =
                tween(
                    durationMillis = 500,
                    delayMillis = 0
                )
            )
        ) {
            G07MessageBar(
                titleText = "持ち方（調子）が分かる画像が・表示・されます・表示・されます",
                actionText = "ここを押して優しく落着いて",
                detailText = "ご来店ありがとうございます。ったから出て。ご来店ありがとうございます。ったから出て。ご来店ありがとうございます。ったから出て。"
            )
        }
    }

}

@Composable
private fun G27OrderStatusButtonContent(
    onClick: () -> Unit,
) {
    // Loaded asynchronously from the raw resource; until it is ready the composition is null and
    // the animation draws nothing.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.m1_truck)
    )
    val modifier = Modifier
        .safeClickableWithScaleAnimation(
            Unit,
            onClick
        )

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The image is declared after this column, so without zIndex 2 it would draw over the
        // animation and label.
        Column(
            modifier = Modifier
                .zIndex(2f)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LottieAnimation(composition = composition)
            BoldText(
                text = "注文状況",
                modifier = Modifier.padding(top = 2.6.dp),
                color = White,
                fontSize = 10.dp,
            )
        }
        Image(
            painter = painterResource(id = R.drawable.g07_btn_status_no_car),
            contentDescription = null,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Renders only the content, since the public composable needs a BoxScope and a ui state.
    G27OrderStatusButtonContent(
        onClick = { },
    )
}

private fun convertDpToInt(context: Context, dp: Float): Int {
    val metrics: DisplayMetrics = context.resources.displayMetrics
    // Adding 0.5 before truncating rounds to the nearest pixel for positive values; e.g. 16 dp at
    // density 1.33 gives 21.28 + 0.5 = 21.78, so 21.
    return (dp.times(metrics.density) + 0.5f).toInt()
}
