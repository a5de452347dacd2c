/*
 * Loads the liquor notation dialog contents and publishes them as a single event state. init
 * fetches string resources and liquor message info, replaces Loading with a G35Dialog, then
 * reports a screen view to the tracker; a failure in either fetch publishes ApiError instead.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class G35LiquorNotationViewModel(
    private val goodsRepository: GoodsRepository,
    private val propertyRepository: PropertyRepository,
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
) : ViewModel() {
    /**
     * Begins at Loading so collectors get a value at once; it holds only the latest event, so an
     * earlier dialog or error is replaced, not queued.
     */
    private val _uiEvent = MutableStateFlow<G35LiquorNotationEvent>(G35LiquorNotationEvent.Loading)
    val uiEvent: StateFlow<G35LiquorNotationEvent> = _uiEvent.asStateFlow()

    fun init(): Job = viewModelScope.launch {
        try {
            // Both fetches must succeed before anything is published; if either throws, control
            // jumps to the catch and no dialog event is emitted.
            val stringResource = propertyRepository.getStringResources(
                StringResourceG35.values().asList(),
            )
            val liquorMessageInfo = goodsRepository.getLiquorMessageInfo()
            _uiEvent.update {
                G35LiquorNotationEvent.G35Dialog(
                    strResMap = stringResource,
                    liquorMessageList = liquorMessageInfo,
                )
            }
            // Launched as a separate coroutine after the dialog is published, so a failure while
            // tracking is not caught by this try and cannot replace the dialog with an error.
            karteEvent()
        } catch (e: Throwable) {
            _uiEvent.update { G35LiquorNotationEvent.ApiError(e) }
        }
    }

    private fun karteEvent() = viewModelScope.launch {
        val isLoggedIn = memberRepository.isLoggedIn()
        val storeName = ramRepository.enterStoreInfo?.storeName
        DefaultKarteTracker.view(
            "酒類表記モーダル",
            isLoggedIn,
            ramRepository.enterStoreInfo?.storeNo,
            storeName,
        )
    }
}
