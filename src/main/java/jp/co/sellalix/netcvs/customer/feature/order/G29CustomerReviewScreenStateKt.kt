/*
 * Supplies a no-op question action for previews and a composable factory that builds a review
 * screen state. The factory wires the state to a Hilt view model, a remembered dialog holder and
 * an initializer from the common navigator.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel

import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

val previewG29QuestionAction = G29QuestionAction(
    onClickGood = { _, _ -> },
    onClickBad = { _, _ -> },
    onClickStep = { _, _ -> },
    onChangeReviewText = { _, _ -> },
)

@Composable
fun rememberG29CustomerReviewScreenState(
    model: G29CustomerReviewViewModel = hiltViewModel(),
    deliveryOrderId: String,
    navigateToG71: (G71GeneralMessagePattern) -> Unit,
    commonNavigator: CommonNavigator
): G29CustomerReviewScreenState {
    // Kept in its own remember, so the dialog value survives recomposition and the state object
    // reads and writes this one holder.
    val showDialog = remember { mutableStateOf<G29CustomerReviewEvent.Dialog?>(null) }
    // Evaluated on every recomposition, but only the first value reaches the state object.
    val sevenNowInitializer = commonNavigator.initializer()
    // Has no keys, so a later deliveryOrderId or callback does not rebuild the state; it keeps the
    // values from the first composition.
    return remember {
        G29CustomerReviewScreenState(
            showDialog = showDialog,
            viewModel = model,
            deliveryOrderId = deliveryOrderId,
            navigateToG71 = navigateToG71,
            initializer = sevenNowInitializer
        )
    }
}
