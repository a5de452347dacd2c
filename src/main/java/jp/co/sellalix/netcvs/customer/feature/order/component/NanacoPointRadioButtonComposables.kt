package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.runtime.Composable

/**
 * サンプル値で[NanacoPointRadioButton]を表示するComposable。
 */
internal object NanacoPointRadioButtonComposables {
    /**
     * Use-point is selected with a non-empty detailUrl; lambda2 and lambda3 each change one input
     * from this.
     */
    val lambda1: @Composable () -> Unit = {
        NanacoPointRadioButton(
            state = NanacoPointRadioButtonState.SelectUsePoint,
            titleUse = "ポイントを利用",
            titleNoUse = "利用しない",
            detailUrl = "５００ Ｐ 利用",
            registrationUrl = "利用ポイントを設定する",
            onClickSelectUse = {},
            onClickSelectNoUse = {},
        )
    }

    /**
     * Same as lambda1 except detailUrl is empty, covering the empty-string case.
     */
    val lambda2: @Composable () -> Unit = {
        NanacoPointRadioButton(
            state = NanacoPointRadioButtonState.SelectUsePoint,
            titleUse = "ポイントを利用",
            titleNoUse = "利用しない",
            detailUrl = "",
            registrationUrl = "利用ポイントを設定する",
            onClickSelectUse = {},
            onClickSelectNoUse = {},
        )
    }

    /**
     * Same inputs as lambda1, but with SelectNoUse chosen.
     */
    val lambda3: @Composable () -> Unit = {
        NanacoPointRadioButton(
            state = NanacoPointRadioButtonState.SelectNoUse,
            titleUse = "ポイントを利用",
            titleNoUse = "利用しない",
            detailUrl = "５００ Ｐ 利用",
            registrationUrl = "利用ポイントを設定する",
            onClickSelectUse = {},
            onClickSelectNoUse = {},
        )
    }
}
