package jp.co.sellalix.netcvs.customer.feature.cigarette

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import jp.co.sellalix.netcvs.customer.feature.error.initializer

private const val PROOST_MY_PAGE_URL = "https://proost.inc/lp"
private const val PROOST_PAGE_URL = "https://proost.io/"

/**
 * Every callback does nothing, so previews can render without navigating or loading data.
 */
val previewG33AboutPurchaseCigaretteScreenAction: G33AboutPurchaseCigaretteScreenAction =
    object : G33AboutPurchaseCigaretteScreenAction {
        override fun setScrollToPosition(value: Float) {}
        override fun onClickToHome() {}
        override fun onDismiss() {}
        override fun onClickAttentionPurchaseLink() {}
        override fun onClickToProostLink() {}
        override fun onClickProostRegister() {}
        override fun onClickAddressRegister() {}
        override fun onClickProostConfirm() {}
        override fun onClickProostMyPageLink() {}
        override fun onStep1CardArrowClick() {}
        override fun onStep2CardArrowClick() {}
        override fun onStep3CardArrowClick() {}
        override fun doYesSaveDeliveryAddress() {}
        override fun doNoSaveDeliveryAddress() {}
        override fun doChangeDeliveryAddress() {}
    }

@Composable
fun rememberG33ScreenState(navigation: G33Navigation): G33AboutPurchaseCigaretteScreenState {
    // Starts as null until a position is stored.
    val positionY = remember { mutableStateOf<Float?>(null) }

    // Built from the common navigator passed in with the navigation.
    val initializer = initializer(navigation.commonNavigator)
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so it outlives
    // recomposition.
    val viewModel: G33AboutPurchaseCigaretteViewModel =
        viewModel<G33AboutPurchaseCigaretteViewModel>()
    val redirectViewModel: G40ProostIDTokenConfirmRedirectViewModel =
        viewModel<G40ProostIDTokenConfirmRedirectViewModel>()
    val scrollStateForSv = rememberScrollState()
    // Starts at 0f, the top of the scroll range.
    val scrollToPosition = remember { mutableFloatStateOf(0f) }

    // Keyless remember keeps the first state object, so a later navigation argument is ignored
    // while this composition stays alive.
    return remember {
        G33AboutPurchaseCigaretteScreenState(
            navigation,
            positionY,
            viewModel,
            redirectViewModel,
            scrollStateForSv,
            scrollToPosition,
            initializer,
        )
    }
}
