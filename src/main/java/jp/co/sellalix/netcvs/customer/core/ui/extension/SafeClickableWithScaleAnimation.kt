/*
 * Adds a shrink-on-press effect and the same throttled click to an element, with no ripple. Tap
 * detection sets a remembered ButtonState to Pressed while the pointer is down and back to Idle
 * afterwards. The scale animates toward 0.8 or 1 from that state and is applied through a graphics
 * layer. Only a completed release reaches clickableInvoke, which drops clicks inside the interval.
 */
package jp.co.sellalix.netcvs.customer.core.ui.extension

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

/**
 * ダブルタップと連打による２度押しを防止した安全なクリック Modifier
 * リップルエフェクトなし
 * 押下された時のアニメーションあり
 */
fun Modifier.safeClickableWithScaleAnimation(
    key: Any,
    onClick: () -> Unit,
    isEnabled: Boolean = true,
    defaultIntervalMillis: Long = DefaultClickIntervalMillis,
): Modifier = composed {
    // 状態
    val buttonState = remember { mutableStateOf(ButtonState.Idle) }
    // 押下状態に応じて拡縮をアニメーション
    val scale by animateFloatAsState(
        targetValue = if (buttonState.value == ButtonState.Pressed) {
            0.8f // 縮小
        } else {
            1f // 通常
        },
        label = "拡縮アニメーション",
    )
    // 最後にクリックが実行された時間を保持
    val lastInvokedMillis = remember { mutableLongStateOf(0L) }
    this
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }.pointerInput(key) {
            // Tap detection is restarted whenever key changes.
            detectTapGestures(
                onPress = {
                    if (isEnabled) {
                        // This is reached only when isEnabled is true, so a disabled element
                        // neither shrinks nor clicks.
                        buttonState.value = ButtonState.Pressed
                        // This is false when the gesture is cancelled, so the scale still resets
                        // but no click fires.
                        val isReleased = tryAwaitRelease()
                        buttonState.value = ButtonState.Idle // 通常に戻す
                        if (isReleased) {
                            // クリックが実行された場合
                            clickableInvoke(
                                intervalMillis = defaultIntervalMillis,
                                lastInvokedMillis = lastInvokedMillis,
                                onClick,
                            )
                        }
                    }
                },
            )
        }
}
