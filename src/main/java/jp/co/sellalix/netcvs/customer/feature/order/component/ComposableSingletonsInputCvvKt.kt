package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ComposableSingletonsInputCvvKt {

    /**
     * A handler that takes a String and ignores it.
     */
    internal val `lambda-1`: @Composable (String) -> Unit = { }

    /**
     * selectedLabel is empty and both callbacks ignore input, so this field never changes.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) { InputCvvArea(selectedLabel = "", context = "セキュリティコード", text = "※", placeHolder = "※3桁もしくは4桁でご入力ください。", onTextChange = {}, onQuestionButtonClick = {}) }
    }
}
