/*
 * Backs the general feature screen, holding its UI state in a state flow and sending one-off
 * dialog events through a shared flow. On creation it loads the screen's string resources and, if
 * the saved-state flag is set, emits a login guide event. getGoods loads the goods for a feature
 * segment, builds an optional HTML path and fills the state. Add-to-cart and favorite failures
 * reach the screen through callback objects that emit events. Because events are replayed, the
 * screen calls clearUiEventCache after handling one.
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
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG86
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class G11GeneralFeatureViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val goodsRepository: GoodsRepository,
    private val propertyRepository: PropertyRepository,
    private val ramRepository: RamRepository,
    private val addToCartUseCase: AddToCartUseCase,
    private val updateFavoriteUseCase: UpdateFavoriteUseCase,
    private val memberRepository: MemberRepository,
    private val retryCheck: RetryCheck,
) : ViewModel() {

    /**
     * Every change goes through update with copy, so coroutines that change different fields at
     * the same time do not overwrite each other's changes.
     */
    private val _uiState = MutableStateFlow(G11FeatureUiState())
    val uiState: StateFlow<G11FeatureUiState> = _uiState.asStateFlow()

    /**
     * With replay set to 1, the latest event is handed again to any new collector, such as a
     * screen recreated after rotation, until clearUiEventCache drops it.
     */
    private val _uiEvent = MutableSharedFlow<G11UiEvent>(replay = 1)
    val uiEvent = _uiEvent.asSharedFlow()

    init {
        getStringResources(StringResourceG11.values().toList() + StringResourceG86.values())
        // The flag is kept in SavedStateHandle, which setShowG89Flag writes, so the dialog can be
        // shown again after the view model is recreated; a missing key counts as false.
        if (savedStateHandle["showG89"] ?: false) {
            viewModelScope.launch {
                _uiEvent.emit(G11UiEvent.G89LoginGuideDialog)
            }
        }
    }

    /**
     * Runs in the background, so strResMap holds the loaded strings only once the repository call
     * returns.
     */
    private fun getStringResources(strResList: List<StringResource>) =
        viewModelScope.launch {
            val strResMap = propertyRepository.getStringResources(strResList)
            _uiState.update {
                it.copy(strResMap = strResMap)
            }
        }

    /**
     * A getter, so each read goes back to the repository instead of keeping a copied value.
     */
    val ageType get() = ramRepository.ageType

    /**
     * Turns each kind of add-to-cart failure the use case reports into the matching dialog event
     * for the screen.
     */
    private val onAddToCartErrorCallback =
        object : AddToCartUseCase.OnErrorCallback {
            override suspend fun showApiErrorDialog(throwable: Throwable) {
                _uiEvent.emit(G11UiEvent.ApiError(throwable))
            }

            override suspend fun showLoginGuideDialog() {
                _uiEvent.emit(G11UiEvent.G89LoginGuideDialog)
            }

            override suspend fun showSubtotalOverMaxPriceDialog(max: Price) {
                _uiEvent.emit(
                    G11UiEvent.G86SubtotalOverMaxPriceDialog(max)
                )
            }

            override suspend fun showCigaretteSubtotalOverDialog(max: Price) {
                _uiEvent.emit(G11UiEvent.G86CigaretteSubtotalOverDialog(max))
            }

            override suspend fun showDateOfBirthRegistrationDialog() {
                _uiEvent.emit(G11UiEvent.G86DateOfBirthRegistrationDialog)
            }

            override suspend fun showBadRequestErrorDialog(badRequest: SevenNowApiException.BadRequest) {
                _uiEvent.emit(G11UiEvent.G86BadRequestErrorDialog(badRequest))
            }
        }

    /**
     * Passes the goods code and liquor flag to the use case and returns its result as is; errors
     * come back only through onAddToCartErrorCallback.
     */
    suspend fun addToCartOrNot(goods: GoodsPanelData) =
        addToCartUseCase(
            goodsCode = goods.code,
            isLiquor = goods.isLiquor,
            callback = onAddToCartErrorCallback
        )

    /**
     * Does the same for favorite updates, including the unexpected-error and too-many-favorites
     * cases.
     */
    private val onUpdateFavoriteErrorCallback =
        object : UpdateFavoriteUseCase.OnErrorCallback {
            override suspend fun showApiErrorDialog(throwable: Throwable) {
                _uiEvent.emit(G11UiEvent.ApiError(throwable))
            }

            override suspend fun showLoginGuideDialog() {
                _uiEvent.emit(G11UiEvent.G89LoginGuideDialog)
            }

            override suspend fun showUnexpectedErrorDialog() {
                _uiEvent.emit(G11UiEvent.G95UnExpectedDialog)
            }

            override suspend fun showFavoriteRegistrationExceededDialog() {
                _uiEvent.emit(G11UiEvent.G86FavoriteRegistrationExceeded)
            }
        }

    /**
     * suspendCoroutine lets the caller wait for work launched in viewModelScope. Each branch below
     * resumes the continuation once, after the state is filled or an error event is emitted.
     */
    suspend fun getGoods(
        featureCategory: String
    ): Unit = suspendCoroutine { continuation ->
        viewModelScope.launch {
            // 汎用特集TOP画面を取得する
            runCatching {
                // Asks for the feature segment "fair_" plus the category, sorted newest first. The
                // four trailing parameters are passed by position as null.
                goodsRepository.getGoodsList(
                    isNavigating = true,
                    screenId = "g11",
                    segment = "fair_$featureCategory",
                    sort = SortType.New,
                    null,
                    null,
                    null,
                    null
                )
            }.onSuccess {
                val s3Url = propertyRepository.getProperty("s3.url")
                val iframeHtmlFileUpper = it.iframeHtmlFileUpper
                // The path is null unless both parts are non-empty. s3Url is joined with no
                // separator, so for example "base/", category "spring" and file "a.html" give
                // "base/pages/fair/spring/a.html".
                val iframeHtmlFilePath =
                    if (s3Url.isNullOrEmpty() || iframeHtmlFileUpper.isNullOrEmpty()) null
                    else "${s3Url}pages/fair/$featureCategory/${it.iframeHtmlFileUpper}"

                // Replaces the goods list in full, turning each item into a panel with the S3 base
                // URL, or an empty string when the property is missing.
                _uiState.update { state ->
                    state.copy(
                        loginFlag = it.loginFlag,
                        goodsList = it.goodsList.map { goods ->
                            GoodsPanelData.of(value = goods, s3Url = s3Url.orEmpty())
                        },
                        htmlPath = iframeHtmlFilePath,
                        showLiquorPurchaseMessage = it.liquorPurchaseLoginMessageDispFlag,
                        liquorModalDispFlag = it.liquorModalDispFlag,
                        cigaretteModalDispFlag = it.cigaretteModalDispFlag,
                        showCigaretteLink = it.cigaretteLinkDisplayFlag,
                    )
                }
                continuation.resume(Unit)
            }.onFailure {
                // A BadRequest is not retried; it shows the unexpected-error dialog.
                when (it) {
                    is SevenNowApiException.BadRequest -> {
                        _uiEvent.emit(G11UiEvent.G95UnExpectedDialog)
                        continuation.resume(Unit)
                    }

                    else -> {
                        // retryCheck gets the error and a retry action that reloads with the same
                        // category and then resumes this call. When it reports failure, the error
                        // becomes an ApiError event.
                        retryCheck(error = it, onRetryApi = {
                            getGoods(featureCategory)
                            continuation.resume(Unit)
                        })
                            .onFailure { error ->
                                _uiEvent.emit(G11UiEvent.ApiError(error))
                                continuation.resume(Unit)
                            }
                    }
                }
            }
        }
    }

    /**
     * Only ever set to true here, so once the modal is dismissed it stays dismissed for the life
     * of this view model.
     */
    fun updateDismissedLiquorModal() {
        _uiState.update { state ->
            state.copy(
                isDismissedLiquorModal = true
            )
        }
    }

    fun updateDismissedCigaretteModal() {
        _uiState.update { state ->
            state.copy(
                isDismissedCigaretteModal = true
            )
        }
    }

    /**
     * The use case is told the panel's current state. A false result means its callback has
     * already emitted an error event, so the list is left unchanged.
     */
    fun updateGoodsFavorite(goodsPanel: GoodsPanelData) = viewModelScope.launch {
        val success = updateFavoriteUseCase(
            goodsCode = goodsPanel.code,
            currentState = goodsPanel.isFavorite,
            screenId = "g11",
            callback = onUpdateFavoriteErrorCallback
        )
        if (success.not()) return@launch
        _uiState.update { state ->
            state.copy(
                goodsList = state.goodsList.map {
                    // Every panel with the same code is set to the opposite of the tapped panel's
                    // state. If the tapped panel was not a favorite, all matching panels become
                    // favorites.
                    if (it.code == goodsPanel.code) {
                        it.copy(
                            isFavorite = goodsPanel.isFavorite.not()
                        )
                    } else {
                        it
                    }
                }
            )
        }
    }

    suspend fun isLoggedIn() = memberRepository.isLoggedIn()
    /**
     * Sends a view event with the login state, the feature category as the fair ID, and the
     * entered store's number and name, which are null when no store is set.
     */
    fun karteEvent(featureCategory: String) = viewModelScope.launch {
        val loggedIn = isLoggedIn()
        val storeCode = ramRepository.enterStoreInfo?.storeNo
        val storeName = ramRepository.enterStoreInfo?.storeName

        DefaultKarteTracker.view(
            "汎用特集",
            loggedIn,
            storeCode,
            storeName,
            mapOf(KarteKey.FAIR_ID.key to featureCategory)
        )
    }

    /**
     * Records this screen as the source of both search-word and search-not-found tracking.
     */
    fun updateKarteScreenIdForSearchWord() = viewModelScope.launch {
        ramRepository.updateKarteScreenIdForSearchWord("g11")
        ramRepository.updateKarteScreenIdForSearchNotFound("g11")
    }

    /**
     * Call this after an event is handled; otherwise the replayed event would show its dialog
     * again.
     */
    fun clearUiEventCache() {
        _uiEvent.resetReplayCache()
    }

    /**
     * Read in init when the view model is created again from saved state.
     */
    fun setShowG89Flag(value: Boolean) {
        savedStateHandle["showG89"] = value
    }

    /**
     * Records this screen with an empty shelf ID as the source for item-view tracking.
     */
    fun updateRamKarteViewItem() {
        ramRepository.updateKarteScreenIdForViewItem("g11")
        ramRepository.updateKarteShelfIdForViewItem("")
    }

    /**
     * Records this screen with an empty shelf ID as the source for cart tracking.
     */
    fun updateRamKarteCart() {
        ramRepository.updateKarteScreenIdForCart("g11")
        ramRepository.updateKarteShelfIdForCart("")
    }
}
