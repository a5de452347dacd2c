/*
 * Compose-side holder for the G09 coupon box. It sends view-model API errors to the shared error
 * handling and dialog events into showDialog. It also exposes the view model's state to
 * composables and starts the coupon load when it is created.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import kotlinx.coroutines.launch

class G09CouponBoxState(
    val showDialog: MutableState<G09ScreenEvent.Dialog?>,
    private val viewModel: G09CouponBoxViewModel,
    initializer: SevenNowScreenStateInitializer
) : SevenNowScreenState(initializer) {

    init {
        coroutineScope.launch {
            // Collection runs only while the lifecycle is at least STARTED, and it is cancelled
            // and started again as the lifecycle leaves and re-enters that state.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    when (event) {
                        is G09ScreenEvent.ApiError -> {
                            onApiError(event.exception)
                        }

                        is G09ScreenEvent.Dialog -> {
                            showDialog.value = event
                        }

                        else -> {}
                    }
                }
            }
        }
        // The load starts here, at construction, after the collector coroutine has been launched.
        initialize()
    }

    val uiState
        @Composable get() = viewModel.uiState.collectAsState().value

    override fun initialize() {
        viewModel.getBoxCouponInfoList()
    }

}

@Composable
fun rememberG09CouponBoxScreenState(
    commonNavigator: CommonNavigator
): G09CouponBoxState {
    val viewModel = hiltViewModel<G09CouponBoxViewModel>()
    // A null value means no dialog is shown; remember keeps the current dialog across
    // recompositions.
    val showDialog = remember { mutableStateOf<G09ScreenEvent.Dialog?>(null) }
    val stateInitializer = initializer(commonNavigator)
    // Because of remember, the holder is built once per composition and its init runs once; later
    // recompositions keep the first viewModel and stateInitializer.
    return remember { G09CouponBoxState(showDialog, viewModel, stateInitializer) }
}
