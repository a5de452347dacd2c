/*
 * Wraps Compose's selectable so each click goes through clickableInvoke along with a timestamp, to
 * drop repeated taps inside the interval. Because it uses composed, the timestamp and interaction
 * source are remembered separately at each place the modifier is used, and they survive
 * recomposition.
 */
package jp.co.sellalix.netcvs.customer.core.ui.extension

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

/**
 * 短い時間に同じボタンを連打することを防ぐシミュレーターのような修飾子である、Modifier.safeSelectableを定義する。
 * 間隔のデフォルトは1000ミリ秒とする。
 *
 * @param defaultIntervalMillis 当定数以内の間隔で次のクリックが行われた場合を無効とする
 * @param selected 当ボタンが選択されたことを表すならtrue
 * @param enabled enabledが解除されたならクリックは無効
 * @param role クリックされた際の動作説明
 * @param onClick 本来のクリック時処理のラムダ
 */
fun Modifier.safeSelectable(
    defaultIntervalMillis: Long = 1000,
    selected: Boolean,
    enabled: Boolean = true,
    role: Role? = null,
    onClick: () -> Unit,
) = composed {
    // 前回操作した時のタイムスタンプ
    val lastInvokedMillis = remember { mutableLongStateOf(0L) }
    // リップル背景のインジケータ
    val interactionSource = remember { MutableInteractionSource() }
    // This is read during composition, so the ripple follows whatever indication the surrounding
    // theme provides.
    val indication = LocalIndication.current

    Modifier
        .selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            role = role,
        ) {
            // onClick is not called here directly: clickableInvoke receives the interval, the
            // shared timestamp and onClick, and decides whether to run it.
            clickableInvoke(defaultIntervalMillis, lastInvokedMillis, onClick)
        }
}
