/*
 * Throttles a click handler so it runs at most once per interval. The modifier remembers the time
 * of the last accepted click and sends every click through clickableInvoke, which compares the
 * current clock time with it. Because that time is remembered in composition, each modified
 * element keeps its own window across recompositions.
 */
package jp.co.sellalix.netcvs.customer.core.ui.extension

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

/**
 * ダブルタップと連打による２度押しを防止した安全なクリック Modifier
 * リップルエフェクトなし
 */
fun Modifier.noRippleSafeClickable(
    defaultIntervalMillis: Long = DefaultClickIntervalMillis,
    enabled: Boolean = true,
    role: Role? = null,
    onClickLabel: String? = null,
    onClick: () -> Unit,
): Modifier = composed {
    // 最後にクリックが実行された時間を保持
    val lastInvokedMillis = remember { mutableLongStateOf(0L) }
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        enabled = enabled,
        interactionSource = interactionSource,
        indication = null,
        onClickLabel = onClickLabel,
        role = role,
        // 前回のクリックから defaultIntervalMillis が経過していなければ何もしない
        onClick = {
            clickableInvoke(
                intervalMillis = defaultIntervalMillis,
                lastInvokedMillis = lastInvokedMillis,
                onClick,
            )
        },
    )
}

const val DefaultClickIntervalMillis = 1000L

/**
 * クリック処理
 * @param intervalMillis クリック有効間隔ミリ秒
 * @param lastInvokedMillis 最後にクリックされた時刻
 * @param call クリックされた処理
 */
fun clickableInvoke(
    intervalMillis: Long,
    lastInvokedMillis: MutableLongState,
    call: () -> Unit,
) {
    // クリックされた時間
    val currentMillis = System.currentTimeMillis()
    // Starting from 0, the first click passes; with 1000 ms, a click 800 ms after the last
    // accepted one is dropped and one 1001 ms after passes, but exactly 1000 ms is still dropped.
    if (currentMillis - lastInvokedMillis.longValue > intervalMillis) {
        // 前回のクリックから intervalMillis を超えて経過している場合のみクリックを許可
        call()
        // Only accepted clicks move the timestamp, so dropped taps never extend the window.
        lastInvokedMillis.longValue = currentMillis // クリック時刻を保持
    }
}
