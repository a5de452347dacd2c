/*
 * Drives a general message screen. At creation it loads the G71 text strings into a UI state that
 * starts as loading. On request it fetches greeting and message text for the display pattern read
 * from the saved-state key "pattern_id" and merges them into that state. Failed fetches go through
 * retryCheck, and what it cannot handle becomes an ApiError event. karte reports a screen view
 * with the login status and the entered store.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class G71GeneralMessageViewModel(
    savedStateHandle: SavedStateHandle,
    private val propertyRepository: PropertyRepository,
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
    private val retryCheck: RetryCheck,
) : ViewModel() {

    /**
     * The string map and the message texts are written by separate coroutines, and each writes
     * through update with copy, so neither overwrites the other's fields.
     */
    private val _uiState: MutableStateFlow<G71GeneralMessageUiState> =
        MutableStateFlow(G71GeneralMessageUiState.loading())
    val uiState: StateFlow<G71GeneralMessageUiState> = _uiState.asStateFlow()

    /**
     * Stays Nothing until a message fetch fails and retryCheck returns a failure.
     */
    private val _uiEvent: MutableStateFlow<G71UiEvent> = MutableStateFlow(G71UiEvent.Nothing)
    val uiEvent: StateFlow<G71UiEvent> = _uiEvent.asStateFlow()

    /**
     * 表示パターン
     *
     * 引数が取得できない場合はnull
     */
    private var pattern: G71GeneralMessagePattern? =
        G71GeneralMessagePattern.of(savedStateHandle.get<String>("pattern_id"))

    init {
        // Every StringResourceG71 value is requested, so the map holds all of this screen's texts.
        getStringResources(StringResourceG71.values().toList())
    }

    private fun getRamEnterStoreInfo(): StoreInfo? = ramRepository.enterStoreInfo

    /**
     * テキスト文言を取得し、UI状態に反映します。
     *
     * @param strResList テキスト種類一覧
     */
    private fun getStringResources(
        strResList: List<StringResource>,
    ) = viewModelScope.launch {
        val uiStateUpdateMap = propertyRepository.getStringResources(strResList = strResList)
        _uiState.update { value ->
            value.copy(strResMap = uiStateUpdateMap)
        }
    }

    private suspend fun isLoggedIn(): Boolean = memberRepository.isLoggedIn()

    /**
     * プロパティ用のAPIを叩く
     */
    fun getGeneralMessage() {
        viewModelScope.launch {
            // When pattern is null, no request is made and the state keeps its current texts.
            val currentPattern = pattern ?: return@launch

            runCatching {
                propertyRepository.getG71GeneralMessage(pattern = currentPattern)
            }.onFailure {
                Timber.d(it)

                // retryCheck gets the error and a callback that re-runs this whole method; only a
                // failure it returns is surfaced as an ApiError event.
                retryCheck(it) { getGeneralMessage() }.onFailure { error ->
                    _uiEvent.update { G71UiEvent.ApiError(error) }
                }
            }.onSuccess { data -> data ?: return@onSuccess
                _uiState.update { value ->
                    value.copy(
                        greetingText = data.greetingText,
                        messageText = data.messageText,
                    )
                }
            }
        }
    }

    fun karte() = viewModelScope.launch {
        val isLoggedIn = isLoggedIn()

        // Store number and name come from the entered store held in ramRepository and are both
        // null when none is held.
        DefaultKarteTracker.run {
            view(
                screenName = "汎用メッセージ",
                isLoggedIn = isLoggedIn,
                storeNo = getRamEnterStoreInfo()?.storeNo,
                storeName = getRamEnterStoreInfo()?.storeName,
            )
        }
    }
}
