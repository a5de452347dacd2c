/*
 * Holds the G10 information screen's state by tying its view model to Compose UI and navigation.
 * Construction starts a coroutine that collects the view model's uiEvent stream and then calls
 * initialize, which asks the view model to load. Dialog events land in the shared showDialog
 * state, navigation events go to G10Navigation, and URI events go to openUri. Composables read the
 * view model's uiState through getG10InformationUiState. Click handlers forward to the view model
 * and turn the notification type into a topics flag.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.model.NotificationData
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G10Navigation
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class G10InformationScreenState(
    val showDialog: MutableState<G10ScreenEvent.Dialog?>,
    private val navigation: G10Navigation,
    private val viewModel: G10InformationViewModel,
    initializer: SevenNowScreenStateInitializer
) : SevenNowScreenState(initializer) {

    init {
        val uiEvent = viewModel.uiEvent

        coroutineScope.launch {
            // repeatOnLifecycle cancels collection when the lifecycle drops below STARTED and
            // restarts it on return, so events are not handled while the screen is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiEvent.collect { event ->
                    when (event) {
                        is G10ScreenEvent.Dialog -> showDialog.value = event
                        is G10ScreenEvent.NavigateToG09 -> navigation.navigateToG09()
                        is G10ScreenEvent.NavigateToG11 -> navigation.navigateToG11(event.category)
                        is G10ScreenEvent.NavigateTo84WebViewScreen -> {
                            navigation.navigateToG84WebViewScreen(event.url)
                        }
                        is G10ScreenEvent.OpenUri -> {
                            // The this@ qualifier states explicitly that the screen state's
                            // openUri is called from inside the coroutine lambda.
                            this@G10InformationScreenState.openUri(event.uri)
                        }
                    }
                }
            }
        }

        // Loading starts during construction, so each new state instance calls viewModel.init()
        // once.
        initialize()
    }

    @Composable
    fun getG10InformationUiState(): G10InformationUiState {
        // collectAsState subscribes during composition, so the caller recomposes whenever uiState
        // emits a new value.
        return viewModel.uiState.collectAsState().value
    }

    override fun initialize() {
        viewModel.init()
    }

    fun showG89LoginGuideDialog() {
        // Sets the dialog directly, without a view model event.
        showDialog.value = G10ScreenEvent.G89LoginGuideDialog
    }

    fun onShowG89Dialog() {
        viewModel.setShowG89Flag(true)
    }

    fun onDismissG89Dialog() {
        viewModel.setShowG89Flag(false)
    }

    fun onClickTile(
        type: G10NotificationEvent,
        item: NotificationData.Campaign
    ) {
        viewModel.onClickSendTracker(item)
        // The flag is true only for IsTopics. Any other type passes false.
        viewModel.notificationSortingNavigate(item.rowId, type == G10NotificationEvent.IsTopics)
    }

    fun onClickShowMore(type: G10NotificationEvent) {
        viewModel.showMore(type == G10NotificationEvent.IsTopics)
    }
}
