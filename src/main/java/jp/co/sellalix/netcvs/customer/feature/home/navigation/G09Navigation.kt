package jp.co.sellalix.netcvs.customer.feature.home.navigation

import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * G09画面のナビゲーション
 *
 * @property navigateToClose 画面を閉じる
 * @property g89Navigator G89画面のナビゲーション
 * @property commonNavigator 共通のナビゲーション
 */
class G09Navigation(
    val navigateToClose: () -> Unit,
    val g89Navigator: G89Navigator,
    val commonNavigator: CommonNavigator
)
