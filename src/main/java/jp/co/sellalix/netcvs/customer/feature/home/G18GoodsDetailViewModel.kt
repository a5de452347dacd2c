/*
 * Backs a goods detail screen by loading one item's detail, two recommendation rows and the latest
 * browsed item into a single `StateFlow` of UI state, and by sending dialogs to the screen as
 * events. Every state writer reads the current value, copies it with only its own fields changed,
 * and retries `compareAndSet` until no other coroutine has changed the state in between, so the
 * concurrent loaders never overwrite each other's fields. The constructor starts loading string
 * resources, the cigarette notice text and the goods count limit. `init(goodsCode)` must be called
 * to load the detail first and then start the rows and view tracking. Error callbacks turn
 * failures from the cart and favorite use cases into `G18ScreenEvent` values, and the
 * `RamRepository` setters record Karte screen and shelf ids for later tracking.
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
import jp.co.sellalix.netcvs.customer.core.domain.usecase.AddToCartUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetGoodsListForGoodsRowUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.GoodsRowData
import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle
import jp.co.sellalix.netcvs.customer.core.model.LoadingListState
import jp.co.sellalix.netcvs.customer.core.model.getLoadingListState
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG86
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG91
import jp.co.sellalix.netcvs.customer.core.ui.extension.emitAndReturn
import jp.co.sellalix.netcvs.customer.feature.home.component.G18AnimationTransitionState
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * `savedStateHandle` carries the `showG89` flag across recreation: the constructor reads it and
 * `setShowG89Flag` writes it.
 */
