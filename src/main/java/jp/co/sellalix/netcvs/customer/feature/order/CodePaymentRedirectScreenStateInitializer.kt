/*
 * Holds the three dependencies a CodePaymentRedirectScreenState needs, so they can be gathered in
 * composition and passed to its constructor.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.navigation.NavController

import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer

class CodePaymentRedirectScreenStateInitializer(
    val initializer: SevenNowScreenStateInitializer,
    val viewModel: CodePaymentRedirectViewModel,
    val navController: NavController
)
