/*
 * Three Compose route entry points each create their own redirect screen state, then show the same
 * full-screen loading spinner. The remembered state is built from the code-payment navigation,
 * NavController and common navigator, and navigation is handled there; the routes only draw a
 * progress indicator meanwhile. The JvmName annotation fixes the generated Java class name for
 * these top-level functions.
 */
@file:JvmName("CodePaymentRedirectScreenKt")

package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.navigation.NavController

import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.order.navigation.CodePaymentNavigation

@Composable
fun G37CodePaymentRedirectRoute(
    codePaymentNavigation: CodePaymentNavigation,
    navController: NavController,
    commonNavigator: CommonNavigator
) {
    // The returned state is not stored here; the call only ties that state to this route's
    // composition.
    rememberG37CodePaymentRedirectScreenState(
        codePaymentNavigation = codePaymentNavigation,
        navController = navController,
        commonNavigator = commonNavigator
    )

    CodePaymentRedirect()
}

@Composable
fun G38CodePaymentRedirectRoute(
    codePaymentNavigation: CodePaymentNavigation,
    navController: NavController,
    commonNavigator: CommonNavigator
) {
    rememberG38CodePaymentRedirectScreenState(
        codePaymentNavigation = codePaymentNavigation,
        navController = navController,
        commonNavigator = commonNavigator
    )

    CodePaymentRedirect()
}

@Composable
fun G39CodePaymentRedirectRoute(
    codePaymentNavigation: CodePaymentNavigation,
    navController: NavController,
    commonNavigator: CommonNavigator
) {
    rememberG39CodePaymentRedirectScreenState(
        codePaymentNavigation = codePaymentNavigation,
        navController = navController,
        commonNavigator = commonNavigator
    )

    CodePaymentRedirect()
}

@Composable
private fun CodePaymentRedirect() {
    // Scaffold padding is applied to the Box so the spinner is centered inside the content area.
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            // No progress value is given, so the indicator is indeterminate and keeps animating
            // until the route leaves composition.
            CircularProgressIndicator(
                strokeWidth = 4.dp
            )
        }
    }
}
