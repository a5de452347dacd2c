/*
 * Drives the map screen where a Proost delivery address is chosen, exposing one UI state flow and
 * one flow of events for navigation and errors. The suspending helpers wrap repository calls that
 * run in viewModelScope with suspendCoroutine. They resume with the result, or with null after
 * emitting an event, and they retry through retryCheck by calling themselves again. Calls that
 * send the center coordinates, postal code or delivery sequence number read them from the current
 * state, so callers must set those values first. Other helpers read and write store, token and
 * purchase-confirm data held in RAM.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import com.google.android.gms.maps.model.LatLng
import jp.co.sellalix.netcvs.customer.core.model.CigaretteAddressPositionSetting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase
import jp.co.sellalix.netcvs.customer.core.model.AddressType
import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.UpdateLoginDeliveryAddressInfoRequest
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.karte.KarteErrorIdType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

/**
 * The center is fixed and non-zero, so isCenterLatLngFetched is true in previews; mapAvailable is
 * false.
 */
val previewG05ProostAddressMapUiState = G05ProostAddressMapUiState(
  strResMap = previewStringResourceG05Map,
  cigaretteAddressInfo = CigaretteAddressPositionSetting(),
  centerLatLng = LatLng(35.68137123550516, 139.76732865303774),
  cigaretteLatLng = LatLng(35.68137123550516, 139.76732865303774),
  storeNo = null,
  cigarettePostalCode = null,
  mapAvailable = false,
  currentZoomValue = 17f,
  isProcessing = false,
  proostDeliverySeqNo = null
)

