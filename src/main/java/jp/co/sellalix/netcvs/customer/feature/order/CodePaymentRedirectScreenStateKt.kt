@file:JvmName("CodePaymentRedirectScreenStateKt")

package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

import g4.m_2

import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * This must run in composition because hiltViewModel reads the current ViewModelStoreOwner. Repeat
 * calls under the same owner return the same view model.
 */
@Composable
fun codePaymentRedirectScreenStateInitializer(
    navController: m_2,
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
