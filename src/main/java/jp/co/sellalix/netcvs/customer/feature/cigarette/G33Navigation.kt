package jp.co.sellalix.netcvs.customer.feature.cigarette

import androidx.navigation.NavHostController

import jp.co.sellalix.netcvs.customer.core.model.G33ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

// Class defining navigation actions for cigarette purchase screen
class G33Navigation(
    val navHostController: NavHostController? = null,
    val navigateToG05ProostAddressMap: (Int?) -> Unit, // Function to navigate to address map screen
    val navigateToG07HomeScreen: () -> Unit, // Function to navigate to home screen
    val navigateToG33: (G33ScreenParam) -> Unit, // Function to navigate to G33 screen
    val navigateTo84WebViewScreen: (String) -> Unit, // Function to navigate to web view screen
    val navigateToClose: () -> Unit, // Function to close the screen
    val backToG20Screen: () -> Unit, // Function to navigate back to G20 screen
    val commonNavigator: CommonNavigator // Common navigation utilities
)
