/*
 * Animates a goods image between its on-screen position, given in pixels by rect, and a
 * full-screen-width square at the top-left of the root. One transition, driven by
 * animationState.g18ImageAnimationState, animates an offset and a size together; each reads the
 * state's value to pick its target and its spec. When the image loads or fails, the Moving state
 * starts after a 100 ms delay. Layout callbacks store image top positions, which the BackMoving
 * target uses. When the offset reaches zero at full width, isShowDetailImage is set.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateOffset
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import jp.co.sellalix.netcvs.customer.core.model.DisplayGoodsImageInfo
import jp.co.sellalix.netcvs.customer.core.ui.GoodsImage

/**
 * The square size and offset both come from rect, so rect must be in root pixel coordinates;
 * duration is the length in milliseconds of both the forward and the return animation.
 */
@Composable
fun G18ScaleGoodsImage(
    displayGoodsImageInfo: DisplayGoodsImageInfo,
    rect: Rect,
    animationState: G18AnimationTransitionState,
    duration: Int = 250,
) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    // Raw pixel density, used to turn the pixel values stored in animationState into dp numbers.
    val densitySize = LocalContext.current.resources.displayMetrics.density
    val coroutine = rememberCoroutineScope()
    // Converts the pixel rect to dp, so that a rect.left of 300 px at density 3 becomes 100 dp.
    val dpBounds = with(LocalDensity.current) {
        DpRect(
            left = rect.left.toDp(),
            top = rect.top.toDp(),
            right = rect.right.toDp(),
            bottom = rect.bottom.toDp(),
        )
    }
    val systemBarPadding = WindowInsets.systemBars.asPaddingValues()

    val transition = updateTransition(
        animationState.g18ImageAnimationState,
        label = "",
    )

    val offsetUpdate by transition.animateOffset(
        transitionSpec = {
            when (targetState.value) {
                // A zero-length tween snaps straight back to the starting position without
                // animating.
                ImageAnimationState.Init -> {
                    tween(0)
                }
                ImageAnimationState.Moving -> {
                    // The keyframe pins the start at the rect position, so the move always begins
                    // from there and runs for duration ms to the top-left.
                    keyframes {
                        Offset(
                            x = dpBounds.left.value,
                            y = dpBounds.top.value
                        ) at 0
                        this.durationMillis = duration
                    }
                }
                ImageAnimationState.BackMoving -> {
                    keyframes {
                        Offset(x = 0f, y = 0f) at 0
                        this.durationMillis = duration

                    }
                }
            }
        }, label = ""
    ) {
        when (it.value) {
            ImageAnimationState.Init -> {
                Offset(dpBounds.left.value, dpBounds.top.value)
            }
            ImageAnimationState.Moving -> {
                Offset(0f, 0f)
            }
            ImageAnimationState.BackMoving -> {
                // If initImageTop is at most -movedImageTop, the return top is (initImageTop +
                // rect.top) / density; otherwise it is -movedImageTop / density + rect.top /
                // density. For example, at density 2 with rect.top 400, movedImageTop -100 and
                // initImageTop 300, 300 is not at most 100, so y = 50 + 200 = 250 dp.
                if (animationState.initImageTop.value <= -animationState.movedImageTop.value) {
                    Offset(
                        dpBounds.left.value,
                        (animationState.initImageTop.value + rect.top) / densitySize,
                    )
                } else {
                    Offset(
                        dpBounds.left.value,
                        (-animationState.movedImageTop.value / densitySize + rect.top / densitySize),
                    )
                }
            }
        }
    }

    // A single Dp drives both width and height through size, so the image stays square.
    val dpUpdate by transition.animateDp(
        transitionSpec = {
            when (targetState.value) {
                ImageAnimationState.Init -> {
                    tween(0)
                }
                ImageAnimationState.Moving -> {
                    keyframes {
                        (dpBounds.right - dpBounds.left) at 0
                        this.durationMillis = duration
                    }
                }
                ImageAnimationState.BackMoving -> {
                    keyframes {
                        screenWidthDp.dp at 0
                        if (animationState.initImageTop.value <= -animationState.movedImageTop.value) {
                            screenWidthDp.dp at 400
                        }
                        this.durationMillis = duration
                    }
                }
            }
        }, label = ""
    ) {
        when (it.value) {
            // Init and BackMoving both return to the original rect width.
            ImageAnimationState.Init, ImageAnimationState.BackMoving -> {
                (dpBounds.right - dpBounds.left)
            }
            ImageAnimationState.Moving -> {
                screenWidthDp.dp
            }
        }
    }

    // Runs on both load success and load error, so the expansion starts either way.
    val animation = {
        coroutine.launch {
            delay(100L)
            // Because expansionWidth is set to true below, the move starts at most once while it
            // stays true, and it never starts while isShowDetailScreenBottom is true.
            if (!animationState.expansionWidth.value && !animationState.isShowDetailScreenBottom.value) {
                // 100ms後に移動アニメーションを開始
                animationState.g18ImageAnimationState.value = ImageAnimationState.Moving
                animationState.expansionWidth.value = true
            }
        }
    }

    Box(
        modifier = Modifier
            .offset(
                x = offsetUpdate.x.dp,
                y = offsetUpdate.y.dp,
            )
            .size(dpUpdate)
            .background(Color.Transparent)
            .onGloballyPositioned { coordinates ->
                if (animationState.g18ImageAnimationState.value != ImageAnimationState.BackMoving) {
                    val imageRect = coordinates.boundsInRoot()
                    // Stores the root y in pixels minus the system bar top inset, also converted
                    // to pixels.
                    animationState.movedImageTop.value =
                        coordinates.positionInRoot().y - (systemBarPadding.calculateTopPadding().value * densitySize)

                    // Zero means not yet measured, so initImageTop is captured only once, from the
                    // first layout.
                    if (animationState.initImageTop.value == 0f) {
                        animationState.initImageTop.value =
                            (systemBarPadding.calculateTopPadding().value * densitySize) + imageRect.height
                    }
                }
            }
    ) {
        // The requested width is a fixed 320 dp, while the Box size sets the space the image is
        // shown in.
        GoodsImage(
            displayGoodsImageInfo,
            imageWidth = 320.dp, onSuccess = {
                animation()
            }, onError = {
                animation()
            })
    }

    // Re-runs on each new animated value and sets the flag only when the offset is at the origin
    // and the width equals the screen width.
    LaunchedEffect(key1 = offsetUpdate, dpUpdate) {
        if (offsetUpdate.x == 0f && offsetUpdate.y == 0f && dpUpdate == screenWidthDp.dp) {
            animationState.isShowDetailImage.value = true
        }
    }
}
