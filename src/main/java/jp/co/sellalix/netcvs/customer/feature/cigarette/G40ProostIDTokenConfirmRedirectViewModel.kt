/*
 * Runs the step after an ID token redirect: it verifies the token through the delivery repository,
 * checks the face-authorization flags, then picks the delivery address, fixes it against the
 * nearest store, updates the RAM repository, and emits a navigation event. Each API wrapper
 * bridges a coroutine launched in viewModelScope into a suspend call with suspendCoroutine,
 * resuming on success or after a retry, and otherwise emitting a G40ScreenEvent. State is shared
 * through the RAM repository and through screenParam, which is kept in the SavedStateHandle.
 * screenParam.idToken and faceAuthorizeOkFlg must be set before executeProostIdTokenRedirect runs.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable

import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase
import jp.co.sellalix.netcvs.customer.core.model.AddressType
import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.ProostIdTokenVerificationResponse
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import timber.log.Timber

/**
 * G40:プルーストIDトークン確認リダイレクトViewModel
 */
class G40ProostIDTokenConfirmRedirectViewModel(
    savedStateHandle: SavedStateHandle,
    private val deliveryRepository: DeliveryRepository,
    private val ramRepository: RamRepository,
    private val retryCheck: RetryCheck,
    private val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase
) : ViewModel() {

    // UI制御向け
    private val _uiEvent = MutableSharedFlow<G40ScreenEvent>()
    /**
     * The flow has no replay or buffer, so emit waits for active collectors and an event emitted
     * while nothing collects is dropped.
     */
    val uiEvent = _uiEvent.asSharedFlow() // 画面遷移やエラーに応じたUI制御用

    // 画面遷移パラメータ類
    @OptIn(SavedStateHandleSaveableApi::class)
    internal var screenParam by savedStateHandle.saveable { mutableStateOf(G40ScreenParam()) }

    // 内部DB(RAM)アクセス処理系
    private val ramEnterStoreInfo: StoreInfo? get() = ramRepository.enterStoreInfo
    /**
     * These getters read the repository on every access, so a later read sees updates made earlier
     * in the same sequence.
     */
    private val ramNearestStoreInfo: StoreInfo? get() = ramRepository.nearestStoreInfo

    private fun updateRamDeliveryListItem(deliveryListItem: DeliveryListItem) =
        ramRepository.updateDeliveryListItem(deliveryListItem)

    /**
     * 店舗番号と店舗名のみ残して他の項目は削除
     */
    private fun updateRamEnterStoreInfo(storeInfo: StoreInfo) = ramRepository.updateEnterStoreInfo(
        StoreInfo(
            storeNo = storeInfo.storeNo,
            storeName = storeInfo.storeName
        )
    )

    /**
     * 最寄店舗情報をRAMに格納
     */
    private fun updateRamNearestStoreInfo(storeInfo: StoreInfo?) {
        // Passing null clears the stored nearest store.
        ramRepository.updateNearestStoreInfo(storeInfo)
    }

    /**
     * [CST004] 配送先住所確定
     *
     * @param deliverySeqNo 配送先のSEQ番号（null時は1）
     */
    private suspend fun deliveryAddressFix(deliverySeqNo: Int?): Unit = suspendCoroutine { cont ->
        viewModelScope.launch {
            // If there is no nearest store number, storeNo!! throws inside runCatching, so that
            // case takes the failure path like an API error.
            runCatching {
                // 最寄り店舗の店舗番号
                val storeNo = ramNearestStoreInfo?.storeNo
                deliveryRepository.deliveryAddressFix(
                    deliverySeqNo = deliverySeqNo ?: 1,
                    storeNo = storeNo!!,
                    storeChangeFlg = false
                )
            }.onSuccess { deliveryRepositoryResult ->
                Timber.d("API_CST004 onSuccess $deliveryRepositoryResult")

                // Resuming lets executeProostIdTokenRedirect continue past its deliveryAddressFix
                // call.
                cont.resume(Unit)
            }.onFailure { throwable ->
                Timber.w("API_CST004 onFailure $throwable")

                // The branches that return@launch never resume cont, so the awaiting caller stays
                // suspended and the emitted event ends the sequence.
                when (throwable) {
                    is SevenNowApiException.BadRequest -> {
                        // A BadRequest may carry a new transaction token, which is stored before
                        // the dialog is shown.
                        throwable.requestTransactionToken?.run {
                            ramRepository.updateTransactionToken(this)
                        }
                        // 想定外エラーダイアログ表示
                        _uiEvent.emit(G40ScreenEvent.G95UnexpectedErrorDialog)
                        return@launch
                    }

                    is SevenNowApiException.InternalError -> {
                        // Only this error code skips the retry check; any other InternalError
                        // falls through to it.
                        if (throwable.data?.errorCode == ApiErrorCode.SC_W_CSA2273.name) {
                            // SC_W_CSA2273の場合はリトライせずエラー画面URLへ遷移
                            val uri = getCustomerSystemErrorUrlUseCase(null)
                            _uiEvent.emit(G40ScreenEvent.NavigateToG84(uri))
                            return@launch
                        }
                    }

                    else -> {}
                }

                // リトライ判定
                retryCheck(throwable) {
                    // The recursive call suspends until the nested attempt succeeds, and only then
                    // is the outer cont resumed.
                    cont.resume(deliveryAddressFix(deliverySeqNo))
                }.exceptionOrNull()?.let {
                    // APIエラー共通処理を呼び出し
                    _uiEvent.emit(G40ScreenEvent.ApiError(it))
                }
            }
        }
    }

    /**
     * [CST009] 配送先一覧取得
     */
    private suspend fun getDeliveryAddressList(): DeliveryAddressList = suspendCoroutine { cont ->
        viewModelScope.launch {
            runCatching {
                // Only BadRequest gets special handling below; every other failure goes to the
                // retry check.
                deliveryRepository.getDeliveryAddressList()
            }.onSuccess { deliveryRepositoryResult ->
                Timber.d("API_CST009 onSuccess $deliveryRepositoryResult")
                // The returned list is the only input used to choose the delivery address in
                // executeProostIdTokenRedirect.
                cont.resume(deliveryRepositoryResult)

            }.onFailure { throwable ->
                Timber.w("API_CST009 onFailure $throwable")

                when (throwable) {
                    is SevenNowApiException.BadRequest -> {
                        // 想定外エラーダイアログ表示
                        _uiEvent.emit(G40ScreenEvent.G95UnexpectedErrorDialog)
                        return@launch
                    }

                    else -> {}
                }

                // リトライ判定
                retryCheck(throwable) {
                    // As in deliveryAddressFix, the outer continuation is resumed with the nested
                    // attempt's result, so nested retries resolve from the inside out.
                    cont.resume(getDeliveryAddressList())
                }.exceptionOrNull()?.let {
                    // APIエラー共通処理を呼び出し
                    _uiEvent.emit(G40ScreenEvent.ApiError(it))
                }
            }
        }
    }

    /**
     * [CST013] プルースト WEB API:IDトークン検証API呼び出しとエラー処理
     *
     * @return ProostIdTokenVerificationResponse
     */
    suspend fun callApiProostIdTokenVerification(): ProostIdTokenVerificationResponse =
        suspendCoroutine { cont ->
            viewModelScope.launch {
                runCatching {
                    // The token comes from screenParam, so it must be set before this runs; a null
                    // token throws at idToken!! and goes through the retry check like an API
                    // failure.
                    val idToken = screenParam.idToken

                    Timber.d("API_CST013 request")

                    // This call has no error-type branches, so every failure goes straight to the
                    // retry check.
                    deliveryRepository.proostIdTokenVerification(idToken = idToken!!)
                }.onSuccess { testResponse ->
                    Timber.d("API_CST013 onSuccess $testResponse")

                    cont.resume(testResponse)
                }.onFailure { throwable ->
                    Timber.w("API_CST013 onFailure $throwable")

                    // リトライ判定
                    retryCheck(throwable) {
                        // If the block given to retryCheck runs, it re-calls this method, and the
                        // original caller gets the eventual response.
                        cont.resume(callApiProostIdTokenVerification())
                    }.exceptionOrNull()?.let {
                        // APIエラー共通処理を呼び出し
                        _uiEvent.emit(G40ScreenEvent.ApiError(it))
                    }
                }
            }
        }

    /**
     * 購入確認画面入力データのうち正しい住所情報のRAMデータを破棄
     */
    fun clearRamPurchaseConfirmCorrectAddressInfoData() {
        // copy replaces only correctAddressInfo and keeps every other field of the stored input
        // data.
        val ramData =  ramRepository.purchaseConfirmScreenInputData.copy(correctAddressInfo = null)
        ramRepository.updatePurchaseConfirmScreenInputData(ramData)
    }

    /**
     * プルーストIDトークンリダイレクト一連処理
     */
    fun executeProostIdTokenRedirect() {
        // The steps depend on each other: verification, flag checks, store fallback, address list,
        // address fix, RAM update, tracking, then the store comparison.
        viewModelScope.launch {
            // プルーストAPI:IDトークン検証API呼出
            val proostIdTokenVerificationResponse = callApiProostIdTokenVerification()

            // 顔認証OKフラグがtrueでない場合はG33へ
            val faceAuthOkFlg = screenParam.faceAuthorizeOkFlg
            // Both null and false count as not OK, so only an explicit true continues.
            if (faceAuthOkFlg != true) {
                // G33へ応答
                _uiEvent.emit(
                    G40ScreenEvent.NavigateToG33(
                        faceAuthorizeFailFlg = proostIdTokenVerificationResponse.faceAuthorizeFailFlg,
                        proostInaccessibleFlg = proostIdTokenVerificationResponse.proostInaccessibleFlg
                    )
                )
                return@launch
            }

            // 認証失敗フラグがfalseの場合のみ続行(true, null の場合はG33へ)
            val faceAuthFailFlag = proostIdTokenVerificationResponse.faceAuthorizeFailFlg
            // The response flag must be exactly false to continue; true or null both end here with
            // a G33 event.
            if (faceAuthFailFlag != false) {
                // G33へ応答
                _uiEvent.emit(
                    G40ScreenEvent.NavigateToG33(
                        faceAuthorizeFailFlg = proostIdTokenVerificationResponse.faceAuthorizeFailFlg,
                        proostInaccessibleFlg = proostIdTokenVerificationResponse.proostInaccessibleFlg
                    )
                )
                return@launch
            }


            // RAMデータ精査・格納
            // 最寄り店舗情報がない場合は入店店舗情報で補完
            if (ramNearestStoreInfo == null) {
                // If only the entry store is known, it becomes the nearest store, so the store
                // number for CST004 and the later comparison both use it.
                ramEnterStoreInfo?.also { updateRamNearestStoreInfo(it) }
            }

            // 対象住所情報の値更新のため、引き続きCST009を呼び出し取得
            val deliveryAddressList = getDeliveryAddressList()
            // Only the first item with registDivision "1" is used; if the list is empty or has no
            // such item, the unexpected-error dialog is shown.
            val deliveryListItem = deliveryAddressList.deliveryList.firstOrNull {
                // 登録区分が"1"の配送先
                it.registDivision == "1"
            } ?: run {
                // 該当する配送先がない場合は想定外エラー
                _uiEvent.emit(G40ScreenEvent.G95UnexpectedErrorDialog)
                return@launch
            }

            // 連動するアドレスのSEQ値を引数とし、CST004を呼び出し
            deliveryAddressFix(deliveryListItem.deliverySeqNo)

            // 購入確認の正しい住所RAMデータ破棄 ※RAMの配送先と異なる場合のみ実行
            if (ramRepository.deliveryListItem != deliveryListItem) {
                // The stored item is compared with equals, so the correct-address data is kept
                // only when the chosen item equals the one already in RAM.
                clearRamPurchaseConfirmCorrectAddressInfoData()
            }

            // 取得した配送先アドレスをRAM用データクラスに入れ替えて更新
            updateRamDeliveryListItem(deliveryListItem)

            // 店舗変更時の処理
            // 入店時の店舗と最寄り店舗の店舗番号を確認
            val enterStoreNo = ramEnterStoreInfo?.storeNo

            // 最寄り店舗の店舗番号
            val nearestStoreNo = ramNearestStoreInfo?.storeNo

            // 配送先登録イベント送信
            DefaultKarteTracker.address(
                isLoggedIn = true,
                addressType = AddressType.PROOST_ADDRESS,
                prefecture = deliveryListItem.prefectures,
                city = "${deliveryListItem.cityCountry}${deliveryListItem.townVillage ?: ""}${deliveryListItem.cityBlock ?: ""}",
                postalCode = deliveryListItem.postalCode,
                screenId = "g40"
            )

            // If both numbers are null, or the nearest store came from the entry-store fallback,
            // they match and the else branch clears the nearest store.
            if (enterStoreNo != nearestStoreNo) {
                // 店舗番号が異なる場合は最寄り店舗を入店店舗とする
                // カート変更イベント送信
                DefaultKarteTracker.cart(
                    isLoggedIn = true,
                    screenId = "g40"
                )
                // Only the store number and name are copied into the entry store, as
                // updateRamEnterStoreInfo drops all other fields.
                ramNearestStoreInfo?.also { updateRamEnterStoreInfo(it) }
            } else {
                // 最寄店舗情報をクリア
                updateRamNearestStoreInfo(null)
            }

            // G33へ応答
            _uiEvent.emit(
                G40ScreenEvent.NavigateToG33(
                    faceAuthorizeFailFlg = proostIdTokenVerificationResponse.faceAuthorizeFailFlg,
                    proostInaccessibleFlg = proostIdTokenVerificationResponse.proostInaccessibleFlg
                )
            )

        }
    }

}
