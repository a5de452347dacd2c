/*
 * Keeps the current modal in a StateFlow that starts at null; updateCurrentModal replaces it, and
 * currentModal exposes it read-only.
 */
package jp.co.sellalix.netcvs.customer.app

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ModalViewModel : ViewModel() {
    private val _currentModal = MutableStateFlow<ModalDestination?>(null)
    val currentModal: StateFlow<ModalDestination?> = _currentModal.asStateFlow()

    fun updateCurrentModal(modalDestination: ModalDestination) {
        // StateFlow drops a value equal to the current one, so an equal destination causes no new
        // emission.
        _currentModal.update { modalDestination }
    }
}
