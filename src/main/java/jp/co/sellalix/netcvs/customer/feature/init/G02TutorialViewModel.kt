/*
 * Loads this screen's strings and sends a screen-view tracking event when it is created, and
 * publishes the strings through a read-only state flow. Both jobs start in viewModelScope during
 * init, so they run asynchronously and are cancelled with the view model. Finishing the tutorial
 * stores false as the should-show-tutorial setting.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class G02TutorialViewModel @Inject constructor(
    private val propertyRepository: PropertyRepository,
    private val ramRepository: RamRepository,
    private val memberRepository: MemberRepository
): ViewModel() {

    private val _uiState = MutableStateFlow(G02TutorialState.loading)
    val uiState = _uiState.asStateFlow()

    init {
        // Requests every StringResourceG02 entry at once, so new enum entries are fetched without
        // changes here.
        getStringResources(StringResourceG02.values().toList())
        karte()
    }

    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val strResMap = propertyRepository.getStringResources(strResList)
        // update applies the copy atomically and keeps any other state fields intact.
        _uiState.update { it.copy(strResMap = strResMap) }
    }

    private fun karte() = viewModelScope.launch {
        // Login state and the current store number and name are read when the event is sent. The
        // store fields are null when no store info is held.
        DefaultKarteTracker.view(
            screenName = "チュートリアル",
            isLoggedIn = memberRepository.isLoggedIn(),
            storeNo = ramRepository.enterStoreInfo?.storeNo,
            storeName = ramRepository.enterStoreInfo?.storeName
        )
    }

    /**
     * Returns the Job, so callers that need the write finished before navigating must join it.
     */
    fun updateTutorialFlagAsDone() = viewModelScope.launch {
        propertyRepository.updateShouldShowTutorial(false)
    }

}
