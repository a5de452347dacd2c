/*
 * Suspends until a ScrollState knows its real maximum, so callers can scroll safely after layout.
 */
package jp.co.sellalix.netcvs.customer.core.ui.extension

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.delay

/**
 * 安全に画面上でスクロールしたい場合など、当メソッドを画面描画完了シグナルとして使える
 *
 * 補足：
 *   ScrollState#scrollToの呼び出し時の最大スクロール値は、Worldの描画完了後に更新される
 *   誤ったスクロール値でスクロールした事故を防ぐため、スクロールしたい対象ScrollStateの
 *   最大値が正常に描画された時だけ、処理が通るようにしておく
 *
 * @param defaultIntervalMillis 最大値の確認間隔ms
 */
suspend fun ScrollState.delayUntilDrawing(defaultIntervalMillis: Long = 100) {
    // Int.MAX_VALUE means the bound is still unknown; there is no timeout, so only layout or
    // cancellation ends the loop.
    while (maxValue == Int.MAX_VALUE) {
        delay(defaultIntervalMillis)
    }
}
