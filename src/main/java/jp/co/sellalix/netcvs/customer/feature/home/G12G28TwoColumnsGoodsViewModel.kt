/*
 * Holds the state and one-shot events of a two-column goods list, loads goods in batches, and
 * reacts to cart, favourite, tracking and dialog actions. initialize fetches the first batch
 * through GetInfiniteGoodsListUseCase and replaces the list. getGoodsList then pages through
 * GoodsRepository, appending each page and storing the next offset in uiState so that the next
 * request resumes from it. After each batch, handleUiEvent latches the liquor and cigarette flags
 * into state, and checkShowDialog turns a pending modal flag into a dialog event. Failures either
 * become an event directly or go to retryCheck with a lambda that repeats the failed call.
 */
package jp.co.sellalix.netcvs.customer.feature.home
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.analytics.KarteKey
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.AddToCartUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetInfiniteGoodsListUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.InfiniteFetchGoodsList
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.karte.KarteActionIdType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val KEY_SHOW_G89 = "showG89"


class G12G28TwoColumnsGoodsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val goodsRepository: GoodsRepository,
    private val propertyRepository: PropertyRepository,
    private val getInfiniteGoodsListUseCase: GetInfiniteGoodsListUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    private val updateFavoriteUseCase: UpdateFavoriteUseCase,
    private val ramRepository: RamRepository,
    private val memberRepository: MemberRepository,
    internal val retryCheck: RetryCheck
) : ViewModel() {

    /**
     * Internal rather than private so that InitializeCollector and InitializeErrorHandler can
     * write it. Every write goes through update, so coroutines running side by side each apply
     * their copy to the latest value.
     */
    internal val _uiState: MutableStateFlow<TwoColumnsGoodsUiState> =
        MutableStateFlow(TwoColumnsGoodsUiState())
    val uiState: StateFlow<TwoColumnsGoodsUiState> = _uiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit suspends until each current collector has
     * taken the event. An event emitted while nothing collects is not kept.
     */
    internal val _uiEvent: MutableSharedFlow<TwoColumnsGoodsEvent> =
        MutableSharedFlow()
    val uiEvent: SharedFlow<TwoColumnsGoodsEvent> = _uiEvent.asSharedFlow()

    /**
     * Turns each AddToCartUseCase error into the matching screen event; the use case decides which
     * method is called.
     */
    private val onAddToCartErrorCallback = object : AddToCartUseCase.OnErrorCallback {
        override suspend fun showSubtotalOverMaxPriceDialog(max: Price) {
            _uiEvent.emit(TwoColumnsGoodsEvent.G86SubtotalOverMaxPriceDialog(max))
        }

        override suspend fun showCigaretteSubtotalOverDialog(max: Price) {
            _uiEvent.emit(TwoColumnsGoodsEvent.G86CigaretteSubtotalOverDialog(max))
        }

        override suspend fun showDateOfBirthRegistrationDialog() {
            _uiEvent.emit(TwoColumnsGoodsEvent.G86BirthDateRegisterDialog)
        }

        override suspend fun showBadRequestErrorDialog(badRequest: SevenNowApiException.BadRequest) {
            _uiEvent.emit(TwoColumnsGoodsEvent.G86BadRequestErrorDialog(badRequest))
        }

        override suspend fun showApiErrorDialog(throwable: Throwable) {
            _uiEvent.emit(TwoColumnsGoodsEvent.ApiError(throwable))
        }

        override suspend fun showLoginGuideDialog() {
            _uiEvent.emit(TwoColumnsGoodsEvent.G89LoginGuideDialog)
        }
    }

    /**
     * An unexpected error has no throwable of its own, so it is reported as an ApiError wrapping a
     * new SevenNowApiException.Other.
     */
    private val onUpdateFavoriteErrorCallback = object : UpdateFavoriteUseCase.OnErrorCallback {
        override suspend fun showUnexpectedErrorDialog() {
            _uiEvent.emit(TwoColumnsGoodsEvent.ApiError(SevenNowApiException.Other()))
        }

        override suspend fun showFavoriteRegistrationExceededDialog() {
            _uiEvent.emit(TwoColumnsGoodsEvent.G86FavoriteRegistrationExceeded)
        }

        override suspend fun showApiErrorDialog(throwable: Throwable) {
            _uiEvent.emit(TwoColumnsGoodsEvent.ApiError(throwable))
        }

        override suspend fun showLoginGuideDialog() {
            _uiEvent.emit(TwoColumnsGoodsEvent.G89LoginGuideDialog)
        }
    }

    /**
     * Read from ramRepository on every access rather than cached, so checkCigaretteLinkNavigate
     * sees the current value.
     */
    private val ageType: String? get() {
        return ramRepository.ageType
    }

    /**
     * The UI calls this after showing the cigarette dialog. Until the flag is set, checkShowDialog
     * emits G36CigaretteDialog again on every call where it is pending.
     */
    fun alreadyShowCigaretteDialog() {
        _uiState.update { it.copy(alreadyShowCigaretteDialog = true) }
    }

    /**
     * Same latch for the liquor dialog; without it, G35LiquorDialog is emitted again on each
     * checkShowDialog call.
     */
    fun alreadyShowLiquorDialog() {
        _uiState.update { it.copy(alreadyShowLiquorDialog = true) }
    }

    /**
     * Loads the requested strings in the background and replaces strResMap as a whole with the
     * result.
     */
    fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val stringResources = propertyRepository.getStringResources(strResList)
        _uiState.update { it.copy(strResMap = stringResources) }
    }

    /**
     * Keeps fetching pages in one coroutine until enough goods have been added in this call or the
     * response says no more goods follow.
     */
    fun getGoodsList(
        screenId: String,
        segment: String,
        sortType: SortType,
        keyword: String?
    ) {
        viewModelScope.launch {
            // The value is handed to InfiniteFetchGoodsList.of; a missing property is passed as an
            // empty string instead of null.
            val s3Url = propertyRepository.getProperty("s3.url") ?: ""
            // Counts only the goods fetched by this call, so the cap below limits each call, not
            // the whole list.
            val goodsList = mutableListOf<GoodsPanelData>()
            var shouldContinue = true
            while (shouldContinue) {
                // Read fresh on every iteration, so each request follows the page stored by the
                // previous success. It is null before any page has stored an offset, which sends
                // null offset and response id.
                val nextGoodsListOffset = uiState.value.nextGoodsListOffset
                runCatching {
                    // The first argument is false here, where the use case call in initialize
                    // passes true.
                    goodsRepository.getGoodsList(
                        false,
                        screenId,
                        segment,
                        sortType,
                        keyword,
                        null,
                        nextGoodsListOffset?.nextOffset,
                        nextGoodsListOffset?.responseId
                    ).let { InfiniteFetchGoodsList.of(it, s3Url) }
                }.onFailure { throwable ->
                    _uiState.update { it.copy(isLoadMoreErrorFlag = true) }
                    // Any failure ends the loop. isLoadMoreErrorFlag stays set until a later page
                    // succeeds.
                    shouldContinue = false
                    // A BadRequest is not retried and is reported as an ApiError wrapping a new
                    // IllegalArgumentException rather than the original exception.
                    when (throwable) {
                        is SevenNowApiException.BadRequest -> {
                            // パラメータ不正
                            _uiEvent.emit(TwoColumnsGoodsEvent.ApiError(IllegalArgumentException()))
                        }

                        else -> {
                            // The retry lambda calls getGoodsList again with the same arguments,
                            // so it resumes from the offset last stored in uiState. Only a failed
                            // Result becomes an ApiError event.
                            retryCheck(
                                throwable,
                                { getGoodsList(screenId, segment, sortType, keyword) }
                            ).onFailure {
                                _uiEvent.emit(TwoColumnsGoodsEvent.ApiError(it))
                            }
                        }
                    }
                }.onSuccess { infiniteFetchGoodsList ->
                    goodsList += infiniteFetchGoodsList.goodsList
                    // The page and its offset are stored before the loop condition is checked, so
                    // the next iteration asks for the following page.
                    _uiState.update {
                        it.copy(
                            isLoadMoreErrorFlag = false,
                            goodsList = it.goodsList + infiniteFetchGoodsList.goodsList,
                            nextGoodsListOffset = infiniteFetchGoodsList.nextGoodsListOffset,
                            showLoadingIndicator = infiniteFetchGoodsList.additionalDisplayGoodsFlag,
                            loginFlag = infiniteFetchGoodsList.loginFlag
                        )
                    }
                    handleUiEvent(infiniteFetchGoodsList)
                    // Example: with maxNumberOfDisplay 20 and pages of 10, the first page leaves
                    // 10 < 20 and continues if more goods exist. The second page reaches 20 and
                    // stops.
                    shouldContinue = (goodsList.size < uiState.value.maxNumberOfDisplay) &&
                        infiniteFetchGoodsList.additionalDisplayGoodsFlag
                }
            }
        }
    }

    /**
     * The liquor message and the cigarette link are turned on only once by this method, because
     * their already flags are set in the same update. The modal flags only move from false to true
     * here. checkShowDialog then decides whether a dialog event is due.
     */
    internal suspend fun handleUiEvent(infiniteGoodsList: InfiniteFetchGoodsList) = coroutineScope {
        if (!uiState.value.alreadyShowLiquorPurchaseMessage && infiniteGoodsList.liquorPurchaseLoginMessageDisplayFlag) {
            _uiState.update {
                it.copy(showLiquorPurchaseMessage = true, alreadyShowLiquorPurchaseMessage = true)
            }
        }
        if (!uiState.value.alreadyShowCigaretteLink && infiniteGoodsList.cigaretteLinkDisplayFlag) {
            _uiState.update { it.copy(showCigaretteLink = true, alreadyShowCigaretteLink = true) }
        }
        if (!_uiState.value.liquorModalDisplayFlag && infiniteGoodsList.liquorModalDisplayFlag) {
            _uiState.update { it.copy(liquorModalDisplayFlag = true) }
        }
        if (!_uiState.value.cigaretteModalDisplayFlag && infiniteGoodsList.cigaretteModalDisplayFlag) {
            _uiState.update { it.copy(cigaretteModalDisplayFlag = true) }
        }
        checkShowDialog()
    }

    fun checkShowDialog() {
        val state = uiState.value
        // Liquor takes precedence when both are pending. With both modal flags true and neither
        // dialog shown, only G35LiquorDialog is emitted; the cigarette dialog follows on a later
        // call after alreadyShowLiquorDialog. Emitting inside a launched coroutine lets this
        // non-suspending method be called from the UI.
        when {
            !state.alreadyShowLiquorDialog && state.liquorModalDisplayFlag -> {
                viewModelScope.launch {
                    _uiEvent.emit(TwoColumnsGoodsEvent.G35LiquorDialog)
                }
            }

            !state.alreadyShowCigaretteDialog && state.cigaretteModalDisplayFlag -> {
                viewModelScope.launch {
                    _uiEvent.emit(TwoColumnsGoodsEvent.G36CigaretteDialog)
                }
            }

            else -> { /*NOP*/
            }
        }
    }

    fun initialize(screenId: String, segment: String, sortType: SortType, keyword: String?) {
        viewModelScope.launch {
            // A missing value keeps the default cap. A failed read, or a value that toInt rejects,
            // is swallowed by runCatching, so loading still goes ahead.
            runCatching {
                propertyRepository.getCodeMasterValue1("0181")?.let {
                    _uiState.update { state -> state.copy(maxNumberOfDisplay = it.toInt()) }
                }
            }
            // The cap is read after the update above, so the use case gets the code master value
            // whenever one was found.
            getInfiniteGoodsListUseCase(
                true,
                screenId,
                segment,
                sortType,
                keyword,
                uiState.value.maxNumberOfDisplay
            ).catch { throwable ->
                _uiState.update { state -> state.copy(isLoadMoreErrorFlag = true) }
                // The retry lambda reruns the whole initialize, including the cap lookup. A failed
                // Result from retryCheck is shown as an ApiError.
                retryCheck(
                    throwable,
                    { initialize(screenId, segment, sortType, keyword) }
                ).onFailure {
                    _uiEvent.emit(TwoColumnsGoodsEvent.ApiError(it))
                }
            }.collect {
                // Unlike getGoodsList, this replaces the list with the emitted batch instead of
                // appending to it.
                _uiState.update { state ->
                    state.copy(
                        goodsList = it.goodsList,
                        nextGoodsListOffset = it.nextGoodsListOffset,
                        showLoadingIndicator = it.additionalDisplayGoodsFlag,
                        loginFlag = it.loginFlag
                    )
                }
                handleUiEvent(it)
                // Tracking runs only for keyword searches. It launches its own coroutine, which
                // checks the list after the update above.
                keyword?.let { word -> trackG12KarteSearchNotFoundOrNot(word) }
            }
        }
    }

    /**
     * Returns whatever AddToCartUseCase returns; the errors it reports arrive through
     * onAddToCartErrorCallback as events.
     */
    suspend fun addToCartOrNot(goods: GoodsPanelData) =
        addToCartUseCase(goods.code, goods.isLiquor, onAddToCartErrorCallback)

    fun updateGoodsFavorite(goodsPanel: GoodsPanelData, screenId: String) {
        viewModelScope.launch {
            val successUpdate = updateFavoriteUseCase(
                goodsPanel.code,
                goodsPanel.isFavorite,
                screenId,
                callback = onUpdateFavoriteErrorCallback
            )
            // On success, every entry with the same code is set to the opposite of the passed
            // panel's state. For example, a panel sent with isFavorite false leaves all of its
            // entries true. When the update fails, the list is left unchanged.
            if (successUpdate) {
                _uiState.update {
                    it.copy(
                        goodsList = it.goodsList.map { goodsPanelData ->
                            if (goodsPanelData.code == goodsPanel.code) {
                                goodsPanelData.copy(isFavorite = !goodsPanel.isFavorite)
                            } else {
                                goodsPanelData
                            }
                        }
                    )
                }
            }
        }
    }

    // Kept in the SavedStateHandle so the login guide dialog can be restored
    private var showG89: Boolean?
        set(value) {
            savedStateHandle["showG89"] = value
        }
        get() {
            return savedStateHandle["showG89"]
        }

    /**
     * Returns false when the flag has never been stored in the SavedStateHandle.
     */
    fun shouldRestoreLoginGuideDialog() = showG89 ?: false
    fun setShowG89Flag(value: Boolean) {
        showG89 = value
    }

    /**
     * Login comes first. A logged-in user whose ageType is "02" or missing is asked to register a
     * birth date, and any other ageType leads to the G33Navigate event.
     */
    suspend fun checkCigaretteLinkNavigate() {
        if (!uiState.value.loginFlag) {
            _uiEvent.emit(TwoColumnsGoodsEvent.G89LoginGuideDialog)
        } else {
            if (ageType == "02" || ageType == null) {
                _uiEvent.emit(TwoColumnsGoodsEvent.G86BirthDateRegisterDialog)
            } else if (ageType != "02") {
                _uiEvent.emit(TwoColumnsGoodsEvent.G33Navigate)
            }
        }
    }

    fun clearUiEventCache() {
        _uiEvent.resetReplayCache()
    }

    /**
     * Sends a Karte view with the login state, the entered store's number and name (both null when
     * no store is entered), and the title type's stage id.
     */
    fun trackG28KarteView(titleType: G28TitleType) = viewModelScope.launch {
        val loggedIn = memberRepository.isLoggedIn()
        val storeNo = ramRepository.enterStoreInfo?.storeNo
        val storeName = ramRepository.enterStoreInfo?.storeName

        DefaultKarteTracker.view(
            "\u3082\u3063\u3068\u898b\u308b\u8a73\u7d30",
            loggedIn,
            storeNo,
            storeName,
            mapOf(
                KarteKey.STAGE_ID.key to titleType.karteStageId
            )
        )
    }

    /**
     * Same view tracking as the G28 variant, but with the search keyword as the extra parameter.
     */
    fun trackG12KarteView(keyword: String) = viewModelScope.launch {
        val loggedIn = memberRepository.isLoggedIn()
        val storeNo = ramRepository.enterStoreInfo?.storeNo
        val storeName = ramRepository.enterStoreInfo?.storeName

        DefaultKarteTracker.view(
            "\u5546\u54c1\u4e00\u89a7(\u30ad\u30fc\u30ef\u30fc\u30c9\u691c\u7d22)",
            loggedIn,
            storeNo,
            storeName,
            mapOf(
                KarteKey.SEARCH_WORD.key to keyword
            )
        )
    }

    fun updateRamKarteScreenIdForSearchSort(value: String) = viewModelScope.launch {
        ramRepository.updateKarteScreenIdForSearchSort(value)
    }

    /**
     * Uses the screen id that updateRamKarteScreenIdForSearchWordAndNotFound stored in
     * ramRepository.
     */
    fun trackG12KarteSearchWord(keyword: String) = viewModelScope.launch {
        val loggedIn = memberRepository.isLoggedIn()

        DefaultKarteTracker.searchWord(
            loggedIn,
            keyword,
            ramRepository.karteScreenIdForSearchWord,
            KarteActionIdType.FORM_OF_HEADER
        )
    }

    /**
     * Stores one screen id for both the search-word and the not-found tracking, which
     * trackG12KarteSearchWord and trackG12KarteSearchNotFoundOrNot read later.
     */
    fun updateRamKarteScreenIdForSearchWordAndNotFound(screenId: String) = viewModelScope.launch {
        ramRepository.updateKarteScreenIdForSearchWord(screenId)
        ramRepository.updateKarteScreenIdForSearchNotFound(screenId)
    }

    /**
     * Sends the not-found event only if the list in uiState is empty when this coroutine runs;
     * otherwise nothing is tracked.
     */
    internal fun trackG12KarteSearchNotFoundOrNot(keyword: String) = viewModelScope.launch {
        if (uiState.value.goodsList.isEmpty()) {
            val loggedIn = memberRepository.isLoggedIn()

            DefaultKarteTracker.searchNotFound(
                loggedIn,
                keyword,
                ramRepository.karteScreenIdForSearchNotFound,
                KarteActionIdType.FORM_OF_HEADER
            )
        }
    }

    /**
     * Stores the screen and shelf ids synchronously for later cart tracking; shelfId defaults to
     * an empty string when the caller passes none.
     */
    fun updateRamKarteCart(screenId: String, shelfId: String = "") {
        ramRepository.updateKarteScreenIdForCart(screenId)
        ramRepository.updateKarteShelfIdForCart(shelfId)
    }

    /**
     * Same pattern as updateRamKarteCart, for item-view tracking.
     */
    fun updateRamKarteViewItem(screenId: String, shelfId: String = "") {
        ramRepository.updateKarteScreenIdForViewItem(screenId)
        ramRepository.updateKarteShelfIdForViewItem(shelfId)
    }
}
