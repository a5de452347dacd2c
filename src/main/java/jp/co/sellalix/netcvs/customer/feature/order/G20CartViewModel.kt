/*
 * Drives the cart screen through two flows: a StateFlow of G20CartUiState, which every operation
 * replaces with a new copy, and a SharedFlow of G20CartUiEvent with a replay of one, which carries
 * dialogs, navigation and scroll requests. Construction starts loading the string resources, the
 * s3.url property and the goods limit, and may queue a login guide event. Cart loading, deletion,
 * quantity changes and order validation each pass a snapshot of the current lists to a use case.
 * They then copy the result into the state and emit follow-up events. Dialog flags returned by a
 * load are shown one at a time by showDialogIfNeeded, which clears each flag as it shows it.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.AddToCartUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.Delete20CartListUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G20CartInitInfoDialog
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG20CartInitInfoUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateG20CartListUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateG20OrderUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.mergeG20ErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.LoadingListState
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG86
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG91
import jp.co.sellalix.netcvs.customer.core.ui.extension.launchWithLock
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt

/**
 * savedStateHandle carries the showG89 flag across recreation; updateFavoriteUseCase is internal
 * rather than private, so the rest of the module can reach it.
 */
class G20CartViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val memberRepository: MemberRepository,
    private val propertyRepository: PropertyRepository,
    private val getG20CartInitInfoUseCase: GetG20CartInitInfoUseCase,
    private val updateG20CartListUseCase: UpdateG20CartListUseCase,
    private val delete20CartListUseCase: Delete20CartListUseCase,
    private val validateG20OrderUseCase: ValidateG20OrderUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    internal val updateFavoriteUseCase: UpdateFavoriteUseCase,
    private val ramRepository: RamRepository,
    private val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase,
) : ViewModel() {

    /**
     * Every write uses update or compareAndSet, so each change swaps in a whole new immutable copy
     * atomically; outside code reads it only through uiState.
     */
    internal val _uiState =
        MutableStateFlow(value = G20CartUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * replay = 1 makes a collector that subscribes again receive the last event a second time,
     * until clearUiEventCache drops it.
     */
    internal val _uiEvent = MutableSharedFlow<G20CartUiEvent>(replay = 1)
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Holds the empty string until the property read launched in init completes, and keeps it if
     * the property is null; deleteGoods and updateGoodsQuantity pass whatever value it holds at
     * call time.
     */
    private var s3Url = ""

    init {
        val g20StringResList = StringResourceG20.values()
        val commonStringResList = StringResourceG86.values()
        val lgStringResList = StringResourceG91.values()
        val g3StringResList = StringResourceG93.values()
        // Flattens the keys of the four string enums into one list, so a single getStringResources
        // call fills strResMap.
        val strResList = listOf(
            g20StringResList,
            commonStringResList,
            lgStringResList,
            g3StringResList,
        ).flatMap { it.toList() }
        getStringResource(strResList)
        // The string, URL and goods-count loads are launched but not awaited, so init returns
        // before any of them completes.
        viewModelScope.launch {
            s3Url = propertyRepository.getProperty("s3.url") ?: ""
        }
        getMaxGoodsCount()
        // ログイン案内ダイアログの表示指定がある場合は表示する
        if (savedStateHandle.get<Boolean?>("showG89") == true) {
            viewModelScope.launch {
                _uiEvent.emit(G20CartUiEvent.G89LoginGuideDialog)
            }
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so this callback is built
     * after init; it is given this view model instance.
     */
    internal val onUpdateFavoriteErrorCallback: UpdateFavoriteUseCase.OnErrorCallback = UpdateFavoriteErrorCallback(this)

    /**
     * 送料無料おすすめ文言表示区分に基づきメッセージを生成します.
     */
    internal fun generateFreeDeliveryAreaMessage(
        freeDeliveryMsgDisplayType: String?,
        minimumUsageShortagePrice: Price?,
        freeShippingShortagePrice: Price?,
    ): String? {
        // Only types "1" and "2" produce text; any other type, null included, gives null, and so
        // does a null price in the chosen branch. For type "2" the result is the CS_G20_042 text,
        // then the price's withComma text, then the CS_G20_043 text, all read from strResMap at
        // call time.
        return when (freeDeliveryMsgDisplayType) {
            "1" -> { // 最小利用商品購入金額不足
                minimumUsageShortagePrice?.withComma?.let { price ->
                    _uiState.value.strResMap.getStrRes(StringResourceG20.CS_G20_040) +
                        price +
                        _uiState.value.strResMap.getStrRes(StringResourceG20.CS_G20_041)
                }
            }
            "2" -> { // 送料無料金額不足
                freeShippingShortagePrice?.withComma?.let { price ->
                    _uiState.value.strResMap.getStrRes(StringResourceG20.CS_G20_042) +
                        price +
                        _uiState.value.strResMap.getStrRes(StringResourceG20.CS_G20_043)
                }
            }
            else -> null
        }
    }

    private fun getMaxGoodsCount(): Job = viewModelScope.launch {
        // Uses value1 of code-master row "0123", so maxGoodsCount becomes 12 when that value is
        // absent.
        val maxGoodsCount = (propertyRepository.getCodeMasterValue1("0123") ?: "12").toInt()
        _uiState.update { currentState ->
            currentState.copy(
                maxGoodsCount = maxGoodsCount,
            )
        }
    }

    private fun getStringResource(strResList: List<StringResource>) = viewModelScope.launch {
        // A failed load is swallowed: strResMap keeps its previous map and no event is emitted.
        runCatching {
            propertyRepository.getStringResources(strResList)
        }.onSuccess {
            _uiState.update { currentState ->
                currentState.copy(
                    strResMap = it,
                )
            }
        }
    }

    /**
     * システムエラー時の案内URLを取得する.
     */
    private suspend fun getUrl() = getCustomerSystemErrorUrlUseCase(null)

    /**
     * Reloads the cart after validation reports a fee or price change, then prepends
     * errorMessagesFromG21. Unlike initCartList, it leaves isLogin, the recommendation rows and
     * their loading state untouched on success. It stores g20CartInitInfoDialog without calling
     * showDialogIfNeeded and emits no scroll itself; validateOrder decides that.
     */
    private fun initCartListByEventNo6(errorMessagesFromG21: List<G20GoodsErrorMessage>): Job =
        viewModelScope.launch {
            // mapCatching sends exceptions thrown while applying the result to the same onFailure
            // as a failed load; on failure the cart lists keep their old values.
            runCatching {
                getG20CartInitInfoUseCase.initCartListByEventNo6()
            }.mapCatching { info ->
                _uiState.update { currentState ->
                    currentState.copy(
                        initialCartList = info.initialCartInfo,
                        addedGoodsList = info.addedGoodsList,
                        pickedGoodsList = info.pickedGoodsList,
                        taxExDeliveryFee = info.initialCartInfo.cartInfo?.reCalcTotalBean?.taxExDeliveryFee,
                        warningMessageCode = info.errorCode,
                        freeDeliveryAreaMessage = generateFreeDeliveryAreaMessage(
                            freeDeliveryMsgDisplayType = info.initialCartInfo.cartInfo?.reCalcTotalBean?.freeDeliveryMsgDisplayType,
                            minimumUsageShortagePrice = info.initialCartInfo.cartInfo?.reCalcTotalBean?.minimumUsageShortagePrice,
                            freeShippingShortagePrice = info.initialCartInfo.cartInfo?.reCalcTotalBean?.freeShippingShortagePrice,
                        ),
                        g93CustomerReportInfo = G93CustomerReportInfo.ofG20(
                            reCalcTotalBean = info.initialCartInfo.cartInfo?.reCalcTotalBean,
                        ),
                        g20CartInitInfoDialog = info.g20CartInitInfoDialog,
                    )
                }
                // Runs after the state copy, so the messages merge into the newly loaded
                // addedGoodsList.
                updateG20GoodsErrorMessage(errorMessagesFromG21)
                Timber.tag("g20").d("初期化完了")
            }.onFailure { e ->
                _uiState.update { currentState ->
                    currentState.copy(
                        forYouRecommendationListLoadingState = LoadingListState.NoResult,
                    )
                }
                _uiEvent.emit(G20CartUiEvent.ApiError(e))
            }
        }

    /**
     * Launching lets non-suspending callers emit; emit on this flow can suspend while a collector
     * is slow, and the caller does not wait for it.
     */
    internal fun postEvent(event: G20CartUiEvent) {
        viewModelScope.launch {
            _uiEvent.emit(event)
        }
    }

    /**
     * 現在の警告コードをカート更新結果で上書きしてよいか判定する.
     */
    internal fun shouldUpdateErrorCodeByUpdateCartList(currentErrorCode: ApiErrorCode?): Boolean {
        // Returns false when the current warning is one of the four listed codes, so those
        // warnings survive a cart edit; null or any other code returns true and is replaced.
        return currentErrorCode !in listOf(
            ApiErrorCode.CL_G200001,
            ApiErrorCode.CL_G200002,
            ApiErrorCode.SC_W_CSA2251,
            ApiErrorCode.SC_W_CSA2265,
        )
    }

    fun updateIsProcessing(value: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(
                isProcessing = value,
            )
        }
    }

    private fun updateG20CartInitInfoDialog(value: G20CartInitInfoDialog) {
        _uiState.update { currentState ->
            currentState.copy(
                g20CartInitInfoDialog = value,
            )
        }
    }

    /**
     * New messages go in front: with [B] stored and [A] passed, the list becomes [A, B], and an
     * empty list leaves it unchanged. The same messages are merged into addedGoodsList through
     * mergeG20ErrorMessage.
     */
    private fun updateG20GoodsErrorMessage(messages: List<G20GoodsErrorMessage>) {
        _uiState.update { currentState ->
            currentState.copy(
                goodsErrorMessage = messages + currentState.goodsErrorMessage,
                addedGoodsList = mergeG20ErrorMessage(currentState.addedGoodsList, messages),
            )
        }
    }

    /**
     * Returns the use case's result unchanged; the callback object only turns each error case into
     * a matching event and never touches uiState.
     */
    suspend fun addToCartOrNot(goods: GoodsPanelData): G19ScreenParam? {
        return addToCartUseCase.invoke(
            goodsCode = goods.code,
            isLiquor = goods.isLiquor,
            object : AddToCartUseCase.OnErrorCallback {
                override suspend fun showLoginGuideDialog() {
                    _uiEvent.emit(G20CartUiEvent.G89LoginGuideDialog)
                }

                override suspend fun showDateOfBirthRegistrationDialog() {
                    _uiEvent.emit(G20CartUiEvent.ShowDateOfBirthRegistrationDialog)
                }

                override suspend fun showApiErrorDialog(throwable: Throwable) {
                    _uiEvent.emit(G20CartUiEvent.ApiError(throwable))
                }

                override suspend fun showCigaretteSubtotalOverDialog(max: Price) {
                    _uiEvent.emit(G20CartUiEvent.G86CigaretteSubtotalOverDialog(max))
                }

                override suspend fun showSubtotalOverMaxPriceDialog(max: Price) {
                    _uiEvent.emit(G20CartUiEvent.G86SubtotalOverMaxPriceDialog(max))
                }

                override suspend fun showBadRequestErrorDialog(badRequest: SevenNowApiException.BadRequest) {
                    _uiEvent.emit(G20CartUiEvent.G86BadRequestErrorDialog(badRequest))
                }
            },
        )
    }

    /**
     * Drops the replayed event, so a new collector does not get one that was already handled.
     */
    fun clearUiEventCache() {
        _uiEvent.resetReplayCache()
    }

    fun deleteGoods(goodsCode: String) {
        // launchWithLock receives updateIsProcessing as its Boolean callback; the use case gets
        // the lists, strings and s3Url as they stand when it is called.
        viewModelScope.launchWithLock({ updateIsProcessing(it) }) {
            runCatching {
                // The result replaces the lists, totals and messages wholesale; the fee comes from
                // raw through roundToInt, so 329.6 becomes 330 and a null fee stays null.
                delete20CartListUseCase.invoke(
                    goodsCode = goodsCode,
                    currentAddedGoodsList = uiState.value.addedGoodsList,
                    currentPickedGoodsList = uiState.value.pickedGoodsList,
                    forYouRecommendationRowData = uiState.value.forYouRecommendationRowData,
                    strings = uiState.value.g20UseCaseStrings,
                    s3Url = s3Url,
                )
            }.mapCatching {
                // カート編集処理
                _uiState.update { currentState ->
                    currentState.copy(
                        addedGoodsList = it.addedGoodsList,
                        pickedGoodsList = it.pickedGoodsList,
                        forYouRecommendationRowData = it.forYouRecommendationRowData,
                        cartListsStatus = it.cartListStatus,
                        taxExDeliveryFee = it.cartListStatus.deliveryFeeTaxEx?.raw?.roundToInt(),
                        goodsErrorMessage = it.g20GoodsErrorMessage,
                        g93CustomerReportInfo = G93CustomerReportInfo.ofG20(
                            cartListStatus = it.cartListStatus,
                        ),
                        freeDeliveryAreaMessage = generateFreeDeliveryAreaMessage(
                            freeDeliveryMsgDisplayType = it.cartListStatus.freeDeliveryMsgDisplayType,
                            minimumUsageShortagePrice = it.cartListStatus.minimumUsageShortagePrice,
                            freeShippingShortagePrice = it.cartListStatus.freeShippingShortagePrice,
                        ),
                    )
                }
                // The check reads the warning left in state after the main copy, so a protected
                // code set by a load or by validation is kept; other codes, including null, take
                // the deletion's warningErrorCode.
                if (shouldUpdateErrorCodeByUpdateCartList(uiState.value.warningMessageCode)) {
                    _uiState.update { currentState ->
                        currentState.copy(
                            warningMessageCode = it.warningErrorCode,
                        )
                    }
                }
                // The scroll is emitted before the footer count update, and both follow the state
                // change.
                _uiEvent.emit(G20CartUiEvent.ScrollToErrorArea)
                _uiEvent.emit(G20CartUiEvent.UpdateFooterCartCount)
            }.onFailure { throwable ->
                _uiEvent.emit(G20CartUiEvent.ApiError(throwable = throwable))
            }
        }
    }

    /**
     * Fills every section on success, including the recommendations (marked Found) and the login
     * status. It then applies errorMessagesFromG21, scrolls and shows the first pending dialog.
     */
    fun initCartList(registerDivision: String?, errorMessagesFromG21: List<G20GoodsErrorMessage>): Job =
        viewModelScope.launch {
            runCatching {
                getG20CartInitInfoUseCase.initCartList(registerDivision)
            }.mapCatching { info ->
                while (true) {
                    val currentState = _uiState.value
                    // withCigaretteFee takes codeValue2 of code-master row "0086", or the empty
                    // string if it is missing.
                    val updated = currentState.copy(
                        isLogin = memberRepository.isLoggedIn(),
                        initialCartList = info.initialCartInfo,
                        addedGoodsList = info.addedGoodsList,
                        pickedGoodsList = info.pickedGoodsList,
                        forYouRecommendationRowData = info.forYouRecommendationRowData,
                        forYouRecommendationListLoadingState = LoadingListState.Found,
                        taxExDeliveryFee = info.initialCartInfo.cartInfo?.reCalcTotalBean?.taxExDeliveryFee,
                        warningMessageCode = info.errorCode,
                        freeDeliveryAreaMessage = generateFreeDeliveryAreaMessage(
                            freeDeliveryMsgDisplayType = info.initialCartInfo.cartInfo?.reCalcTotalBean?.freeDeliveryMsgDisplayType,
                            minimumUsageShortagePrice = info.initialCartInfo.cartInfo?.reCalcTotalBean?.minimumUsageShortagePrice,
                            freeShippingShortagePrice = info.initialCartInfo.cartInfo?.reCalcTotalBean?.freeShippingShortagePrice,
                        ),
                        g93CustomerReportInfo = G93CustomerReportInfo.ofG20(
                            reCalcTotalBean = info.initialCartInfo.cartInfo?.reCalcTotalBean,
                        ),
                        g20CartInitInfoDialog = info.g20CartInitInfoDialog,
                        withCigaretteFee = propertyRepository.getCodeMasterRow("0086")?.codeValue2 ?: "",
                    )
                    if (_uiState.compareAndSet(currentState, updated)) {
                        break
                    }
                }
                // Applied after the compare-and-set, so the messages merge into the new
                // addedGoodsList.
                updateG20GoodsErrorMessage(errorMessagesFromG21)
                _uiEvent.emit(G20CartUiEvent.ScrollToErrorArea)
                // Puts at least 500 ms between ScrollToErrorArea and any dialog event.
                delay(500L)
                // Uses the flags from the loaded info, so at most one dialog is posted here even
                // when several flags are set.
                showDialogIfNeeded(info.g20CartInitInfoDialog)
                Timber.tag("g20").d("初期化完了")
            }.onFailure { e ->
                _uiState.update { currentState ->
                    currentState.copy(
                        forYouRecommendationListLoadingState = LoadingListState.NoResult,
                    )
                }
                _uiEvent.emit(G20CartUiEvent.ApiError(e))
            }
        }

    /**
     * Writes the key that init reads; when it is true, a view model later built from this handle
     * emits the login guide.
     */
    fun setShowG89Flag(value: Boolean) {
        savedStateHandle["showG89"] = value
    }

    /**
     * Checks the flags in a fixed order and acts only on the first one that is set: it stores a
     * copy with that flag false and posts its event. With both showCigaretteDialog and
     * showLiquorDialog true, only CigaretteDialog is posted, and the stored flags keep
     * showLiquorDialog true for a later call. With no flag set, nothing happens.
     */
    fun showDialogIfNeeded(g20CartInitInfoDialog: G20CartInitInfoDialog) {
        when {
            g20CartInitInfoDialog.showG88LoginSkipConfirmDialog -> {
                updateG20CartInitInfoDialog(g20CartInitInfoDialog.copy(showG88LoginSkipConfirmDialog = false))
                postEvent(G20CartUiEvent.G88LoginSkipConfirmDialog)
            }

            g20CartInitInfoDialog.showDeliveryAddressChangeGuideDialog -> {
                updateG20CartInitInfoDialog(g20CartInitInfoDialog.copy(showDeliveryAddressChangeGuideDialog = false))
                postEvent(G20CartUiEvent.DeliveryAddressChangeGuideDialog)
            }

            g20CartInitInfoDialog.showCigaretteDialog -> {
                updateG20CartInitInfoDialog(g20CartInitInfoDialog.copy(showCigaretteDialog = false))
                postEvent(G20CartUiEvent.CigaretteDialog)
            }

            g20CartInitInfoDialog.showLiquorDialog -> {
                updateG20CartInitInfoDialog(g20CartInitInfoDialog.copy(showLiquorDialog = false))
                postEvent(G20CartUiEvent.LiquorDialog)
            }
        }
    }

    /**
     * 商品のお気に入り状態を更新する.
     * @param goodsCode 更新商品コード
     * @param currentState 更新商品お気に入り状態(true: 登録済み, false: 未登録)
     * @param isRecommendArea おすすめエリアの商品かどうか
     */
    fun updateGoodsFavorite(goodsCode: String, currentState: Boolean, isRecommendArea: Boolean): Job = viewModelScope.launch {
        // Runs the suspending overload whose parameters start with isRecommendArea, and returns
        // the launched Job.
        updateGoodsFavorite(isRecommendArea, goodsCode, currentState)
    }

    /**
     * 商品数量を更新し、その後のカート情報を更新する.
     *
     * @param goodsCode 更新する商品コード
     * @param goodsQuantity 商品数量
     * @param minusButtonPushFlg true: 数量減算ボタン押下, false: その他
     */
    fun updateGoodsQuantity(goodsCode: String, goodsQuantity: Int, minusButtonPushFlg: Boolean) {
        // Results come back through three routes: a result handler for success,
        // updateGoodsQuantityErrors with messages and an enabled flag for a 400 error, and
        // emitGoodsQuantityApiError for other failures.
        viewModelScope.launchWithLock({ updateIsProcessing(it) }) {
            updateG20CartListUseCase.invoke(
                goodsCode = goodsCode,
                goodsQuantity = goodsQuantity,
                minusButtonPushFlg = minusButtonPushFlg,
                currentAddedGoodsList = uiState.value.addedGoodsList,
                currentPickedGoodsList = uiState.value.pickedGoodsList,
                forYouRecommendationRowData = uiState.value.forYouRecommendationRowData,
                strings = uiState.value.g20UseCaseStrings,
                onSuccess = UpdateGoodsQuantityResultHandler(this@G20CartViewModel),
                on400Exception = { messages, enabled -> updateGoodsQuantityErrors(messages, enabled) },
                onFailure = { throwable -> emitGoodsQuantityApiError(throwable) },
                s3Url = s3Url,
            )
        }
    }

    /**
     * Sets screen id "g20" and shelf "RECOMMEND" for the cart; updateRamKarteViewItem sets the
     * same screen id with an empty shelf.
     */
    fun updateRamKarteCart() {
        ramRepository.updateKarteScreenIdForCart("g20")
        ramRepository.updateKarteShelfIdForCart("RECOMMEND")
    }

    fun updateRamKarteViewItem() {
        ramRepository.updateKarteScreenIdForViewItem("g20")
        ramRepository.updateKarteShelfIdForViewItem("")
    }

    /**
     * 注文内容を検証する.
     */
    suspend fun validateOrder(): Boolean = suspendCoroutine { continuation ->
        viewModelScope.launch {
            // The caller stays suspended until the continuation is resumed. Each stopping branch
            // resumes false, and only validationResult can resume true. taxExDeliveryFee must
            // already be set by a load or an edit; if it is null, !! throws inside runCatching,
            // which leads to ApiError and false.
            runCatching {
                validateG20OrderUseCase.invoke(
                    taxExDeliveryFee = uiState.value.taxExDeliveryFee!!,
                    strings = uiState.value.g20UseCaseStrings,
                )
            }.mapCatching {
                // Login needed: posts the login guide and resumes false without reloading the
                // cart.
                if (it.isShowG89LoginGuideDialog) {
                    // 未ログのときは、ログイン処理に誘導する
                    postEvent(G20CartUiEvent.G89LoginGuideDialog)
                    continuation.resume(false)
                }
                // Fee changed: posts the dialog, starts the reload with the validation messages
                // and resumes false without waiting for the reload.
                if (it.isShowDeliveryFeeChangeDialog) {
                    // 配送料が異なる場合は、配送料変更の旨を伝えるアラートを表示させる
                    postEvent(G20CartUiEvent.DeliveryFeeChangeDialog)
                    initCartListByEventNo6(errorMessagesFromG21 = it.errorMessage)
                    continuation.resume(false)
                }
                // Price changed: the reload job is not joined, so the fixed 500 ms delay gives its
                // state time to land before the scroll is posted.
                if (it.isPriceChangedError) {
                    // 商品価格が変更された際、エラー値を更新します.
                    initCartListByEventNo6(errorMessagesFromG21 = it.errorMessage)
                    // エラーの反映を待つ
                    delay(500)
                    postEvent(G20CartUiEvent.ScrollToErrorArea)
                    continuation.resume(false)
                }
                // Copies the outcome, warning and goods errors into state, then resumes with
                // validationResult; ScrollToErrorArea is emitted after the caller is resumed.
                it.value?.let { value ->
                    _uiState.update { currentState ->
                        currentState.copy(
                            orderValidationResult = value.orderValidationResult,
                            warningMessageCode = value.warningMessageCode,
                            goodsErrorMessage = value.g20GoodsErrorMessage,
                        )
                    }
                    continuation.resume(value.validationResult)
                    _uiEvent.emit(G20CartUiEvent.ScrollToErrorArea)
                }
            }.onFailure {
                // This internal error, matched by the enum name against errorCode, navigates with
                // the URL from getUrl instead of showing an error; return@launch stops the generic
                // ApiError below from also being emitted.
                if (it is SevenNowApiException.InternalError &&
                    it.data?.errorCode == ApiErrorCode.LG_W_CSA0404.name
                ) {
                    // 案内画面へ遷移する
                    val url = getUrl()
                    _uiEvent.emit(G20CartUiEvent.NavigateToG84(url))
                    continuation.resume(false)
                    return@launch
                }
                // Any other failure, a null taxExDeliveryFee included, emits ApiError and resumes
                // false.
                _uiEvent.emit(G20CartUiEvent.ApiError(it))
                continuation.resume(false)
            }
        }
    }
}
