/*
 * Backs a goods-list screen for one top-level category. Shelf rows load through
 * GetG13ShelfUseCase, and each emitted batch is merged into a single UI-state flow, while one-off
 * dialogs and errors go out on a shared flow that replays one event. The category and sort type
 * are kept in RamRepository, and a value already stored there wins over the arguments passed to
 * getShelf. The cart and favorite use cases report failures through callback objects that turn
 * each failure into a screen event. After each shelf batch, the link and message flags are latched
 * and at most one of the liquor or cigarette dialogs is emitted.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.AddToCartUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG13ShelfUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.applyOutOfStock
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.UpdateGoodsInfoG18
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.ram.G13NavigationArgs
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG86

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

class G13GoodsListSearchCategoryViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getShelfUseCase: GetG13ShelfUseCase,
    private val propertyRepository: PropertyRepository,
    private val ramRepository: RamRepository,
    private val memberRepository: MemberRepository,
    private val retryCheck: RetryCheck,
    private val addToCartUseCase: AddToCartUseCase,
    private val updateFavoriteUseCase: UpdateFavoriteUseCase,
) : ViewModel() {

    /**
     * Single source of screen state; every change goes through update with copy, so concurrent
     * coroutines do not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(G13GoodsListSearchCategoryUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * With replay = 1, a collector that subscribes after an emit still receives the most recent
     * event until clearUiEventCache drops it.
     */
    private val _uiEvent = MutableSharedFlow<G13ScreenEvent>(replay = 1)
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * The add-to-cart use case calls these hooks; each one only emits an event, so showing the
     * dialog is left to whoever collects uiEvent.
     */
    private val onAddToCartErrorCallback = object : AddToCartUseCase.OnErrorCallback {
        override suspend fun showApiErrorDialog(throwable: Throwable) {
            _uiEvent.emit(G13ScreenEvent.ApiError(throwable))
        }

        override suspend fun showBadRequestErrorDialog(badRequest: SevenNowApiException.BadRequest) {
            _uiEvent.emit(G13ScreenEvent.G86BadRequestErrorDialog(error = badRequest))
        }

        override suspend fun showCigaretteSubtotalOverDialog(max: Price) {
            _uiEvent.emit(G13ScreenEvent.CigaretteSubtotalOverDialog(max = max))
        }

        override suspend fun showDateOfBirthRegistrationDialog() {
            _uiEvent.emit(G13ScreenEvent.G86BirthDateRegisterDialog)
        }

        override suspend fun showLoginGuideDialog() {
            _uiEvent.emit(G13ScreenEvent.G89LoginGuideDialog)
        }

        override suspend fun showSubtotalOverMaxPriceDialog(max: Price) {
            _uiEvent.emit(G13ScreenEvent.SubtotalOverMaxPriceDialog(max = max))
        }
    }

    /**
     * showUnexpectedErrorDialog has no throwable of its own, so it is reported as ApiError
     * wrapping a new SevenNowApiException.Other.
     */
    private val onUpdateFavoriteErrorCallback = object : UpdateFavoriteUseCase.OnErrorCallback {
        override suspend fun showApiErrorDialog(throwable: Throwable) {
            _uiEvent.emit(G13ScreenEvent.ApiError(throwable))
        }

        override suspend fun showFavoriteRegistrationExceededDialog() {
            _uiEvent.emit(G13ScreenEvent.FavoriteRegistrationExceeded)
        }

        override suspend fun showLoginGuideDialog() {
            _uiEvent.emit(G13ScreenEvent.G89LoginGuideDialog)
        }

        override suspend fun showUnexpectedErrorDialog() {
            _uiEvent.emit(G13ScreenEvent.ApiError(SevenNowApiException.Other()))
        }
    }

    /**
     * Strings and the max count load in separate coroutines, so their order of arrival in uiState
     * is not fixed. showG89 comes from SavedStateHandle, written by setShowG89Flag; a null or
     * false value emits nothing.
     */
    init {
        getStringResources(StringResourceG13.entries + StringResourceG86.entries)
        getMaxGoodsCount()
        val showG89 = savedStateHandle.get<Boolean>("showG89")
        if (showG89 == true) {
            viewModelScope.launch {
                _uiEvent.emit(G13ScreenEvent.G89LoginGuideDialog)
            }
        }
    }

    /**
     * Both search-category and search-sort screen ids are set to "g13".
     */
    fun initUpdateRam() {
        ramRepository.updateKarteScreenIdForSearchCategory("g13")
        ramRepository.updateKarteScreenIdForSearchSort("g13")
    }

    /**
     * With both cleared, the next getShelf stores and uses its own arguments instead of values
     * left in RAM.
     */
    fun clearRamG13CategoryCodeAndSortType() {
        updateRamG13CategoryCode(null)
        updateRamG13SortType(null)
    }

    /**
     * Builds a new G13NavigationArgs with only onClickG07TopCategoryFlag given and hands it to the
     * repository.
     */
    fun onClickG07TopCategory() {
        ramRepository.updateG13NavigationArgs(G13NavigationArgs(onClickG07TopCategoryFlag = true))
    }

    /**
     * checkShowDialog reads this flag; true suppresses the cigarette dialog on later batches.
     */
    fun updateAlreadyShowCigaretteDialog(isAlreadyShow: Boolean) {
        _uiState.update {
            it.copy(
                alreadyShowCigaretteDialog = isAlreadyShow,
            )
        }
    }
    /**
     * Same as above for the liquor dialog.
     */
    fun updateAlreadyShowLiquorDialog(isAlreadyShow: Boolean) {
        _uiState.update {
            it.copy(
                alreadyShowLiquorDialog = isAlreadyShow,
            )
        }
    }

    fun updateRamG13CategoryCode(categoryCode: CategoryHierarchy.Level1?) {
        ramRepository.updateG13CategoryCode(categoryCode)
    }

    /**
     * Read from RAM on each access, not cached in the ViewModel.
     */
    val savedCategoryCodeFromRam: CategoryHierarchy.Level1? get() {
        return ramRepository.g13NavigationArgs.g13CategoryCode
    }

    fun updateRamG13SortType(sortType: SortType?) {
        ramRepository.updateG13SortType(sortType)
    }

    val sortTypeFromRam: SortType? get() {
        return ramRepository.g13NavigationArgs.g13SortType
    }

    suspend fun isLoggedIn(): Boolean {
        return memberRepository.isLoggedIn()
    }

    /**
     * Unlike isLoggedIn, the result is written into uiState asynchronously rather than returned.
     */
    fun getLoginStatus() = viewModelScope.launch {
        _uiState.update {
            it.copy(isLoggedIn = memberRepository.isLoggedIn())
        }
    }

    private fun getMaxGoodsCount() = viewModelScope.launch {
        // Reads code-master key "0123" and falls back to "12" when it is null, giving
        // maxGoodsCount = 12. A non-numeric value makes toInt throw inside this coroutine.
        val maxGoodsCount = propertyRepository.getCodeMasterValue1("0123") ?: "12"
        _uiState.update {
            it.copy(maxGoodsCount = maxGoodsCount.toInt())
        }
    }

    fun isBirthdayUnregistered(): Boolean {
        // A null ageType counts as unregistered here, the same as "02".
        return ramRepository.ageType == null || ramRepository.ageType == "02"
    }

    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        // The result replaces strResMap as a whole; the G13 and G86 entries are requested together
        // in one call.
        val res = propertyRepository.getStringResources(strResList)
        _uiState.update {
            it.copy(strResMap = res)
        }
    }

    /**
     * Latches each marker. Once a flag is true on any batch, its alreadyShow marker stays true
     * until clearCigaretteAndLiquorFlag, even if later batches report false.
     */
    private fun checkShowMessage() {
        with(_uiState) {
            if (!value.alreadyShowCigaretteLink && value.cigaretteLinkFlag) {
                update { it.copy(alreadyShowCigaretteLink = true) }
            }
            if (!value.alreadyShowLiquorPurchaseLoginMessage && value.liquorPurchaseLoginMessageFlag) {
                update { it.copy(alreadyShowLiquorPurchaseLoginMessage = true) }
            }
        }
    }

    suspend fun checkShowDialog() {
        // when takes only the first match. If both modal flags are true and neither dialog has
        // been shown, only the liquor dialog is emitted. This method never sets the alreadyShow
        // flags itself, so until the update methods are called, each batch emits the dialog again.
        when {
            _uiState.value.liquorModalFlag && !_uiState.value.alreadyShowLiquorDialog -> {
                _uiEvent.emit(G13ScreenEvent.G35LiquorDialog)
            }

            _uiState.value.cigaretteModalFlag && !_uiState.value.alreadyShowCigaretteDialog -> {
                _uiEvent.emit(G13ScreenEvent.CigaretteDialog)
            }
        }
    }

    /**
     * Drops the replayed event so that a new collector does not see an old dialog or error again.
     */
    fun clearUiEventCache() = _uiEvent.resetReplayCache()

    fun getShelf(
        categoryCode: CategoryHierarchy.Level1,
        sortType: SortType,
        isNavigating: Boolean = false,
    ) {
        // Rows are cleared before loading, because later batches are appended to whatever list is
        // in state.
        _uiState.update {
            it.copy(
                categoryRows = emptyList(),
                pageLoadingState = LoadingState.Loading
            )
        }
        // Values in RAM take precedence. If RAM holds category A and the caller passes B, the
        // shelf for A loads. If RAM is null, B is stored and used. Each !! re-reads the property
        // that was just checked as non-null.
        val categoryCodeFromRam = if (ramRepository.g13NavigationArgs.g13CategoryCode == null) {
            updateRamG13CategoryCode(categoryCode)
            categoryCode
        } else {
            ramRepository.g13NavigationArgs.g13CategoryCode!!
        }

        val sortTypeFromRam = if (ramRepository.g13NavigationArgs.g13SortType == null) {
            updateRamG13SortType(sortType)
            sortType
        } else {
            ramRepository.g13NavigationArgs.g13SortType!!
        }

        // The flow may emit several batches, and each one is merged below.
        viewModelScope.launch {
            getShelfUseCase
                .invoke(
                    categoryCodeFromRam,
                    sortTypeFromRam,
                    isNavigating,
                )
                .catch { exception ->
                    retryCheck(exception) { getShelf(categoryCode, sortType, isNavigating) }
                        .onFailure {
                            // Reached only when retryCheck returns a failure. A retry calls
                            // getShelf with the original arguments, which clears the rows again
                            // but then picks up the values now stored in RAM.
                            _uiEvent.emit(G13ScreenEvent.ApiError(it))
                        }
                }
                .collect {
                    // Rows accumulate: a batch of 2 rows followed by a batch of 3 gives 5, and
                    // applyOutOfStock runs over the whole list each time. loginFlag is ORed, so
                    // once it is true it stays true; it is not reset at the start of getShelf. The
                    // other flags take the latest batch's values.
                    _uiState.update { currentState ->
                        currentState.copy(
                            categoryRows = (currentState.categoryRows + it.filterCategoryRows)
                                .applyOutOfStock(),
                            targetShelf = it.targetShelf,
                            loginFlag = it.loginFlag || currentState.loginFlag,
                            liquorModalFlag = it.liquorModalFlag,
                            cigaretteModalFlag = it.cigaretteModalFlag,
                            cigaretteLinkFlag = it.cigaretteLinkFlag,
                            liquorPurchaseLoginMessageFlag = it.liquorPurchaseLoginMessageFlag,
                        )
                    }
                    // The state becomes Complete only when a batch reports loadingComplete. If the
                    // flow ends without one, the state stays Loading.
                    if (it.loadingComplete) {
                        _uiState.update { currentState ->
                            currentState.copy(
                                pageLoadingState = LoadingState.Complete
                            )
                        }
                    }
                    // Markers are latched before the dialog check, once per batch.
                    checkShowMessage()
                    checkShowDialog()
                }
        }
    }

    fun updateKarteScreenIdForSearchWord() {
        // Both search-word and search-not-found screen ids are set to "g13".
        ramRepository.updateKarteScreenIdForSearchWord("g13")
        ramRepository.updateKarteScreenIdForSearchNotFound("g13")
    }

    fun updateGoodsFavorite(goodsCode: String, favoriteState: Boolean) {
        viewModelScope.launch {
            // Passes "g13" and an empty string. On a false result the state is left untouched,
            // because the callback has already emitted the error.
            val result = updateFavoriteUseCase(goodsCode, favoriteState, "g13", "", onUpdateFavoriteErrorCallback)
            if (!result) return@launch
            // This toggles isFavorite instead of applying favoriteState, so the same goods code
            // appearing in two rows flips in both.
            _uiState.update { // よりよい方法は無いか？
                it.copy(
                    categoryRows = it.categoryRows.map { row ->
                        row.copy(
                            goodsPanels = row.goodsPanels.map { goods ->
                                if (goods.code == goodsCode) goods.copy(isFavorite = !goods.isFavorite) else goods
                            }
                        )
                    }
                )
            }
        }
    }

    fun updateGoodsFavoriteFromG18(updateGoodsInfoG18: UpdateGoodsInfoG18) {
        // Applies the explicit value from G18, so repeated calls give the same result, unlike the
        // toggle above.
        _uiState.update { // よりよい方法は無いか？
            it.copy(
                categoryRows = it.categoryRows.map { row ->
                    row.copy(
                        goodsPanels = row.goodsPanels.map { goods ->
                            if (goods.code == updateGoodsInfoG18.goodsCode) goods.copy(
                                isFavorite = updateGoodsInfoG18.isFavorite
                            )
                            else goods
                        }
                    )
                }
            )
        }
    }

    suspend fun addToCartOrNot(goods: GoodsPanelData): G19ScreenParam? {
        // The use case decides whether a G19ScreenParam or null is returned; its failures are
        // routed through onAddToCartErrorCallback rather than thrown here.
        return addToCartUseCase(goods.code, goods.isLiquor, onAddToCartErrorCallback)
    }

    fun updateRamKarteCart() {
        ramRepository.updateKarteScreenIdForCart("g13")
        // The cart screen id is "g13" and the shelf id is set to an empty string.
        ramRepository.updateKarteShelfIdForCart("")
    }

    fun updateRamKarteViewItem() {
        // Same pattern for the view-item ids: the screen id is "g13" and the shelf id is empty.
        ramRepository.updateKarteScreenIdForViewItem("g13")
        ramRepository.updateKarteShelfIdForViewItem("")
    }

    fun clearCigaretteAndLiquorFlag() {
        // Resets all four markers, so the next batch can latch the links again and re-emit the
        // dialogs.
        _uiState.update {
            it.copy(
                alreadyShowCigaretteLink = false,
                alreadyShowLiquorPurchaseLoginMessage = false,
                alreadyShowCigaretteDialog = false,
                alreadyShowLiquorDialog = false,
            )
        }
    }

    fun setShowG89Flag(value: Boolean) {
        // Read back only in init, where a true value emits the login-guide dialog when this
        // ViewModel is created.
        savedStateHandle["showG89"] = value
    }

    /**
     * True for any ageType other than "02", null included, so this is not the negation of
     * isBirthdayUnregistered.
     */
    fun checkAgeType(): Boolean {
        return ramRepository.ageType != "02"
    }
}
