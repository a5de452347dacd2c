/*
 * Drives the favorites screen. It keeps the screen state in a StateFlow and sends one-shot dialogs
 * and errors through a SharedFlow. At construction it loads string resources and, if the saved
 * "showG89" flag is true, queues a login guide. The favorites load runs only when init() is
 * called; its result is mapped into two panel lists plus the modal and link flags. Add-to-cart and
 * favorite toggles go to use cases, whose error callbacks become G16ScreenEvent values. Local list
 * edits and the RAM tracking writes are separate calls that the screen must make itself.
 */
package jp.co.sellalix.netcvs.customer.feature.home
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.AddToCartUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase
import jp.co.sellalix.netcvs.customer.core.model.AspectRatio
import jp.co.sellalix.netcvs.customer.core.model.CustomerReleaseDiv
import jp.co.sellalix.netcvs.customer.core.model.EnterStoreUnHandlingGoods
import jp.co.sellalix.netcvs.customer.core.model.GoodsImageInfo
import jp.co.sellalix.netcvs.customer.core.model.GoodsInfo
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.ui.GoodsPanelDataWithNoStockLabel
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG86
import jp.co.sellalix.netcvs.customer.core.ui.extension.emitAndReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

private const val SCREEN_ID_G16 = "g16"
private const val KEY_SHOW_G89 = "showG89"


/**
 * Every dependency is injected, and all UI work is launched in viewModelScope, so it is cancelled
 * when the view model is cleared.
 */
