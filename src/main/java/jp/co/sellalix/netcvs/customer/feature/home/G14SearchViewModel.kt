/*
 * Backs a search screen that loads goods categories and sends analytics events. Lasting screen
 * data lives in uiState and is changed by copying in new fields: string resources, the category
 * list and an init flag. One-off events, such as the login guide dialog and API errors, go through
 * uiEvents instead. On construction the view model starts loading string resources and, if the
 * saved flag is set, queues the dialog event. getGoodsCategory suspends its caller while the work
 * runs in viewModelScope, and other methods store category, sort and analytics screen ids in
 * ramRepository.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.GoodsCategory
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.karte.KarteActionIdType
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val SCREEN_ID_G14 = "g14"
private const val KEY_SHOW_G89 = "showG89"

class G14SearchViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val goodsRepository: GoodsRepository,
    private val propertyRepository: PropertyRepository,
    private val ramRepository: RamRepository,
    private val memberRepository: MemberRepository,
    private val retryCheck: RetryCheck,
) : ViewModel() {
    private val _uiState: MutableStateFlow<G14UiState> = MutableStateFlow(G14UiState.loading)
    val uiState: StateFlow<G14UiState> = _uiState.asStateFlow()

    /**
     * With replay = 1 the last event is kept, so a collector that subscribes after the emit still
     * receives it. clearUiEventCache must be called once the event is handled, or the next
     * collector gets the same event again.
     */
    private val _uiEvents: MutableSharedFlow<G14UiEvent> = MutableSharedFlow(replay = 1)
    val uiEvents: SharedFlow<G14UiEvent> = _uiEvents.asSharedFlow()

    init {
        getStringResources(StringResourceG14.values().toList())
        // Only a stored true shows the dialog; a missing key counts as false. The flag is read
        // only here, so setShowG89Flag affects the next view model built from this saved state,
        // not the current one.
        val isShowG89 = savedStateHandle.get<Boolean>(KEY_SHOW_G89) == true
        if (isShowG89) {
            viewModelScope.launch {
                _uiEvents.emit(G14UiEvent.ShowG89LoginGuideDialog)
            }
        }
    }

    fun setShowG89Flag(value: Boolean) {
        savedStateHandle[KEY_SHOW_G89] = value
    }

    fun clearUiEventCache() {
        _uiEvents.resetReplayCache()
    }

    /**
     * Setting both values to null drops the category filter and sort kept from an earlier visit.
     */
    fun clearRamG13CategoryCodeAndSort() {
        ramRepository.updateG13CategoryCode(null)
        ramRepository.updateG13SortType(null)
    }

    fun karteLogic(categoryName: String) = viewModelScope.launch {
        val isMemberLogin = memberRepository.isLoggedIn()
        DefaultKarteTracker.searchCategory(
            isLoggedIn = isMemberLogin,
            category = categoryName,
            screenId = SCREEN_ID_G14,
            actionIdType = KarteActionIdType.CATEGORY_AREA_OF_SEARCH_MODAL,
        )
    }

    // If the retry also fails, an ApiError event is emitted and the caller gets an empty list.
    suspend fun getGoodsCategory(isNavigating: Boolean): List<GoodsCategory> = suspendCoroutine { continuation ->
        viewModelScope.launch {
            // The caller stays suspended until the continuation is resumed. The success path
            // resumes it with the loaded list, and the failure path resumes it with the retried
            // result or an empty list.
            runCatching {
                val imageBaseUrl = propertyRepository.getProperty("s3.url")
                val goodsCategoryList = goodsRepository.getCategoryList(isNavigating).map {
                    GoodsCategory.of(it, imageBaseUrl)
                }

                // Only goodsCategories is replaced; strResMap and hasInitialized keep their
                // current values.
                _uiState.update {
                    it.copy(
                        goodsCategories = goodsCategoryList,
                    )
                }

                val enterStoreInfo = ramRepository.enterStoreInfo
                DefaultKarteTracker.view(
                    screenName = "検索",
                    isLoggedIn = memberRepository.isLoggedIn(),
                    storeNo = enterStoreInfo?.storeNo,
                    storeName = enterStoreInfo?.storeName
                )

                continuation.resume(goodsCategoryList)
            }.onFailure { e ->
                retryCheck(e) { continuation.resume(getGoodsCategory(isNavigating)) }
                    .onFailure {
                        _uiEvents.emit(G14UiEvent.ApiError(it))
                        continuation.resume(emptyList())
                    }
            }
        }
    }

    fun markInitStateAsDone() {
        _uiState.update {
            it.copy(
                hasInitialized = true,
            )
        }
    }

    /**
     * Launched from init, this runs alongside any category loading, so until it finishes strResMap
     * keeps its value from the loading state.
     */
    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val strings = propertyRepository.getStringResources(strResList)
        _uiState.update {
            it.copy(
                strResMap = strings,
            )
        }
    }

    /**
     * Sets both the search-word and the not-found analytics screen ids to "g14", so later searches
     * are recorded against this screen.
     */
    fun updateKarteScreenIdForSearchWord() {
        ramRepository.updateKarteScreenIdForSearchWord(SCREEN_ID_G14)
        ramRepository.updateKarteScreenIdForSearchNotFound(SCREEN_ID_G14)
    }
}
