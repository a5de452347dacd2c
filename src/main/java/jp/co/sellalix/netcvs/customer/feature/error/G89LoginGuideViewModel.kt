/*
 * Runs the login step of the login guide screen and reports each outcome as an event on one shared
 * flow. On creation it loads this screen's strings and emits the login dialog event. login then
 * goes in order: fetch a member token, save a session token, record the member number, send the
 * FCM token, load member info and pass it to two analytics trackers, and update the delivery
 * address registration. navigate then chooses the next screen from the registration result code.
 * Each step whose result is null or false ends the sequence early, and navigate is not reached.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.sellalix.netcvs.customer.core.analytics.KarteTracker
import jp.co.sellalix.netcvs.customer.core.analytics.SmcTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.LoginG89WorkInProgressUseCase
import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.core.model.TokenResponseInfo
import jp.co.sellalix.netcvs.customer.core.model.UpdateLoginDeliveryAddressInfoResponse
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.ui.extension.launchWithLock
import jp.co.sellalix.netcvs.customer.core.ui.extension.suspendCoroutineViewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The repositories, use cases, retryCheck and smcTracker marked internal are exposed to code
 * outside this class. The helpers these wrappers delegate to may use them.
 */
@HiltViewModel
internal class G89LoginGuideViewModel @Inject constructor(
    internal val propertyRepository: PropertyRepository,
    internal val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
    internal val deliveryRepository: DeliveryRepository,
    private val orderRepository: OrderRepository,
    private val notificationRepository: NotificationRepository,
    private val orderSituationRepository: OrderSituationRepository,
    private val goodsRepository: GoodsRepository,
    private val loginG89WorkInProgressUseCase: LoginG89WorkInProgressUseCase,
    internal val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase,
    internal val retryCheck: RetryCheck,
    private val karteTracker: KarteTracker,
    internal val smcTracker: SmcTracker,
) : ViewModel() {

    /**
     * replay = 1 lets a collector that subscribes after init has emitted still get the
     * ShowLoginDialog event, also when the dialog opens again. Any other event is cleared from the
     * replay cache once delivered, so a new or restarted collector does not receive it again.
     */
    internal val _uiEvent = MutableSharedFlow<G89Event>(replay = 1)
    val uiEvent: Flow<G89Event> = _uiEvent.asSharedFlow()
        .onEach { if (it !is G89Event.ShowLoginDialog) _uiEvent.resetReplayCache() }

    /**
     * Runs once for each view model instance, so the dialog event is emitted once. replay keeps it
     * for collectors that subscribe later.
     */
    init {
        viewModelScope.launch {
            // Asks for every StringResourceG89 entry, so the dialog map covers that whole enum.
            val stringResourceMap = propertyRepository.getStringResources(
                StringResourceG89.values().asList()
            )
            _uiEvent.emit(
                G89Event.ShowLoginDialog(
                    strResMap = stringResourceMap
                )
            )
        }
    }

    /**
     * A null result makes login stop right after storing the token and sending the FCM token.
     */
    internal suspend fun getMemberInfo(
    ): SevenIdMemberInfo? =
        suspendCoroutineViewModelScope { getMemberInfoInlined(this) }

    /**
     * The response is passed to navigate. A null response ends login with no navigation event.
     */
    suspend fun updateLoginDeliveryAddressInfo(
    ): UpdateLoginDeliveryAddressInfoResponse? = updateLoginDeliveryAddressInfoAndNavigate()

    /**
     * navigate calls this for result codes "00" and "01" only. A null list skips the RAM update
     * but still navigates.
     */
    internal suspend fun getDeliveryAddressList(
    ): DeliveryAddressList? =
        suspendCoroutineViewModelScope { getDeliveryAddressListInlined(this) }

    /**
     * false ends login before member info is loaded, and the should-send flag stays as it was.
     */
    internal suspend fun updateFcmToken(
        token: String,
    ): Boolean = updateFcmTokenBlock(token)

    /**
     * A null token ends login right after the Loading event.
     */
    internal suspend fun getMemberToken(
        request: TokenRequestInfo,
    ): TokenResponseInfo? = getMemberTokenBlock(request)

    /**
     * Handles three cases. With no stored member number, the barcode is just saved. With a
     * different stored number, the barcode is saved and that member's local data is reset. With
     * the same number, nothing changes. For example, stored "A" and barcode "B" clear the stored
     * payment, names, notifications and goods history.
     */
    private suspend fun updateValues(
        barcodeNo: String,
    ) {
        val oldMemberNo = memberRepository.getMemberNo()
        if (oldMemberNo == null) {
            memberRepository.saveMemberNo(barcode = barcodeNo)
        } else if (memberRepository.isDifferentMemberNo(barcodeNo)) {
            memberRepository.saveMemberNo(barcode = barcodeNo)
            // Both notify flags go back to true, so the new member starts with them on.
            propertyRepository.saveFeatureNotifyFlg(true)
            propertyRepository.saveCouponNotifyFlg(true)
            orderRepository.deletePreviousPaymentMethod()
            orderRepository.deletePreviousCreditCardSequence()
            deliveryRepository.deleteDeliveryFamilyName()
            deliveryRepository.deleteDeliveryGivenName()
            notificationRepository.deleteNotification(false)
            orderSituationRepository.deleteUnnecessaryLocalOrderSituation(emptyList())
            goodsRepository.deleteAllGoodsBrowsingHistory()
            goodsRepository.deleteAllGoodsSearchingHistory()
        }
    }

    /**
     * Only "00" and "01" fall through to the delivery list fetch and the G07 or G20 event. Every
     * other branch emits its own event and returns.
     */
    private suspend fun navigate(
        response: UpdateLoginDeliveryAddressInfoResponse,
        from: ToG89From,
    ) {
        // A null code matches none of the string cases, so it ends in the else branch as an
        // ApiError.
        when (response.deliveryRegistResultDivision) {
            "00",
            "01",
            -> {
                // 続けて配送先一覧を取得する
            }
            "02" -> {
                // ToG03
                ramRepository.clearDeliveryListItem()
                Timber.tag("g89").d("emit NavigateToG03")
                _uiEvent.emit(G89Event.NavigateToG03(type = "02"))
                return
            }
            "03" -> {
                Timber.tag("g89").d("emit NavigateToPopBackStack")
                // When called from G21, G25 or G26, code "03" just pops the back stack. From any
                // other screen it hands the work to the use case.
                when (from) {
                    ToG89From.G21,
                    ToG89From.G25,
                    ToG89From.G26,
                    -> {
                        _uiEvent.emit(G89Event.NavigateToPopBackStack)
                    }
                    else -> {
                        // Each event from the use case maps to one screen event. G07 gets the
                        // fixed type "03".
                        loginG89WorkInProgressUseCase { event ->
                            when (event) {
                                LoginG89WorkInProgressUseCase.LoginG89WorkInProgressEvent.G95UnexpectedError -> {
                                    _uiEvent.emit(G89Event.NavigateToG95)
                                }
                                is LoginG89WorkInProgressUseCase.LoginG89WorkInProgressEvent.ApiError -> {
                                    _uiEvent.emit(G89Event.ApiError(throwable = event.throwable))
                                }
                                LoginG89WorkInProgressUseCase.LoginG89WorkInProgressEvent.NavigateToG07 -> {
                                    _uiEvent.emit(G89Event.NavigateToG07(type = "03"))
                                }
                            }
                        }
                    }
                }
                return
            }
            else -> {
                Timber.tag("g89").d("emit ApiError")
                // Any unknown or null code is reported as a generic API error, with no navigation.
                _uiEvent.emit(G89Event.ApiError(throwable = SevenNowApiException.Other()))
                return
            }
        }

        getDeliveryAddressList()?.let { deliveryAddressList ->
            deliveryAddressList.deliveryListWithStoreNo.firstOrNull()?.let {
                // Only the first entry of deliveryListWithStoreNo is kept in RAM.
                ramRepository.updateDeliveryListItem(it)
            }
        }

        // The !! cannot fail here, because only the "00" and "01" branches reach this line. For
        // example, "01" from G20 emits NavigateToG20(type = "01"), and from Other it emits
        // NavigateToG07(type = "01").
        if (from != ToG89From.G20) {
            // ToZG07
            _uiEvent.emit(G89Event.NavigateToG07(type = response.deliveryRegistResultDivision!!))
        } else {
            // ToZG20
            _uiEvent.emit(G89Event.NavigateToG20(type = response.deliveryRegistResultDivision!!))
        }
        return
    }

    /**
     * Clears the RAM-held delivery, store and member data and deletes the app session token. The
     * clearing finishes before NavigateToG04 is emitted, so a collector sees the logged-out state
     * when the event arrives.
     */
    internal suspend fun postFailureAcquisitionMemberInfo(
        errorCode: ApiErrorCode,
    ) {
        ramRepository.clearDeliveryListItem()
        ramRepository.clearEnterStoreInfo()
        ramRepository.clearMemberInfo()
        memberRepository.deleteAppSessionToken()
        // ZG04へ遷移
        _uiEvent.emit(G89Event.NavigateToG04(logoutFlag = true, errorCode = errorCode.name))
    }

    /**
     * from defaults to Other, so "03" runs the use case path unless the caller passes G21, G25 or
     * G26.
     */
    fun login(
        request: TokenRequestInfo,
        from: ToG89From = ToG89From.Other,
    ) {
        // The body runs through launchWithLock with the G89 login sequence flag as the lock state.
        viewModelScope.launchWithLock(
            { updateSevenNowLoginSequenceFlag(ramRepository, it) },
        ) {
            // Emitted before any network call, so the screen can show progress while the sequence
            // runs.
            _uiEvent.emit(G89Event.Loading)
            val token = getMemberToken(request) ?: return@launchWithLock

            // The session token is saved only when not yet logged in, so an existing session is
            // kept.
            if (!memberRepository.isLoggedIn()) {
                memberRepository.saveAppSessionToken()
            }

            // Throws if the token response has no barcodeNo.
            updateValues(barcodeNo = token.barcodeNo!!)

            // A missing FCM token is sent as an empty string.
            val fcmToken = propertyRepository.getFcmToken()

            // FCMトークンを送信する
            if (updateFcmToken(token = fcmToken.orEmpty())) {
                // 送信済みのため送信フラグを下ろす
                propertyRepository.updateShouldSendFcmToken(shouldSend = false)
            } else {
                return@launchWithLock
            }

            val memberInfo = getMemberInfo() ?: return@launchWithLock
            // The barcode is saved again only after member info loads.
            memberRepository.saveMemberNo(barcode = token.barcodeNo!!)
            ramRepository.updateAgeType(value = memberInfo.ageType)
            ramRepository.updateCommonMemberIdHash(value = memberInfo.commonMemberIdHash)

            // commonMemberIdHash goes to both trackers. For KARTE it is paired with the stored
            // HASH_SALT property.
            smcTracker.sendContactId(commonMemberIdHash = memberInfo.commonMemberIdHash)
            val hashSalt = propertyRepository.getProperty(HASH_SALT)
            karteTracker.identify(
                commonMemberHash = memberInfo.commonMemberIdHash,
                salt = hashSalt,
            )
            // The flags are read after updateValues, so a member change reaches KARTE as true,
            // true.
            val couponNotifyFlg = propertyRepository.getCouponNotifyFlg()
            val featureNotifyFlg = propertyRepository.getFeatureNotifyFlg()
            karteTracker.attribute(featureNotifyFlg, couponNotifyFlg)

            // Navigation happens only when the address update returns a response.
            updateLoginDeliveryAddressInfo()?.let {
                navigate(it, from)
            }
        }
    }

    private companion object {
        /**
         * This is the key for the salt read from propertyRepository, not the salt value itself.
         */
        const val HASH_SALT = "HASH_SALT"
    }
}