class G05ProostAddressMapViewModel(
    private val propertyRepository: PropertyRepository,
    private val storeRepository: StoreRepository,
    private val deliveryRepository: DeliveryRepository,
    private val ramRepository: RamRepository,
    private val memberRepository: MemberRepository,
    private val retryCheck: RetryCheck,
    private val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase,
) : ViewModel() {
    // Starts from the loading state, and init fills in the strings once they are fetched.
    private val _uiState = MutableStateFlow(G05ProostAddressMapUiState.loading)
    val uiState = _uiState.asStateFlow()

    // The shared flow has no replay, so events emitted while nothing collects are not delivered
    // later.
    private val _uiEvent = MutableSharedFlow<G05ScreenEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    init {
        // Requests every key in StringResourceG05 at construction.
        getStringResources(StringResourceG05.values().toList())
    }

    /**
     * 表示する文言取得処理
     * @param strResList 取得対象ResourceKeyリスト
     */
    private fun getStringResources(
        strResList: List<StringResource>
    ) = viewModelScope.launch {
        val resource = propertyRepository.getStringResources(strResList)
        _uiState.update { it.copy(strResMap = resource) }
    }

    // Fetches the address position setting and stores it in state, where it yields prefecture and
    // city, then returns it to the caller.
    suspend fun cigaretteAddressPositionSetting(): CigaretteAddressPositionSetting? = suspendCoroutine { continuation ->
        viewModelScope.launch {
            val resultOrError = runCatching { deliveryRepository.cigaretteAddressPositionSetting() }
            val error = resultOrError.exceptionOrNull()
            if (error == null) {
                val response = resultOrError.getOrThrow()
                Timber.i("API_CST007 onSuccess $response")
                _uiState.update { it.copy(cigaretteAddressInfo = response) }
                continuation.resume(response)
                return@launch
            }

            Timber.e("API_CST007 onFailure $error")

            // When retryCheck calls onRetryApi, the nested call's result resumes this
            // continuation. When retryCheck reports failure, that error is emitted as ApiError.
            retryCheck(
                error = error,
                onRetryApi = {
                    continuation.resume(cigaretteAddressPositionSetting())
                },
            ).onFailure { e ->
                _uiEvent.emit(G05ScreenEvent.ApiError(e))
            }
        }
    }

    /**
     * Only correctAddressInfo is cleared. All other purchase-confirm input stays as stored.
     */
    fun clearRamPurchaseConfirmCorrectAddressInfoData() {
        ramRepository.updatePurchaseConfirmScreenInputData(
            value = ramRepository.purchaseConfirmScreenInputData.copy(
                correctAddressInfo = null,
            ),
        )
    }

    suspend fun getAvailableStore(): AvailableStore? = suspendCoroutine { continuation ->
        viewModelScope.launch {
            runCatching {
                // The center and proostDeliverySeqNo are read from the state at call time, so they
                // must be updated before this is called.
                with(uiState.value) {
                    storeRepository.getAvailableStore(
                        latitude = centerLatLng.latitude.toString(),
                        longitude = centerLatLng.longitude.toString(),
                        handlingCigaretteFlg = true,
                        sortOrderCategory = "1",
                        deliverySeqNo = proostDeliverySeqNo,
                    )
                }
            }.fold(
                onSuccess = { continuation.resume(it) },
                onFailure = {
                    if (it is SevenNowApiException.BadRequest &&
                        it.hasErrorCode(ApiErrorCode.LG_W_CUS2144)
                    ) {
                        // KARTE 配送先設定エラー（プルーストKARTEのみ）
                        with(uiState.value) {
                            // For a BadRequest with LG_W_CUS2144, the address error is tracked
                            // using prefecture, city and postal code from the current state.
                            DefaultKarteTracker.addressError(
                                isLoggedIn(),
                                KarteErrorIdType.NOT_EXIST_ENTERABLE_STORE,
                                AddressType.PROOST_ADDRESS,
                                prefecture,
                                city,
                                cigarettePostalCode,
                                "g05",
                            )
                        }
                        // The screen is sent to G33 with noStoreFlg true.
                        _uiEvent.emit(
                            G05ScreenEvent.NavigateToG33Screen(
                                noStoreFlg = true,
                                addressJudgementSkipFlg = false,
                            ),
                        )
                        // Null here means the navigation event has already been emitted.
                        continuation.resume(null)
                    } else {
                        // Other errors go to retryCheck. A retry's result resumes the caller; a
                        // failed retry emits ApiError and yields null.
                        retryCheck(
                            error = it,
                            onRetryApi = { continuation.resume(getAvailableStore()) },
                        ).onFailure { e ->
                            _uiEvent.emit(G05ScreenEvent.ApiError(e))
                            // Only a failed retry resumes here; a successful one has resumed above.
                            continuation.resume(null)
                        }
                    }
                },
            )
        }
    }

    // Reverse-geocodes the given point and returns only its postal code.
    suspend fun getPostalCode(
        latLng: LatLng,
    ): String? = suspendCoroutine { continuation ->
        viewModelScope.launch {
            runCatching {
                deliveryRepository.getReverseGeocoding(
                    latitude = latLng.latitude,
                    longitude = latLng.longitude,
                ).postalCode
            }.onSuccess {
                continuation.resume(it)
            }.onFailure {
                // A failure is not retried: an information-request error dialog event is emitted
                // and null is returned.
                _uiEvent.emit(G05ScreenEvent.G05InformationRequestErrorDialog)
                continuation.resume(null)
            }
        }
    }

    // These read the store and delivery data shared in RAM; each is null when nothing is stored
    // there.
    fun getRamStoreName(): String? = ramRepository.enterStoreInfo?.storeName
    fun getRamStoreNo(): String? = ramRepository.enterStoreInfo?.storeNo
    fun getRegistDivision(): String? = ramRepository.deliveryListItem?.registDivision

    // Any failure counts as not logged in, and the stack trace is printed.
    suspend fun isLoggedIn(): Boolean = runCatching {
        memberRepository.isLoggedIn()
    }.onFailure {
        Timber.d("isLoggedIn: ${it.printStackTrace()}")
    }.getOrDefault(false)

    // The postal code stored here is what the KARTE address tags send.
    fun setCigarettePostalCode(cigarettePostalCode: String?) {
        _uiState.update {
            it.copy(
                cigarettePostalCode = cigarettePostalCode,
            )
        }
    }

    // True disables the footer button through enableFooterButton.
    fun updateIsProcessing(value: Boolean) {
        _uiState.update { it.copy(isProcessing = value) }
    }

    /**
     * ログイン配送先住所情報更新処理(プルースト住所へ変更)
     */
    suspend fun updateLoginDeliveryAddressInfo(): String? = suspendCoroutine { continuation ->
        viewModelScope.launch {
            runCatching {
                // Sends the current center with resistDivision "1" and the RAM transaction token,
                // or an empty string when RAM holds none.
                val request = with(uiState.value) {
                    UpdateLoginDeliveryAddressInfoRequest(
                        resistDivision = "1",
                        latitude = centerLatLng.latitude.toString(),
                        longitude = centerLatLng.longitude.toString(),
                        requestTransactionToken = getTransactionToken().orEmpty(),
                    )
                }
                deliveryRepository.updateDeliveryAddress(request)
            }.onSuccess {
                // After a successful update, the address is tracked using the current prefecture,
                // city, postal code and login status.
                with(uiState.value) {
                    // KARTEタグ送信
                    DefaultKarteTracker.address(
                        isLoggedIn(),
                        AddressType.PROOST_ADDRESS,
                        prefecture,
                        city,
                        cigarettePostalCode,
                        "g05",
                    )
                }
                // Resumes with the repository's response.
                continuation.resume(it)
            }.onFailure { throwable ->
                if (throwable is SevenNowApiException.BadRequest) {
                    // A token carried by a BadRequest is saved to RAM, where getTransactionToken
                    // reads it for the next request.
                    throwable.requestTransactionToken?.let {
                        ramRepository.updateTransactionToken(it)
                    }
                    // A BadRequest is never retried: it becomes UnexpectedError and null.
                    _uiEvent.emit(G05ScreenEvent.UnexpectedError)
                    continuation.resume(null)
                    return@launch
                } else if (throwable is SevenNowApiException.InternalError &&
                    throwable.data?.errorCode == ApiErrorCode.SC_W_CSA2273.name
                ) {
                    // For an InternalError with SC_W_CSA2273, the error page URL is fetched and
                    // the screen moves to G84 without retrying.
                    val url = getUrl()
                    _uiEvent.emit(G05ScreenEvent.NavigateToG84(url))
                    continuation.resume(null)
                    return@launch
                }
                // Only errors outside the two cases above reach retryCheck, and a successful retry
                // resumes with the nested call's result.
                retryCheck(
                    error = throwable,
                    onRetryApi = {
                        continuation.resume(updateLoginDeliveryAddressInfo())
                    },
                ).onFailure { e ->
                    _uiEvent.emit(G05ScreenEvent.ApiError(e))
                    continuation.resume(null)
                }
            }
        }
    }
    // Passes null to the use case and returns the URL it gives.
    private suspend fun getUrl(): String =
        getCustomerSystemErrorUrlUseCase(null)

    // The sequence number is sent with getAvailableStore, so it must be set before that call.
    fun updateProostDeliverySeqNo(proostDeliverySeqNo: Int) {
        _uiState.update { it.copy(proostDeliverySeqNo = proostDeliverySeqNo) }
    }

    // Writes to RAM, not to UI state.
    fun updateRamNearestStoreInfo(storeInfo: StoreInfo) {
        ramRepository.updateNearestStoreInfo(storeInfo)
    }

    // Only the UI state changes; the store in RAM is left as it is.
    fun updateStoreNo(storeNo: String) {
        _uiState.update { it.copy(storeNo = storeNo) }
    }
    // Reads the current token from RAM, which BadRequest responses can replace.
    private fun getTransactionToken(): String? = ramRepository.transactionToken

    // Applies the transformation atomically through update. Callers should return a copy rather
    // than mutate the var fields, because derived values are fixed when the state is built.
    fun updateUiState(update: (G05ProostAddressMapUiState) -> G05ProostAddressMapUiState) {
        _uiState.update { update(it) }
    }
}
