/*
 * Backs the delivery-address input screen. It keeps the form in a StateFlow, fills four cascading
 * address dropdowns from postal-code and area lookups, checks the free-text fields, and writes the
 * confirmed address and nearest store into the RAM repository. The usual order is as follows:
 * setG06NavigationArgs copies the navigation args from RAM into state, postCodeSearch fills every
 * layer, and each updateSelected is followed by the next lower lookup, which replaces the lists
 * beneath it. Failed calls go through retryCheck first. Errors that stay unrecovered reach the
 * screen as one-shot events on uiEvent.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateInputUseCase
import jp.co.sellalix.netcvs.customer.core.model.AddressType
import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.ram.G06NavigationArgs
import jp.co.sellalix.netcvs.customer.core.ui.DropDownMenuOptions
import jp.co.sellalix.netcvs.customer.core.ui.MenuItem
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class G06AddressInputViewModel(
    private val propertyRepository: PropertyRepository,
    internal val deliveryRepository: DeliveryRepository,
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
    internal val retryCheck: RetryCheck,
    private val validateInputUseCase: ValidateInputUseCase,
    private val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase
) : ViewModel() {

    /**
     * Starts in the loading state. Later updates only copy fields over it, so any field not set by
     * a lookup or setter keeps its loading value.
     */
    private val _uiState = MutableStateFlow(G06AddressInputUiState.loading)
    val uiState = _uiState.asStateFlow()

    /**
     * The flow has no replay and no buffer. If nothing is collecting when emit runs, the event is
     * dropped; while a collector is busy, emit suspends the emitting coroutine.
     */
    internal val _uiEvent = MutableSharedFlow<G06ScreenEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    init {
        // String resources load asynchronously. strResMap can still be empty when the first states
        // are drawn.
        getStringResources(StringResourceG06.entries)
    }

    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val strResMap = propertyRepository.getStringResources(strResList)
        _uiState.update { it.copy(strResMap = strResMap) }
    }

    internal fun getTransactionToken(): String {
        return ramRepository.transactionToken.toString()
    }

    internal suspend fun getUrl(): String {
        return getCustomerSystemErrorUrlUseCase(null)
    }

    /**
     * Requires setG06NavigationArgs to have set latitude and longitude first. Without them the
     * checkNotNull calls throw before anything is written to RAM.
     */
    private fun updateRamDeliveryListItem(deliverySeqNo: Int?) {
        val uiState = uiState.value

        // Null coordinates throw IllegalStateException here.
        ramRepository.updateDeliveryListItem(
            DeliveryListItem(
                deliverySeqNo = deliverySeqNo,
                postalCode = uiState.postalCode,
                prefectures = uiState.prefecture.selected?.name,
                cityCountry = uiState.cityCountry.selected?.name,
                townVillage = uiState.replacedTownVillageName,
                cityBlock = uiState.replacedCityBlockName,
                address = uiState.banchi,
                building = uiState.buildingAndRoomNumber,
                label = uiState.addressLabel,
                latitude = checkNotNull(uiState.latitude),
                longitude = checkNotNull(uiState.longitude)
            )
        )
    }

    private fun updateRamStoreInfo() {
        val uiState = uiState.value
        ramRepository.updateEnterStoreInfo(
            StoreInfo(
                storeNo = uiState.nearestStoreNo,
                storeName = uiState.nearestStoreName
            )
        )
    }

    /**
     * A null token is ignored, so the previously stored token stays in place.
     */
    internal fun updateTransactionToken(requestTransactionToken: String?) {
        requestTransactionToken?.let {
            ramRepository.updateTransactionToken(requestTransactionToken)
        }
    }

    fun clearRamPurchaseConfirmScreenInputData() {
        val currentData = ramRepository.purchaseConfirmScreenInputData
        ramRepository.updatePurchaseConfirmScreenInputData(
            currentData.copy()
        )
    }

    /**
     * 配送先住所を確定する
     */
    suspend fun deliveryAddressFix(
        deliverySeqNo: Int,
        lastSearchedNearestStoreNo: String,
        errorCheck: Boolean
    ): Unit? = deliveryAddressFixInlined(deliverySeqNo, lastSearchedNearestStoreNo, errorCheck)

    /**
     * 丁目の選択肢リストを取得する
     * @param townVillageOption 選択された町域
     */
    suspend fun getCityBlock(townVillageOption: MenuItem): Boolean = withContext(viewModelScope.coroutineContext) {
        // Runs in the ViewModel's scope context, so clearing the ViewModel cancels the request. A
        // missing prefecture or city selection throws inside runCatching and is handled like an
        // API failure.
        runCatching {
            deliveryRepository.getAreaLocationInfo(
                "3",
                _uiState.value.postalCode,
                checkNotNull(_uiState.value.prefecture.selected).code,
                checkNotNull(_uiState.value.cityCountry.selected).code,
                townVillageOption.code
            )
        }.onSuccess { areaLocationInfo ->
            _uiState.update { old ->
                old.copy(
                    cityBlock = DropDownMenuOptions.of(
                        areaLocationInfo.cityBlockList?.map { entity ->
                            MenuItem.of(entity)
                        } ?: listOf()
                    )
                )
            }
        }.recoverCatching { e ->
            retryCheck(e) { getCityBlock(townVillageOption) }.onFailure {
                // retryCheck returns a Result. On failure the original exception e is emitted, and
                // getOrThrow rethrows so that isSuccess becomes false. If the retried call
                // succeeds, the method returns true.
                _uiEvent.emit(G06ScreenEvent.ApiError(e))
            }.getOrThrow()
        }.isSuccess
    }

    /**
     * 市区町村の選択肢リストを取得する
     * @param prefectureOption 選択された都道府県
     */
    suspend fun getCityCountry(prefectureOption: MenuItem): Boolean = withContext(viewModelScope.coroutineContext) {
        // A new prefecture replaces the city, town and block lists in one update. This stops lower
        // lists from an earlier prefecture from staying selectable.
        runCatching {
            deliveryRepository.getAreaLocationInfo(
                "1",
                _uiState.value.postalCode,
                prefectureOption.code
            )
        }.onSuccess { areaLocationInfo ->
            _uiState.update { old ->
                old.copy(
                    cityCountry = DropDownMenuOptions.of(areaLocationInfo.cityCountryList?.map { entity ->
                        MenuItem.of(entity)
                    } ?: listOf()),
                    townVillage = DropDownMenuOptions.of(areaLocationInfo.townVillageList?.map { entity ->
                        MenuItem.of(entity)
                    } ?: listOf()),
                    cityBlock = DropDownMenuOptions.of(
                        areaLocationInfo.cityBlockList?.map { entity ->
                            MenuItem.of(entity)
                        } ?: listOf()
                    )
                )
            }
        }.recoverCatching { e ->
            retryCheck(e) { getCityCountry(prefectureOption) }.onFailure {
                // Same recovery as getCityBlock: a retry that is accepted and succeeds yields
                // true, and otherwise the original error is emitted and the result is false.
                _uiEvent.emit(G06ScreenEvent.ApiError(e))
            }.getOrThrow()
        }.isSuccess
    }

    /**
     * 住所リストを取得する
     */
    suspend fun getDeliveryAddressList(): DeliveryAddressList? = getDeliveryAddressListInlined()

    /**
     * RAMのEnterStoreInfoを取得する
     */
    fun getRamEnterStoreInfo(): StoreInfo? {
        return ramRepository.enterStoreInfo
    }

    /**
     * 町域の選択肢リストを取得する
     * @param cityCountryOption 選択された市区町村
     */
    suspend fun getTownVillage(cityCountryOption: MenuItem): Boolean {
        // A new city replaces only the town and block lists and leaves the prefecture and city
        // options as they are. The prefecture selection must already be set, or checkNotNull fails
        // into the recovery path.
        return withContext(viewModelScope.coroutineContext) {
            runCatching {
                deliveryRepository.getAreaLocationInfo(
                    "2",
                    _uiState.value.postalCode,
                    checkNotNull(_uiState.value.prefecture.selected).code,
                    cityCountryOption.code
                )
            }.onSuccess { areaLocationInfo ->
                _uiState.update { old ->
                    old.copy(
                        townVillage = DropDownMenuOptions.of(areaLocationInfo.townVillageList?.map { entity ->
                            MenuItem.of(entity)
                        } ?: listOf()),
                        cityBlock = DropDownMenuOptions.of(
                            areaLocationInfo.cityBlockList?.map { entity ->
                                MenuItem.of(entity)
                            } ?: listOf())
                    )
                }
            }.recoverCatching { e ->
                retryCheck(e) { getTownVillage(cityCountryOption) }.onFailure {
                    // The error emitted is the first exception, not one thrown by the retry.
                    _uiEvent.emit(G06ScreenEvent.ApiError(e))
                }.getOrThrow()
            }.isSuccess
        }
    }

    /**
     * ログイン済みかを判定する
     * @return ログイン済みの場合はtrue、未ログインの場合は、false
     */
    suspend fun isLoggedIn(): Boolean {
        return memberRepository.isLoggedIn()
    }

    /**
     * 郵便番号検索を実施し、住所の選択肢リストを更新する
     */
    fun postCodeSearch(): Job = viewModelScope.launch {
        // Returns without doing anything if RAM holds no navigation args or they have no postal
        // code. In that case the dropdowns keep whatever they held before.
        val g06NavigationArgs = ramRepository.g06NavigationArgs ?: return@launch
        g06NavigationArgs.postalCode?.let { postalCode ->
            runCatching {
                // The postal code comes from the RAM args, not from uiState.postalCode. The later
                // layer lookups use the uiState copy, which setG06NavigationArgs fills.
                deliveryRepository.postCodeSearch(postalCode)
            }.onSuccess { postCodeSearch ->
                _uiState.update { old ->
                    old.copy(
                        prefecture = DropDownMenuOptions.of(
                            postCodeSearch.prefectureList?.map { entity ->
                                MenuItem.of(
                                    entity
                                )
                            } ?: listOf()),
                        cityCountry = DropDownMenuOptions.of(
                            postCodeSearch.cityCountryList?.map { entity ->
                                MenuItem.of(
                                    entity
                                )
                            } ?: listOf()),
                        townVillage = DropDownMenuOptions.of(
                            postCodeSearch.townVillageList?.map { entity ->
                                MenuItem.of(
                                    entity
                                )
                            } ?: listOf()),
                        cityBlock = DropDownMenuOptions.of(
                            postCodeSearch.cityBlockList?.map { entity ->
                                MenuItem.of(
                                    entity
                                )
                            } ?: listOf()).let { options ->
                            // An address being edited keeps its saved 丁目; a new one starts at the first.
                            options.copy(selected = options.list.find { it.name == g06NavigationArgs.deliveryListItem?.cityBlock } ?: options.selected)
                        }
                    )
                }
            }.onFailure { e ->
                when (e) {
                    is SevenNowApiException.InternalError -> {
                        // This one API error code does not go through retry. It sends the user
                        // back to the previous screen instead.
                        if (e.data?.errorCode == ApiErrorCode.LG_W_CUS0338.name) {
                            // 遷移引数を更新する
                            val currentUiState = uiState.value
                            // Only latitude, longitude and postal code are passed to the new args.
                            // Coordinates round-trip through the string form set by
                            // setG06NavigationArgs, for example 35.68 becomes "35.68" and then
                            // 35.68 again, and missing ones become 0.0.
                            ramRepository.updateG06NavigationArgs(
                                G06NavigationArgs(
                                    latitude = currentUiState.latitude?.toDouble() ?: 0.0,
                                    longitude = currentUiState.longitude?.toDouble() ?: 0.0,
                                    postalCode = postalCode,
                                )
                            )
                            _uiEvent.emit(G06ScreenEvent.PopBackToG04WithAddressFailure)
                            // Returning here skips the general retry below, so the screen never
                            // gets an ApiError for this code.
                            return@launch
                        }
                    }

                    else -> Unit
                }

                // The retry relaunches the whole search as a new Job. The inner e shadows the
                // outer one, so the emitted error is the failure that retryCheck reports.
                retryCheck(e) { postCodeSearch() }.onFailure { e ->
                    _uiEvent.emit(G06ScreenEvent.ApiError(e))
                }
            }
        }
    }

    /**
     * When RAM has no args, the text fields reset to "", the coordinates and nearest store become
     * null and purchaseConfirmationFlag becomes false. Lookup and RAM-update methods depend on the
     * postalCode and coordinates set here.
     */
    fun setG06NavigationArgs() {
        val data = ramRepository.g06NavigationArgs
        _uiState.update { old ->
            old.copy(
                postalCode = data?.postalCode ?: "",
                banchi = data?.deliveryListItem?.address ?: "",
                buildingAndRoomNumber = data?.deliveryListItem?.building ?: "",
                addressLabel = data?.deliveryListItem?.label ?: "",
                deliveryListItem = data?.deliveryListItem,
                latitude = data?.latitude?.toString(),
                longitude = data?.longitude?.toString(),
                nearestStoreNo = data?.nearestStore?.storeNo,
                nearestStoreName = data?.nearestStore?.storeName,
                purchaseConfirmationFlag = data?.purchaseConfirmationFlag ?: false
            )
        }
    }

    /**
     * Reads the address from the RAM delivery item rather than from uiState. It reports whatever
     * updateRamInfo last stored; if nothing has been stored, the prefecture, city and postal code
     * are null.
     */
    fun trackKarteAddress(isDelivery: Boolean) {
        val type = AddressType.SEVENNOW_ADDRESS
        val prefectures = ramRepository.deliveryListItem?.prefectures
        val cityCountry = ramRepository.deliveryListItem?.cityCountry
        val postalCode = ramRepository.deliveryListItem?.postalCode
        DefaultKarteTracker.address(
            isDelivery,
            type,
            prefectures,
            cityCountry,
            postalCode,
            "g06"
        )
    }

    fun trackKarteCart() {
        DefaultKarteTracker.cart(true, "g06")
    }

    fun trackKarteView() {
        // Launched in the scope because the login check suspends, which lets the method be called
        // from non-suspending UI code.
        viewModelScope.launch {
            val isLoggedIn = isLoggedIn()
            DefaultKarteTracker.view(
                "お届け先入力",
                isLoggedIn,
                getRamEnterStoreInfo()?.storeNo,
                getRamEnterStoreInfo()?.storeName
            )
        }
    }

    fun updateAddressLabel(value: String) {
        _uiState.update {
            it.copy(addressLabel = value)
        }
    }

    fun updateBanchi(value: String) {
        _uiState.update {
            it.copy(
                banchi = value,
            )
        }
    }

    fun updateBuildingAndRoomNumber(value: String) {
        _uiState.update {
            it.copy(buildingAndRoomNumber = value)
        }
    }

    fun updateIsProcessing(value: Boolean) {
        _uiState.update {
            it.copy(isProcessing = value)
        }
    }

    suspend fun updateLoginDeliveryAddressInfo(): Result<String> = updateLoginDeliveryAddressInfoBlock()

    /**
     * The delivery item is written before the store info. If the coordinates are missing, the
     * exception from the first step also skips the store update.
     */
    fun updateRamInfo(deliverySeqNo: Int?) {
        // RAMの配送先住所を更新する
        updateRamDeliveryListItem(deliverySeqNo)
        // RAMの店舗情報を更新する
        updateRamStoreInfo()
    }

    /**
     * Only the selected item of the named layer changes. Lower layers keep their lists and
     * selections until a getCityCountry, getTownVillage or getCityBlock call replaces them, so
     * callers must trigger that lookup themselves.
     */
    fun updateSelected(addressLayer: AddressLayer, menuItem: MenuItem?) {
        _uiState.update { old ->
            when (addressLayer) {
                AddressLayer.Prefecture -> {
                    old.copy(
                        prefecture = old.prefecture.copy(
                            selected = menuItem
                        )
                    )
                }

                AddressLayer.CityCountry -> {
                    old.copy(
                        cityCountry = old.cityCountry.copy(
                            selected = menuItem
                        )
                    )
                }

                AddressLayer.TownVillage -> {
                    old.copy(
                        townVillage = old.townVillage.copy(
                            selected = menuItem
                        )
                    )
                }

                AddressLayer.CityBlock -> {
                    old.copy(
                        cityBlock = old.cityBlock.copy(
                            selected = menuItem
                        )
                    )
                }
            }
        }
    }

    suspend fun updateUnLoginDeliveryAddressInfo(): Result<String> = updateUnLoginDeliveryAddressInfoBlock()

    /**
     * All three checks run before the state update, so every field's error flag is refreshed even
     * when an earlier field fails. For example, an invalid banchi with valid building and label
     * sets the flags to false, true, true.
     */
    fun validateTextFields(): Boolean {
        val isBanchiValid = !validateInputUseCase.isError(uiState.value.banchi)
        val isBuildingValid = !validateInputUseCase.isError(uiState.value.buildingAndRoomNumber)
        val isAddressLabelValid = !validateInputUseCase.isError(uiState.value.addressLabel)

        _uiState.update {
            it.copy(
                isValidBanchi = isBanchiValid,
                isValidBuildingAndRoomNumber = isBuildingValid,
                isValidAddressLabel = isAddressLabelValid
            )
        }

        // Returns true only when all three fields pass. In the example above it returns false.
        return listOf(isBanchiValid, isBuildingValid, isAddressLabelValid).all { it }
    }
}
