/*
 * Provides three fixed-value samples of the nanaco point radio button. They share the same labels,
 * setting-button text and empty click handlers. Each differs from the first in exactly one input:
 * the selected state or the point text. Each lambda is independent and shares no state, so the
 * samples can be shown in any order.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.runtime.Composable

/**
 * サンプル値で[NanacoPointRadioButton]を表示するComposable。
 */
internal object NanacoPointRadioButtonComposables {
    /**
     * Use-point is selected with a non-empty point text; lambda2 and lambda3 each change one input
     * from this.
     */
    val lambda1: @Composable () -> Unit = {
        NanacoPointRadioButton(
            state = NanacoPointRadioButtonState.SelectUsePoint,
            selectUseNanacoPointText = "ポイントを利用",
            selectNoUseNanacoPointText = "利用しない",
            useNanacoPointText = "５００ Ｐ 利用",
            useNanacoPointSettingButtonText = "利用ポイントを設定する",
            onClickUseNanacoPoint = {},
            onClickSettingUseNanacoPoint = {},
        )
    }

    /**
     * Same as lambda1 except the point text is empty, covering the empty-string case.
     */
    val lambda2: @Composable () -> Unit = {
        NanacoPointRadioButton(
            state = NanacoPointRadioButtonState.SelectUsePoint,
            selectUseNanacoPointText = "ポイントを利用",
            selectNoUseNanacoPointText = "利用しない",
            useNanacoPointText = "",
            useNanacoPointSettingButtonText = "利用ポイントを設定する",
            onClickUseNanacoPoint = {},
            onClickSettingUseNanacoPoint = {},
        )
    }

    /**
     * Same inputs as lambda1 except the state is SelectNoUse, so the same non-empty point text is
     * paired with the no-use selection instead of the use selection.
     */
    val lambda3: @Composable () -> Unit = {
        NanacoPointRadioButton(
            state = NanacoPointRadioButtonState.SelectNoUse,
            selectUseNanacoPointText = "ポイントを利用",
            selectNoUseNanacoPointText = "利用しない",
            useNanacoPointText = "５００ Ｐ 利用",
            useNanacoPointSettingButtonText = "利用ポイントを設定する",
            onClickUseNanacoPoint = {},
            onClickSettingUseNanacoPoint = {},
        )
    }
}
