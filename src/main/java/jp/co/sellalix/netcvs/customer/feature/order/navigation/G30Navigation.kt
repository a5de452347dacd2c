package jp.co.sellalix.netcvs.customer.feature.order.navigation

import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * 注文確定状態画面 ナビゲーション設定
 */
class G30Navigation(
    val navigateToG07HomeScreen: () -> Unit,
    val navigateToClose: () -> Unit,
    val commonNavigator: CommonNavigator
)
