/*
 * Backs a cart-confirmation screen. init loads strings and limits, writes the screen's goods
 * quantity to the cart through CartRepository, then records view and cart events with
 * DefaultKarteTracker. The plus, minus and delete actions each compute a new cart total from
 * alreadyAddedToCartQuantity and displayOrderQuantity, send it, and fold the returned
 * CartListStatus and its error messages into the single uiState flow. Each action runs through
 * launchWithLock with updateInProcessing. Failures pass through retryCheck before g19ErrorHandling
 * either turns a BadRequest into messages or emits an ApiError event that waits for a collector.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG19CartErrorMessageUseCase
import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.karte.GoodsDataForKarte
import jp.co.sellalix.netcvs.customer.core.ui.extension.launchWithLock
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class G19CartConfirmViewModel(
    private val cartRepository: CartRepository,
    private val propertyRepository: PropertyRepository,
    private val getG19CartErrorMessageUseCase: GetG19CartErrorMessageUseCase,
    private val ramRepository: RamRepository,
    private val memberRepository: MemberRepository,
    private val retryCheck: RetryCheck
): ViewModel() {

    /**
     * Holds every screen value in one immutable state, and all changes go through update with
     * copy, so each writer builds on the latest value. It starts as Loading, and init rebuilds it
     * from Loading again, ignoring whatever was there before.
     */
    private val _uiState = MutableStateFlow(G19CartConfirmUiState.Loading)
    val uiState: StateFlow<G19CartConfirmUiState> = _uiState.asStateFlow()

    /**
     * Events are not replayed. An event emitted before the screen collects waits until a
     * collector subscribes, and is then delivered once.
     */
    private val _uiEvent = MutableSharedFlow<G19UiEvent>(replay = 0)
    val uiEvent: SharedFlow<G19UiEvent> = _uiEvent.asSharedFlow()

    /**
     * Because the wait suspends the caller, any coroutine that reports an error through here stays
     * suspended until a collector appears or viewModelScope is cancelled.
     */
    private suspend fun emitUiEvent(event: G19UiEvent) {
        _uiEvent.subscriptionCount.first { it > 0 }
        _uiEvent.emit(event)
    }

    /**
     * Must run before the cart actions, since they read the goodsCode and quantities stored here.
     * The cart call uses screenParam.quantity as the total, and on success
     * alreadyAddedToCartQuantity drops by one (quantity 3 becomes 2); later actions add
     * displayOrderQuantity on top of that value.
     */
    fun init(screenParam: G19ScreenParam) = viewModelScope.launch {
        // ストリング文言取得・変数定義
        val stringCodes = StringResourceG19.values().toList()
        val strings = propertyRepository.getStringResources(stringCodes)
        // Falls back to 99 when the code master value is missing or is not a whole number.
        val goodsLimit = propertyRepository.getCodeMasterValue1("0167")?.toIntOrNull() ?: 99
        // An absent property becomes an empty string rather than null.
        val s3Url = propertyRepository.getProperty("s3.url") ?: ""

        // 初期状態（loading）から画面パラメータで組み立て直す
        _uiState.update { _ ->
            (G19CartConfirmUiState.Loading.copy(
                strResMap = strings,
                cartGoodsLimit = goodsLimit,
                s3Url = s3Url,
                goodsCode = screenParam.goodsCode,
                alreadyAddedToCartQuantity = screenParam.quantity,
                priceChangeFlag = screenParam.priceChangeFlag
            ))
        }

        // カート一覧更新・エラー文言設定
        val cartListStatus = updateCartListForInit() ?: return@launch

        // Runs only when the cart update succeeded. On failure the early return leaves the state
        // as built above, with the undecremented quantity, and no tracking events are sent.
        _uiState.update { currentState ->
            currentState.copy(
                alreadyAddedToCartQuantity = currentState.alreadyAddedToCartQuantity.minus(1),
                cartListStatus = cartListStatus,
                errorMessageList = getG19CartErrorMessageUseCase.by200(listOf(), cartListStatus, currentState.g19UseCaseStrings, currentState.cartGoodsLimit, currentState.priceChangeFlag),
                showOrderQuantityArea = true
            )
        }

        // Looked up once and shared by both tracking calls below.
        val isLogin = memberRepository.isLoggedIn()

        linkViewEventToKARTE(isLogin)

        // The screen's goods code is reported as the added code here, whereas the quantity actions
        // pass null.
        linkCartEventToKARTE(cartListStatus, isLogin, _uiState.value.goodsCode)
    }

    /**
     * isInit only decides whether priceChangeFlag reaches by400Error, and every call after init
     * passes false. The callback handed to by400Error launches a separate coroutine to emit a
     * generic ApiError, so invoking it does not block the state update.
     */
    private suspend fun g19ErrorHandling(error: Throwable, isInit: Boolean) {
        if (error is SevenNowApiException.BadRequest) {
            _uiState.update { currentState ->
                currentState.copy(
                    errorMessageList =
                    getG19CartErrorMessageUseCase.by400Error(
                        error.errorCodeList,
                        currentState.cartListStatus,
                        currentState.g19UseCaseStrings,
                        { viewModelScope.launch { emitUiEvent(G19UiEvent.ApiError(SevenNowApiException.Other())) } },
                        currentState.cartGoodsLimit,
                        isInit && _uiState.value.priceChangeFlag
                    )
                )
            }
        } else {
            // 400以外のエラーはAPIエラーとして通知
            emitUiEvent(G19UiEvent.ApiError(error))
        }
    }


    fun deleteGoods(goodsCode: String, onSuccess: () -> Unit) {
        viewModelScope.launchWithLock(::updateInProcessing) {
            // Decided before the cart call. With alreadyAddedToCartQuantity 0 the item is removed;
            // with 2 the cart is set back to 2, dropping whatever this screen added.
            val isDelete = uiState.value.alreadyAddedToCartQuantity == 0

            runCatching {
                // カート内数量が0なら削除、それ以外は元の数量で更新する
                var cartListStatus: CartListStatus
                if (isDelete) {
                    cartListStatus = cartRepository.deleteCartList(goodsCode)
                } else {
                    cartListStatus = cartRepository.updateCartList(
                        goodsCode,
                        uiState.value.alreadyAddedToCartQuantity,
                        true
                    )
                }
                cartListStatus
            }
                .onSuccess {
                    // The caller's callback runs before the login lookup and tracking. The deleted
                    // code is reported only when the item was removed, not when its quantity was
                    // reset.
                    onSuccess()
                    val isLogin = memberRepository.isLoggedIn()
                    linkCartEventToKARTE(it, isLogin, null, if (isDelete) goodsCode else null)
                }
                .onFailure { throwable ->
                    retryCheck(throwable) { deleteGoods(goodsCode, onSuccess) }
                        .onFailure {
                            // Once retries fail, a failed removal always surfaces as an ApiError
                            // event, while a failed reset may instead become error messages
                            // through g19ErrorHandling.
                            if (isDelete) {
                                emitUiEvent(G19UiEvent.ApiError(it))
                            } else {
                                g19ErrorHandling(it, false)
                            }
                        }
                }
        }
    }


    /**
     * Sends the displayed total plus one, so alreadyAddedToCartQuantity 2 and displayOrderQuantity
     * 1 request 4. A failure is retried by calling this method again, which starts a new launch
     * through launchWithLock.
     */
    fun addGoodsQuantity(goodsCode: String) {
        viewModelScope.launchWithLock(::updateInProcessing) {
            runCatching {
                cartRepository.updateCartList(
                    goodsCode,
                    uiState.value.alreadyAddedToCartQuantity.plus(uiState.value.displayOrderQuantity).plus(1),
                    false
                )
            }
                .onSuccess {
                    // 数量エラー（CL_CUS0011・CL_CUS1600）が含まれるかの判定
                    val isQuantityError = it.errorCodeList.any { error ->
                        listOf(ApiErrorCode.CL_CUS0011, ApiErrorCode.CL_CUS1600).contains(error)
                    }

                    // A successful response can still carry error codes. Only CL_CUS0011 or
                    // CL_CUS1600 are treated as a rejected quantity.
                    if (it.errorCodeList.isEmpty()) {
                        // エラー無しの場合は表示数量を加算し、数量変更済みにする
                        _uiState.update { currentState ->
                            currentState.copy(
                                cartListStatus = it,
                                errorMessageList = getG19CartErrorMessageUseCase.by200(listOf(), it, currentState.g19UseCaseStrings, currentState.cartGoodsLimit),
                                displayOrderQuantity = currentState.displayOrderQuantity.plus(1),
                                isQuantityChanged = true
                            )
                        }
                    } else {
                        // Other codes still count as an accepted increase, so the counter moves
                        // while the messages show the codes.
                        _uiState.update { currentState ->
                            currentState.copy(
                                cartListStatus = it,
                                errorMessageList = getG19CartErrorMessageUseCase.by200(listOf(), it, currentState.g19UseCaseStrings, currentState.cartGoodsLimit),
                                // 数量エラー時は表示数量と変更フラグを据え置く
                                displayOrderQuantity = if (isQuantityError) currentState.displayOrderQuantity else currentState.displayOrderQuantity.plus(1),
                                isQuantityChanged = if (isQuantityError) currentState.isQuantityChanged else true
                            )
                        }

                        // The cart may now hold the rejected total, so it is written back to the
                        // displayed total. Returning here also skips the cart tracking event.
                        if (isQuantityError) {
                            // 数量エラー時はカートの数量を復元して終了
                            restoreGoodsQuantity(it.errorCodeList)
                            return@launchWithLock
                        }
                    }

                    val isLogin = memberRepository.isLoggedIn()
                    linkCartEventToKARTE(it, isLogin, null)
                }
                .onFailure { throwable ->
                    retryCheck(throwable) {
                        addGoodsQuantity(goodsCode)
                    }
                        .onFailure {
                            // Runs before g19ErrorHandling because by400Error reads cartListStatus
                            // from the state, so it sees the error codes as adjusted here.
                            plusButtonEnableControl(it)
                            g19ErrorHandling(it, false)
                        }
                }
        }
    }

    /**
     * Mirrors addGoodsQuantity with the total minus one, so 2 and 3 request 4. Unlike it, every
     * successful response decrements the counter whatever error codes it carries, and the call
     * passes true as the third argument.
     */
    fun removeGoodsQuantity(goodsCode: String) {
        viewModelScope.launchWithLock(::updateInProcessing) {
            runCatching {
                cartRepository.updateCartList(goodsCode, uiState.value.alreadyAddedToCartQuantity.plus(uiState.value.displayOrderQuantity).minus(1), true)
            }
                .onSuccess {
                    _uiState.update { currentState ->
                        currentState.copy(
                            cartListStatus = it,
                            errorMessageList = getG19CartErrorMessageUseCase.by200(listOf(), it, currentState.g19UseCaseStrings, currentState.cartGoodsLimit),
                            displayOrderQuantity = currentState.displayOrderQuantity.minus(1),
                            isQuantityChanged = true
                        )
                    }

                    val isLogin = memberRepository.isLoggedIn()
                    linkCartEventToKARTE(it, isLogin, null)
                }
                .onFailure { throwable ->
                    retryCheck(throwable) {
                        removeGoodsQuantity(goodsCode)
                    }
                        .onFailure {
                            plusButtonEnableControl(it)
                            g19ErrorHandling(it, false)
                        }
                }
        }
    }

    // 数量エラー時に表示中の数量でカートを更新し直し、受け取ったエラーコードで文言を設定する
    private suspend fun restoreGoodsQuantity(errorCodeList: List<ApiErrorCode>) {
        // addGoodsQuantity left displayOrderQuantity unchanged on a quantity error, so 2 and 1
        // write 3 back. The rejected call's codes are passed to by200 in place of the empty list
        // the other callers use.
        runCatching {
            cartRepository.updateCartList(uiState.value.goodsCode, uiState.value.alreadyAddedToCartQuantity.plus(uiState.value.displayOrderQuantity), true)
        }
            .onSuccess {
                _uiState.update { currentState ->
                    currentState.copy(
                        errorMessageList = getG19CartErrorMessageUseCase.by200(errorCodeList, it, currentState.g19UseCaseStrings, currentState.cartGoodsLimit),
                        cartListStatus = it
                    )
                }
            }
            .onFailure { throwable ->
                retryCheck(throwable) {
                    // Retries call this suspend function directly rather than launching a new
                    // locked action.
                    restoreGoodsQuantity(errorCodeList)
                }
                    .onFailure {
                        plusButtonEnableControl(it)
                        g19ErrorHandling(it, false)
                    }
            }
    }

    /**
     * Only a BadRequest changes state; other errors leave cartListStatus as it is. When either
     * listed code is present, the whole list is kept, including any other codes in it.
     */
    private fun plusButtonEnableControl(exception: Throwable) {
        // CL_CSA2202・CL_CUS0009の場合のみエラーコードを保持し、それ以外はクリアする
        if (exception is SevenNowApiException.BadRequest) {
            var cls: List<ApiErrorCode> = listOf()

            if (exception.errorCodeList.contains(ApiErrorCode.CL_CSA2202) || exception.errorCodeList.contains(ApiErrorCode.CL_CUS0009)) {
                cls = (exception.errorCodeList)
            }

            _uiState.update { currentState ->
                currentState.copy(
                    cartListStatus = currentState.cartListStatus.copy(errorCodeList = cls)
                )
            }
        }
    }

    /**
     * Store number and name are null when ramRepository holds no entered store.
     */
    private fun linkViewEventToKARTE(isLogedIn: Boolean) {
        DefaultKarteTracker.view(
            screenName = "カート確認モーダル",
            isLoggedIn = isLogedIn,
            storeNo = ramRepository.enterStoreInfo?.storeNo,
            storeName = ramRepository.enterStoreInfo?.storeName
        )
    }

    private fun linkCartEventToKARTE(
        shoppingCartStatus: CartListStatus,
        isLogin: Boolean,
        addGoodsCode: String?,
        deleteGoodsCode: String? = null,
    ) {
        // Picked goods come first, then added goods, and the non-empty flag passed next is derived
        // from this combined list.
        val addGoodsList = (shoppingCartStatus.pickedGoodsList + shoppingCartStatus.addGoodsList).map { with(GoodsDataForKarte) { it.toGoodsDataForKarte() } }
        // Screen and shelf IDs are read from ramRepository at send time, so the event carries
        // whatever values are stored there at that moment.
        DefaultKarteTracker.cart(isLogin, shoppingCartStatus.subtotalFeeTaxEx, shoppingCartStatus.totalQuantityInCart, addGoodsList.isNotEmpty(), addGoodsList, addGoodsCode, deleteGoodsCode, ramRepository.karteScreenIdForCart, ramRepository.karteShelfIdForCart)
    }

    // 初期表示時のカート更新。失敗時はリトライ後にエラー処理を行い、取得できなければnullを返す
    private suspend fun updateCartListForInit(): CartListStatus? {
        // Retries recurse through retryCheck. When the final result is a failure, g19ErrorHandling
        // runs with isInit true so that priceChangeFlag can shape the 400 messages, and the
        // returned null tells init to stop.
        return runCatching {
            // Uses the quantity taken from the screen parameters, before init decrements it.
            cartRepository.updateCartList(uiState.value.goodsCode, uiState.value.alreadyAddedToCartQuantity, false)
        }
            .recoverCatching {
                retryCheck(it) {
                    updateCartListForInit()
                }.also { value ->
                    value.onFailure {
                        g19ErrorHandling(it, true)
                    }
                }.getOrNull()
            }.getOrNull()
    }

    /**
     * Passed to launchWithLock by each cart action, and it only sets isProcessing in the state.
     */
    fun updateInProcessing(isProcessing: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(isProcessing = isProcessing)
        }
    }

}