class G18GoodsDetailViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val goodsRepository: GoodsRepository,
    private val propertyRepository: PropertyRepository,
    internal val memberRepository: MemberRepository,
    private val getGoodsListForGoodsRowUseCase: GetGoodsListForGoodsRowUseCase,
    private val ramRepository: RamRepository,
    internal val retryCheck: RetryCheck,
    private val addToCartUseCase: AddToCartUseCase,
    private val updateFavoriteUseCase: UpdateFavoriteUseCase,
) : ViewModel() {
    /**
     * `MutableStateFlow.compareAndSet` compares with `equals`, so a retry happens only when
     * another writer has stored a state that is not equal to the one just read.
     */
    internal val _uiState = MutableStateFlow(G18GoodsDetailUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * With replay = 1, an event emitted before the screen starts collecting (such as the showG89
     * dialog from init) still reaches it. clearUiEventCache stops a new collector from receiving
     * it again.
     */
    internal val _uiEvent = MutableSharedFlow<G18ScreenEvent>(replay = 1)
    val uiEvent = _uiEvent.asSharedFlow()

    private val _animateState = MutableStateFlow(G18AnimationTransitionState())
    val animateState = _animateState.asStateFlow()

    /**
     * Maps each error case of `AddToCartUseCase` to exactly one `G18ScreenEvent` and emits it on
     * `_uiEvent`; `addToCart` then returns null or a result without needing to inspect the error
     * itself.
     */
    private val onAddToCartErrorCallback =
        object : AddToCartUseCase.OnErrorCallback {
            override suspend fun showApiErrorDialog(throwable: Throwable) {
                _uiEvent.emit(G18ScreenEvent.ApiError(throwable))
            }

            override suspend fun showDateOfBirthRegistrationDialog() {
                _uiEvent.emit(G18ScreenEvent.ShowDateOfBirthRegistrationDialog)
            }

            override suspend fun showSubtotalOverMaxPriceDialog(max: Price) {
                _uiEvent.emit(G18ScreenEvent.ShowSubtotalOverMaxPriceDialog(max))
            }

            override suspend fun showCigaretteSubtotalOverDialog(max: Price) {
                _uiEvent.emit(G18ScreenEvent.ShowCigaretteSubtotalOverDialog(max))
            }

            override suspend fun showBadRequestErrorDialog(badRequest: SevenNowApiException.BadRequest) {
                _uiEvent.emit(G18ScreenEvent.G86BadRequestErrorDialog(badRequest))
            }

            override suspend fun showLoginGuideDialog() {
                _uiEvent.emit(G18ScreenEvent.G89LoginGuideDialog)
            }
        }

    /**
     * Same mapping for favorite updates; an unexpected error is shown as an `ApiError` that wraps
     * a new `SevenNowApiException.Other`, so the screen handles it like any other API failure.
     */
    private val onUpdateFavoriteErrorCallback =
        object : UpdateFavoriteUseCase.OnErrorCallback {
            override suspend fun showApiErrorDialog(throwable: Throwable) {
                _uiEvent.emitAndReturn(G18ScreenEvent.ApiError(throwable))
            }

            override suspend fun showFavoriteRegistrationExceededDialog() {
                _uiEvent.emitAndReturn(G18ScreenEvent.FavoriteRegistrationExceeded)
            }

            override suspend fun showUnexpectedErrorDialog() {
                _uiEvent.emitAndReturn(G18ScreenEvent.ApiError(SevenNowApiException.Other()))
            }

            override suspend fun showLoginGuideDialog() {
                _uiEvent.emitAndReturn(G18ScreenEvent.G89LoginGuideDialog)
            }
        }

    init {
        // All values of the three string resource enums are gathered into one list so that a
        // single repository call fetches every key.
        val stringResourceArrays =
            listOf<Array<out StringResource>>(
                StringResourceG18.values(),
                StringResourceG86.values(),
                StringResourceG91.values(),
            )
        // The capacity is the total entry count of the three arrays, so the list never grows while
        // filling.
        val strResList = ArrayList<StringResource>(stringResourceArrays.sumOf { it.size })
        // `map` is used only for its side effect of adding to `strResList`; the list of Booleans
        // it returns is discarded.
        stringResourceArrays.map { strResList.addAll(it) }
        getStringResources(strResList)
        // Loads the cigarette purchase notice. Each literal backslash-n sequence in the master
        // text becomes a blank-line paragraph break, e.g. "A\\nB" becomes "A", an empty line, then
        // "B". The message joins `codeValue1` and `codeValue2` of the `DETAIL` row, and a missing
        // row or value contributes an empty string.
        viewModelScope.launch {
            while (true) {
                val currentState = _uiState.value
                val detail1 = propertyRepository.getCodeMasterRow("0169", "DETAIL")
                val title = propertyRepository.getCodeMasterRow("0169", "TITLE")
                val init1 = title?.codeValue1?.replace("\\n", "\n\n") ?: ""
                val init2 =
                    "${detail1?.codeValue1?.replace("\\n", "\n\n") ?: ""}${detail1?.codeValue2?.replace("\\n", "\n\n") ?: ""}"
                val init3 = propertyRepository.getProperty("s3.url") ?: ""
                val newState = currentState.copy(
                    noteOnPurchasingCigarettesTitle = init1,
                    noteOnPurchasingCigarettesMessage = init2,
                    s3Url = init3,
                )
                // If another coroutine changed the state after it was read, the copy is rebuilt
                // from the newer value so neither update is lost.
                if (_uiState.compareAndSet(currentState, newState)) {
                    break
                }
            }
        }
        getMaxGoodsCount()
        // The dialog is emitted from a coroutine because `emit` suspends; the flag is only read
        // here, and clearing it is left to `setShowG89Flag`.
        if (savedStateHandle.get<Boolean>("showG89") == true) {
            viewModelScope.launch {
                _uiEvent.emit(G18ScreenEvent.G89LoginGuideDialog)
            }
        }
    }

    private fun getMaxGoodsCount() = viewModelScope.launch {
        // "12" is used only when the repository returns null; text that is not an integer makes
        // `toInt` throw `NumberFormatException`, which fails this launched coroutine.
        val value1Str = propertyRepository.getCodeMasterValue1("0123") ?: "12"
        val value1 = value1Str.toInt()
        while (true) {
            val currentState = _uiState.value
            val newState = currentState.copy(
                maxGoodsCount = value1
            )
            if (_uiState.compareAndSet(currentState, newState)) {
                break
            }
        }
    }

    /**
     * Makes one repository call for all keys and stores the resulting map in the state; returns
     * the `Job`, which the constructor ignores.
     */
    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val strResMap = propertyRepository.getStringResources(strResList)
        while (true) {
            val currentState = _uiState.value
            val newState = currentState.copy(
                strResMap = strResMap
            )
            if (_uiState.compareAndSet(currentState, newState)) {
                break
            }
        }
    }

    /**
     * Builds the browsing history row from at most one code, the first returned by
     * `getRecentBrowsedGoodsCode`. Any exception in fetching or mapping is logged and replaced by
     * `GoodsRowData.empty()`, so the state update below still runs.
     */
    internal suspend fun getBrowsedGoodsList(s3Url: String) {
        val goodsRow =
            runCatching {
                val goodsCodeList = goodsRepository.getRecentBrowsedGoodsCode().take(1)
                // With no history the use case is never called and the row is empty.
                if (goodsCodeList.isEmpty()) {
                    GoodsRowData.empty()
                } else {
                    getGoodsListForGoodsRowUseCase(
                        isNavigating = true,
                        screenId = "g18",
                        segment = "browsing_history",
                        sort = SortType.BrowsingHistory,
                        keyword = null,
                        goodsCodeList = goodsCodeList,
                        offset = 0,
                        responseId = null,
                    ).let { response ->
                        GoodsRowData(
                            goodsShelfTitle = GoodsShelfTitle.Division4,
                            goodsList = response.goodsList.map { goodsListRow ->
                                GoodsPanelData.of(
                                    value = goodsListRow,
                                    s3Url = s3Url
                                )
                            }
                        )
                    }
                }
            }.getOrElse {
            Timber.d(it)
            GoodsRowData.empty()
        }
        // The list and its loading state are written in the same copy, so the screen never sees
        // one without the other.
        while (true) {
            val currentState = _uiState.value
            val newState = currentState.copy(
                browsedGoodsList = goodsRow.goodsList,
                browsedGoodsListLoadingState = goodsRow.goodsList.getLoadingListState()
            )
            if (_uiState.compareAndSet(currentState, newState)) {
                break
            }
        }
    }

    // Runs in viewModelScope and suspends the caller until that work has finished
    internal suspend fun getGoodsDetail(goodsCode: String) {
        // The body stands in G18GoodsDetailViewModelGetGoodsDetailInlined.kt.
        getGoodsDetailInlined(goodsCode)
    }

    /**
     * Fills the first recommendation row, requesting list "2" for this item. A logged-out user
     * gets only a `NoResult` loading state and the existing list stays unchanged, while a failure
     * clears the list and also sets `NoResult`.
     */
    internal suspend fun getRecommendListDivision8(goodsCode: String, s3Url: String) {
        runCatching {
            // The login check sits inside `runCatching`, so an exception thrown by it takes the
            // same failure path as a failed fetch.
            if (memberRepository.isLoggedIn()) {
                val recommendGoodsData = goodsRepository.getRecommendList("2", goodsCode).map { goodsListRow ->
                    GoodsPanelData.of(
                        goodsListRow,
                        s3Url = s3Url,
                    )
                }
                while (true) {
                    val currentState = _uiState.value
                    val newState = currentState.copy(
                        recommendGoodsListDivision8 = recommendGoodsData,
                        recommendGoodsListDivision8LoadingState = recommendGoodsData.getLoadingListState(),
                    )
                    if (_uiState.compareAndSet(currentState, newState)) {
                        break
                    }
                }
            } else {
                while (true) {
                    val currentState = _uiState.value
                    val newState = currentState.copy(
                        recommendGoodsListDivision8LoadingState = LoadingListState.NoResult,
                    )
                    if (_uiState.compareAndSet(currentState, newState)) {
                        break
                    }
                }
            }
        }.onFailure {
            // Failure resets both fields together, unlike the logged-out branch, which touches
            // only the loading state.
            Timber.d(it)
            while (true) {
                val currentState = _uiState.value
                val newState = currentState.copy(
                    recommendGoodsListDivision8 = emptyList(),
                    recommendGoodsListDivision8LoadingState = LoadingListState.NoResult,
                )
                if (_uiState.compareAndSet(currentState, newState)) {
                    break
                }
            }
        }
    }

    /**
     * Mirrors `getRecommendListDivision8` with list "3" and the `Division9` fields; any change to
     * one of the two should usually be made to both.
     */
    internal suspend fun getRecommendListDivision9(goodsCode: String, s3Url: String) {
        runCatching {
            if (memberRepository.isLoggedIn()) {
                val recommendGoodsData = goodsRepository.getRecommendList("3", goodsCode).map { goodsListRow ->
                    GoodsPanelData.of(
                        goodsListRow,
                        s3Url = s3Url
                    )
                }
                while (true) {
                    val currentState = _uiState.value
                    val newState = currentState.copy(
                        recommendGoodsListDivision9 = recommendGoodsData,
                        recommendGoodsListDivision9LoadingState = recommendGoodsData.getLoadingListState(),
                    )
                    if (_uiState.compareAndSet(currentState, newState)) {
                        break
                    }
                }
            } else {
                while (true) {
                    val currentState = _uiState.value
                    val newState = currentState.copy(
                        recommendGoodsListDivision9LoadingState = LoadingListState.NoResult,
                    )
                    if (_uiState.compareAndSet(currentState, newState)) {
                        break
                    }
                }
            }
        }.onFailure {
            Timber.d(it)
            while (true) {
                val currentState = _uiState.value
                val newState = currentState.copy(
                    recommendGoodsListDivision9 = emptyList(),
                    recommendGoodsListDivision9LoadingState = LoadingListState.NoResult,
                )
                if (_uiState.compareAndSet(currentState, newState)) {
                    break
                }
            }
        }
    }

    /**
     * Sends a Karte screen view and an item view built from `goodsDetail` in the current state, so
     * it must run after `getGoodsDetail` has stored the detail; `init` keeps that order. A null
     * detail sends null price, id and name.
     */
    internal suspend fun trackerLogic() {
        val storeInfo = ramRepository.enterStoreInfo
        val isLogin = memberRepository.isLoggedIn()
        DefaultKarteTracker.view(
            screenName = "商品詳細",
            isLoggedIn = isLogin,
            storeNo = storeInfo?.storeNo,
            storeName = storeInfo?.storeName,
        )
        DefaultKarteTracker.viewItem(
            price =
                when {
                    // Price choice: the cigarette flag wins first with `taxInDisplayPrice`, then
                    // the sale flag with `taxExChangedPrice`, and otherwise `taxExDisplayPrice`;
                    // an item with both flags set reports the tax-in price.
                    _uiState.value.goodsDetail?.cigaretteFlag == true -> _uiState.value.goodsDetail?.taxInDisplayPrice

                    _uiState.value.goodsDetail?.saleGoodsFlag == true -> _uiState.value.goodsDetail?.taxExChangedPrice

                    else -> _uiState.value.goodsDetail?.taxExDisplayPrice
                },
            isLoggedIn = memberRepository.isLoggedIn(),
            itemId = _uiState.value.goodsDetail?.goodsCd,
            name = _uiState.value.goodsDetail?.goodsName?.name,
            screenId = ramRepository.karteScreenIdForViewItem,
            stageId = ramRepository.karteShelfIdForViewItem
        )
    }

    /**
     * お気に入り変更時にお気に入り登録状態を変更する
     * @states 変更する商品一覧
     * @targetGoodsCode 変更したい商品のコード
     * @return お気に入り登録を変更した商品一覧
     */
    private fun updateFavoriteChanged(states: List<GoodsPanelData>, targetGoodsCode: String): List<GoodsPanelData> {
        // Flips `isFavorite` on every panel whose code matches, so duplicate entries all flip;
        // other panels are returned unchanged and the list order is kept.
        return states.map {
            if (it.code == targetGoodsCode) {
                it.copy(isFavorite = !it.isFavorite)
            } else {
                it
            }
        }
    }

    /**
     * `getGoodsDetail` is awaited before anything else, then the three rows and tracking run as
     * concurrent children of this job, each writing its own state fields through `compareAndSet`.
     * The `s3.url` property falls back to an empty string.
     */
    fun init(goodsCode: String) = viewModelScope.launch {
        getGoodsDetail(goodsCode)
        val s3Url = propertyRepository.getProperty("s3.url") ?: ""
        launch { getRecommendListDivision8(goodsCode, s3Url) }
        launch { getRecommendListDivision9(goodsCode, s3Url) }
        launch { getBrowsedGoodsList(s3Url) }
        launch { trackerLogic() }
    }

    /**
     * Errors reach the screen through `onAddToCartErrorCallback`; the Karte ids change only when
     * the use case returns a non-null param, which is then passed back to the caller.
     */
    suspend fun addToCart(goodsCode: String, isLiquor: Boolean): G19ScreenParam? {
        val result = addToCartUseCase(goodsCode, isLiquor, onAddToCartErrorCallback)
        if (result != null) {
            ramRepository.updateKarteScreenIdForCart("g18")
            // On that path the shelf id cleared is the view-item one, while the screen id set is
            // the cart one.
            ramRepository.updateKarteShelfIdForViewItem("")
        }
        return result
    }

    /**
     * The no-argument overload records "g18" with an empty cart shelf id, and the `StageId`
     * overload records the stage's enum name instead.
     */
    fun updateRamKarteCart() {
        ramRepository.updateKarteScreenIdForCart("g18")
        ramRepository.updateKarteShelfIdForCart("")
    }

    fun updateRamKarteCart(stageId: StageId) {
        ramRepository.updateKarteScreenIdForCart("g18")
        ramRepository.updateKarteShelfIdForCart(stageId.name)
    }

    /**
     * Stores "g18" and the given shelf id, which `trackerLogic` later reads back as
     * `karteScreenIdForViewItem` and `karteShelfIdForViewItem`.
     */
    fun updateRamKarteViewItem(shelfId: String) {
        ramRepository.updateKarteScreenIdForViewItem("g18")
        ramRepository.updateKarteShelfIdForViewItem(shelfId)
    }

    /**
     * Sends the footer flag as read before the call, then stores its negation once the use case
     * call has returned. Two quick taps can each read the same old flag.
     */
    fun updateFooterGoodsFavorite(goodsCode: String, stageId: String) = viewModelScope.launch {
        val favoriteFlag = uiState.value.isFooterFavorite
        updateFavoriteUseCase(goodsCode, favoriteFlag, "g18", stageId, onUpdateFavoriteErrorCallback)
        while (true) {
            val currentState = _uiState.value
            val newState = currentState.copy(
                isFooterFavorite = !favoriteFlag
            )
            if (_uiState.compareAndSet(currentState, newState)) {
                break
            }
        }
    }

    // goodsRowのお気に入りを更新
    fun updateRecommendFavorite(goodsCode: String, stageId: StageId, favoriteState: Boolean) = viewModelScope.launch {
        // `stageId` selects which row to patch: `RECOMMEND_HISTORY` patches the browsed list,
        // `RECOMMEND_TREND` the `Division9` list and `RECOMMEND_CATEGORY` the `Division8` list.
        // Every other stage only calls the use case. The patch flips the panel locally after the
        // call returns and does not reuse `favoriteState`.
        updateFavoriteUseCase(goodsCode, favoriteState, "g18", stageId.toString(), onUpdateFavoriteErrorCallback)
        when (stageId) {
            StageId.RECOMMEND_HISTORY -> {
                while (true) {
                    val currentState = _uiState.value
                    val browsedGoodsList = updateFavoriteChanged(currentState.browsedGoodsList, goodsCode)
                    val newState = currentState.copy(
                        browsedGoodsList = browsedGoodsList
                    )
                    if (_uiState.compareAndSet(currentState, newState)) {
                        break
                    }
                }
            }
            StageId.RECOMMEND_TREND -> {
                while (true) {
                    val currentState = _uiState.value
                    val recommendGoodsListDivision9 = updateFavoriteChanged(currentState.recommendGoodsListDivision9, goodsCode)
                    val newState = currentState.copy(
                        recommendGoodsListDivision9 = recommendGoodsListDivision9
                    )
                    if (_uiState.compareAndSet(currentState, newState)) {
                        break
                    }
                }
            }
            StageId.RECOMMEND_CATEGORY -> {
                while (true) {
                    val currentState = _uiState.value
                    val recommendGoodsListDivision8 = updateFavoriteChanged(currentState.recommendGoodsListDivision8, goodsCode)
                    val newState = currentState.copy(
                        recommendGoodsListDivision8 = recommendGoodsListDivision8
                    )
                    if (_uiState.compareAndSet(currentState, newState)) {
                        break
                    }
                }
            }
            else -> {
                // 何もしない
            }
        }
    }

    /**
     * The constructor of a later instance built from the same saved state reads this flag back
     * and, if it is true, emits the login guide dialog again.
     */
    fun setShowG89Flag(value: Boolean) {
        savedStateHandle["showG89"] = value
    }

    /**
     * Only the replay cache is dropped; events already delivered to current collectors are
     * unaffected, and new events are still replayed until the next call.
     */
    fun clearUiEventCache() {
        _uiEvent.resetReplayCache()
    }
}