class G16FavoritesViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val goodsRepository: GoodsRepository,
    private val propertyRepository: PropertyRepository,
    private val ramRepository: RamRepository,
    private val memberRepository: MemberRepository,
    private val retryCheck: RetryCheck,
    private val updateFavoriteUseCase: UpdateFavoriteUseCase,
    private val addToCartUseCase: AddToCartUseCase,
) : ViewModel() {
    /**
     * Starts from the loading state; each writer uses update with copy, so concurrent writers
     * change only their own fields.
     */
    private val _uiState = MutableStateFlow<G16FavoritesUiState>(G16FavoritesUiState.loading)
    val uiState: StateFlow<G16FavoritesUiState> = _uiState.asStateFlow()

    /**
     * No replay and no buffer: an event emitted while nothing collects is dropped, not stored.
     */
    private val _uiEvent = MutableSharedFlow<G16ScreenEvent>()
    val uiEvent: SharedFlow<G16ScreenEvent> = _uiEvent.asSharedFlow()

    companion object {
        // Passed as the screen id to the favorites API, the favorite update use case and the RAM
        // tracking writes.
        const val ScreenId = "g16"
    }

    init {
        // Requests the keys of StringResourceG16 and StringResourceG86 in one call, so a single
        // map fills strResMap.
        val list = StringResourceG16.values().asList() +
            StringResourceG86.values()
        getStringResource(list)

        // Reads the key that setShowG89Flag writes; a missing or false value skips the dialog.
        val showG89Flag = savedStateHandle.get<Boolean>("showG89") == true
        if (showG89Flag) {
            viewModelScope.launch {
                // Suspends until a collector subscribes. Without this the event could be emitted
                // before the screen collects and be lost, since the flow has no replay.
                _uiEvent.subscriptionCount.first { it > 0 }
                _uiEvent.emit(
                    G16ScreenEvent.LoginGuideDialog,
                )
            }
        }
    }

    /**
     * Fetches the favorites and maps them into state. Any exception from the fetch or the property
     * read is passed to retryCheck along with this function as the retry action. Only when
     * retryCheck's result is still a failure is that error emitted as ApiError.
     */
    private suspend fun getFavoriteGoodsApi() {
        runCatching {
            val getFavoriteGoodsResult =
                goodsRepository.getFavoriteGoods(screenId = ScreenId, isNavigating = true)
            val s3Url = propertyRepository.getProperty("s3.url").orEmpty()
            // Copy keeps strResMap and hasInitialized, so it does not matter whether this load or
            // the string resource load finishes first.
            _uiState.update { currentState ->
                currentState.copy(
                    enterStoreHandlingGoodsList = getFavoriteGoodsResult.enterStoreHandlingGoodsList.map { goodsInfo ->
                        goodsInfo.toG86Data(s3Url = s3Url)
                    },
                    enterStoreUnHandlingGoods = getFavoriteGoodsResult.enterStoreUnHandlingGoods.map { enterStoreUnHandlingGoods ->
                        enterStoreUnHandlingGoods.toGoodsPanelData()
                    },
                    isLiquorModalDisplayFlag = getFavoriteGoodsResult.liquorModalDispFlag,
                    isCigaretteModalDisplayFlag = getFavoriteGoodsResult.cigaretteModalDispFlag,
                    isCigaretteLinkDisplayFlag = getFavoriteGoodsResult.cigaretteLinkDisplayFlag,
                )
            }
        }.onFailure { throwable ->
            retryCheck(error = throwable, onRetryApi = ::getFavoriteGoodsApi)
                .onFailure { throwableAfterRetry ->
                    _uiEvent.emit(G16ScreenEvent.ApiError(throwableAfterRetry))
                }
        }
    }

    /**
     * Returns the launched Job and replaces strResMap wholesale with whatever map the repository
     * returns.
     */
    private fun getStringResource(strResList: List<StringResource>): Job =
        viewModelScope.launch {
            val resultMap = propertyRepository.getStringResources(strResList = strResList)
            _uiState.update { currentState ->
                currentState.copy(
                    strResMap = resultMap,
                )
            }
        }

    /**
     * Builds a handled favorite panel. Each of the three images becomes an S3 URL only when
     * present and stays null otherwise. A null cigaretteFlag becomes false, the aspect ratio is
     * fixed to AspectRatio2, and goodsShortageFlag drives the no-stock label.
     */
    private fun GoodsInfo.toG86Data(s3Url: String) =
        GoodsPanelDataWithNoStockLabel(
            goods =
                GoodsPanelData(
                    code = this.goodsCode,
                    imageUrl =
                        GoodsImageInfo(
                            sevenNowGoodsImageName = this.sevenNowImage?.getS3ImageUrl(s3Url = s3Url),
                            customerGoodsImgName = this.customerGoodsImage?.getS3ImageUrl(s3Url = s3Url),
                            goodsImgName = this.goodsImage?.getS3ImageUrl(s3Url = s3Url),
                            customerReleaseDiv = CustomerReleaseDiv.of(value = this.customerReleaseDiv),
                            aspectRatio = AspectRatio.AspectRatio2,
                        ),
                    name = this.goodsName,
                    isFavorite = this.favoriteFlag,
                    isLiquor = this.liquorFlag,
                    isCigarette = this.cigaretteFlag ?: false,
                    isNewArrival = newGoodsFlag,
                    isDiscount = this.priceCutFlag,
                    taxExPrice = this.taxExRecommendGoodsPrice,
                    taxInPrice = this.taxInRecommendGoodsPrice,
                    discountedTaxExPrice = this.taxExChangedPrice,
                    discountedTaxInPrice = this.taxInChangedPrice,
                ),
            isShowNoStockLabel = this.goodsShortageFlag,
        )

    /**
     * Goods the entered store does not handle carry only a code and a name, so the panel has no
     * images or prices, uses NoPublic release and is marked favorite with every other flag false.
     */
    private fun EnterStoreUnHandlingGoods.toGoodsPanelData() =
        GoodsPanelData(
            code = this.goodsCd,
            imageUrl =
                GoodsImageInfo(
                    sevenNowGoodsImageName = null,
                    customerGoodsImgName = null,
                    goodsImgName = null,
                    customerReleaseDiv = CustomerReleaseDiv.NoPublic,
                    aspectRatio = AspectRatio.AspectRatio2,
                ),
            name = this.goodsName,
            isFavorite = true,
            isLiquor = false,
            isCigarette = false,
            isNewArrival = false,
            isDiscount = false,
            taxExPrice = null,
            taxInPrice = null,
            discountedTaxExPrice = null,
            discountedTaxInPrice = null,
        )

    /**
     * The liquor flag is passed on as isLiquor.
     */
    suspend fun addToCart(goodsCode: String, isLiquor: Boolean): G19ScreenParam? =
        addToCartUseCase(
            goodsCode = goodsCode,
            isLiquor = isLiquor,
            callback = this.onAddToCartErrorCallback,
        )

    /**
     * Turns each add-to-cart error into a one-shot event: bad request, subtotal and cigarette
     * subtotal use plain emit, and the other three use emitAndReturn.
     */
    private val onAddToCartErrorCallback = object : AddToCartUseCase.OnErrorCallback {
        override suspend fun showBadRequestErrorDialog(badRequest: SevenNowApiException.BadRequest) {
            _uiEvent.emit(G16ScreenEvent.G86BadRequestErrorDialog(error = badRequest))
        }

        override suspend fun showDateOfBirthRegistrationDialog() {
            _uiEvent.emitAndReturn(G16ScreenEvent.DateOfBirthRegistrationDialog)
        }

        override suspend fun showLoginGuideDialog() {
            _uiEvent.emitAndReturn(G16ScreenEvent.LoginGuideDialog)
        }

        override suspend fun showSubtotalOverMaxPriceDialog(max: Price) {
            _uiEvent.emit(G16ScreenEvent.SubtotalOverMaxPriceDialog(max = max))
        }

        override suspend fun showCigaretteSubtotalOverDialog(max: Price) {
            _uiEvent.emit(G16ScreenEvent.CigaretteSubtotalOverDialog(max = max))
        }

        override suspend fun showApiErrorDialog(throwable: Throwable) {
            _uiEvent.emitAndReturn(G16ScreenEvent.ApiError(exception = throwable))
        }
    }

    /**
     * Lets the screen push its own events into the same stream, for example the liquor or
     * cigarette modal. Like the other events, one emitted while nothing collects is dropped.
     */
    suspend fun emitUiEvent(event: G16ScreenEvent) {
        _uiEvent.emit(event)
    }

    /**
     * Turns favorite-update errors into events; an unexpected error is reported as ApiError
     * wrapping SevenNowApiException.Other.
     */
    private val onUpdateFavoriteErrorCallback = object : UpdateFavoriteUseCase.OnErrorCallback {
        override suspend fun showApiErrorDialog(throwable: Throwable) {
            _uiEvent.emitAndReturn(G16ScreenEvent.ApiError(exception = throwable))
        }

        override suspend fun showFavoriteRegistrationExceededDialog() {
            _uiEvent.emitAndReturn(G16ScreenEvent.FavoriteRegistrationExceededDialog)
        }

        override suspend fun showLoginGuideDialog() {
            _uiEvent.emitAndReturn(G16ScreenEvent.LoginGuideDialog)
        }

        override suspend fun showUnexpectedErrorDialog() {
            _uiEvent.emitAndReturn(G16ScreenEvent.ApiError(exception = SevenNowApiException.Other()))
        }
    }

    /**
     * Any exception from the repository is logged and treated as logged out, so callers always get
     * a Boolean.
     */
    suspend fun isLoggedIn(): Boolean =
        runCatching { memberRepository.isLoggedIn() }.getOrElse {
            Timber.d(message = "isLoggedIn: $it")
            it.printStackTrace()
            false
        }

    /**
     * Sends the favorite change through the use case with currentState as passed in; it does not
     * touch uiState, so the list below must be updated with the matching updateFavoriteBy call.
     */
    fun updateFavorite(goodsCode: String, currentState: Boolean) = viewModelScope.launch {
        updateFavoriteUseCase(
            goodsCode = goodsCode,
            currentState = currentState,
            screenId = ScreenId,
            callback = onUpdateFavoriteErrorCallback,
        )
    }

    /**
     * Flips isFavorite only on the entries whose code equals goodsCode. For example, with codes A,
     * B, A and goodsCode A, both A entries change; an unknown code leaves every entry as it was.
     */
    fun updateFavoriteByEnterStoreHandlingGoodsList(goodsCode: String, isFavorite: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(
                enterStoreHandlingGoodsList = currentState.enterStoreHandlingGoodsList.map { data ->
                    if (data.goods.code == goodsCode) {
                        // The nested copy is needed because isFavorite lives on the wrapped goods,
                        // not on the no-stock wrapper.
                        data.copy(
                            goods =
                                data.goods.copy(
                                    isFavorite = isFavorite,
                                ),
                        )
                    } else {
                        data
                    }
                },
            )
        }
    }

    /**
     * Same rule as the handled list, but the entries are plain GoodsPanelData, so a single copy is
     * enough.
     */
    fun updateFavoriteByEnterStoreUnHandlingGoods(goodsCode: String, isFavorite: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(
                enterStoreUnHandlingGoods = currentState.enterStoreUnHandlingGoods.map { data ->
                    if (data.code == goodsCode) {
                        data.copy(
                            isFavorite = isFavorite,
                        )
                    } else {
                        data
                    }
                },
            )
        }
    }

    /**
     * Starts the favorites load and returns its Job; hasInitialized is not set by the load, only
     * by markInitStateAsDone.
     */
    fun init() = viewModelScope.launch { getFavoriteGoodsApi() }

    /**
     * The only place that sets hasInitialized to true; nothing in this class sets it back.
     */
    fun markInitStateAsDone() {
        _uiState.update { currentState ->
            currentState.copy(hasInitialized = true)
        }
    }

    /**
     * Only the favorites API turns this flag on, so the next init() can raise it again.
     */
    fun offLiquorModalDisplayFlag() {
        _uiState.update { currentState ->
            currentState.copy(isLiquorModalDisplayFlag = false)
        }
    }

    fun offCigaretteModalDisplayFlag() {
        _uiState.update { currentState ->
            currentState.copy(isCigaretteModalDisplayFlag = false)
        }
    }

    /**
     * Returns the repository value directly, with no copy or null handling here.
     */
    fun getRamEnterStoreInfo() = ramRepository.enterStoreInfo

    /**
     * Records this screen as the source for a view-item event, with the shelf id set to an empty
     * string.
     */
    fun updateRamKarteViewItem() {
        ramRepository.updateKarteScreenIdForViewItem(value = ScreenId)
        ramRepository.updateKarteShelfIdForViewItem(value = "")
    }

    /**
     * Same as the view-item write, but for the cart tracking fields.
     */
    fun updateRamKarteCart() {
        ramRepository.updateKarteScreenIdForCart(value = ScreenId)
        ramRepository.updateKarteShelfIdForCart(value = "")
    }

    /**
     * A null age type is returned as an empty string.
     */
    val ageType: String get() = ramRepository.ageType.orEmpty()

    /**
     * Writes the key that the init block reads, so a view model later built on this handle with
     * true queues the login guide.
     */
    fun setShowG89Flag(value: Boolean) {
        savedStateHandle["showG89"] = value
    }
}
