/*
 * Composable factory that builds the redirect state initializer inside composition. It wraps the
 * common navigator with the imported initializer function. It gets the view model from Hilt,
 * scoped by default to the current navigation back stack entry, and passes the NavController
 * through unchanged.
 */
@file:JvmName("CodePaymentRedirectScreenStateKt")

package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

import androidx.navigation.NavController

import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun codePaymentRedirectScreenStateInitializer(
    navController: NavController,
    commonNavigator: CommonNavigator
): CodePaymentRedirectScreenStateInitializer {
    return CodePaymentRedirectScreenStateInitializer(
        initializer = initializer(
            commonNavigator
        ),
        viewModel = hiltViewModel<CodePaymentRedirectViewModel>(),
        navController = navController
    )
}
