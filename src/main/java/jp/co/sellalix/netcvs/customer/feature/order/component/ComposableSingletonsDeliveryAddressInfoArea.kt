/*
 * One composable lambda calls DeliveryAddressInfoArea with seven fixed sample strings, and
 * getLambda_1 returns whatever lambda_1 holds when it is called.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.runtime.Composable

/**
 * DeliveryAddressInfoArea のプレビュー表示に使うコンポーザブルラムダ。
 */
object ComposableSingletonsDeliveryAddressInfoAreaKt {
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        DeliveryAddressInfoArea(
			"山田太郎",
			"000-0000",
			"東京都見本区見本町1-2-3",
			"見本マンション 101号",
			"様",
			"〒",
			"090-0000-0000"
		)
    }

    internal fun getLambda_1(): @Composable () -> Unit {
        return lambda_1
    }
}
