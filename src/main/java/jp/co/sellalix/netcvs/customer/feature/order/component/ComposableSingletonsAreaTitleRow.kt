/*
 * One composable lambda draws BoldText with a fixed title at size 16.dp, and getLambda_1 returns
 * whatever lambda_1 holds when it is called.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import androidx.compose.ui.unit.dp

/**
 * AreaTitleRow のプレビュー表示に使うコンポーザブルラムダ。
 */
object ComposableSingletonsAreaTitleRowKt {
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        BoldText(
            "タイトル",
            fontSize = 16.dp
        )
    }

    internal fun getLambda_1(): @Composable () -> Unit {
        return lambda_1
    }
}
