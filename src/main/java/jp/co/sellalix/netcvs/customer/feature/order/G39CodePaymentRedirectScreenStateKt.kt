/*
 * Composable entry point that builds the initializer from the navigation controllers and keeps one
 * screen state across recompositions. Because that state's init fires the cancel request, remember
 * makes the request happen once rather than on every recomposition.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.order.navigation.CodePaymentNavigation

@Suppress("FunctionName")
@Composable
fun rememberG39CodePaymentRedirectScreenState(
    codePaymentNavigation: CodePaymentNavigation,
    navController: NavController,
    commonNavigator: CommonNavigator,
): G39CodePaymentRedirectScreenState {

    val codePaymentInitializer = codePaymentRedirectScreenStateInitializer(
        navController, commonNavigator)

    // remember has no keys, so later changes to codePaymentNavigation or a newly built initializer
    // are ignored after the first composition.
    return remember {
        G39CodePaymentRedirectScreenState(
            codePaymentNavigation = codePaymentNavigation,
            initializer = codePaymentInitializer,
        )
    }
}
