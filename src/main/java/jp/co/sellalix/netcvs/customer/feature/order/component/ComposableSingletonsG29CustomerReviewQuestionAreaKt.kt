package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ComposableSingletonsG29CustomerReviewQuestionAreaKt {

    /**
     * The hint text is fixed at size 13 in lightGray, with letter spacing and line height given
     * as Dp.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        TextByDp(
            text = "サービスへの感想などをご記入ください。",
            color = LightGray,
            fontSize = 13.dp,
            letterSpacing = Dp(0.65f),
            lineHeight = Dp(20.0f),
        )
    }
}
