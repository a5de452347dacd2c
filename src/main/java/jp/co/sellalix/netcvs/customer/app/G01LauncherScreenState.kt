package jp.co.sellalix.netcvs.customer.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG01LauncherScreenState(
    isFromTutorial: Boolean,
    navHostController: NavHostController,
    navigateToG02TutorialScreen: () -> Unit,
    navigateToG84WebViewScreen: (String) -> Unit,
    checkPendingIntentAndNavigate: (Boolean) -> Boolean,
    commonNavigator: CommonNavigator,
    onStrResFetched: () -> Unit,
): G01LauncherScreenState {
    // Throws IllegalStateException with this message when no owner is provided.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The ViewModel is scoped to this owner, so the same instance is returned across
    // recompositions.
    val viewModel: G01LauncherViewModel = hiltViewModel(viewModelStoreOwner)

    // null means no dialog is shown.
    val showDialog = remember { mutableStateOf<G01LauncherUiEvent.ComposeEvent?>(null) }

    val sevenNowScreenState = initializer(
        commonNavigator = commonNavigator,
    )

    // With no keys, the state is built once, and later values of isFromTutorial, the callbacks or
    // sevenNowScreenState are not picked up.
    return remember {
        G01LauncherScreenState(
            isFromTutorial = isFromTutorial,
            navHostController = navHostController,
            navigateToG02TutorialScreen = navigateToG02TutorialScreen,
            navigateToG84WebViewScreen = navigateToG84WebViewScreen,
            checkPendingIntentAndNavigate = checkPendingIntentAndNavigate,
            showDialog = showDialog,
            onStrResFetched = onStrResFetched,
            viewModel = viewModel,
            initializer = sevenNowScreenState,
        )
    }
}
