/*
 * Links the screen to its view model: initialize starts loading, and results come back as events
 * that EventCollector writes into this state.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import kotlinx.coroutines.launch

class G35LiquorNotationScreenState(
    val showDialog: MutableState<G35LiquorNotationEvent.Dialog?>,
    val uiEvent: MutableState<G35LiquorNotationEvent?>,
    private val viewModel: G35LiquorNotationViewModel,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {
    init {
        coroutineScope.launch {
            // Collection is cancelled when the lifecycle falls below STARTED and restarted on
            // return; since the source is a StateFlow, the latest event is delivered again each
            // time.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect(EventCollector(this@G35LiquorNotationScreenState))
            }
        }
    }

    override fun initialize() {
        viewModel.init()
    }
}
