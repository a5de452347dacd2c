/*
 * Routes each view model event into the screen state: dialog events are stored in showDialog for
 * the UI to show, and API errors go to the state's shared error handling.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(
    private val screenState: G35LiquorNotationScreenState,
) : FlowCollector<G35LiquorNotationEvent> {
    override suspend fun emit(value: G35LiquorNotationEvent) {
        when (value) {
            // Loading is the view model's starting value, so nothing changes yet.
            G35LiquorNotationEvent.Loading -> Unit
            is G35LiquorNotationEvent.Dialog -> {
                screenState.showDialog.value = value
            }
            is G35LiquorNotationEvent.ApiError -> {
                screenState.onApiError(value.storeApiException)
            }
        }
    }
}
