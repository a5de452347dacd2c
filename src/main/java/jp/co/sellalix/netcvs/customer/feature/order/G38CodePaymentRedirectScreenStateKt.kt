/*
 * Supplies a composable factory that builds the redirect initializer from the navigation objects
 * and keeps a single G38 state across recompositions.
 */
@file:JvmName("G38CodePaymentRedirectScreenStateKt")

package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.order.navigation.CodePaymentNavigation

@Composable
fun rememberG38CodePaymentRedirectScreenState(
    codePaymentNavigation: CodePaymentNavigation,
    navController: NavController,
    commonNavigator: CommonNavigator,
): G38CodePaymentRedirectScreenState {
    // The initializer is rebuilt on every recomposition, but only the one from the first
    // composition reaches the state.
    val initializer = codePaymentRedirectScreenStateInitializer(
        navController = navController,
        commonNavigator = commonNavigator,
    )

    // remember has no keys, so later arguments are ignored and the init-triggered API call happens
    // only once per composition lifetime.
    return remember {
        G38CodePaymentRedirectScreenState(
            codePaymentNavigation = codePaymentNavigation,
            initializer = initializer,
        )
    }
}
