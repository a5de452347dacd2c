package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import n2.f_2

object ComposableSingletonsG29CustomerReviewQuestionAreaKt {

    /**
     * The hint text is fixed at size 13 in lightGray, with letter spacing and line height passed
     * through f_2.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        TextByDp(
            text = "サービスへの感想などをご記入ください。",
            color = LightGray,
            fontSize = 13,
            letterSpacingDp = f_2(0.65f),
            lineHeightDp = f_2(20.0f),
        )
    }
}
