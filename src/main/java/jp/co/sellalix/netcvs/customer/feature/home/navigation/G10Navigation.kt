package jp.co.sellalix.netcvs.customer.feature.home.navigation

import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator

/**
 * G10画面のナビゲーション
 *
 * @property navigateToG09 G09画面へ遷移
 * @property navigateToG11 G11画面へ遷移
 * @property navigateToG84WebViewScreen WebViewを開く
 * @property g89Navigator G89画面のナビゲーション
 * @property navigateToClose 画面を閉じる
 */
class G10Navigation(
    val navigateToG09: () -> Unit,
    val navigateToG11: (String) -> Unit,
    val navigateToG84WebViewScreen: (String) -> Unit,
    val g89Navigator: G89Navigator,
    val navigateToClose: () -> Unit
)
