/*
 * Wraps triStateToggleable so each toggle goes through clickableInvoke together with the interval
 * and timestamp. Unlike safeSelectable this is not composed, so the caller must create and
 * remember lastInvokedMillis and the interaction source and pass them in. No inspector info is
 * exposed.
 */
package jp.co.sellalix.netcvs.customer.core.ui.extension

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState

/**
 * 短い時間に同じボタンを連打することを防ぐシミュレーターのような修飾子である、Modifier.safeToggleableを定義する。
 * 間隔のデフォルトは1000ミリ秒とする。
 *
 * @param defaultIntervalMillis 当定数以内の間隔で次のクリックが行われた場合を無効とする
 * @param value 当ボタンがオンを表すならtrue
 * @param enabled enabledが解除されたならクリックは無効
 * @param role クリックされた際の動作説明
 * @param interactionSource ボタンのクリックイベントの状態を発行するソース
 * @param indication クリック時の波紋（リップル）の状態を定義
 * @param onValueChange 本来のクリック時処理のラムダ
 * @param lastInvokedMillis 前回操作した時のタイムスタンプ
 */
fun Modifier.safeToggleable(
    defaultIntervalMillis: Long = 1000,
    value: Boolean,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean = true,
    role: Role? = null,
    onValueChange: (Boolean) -> Unit,
    lastInvokedMillis: MutableLongState,
) = inspectable(inspectorInfo = NoInspectorInfo) {
    // A ToggleableState built from a Boolean is only On or Off, never Indeterminate.
    triStateToggleable(
        state = ToggleableState(value),
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        role = role,
    ) {
        // Reports the flipped value: with value true, onValueChange receives false.
        clickableInvoke(defaultIntervalMillis, lastInvokedMillis, call = {
            onValueChange.invoke(!value)
        })
    }
}
