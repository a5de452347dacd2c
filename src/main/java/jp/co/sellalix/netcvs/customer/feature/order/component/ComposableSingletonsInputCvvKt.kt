/*
 * Holds two composable lambdas. One takes a String and draws nothing. The other shows InputCvvArea
 * in a top-start column with the security-code label, the required mark and the caution text.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ComposableSingletonsInputCvvKt {

    /**
     * Receives a String, ignores it and emits no UI.
     */
    internal val `lambda-1`: @Composable (String) -> Unit = { }

    /**
     * The entered code is empty and both callbacks ignore input, so this field never changes.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) { InputCvvArea(inputCreditCvv = "", cvvText = "セキュリティコード", cvvRequiredMark = "※", cvvCautionWording = "※3桁もしくは4桁でご入力ください。", onClickCvvHelpIcon = {}, onChangeCreditCvv = {}) }
    }
}
