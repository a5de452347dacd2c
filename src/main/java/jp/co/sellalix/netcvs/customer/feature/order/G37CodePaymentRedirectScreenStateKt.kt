/*
 * Builds the initializer from the two navigation controllers on every recomposition. The G37 state
 * itself is created once under remember, so the API call in its init block runs only when the
 * state is first remembered.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.order.navigation.CodePaymentNavigation

/**
 * G37: コード決済リダイレクト画面のStateを生成します.
 *
 * @param codePaymentNavigation [jp.co.sellalix.netcvs.customer.feature.order.navigation]のnavigationメソッドで与えられたパラメータを保持します.
 * @param navController nav2のコントローラ.
 * @param commonNavigator 画面遷移に使用するnav1のコントローラ.
 * @return 画面に紐づいたStateを生成したものを返します.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun rememberG37CodePaymentRedirectScreenState(
    codePaymentNavigation: CodePaymentNavigation,
    navController: NavController,
    commonNavigator: CommonNavigator,
): G37CodePaymentRedirectScreenState {
    val initializer = codePaymentRedirectScreenStateInitializer(
        navController,
        commonNavigator,
    )
    // remember has no keys, so the existing state never picks up a later codePaymentNavigation or
    // a newly built initializer.
    return remember {
        G37CodePaymentRedirectScreenState(
            codePaymentNavigation,
            initializer,
        )
    }
}
