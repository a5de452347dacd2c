/*
 * Connects the customer review screen's composables to its view model. Answer controls forward
 * each change as a rating update keyed by its rating id. A collector bound to the lifecycle turns
 * view-model events into dialog state, API error handling or navigation. Construction starts that
 * collector before it requests the review info for the order id. Composables read the current
 * event and UI state through the composable getters.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle

import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer

import kotlinx.coroutines.launch

class G29CustomerReviewScreenState(
    val showDialog: MutableState<G29CustomerReviewEvent.Dialog?>,
    private val viewModel: G29CustomerReviewViewModel,
    private val deliveryOrderId: String,
    private val navigateToG71: (G71GeneralMessagePattern) -> Unit,
    initializer: SevenNowScreenStateInitializer
) : SevenNowScreenState(initializer) {

    /**
     * Good and bad clicks both call the same boolean update, so the value passed by the control
     * decides the answer.
     */
    internal val g29QuestionAction = G29QuestionAction(
        onClickGood = { value, ratingId ->
            viewModel.updateBoolean(value, ratingId)
        },
        onClickBad = { value, ratingId ->
            viewModel.updateBoolean(value, ratingId)
        },
        onClickStep = { value, ratingId ->
            viewModel.updateStep(value, ratingId)
        },
        onChangeReviewText = { text, ratingId ->
            viewModel.updateComment(text, ratingId)
        }
    )

    init {
        // Mirrors view-model events into the dialog state and navigation while started
        coroutineScope.launch {
            // Collection stops below STARTED and starts again on each return to STARTED, so events
            // are handled only while the screen is visible.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    when (event) {
                        is G29CustomerReviewEvent.Dialog -> {
                            showDialog.value = event
                        }

                        G29CustomerReviewEvent.Nothing -> {
                            showDialog.value = null
                        }

                        is G29CustomerReviewEvent.ApiError -> {
                            // Any open dialog is cleared before the base class handles the
                            // failure.
                            showDialog.value = null
                            onApiError(event.throwable)
                        }

                        is G29CustomerReviewEvent.NavigateToG71Screen -> {
                            // Navigation leaves showDialog unchanged.
                            navigateToG71(event.pattern)
                        }
                    }
                }
            }
        }
        // Runs after the collector is launched, so events produced by the loading request have a
        // handler waiting.
        initialize()
    }

    fun closeDialog() {
        // Leaves showDialog as it is; that field changes only through events the collector
        // receives.
        viewModel.clearEvent()
    }

    val uiEvent: G29CustomerReviewEvent
        /**
         * Reads the same flow the collector uses, and recomposes on each new value.
         */
        @Composable
        get() = viewModel.uiEvent.collectAsStateWithLifecycle().value

    val uiState: G29CustomerReviewUiState
        @Composable
        get() = viewModel.uiState.collectAsStateWithLifecycle().value

    override fun initialize() {
        viewModel.getReviewInfo(deliveryOrderId)
    }

    fun onClickSendButton() {
        viewModel.validateResultText()
    }

    fun showGeneralMessageScreen(deliveryOrderId: String) {
        // Despite the name, this only asks the view model to send the review; any screen change
        // comes from a later NavigateToG71Screen event.
        viewModel.sendCustomerReview(deliveryOrderId)
    }


}
