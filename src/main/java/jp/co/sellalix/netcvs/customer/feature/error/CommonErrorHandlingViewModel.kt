/*
 * Turns an API failure from a screen into one screen event, emitted on a shared flow that replays
 * the latest event. onApiError stores the exception, the flag and the callbacks in fields, then
 * retryCheckedExecute branches on the exception type. Logout cases delete the session token before
 * navigating. For some Unauthorized codes it re-reads member info, resets local data if the member
 * number changed, then runs the delivery-address use case and maps its events. Failures during
 * that recovery go to repost, which re-enters onApiError unless both the first and the new failure
 * are Unauthorized.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.lifecycle.ViewModel

import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixDeliveryAddressUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

class CommonErrorHandlingViewModel(
    private val memberRepository: MemberRepository,
    private val propertyRepository: PropertyRepository,
    private val deliveryRepository: DeliveryRepository,
    private val orderRepository: OrderRepository,
    private val notificationRepository: NotificationRepository,
    private val orderSituationRepository: OrderSituationRepository,
    private val goodsRepository: GoodsRepository,
    private val fixDeliveryAddressUseCase: FixDeliveryAddressUseCase,
    private val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase
) : ViewModel() {

    /**
     * With replay = 1 the last event is also delivered to collectors that subscribe later, until
     * clearUiEventCache drops it.
     */
    private val _uiEvent = MutableSharedFlow<SevenNowScreenEvent>(replay = 1)
    val uiEvent: SharedFlow<SevenNowScreenEvent> = _uiEvent.asSharedFlow()

    /**
     * These fields hold the values from the latest onApiError call, and repost passes them back in
     * when it re-enters.
     */
    private var isFromG01 = false
    private var onDismissedG95FromG01: () -> Unit = {}
    private var onDismissedG95: () -> Unit = {}
    /**
     * Reading this or exception before any onApiError call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var initializeScreen: () -> Unit

    private lateinit var exception: Throwable

    /**
     * A new call overwrites the stored callbacks and exception from any earlier call.
     */
    suspend fun onApiError(
        exception: Throwable,
        onDismissedG95FromG01: () -> Unit,
        onDismissedG95: () -> Unit,
        initializeScreen: () -> Unit,
        isFromG01: Boolean = false
    ) {
        val logTag = "CommonErrorHandling"
        Timber.tag(logTag).d("execute $exception")
        // The fields are set before dispatching because retryCheckedExecute and repost read them
        // instead of taking parameters.
        this.isFromG01 = isFromG01
        this.onDismissedG95FromG01 = onDismissedG95FromG01
        this.onDismissedG95 = onDismissedG95
        this.initializeScreen = initializeScreen
        this.exception = exception
        retryCheckedExecute()
    }

    fun clearUiEventCache() {
        _uiEvent.resetReplayCache()
    }

    /**
     * Returns the barcode number, or null after an event has already been emitted. A null anywhere
     * in the chain throws NullPointerException, which is caught here; repost then shows a G95
     * dialog because it is not a SevenNowApiException.
     */
    private suspend fun getMemberInfo(): String? = try {
        val result = memberRepository.getMemberInfo(true, false)
        Timber.i("API_CME003 onSuccess $result")
        result!!.memberAttributeInfoApi!!.barcodeNo!!
    } catch (e: Throwable) {
        Timber.e("API_CME003 onFailure $e")
        // On BadRequest the token is deleted, and the G04 logout carries the API error code.
        if (e is SevenNowApiException.BadRequest) {
            val errorCode = e.errorCode
            deleteApplicationSessionToken {
                _uiEvent.emit(SevenNowScreenEvent.NavigateToG04(G04ScreenParam(isFromG01 = isFromG01, logoutFlag = true, errorCode = errorCode)))
            }
        } else {
            repost(e)
        }
        null
    }

    /**
     * Saves the new member number and turns both notify flags on. It also clears the payment,
     * delivery-name, notification, order-situation and goods-history data kept for the previous
     * member.
     */
    private suspend fun updateValues(barcodeNo: String) {
        memberRepository.saveMemberNo(barcodeNo)
        propertyRepository.saveFeatureNotifyFlg(true)
        propertyRepository.saveCouponNotifyFlg(true)
        orderRepository.deletePreviousPaymentMethod()
        deliveryRepository.deleteDeliveryFamilyName()
        deliveryRepository.deleteDeliveryGivenName()
        notificationRepository.deleteNotification(false)
        orderSituationRepository.deleteUnnecessaryLocalOrderSituation(emptyList())
        goodsRepository.deleteAllGoodsBrowsingHistory()
        goodsRepository.deleteAllGoodsSearchingHistory()
    }

    /**
     * Binding the field to a local val lets the branches smart-cast it, since the property is a
     * mutable var.
     */
    private suspend fun retryCheckedExecute() {
        when (val exception = exception) {
            is SevenNowApiException.BadRequest -> {
                _uiEvent.emit(SevenNowScreenEvent.G95Dialog())
            }
            is SevenNowApiException.Unauthorized -> {
                val errorCode = exception.errorCode
                // The string codes are compared with enum names, and any other code emits no
                // event.
                when (errorCode) {
                    ApiErrorCode.SC_W_CSA9004.name,
                    ApiErrorCode.SC_W_CSA9008.name -> {
                        deleteApplicationSessionToken {
                            _uiEvent.emit(SevenNowScreenEvent.NavigateToG04(G04ScreenParam(isFromG01 = isFromG01, logoutFlag = true)))
                        }
                    }
                    ApiErrorCode.SC_W_CSA9006.name,
                    ApiErrorCode.SC_W_CSA9007.name -> {
                        // If member info failed, getMemberInfo has already emitted an event, so
                        // this returns without running the address fix.
                        val barcodeNo = getMemberInfo() ?: return
                        if (barcodeNo != null) {
                            // Local values are reset only when the fetched number differs from the
                            // stored one.
                            val isDifferentMemberNo = memberRepository.isDifferentMemberNo(barcodeNo)
                            if (isDifferentMemberNo) {
                                updateValues(barcodeNo)
                            }
                        }

                        // The use case reports through this callback, and each of its events maps
                        // to one screen event. ErrorHandling goes through repost, so an
                        // Unauthorized from it ends in a G95 dialog, because the stored exception
                        // is Unauthorized.
                        fixDeliveryAddressUseCase {
                            when (it) {
                                is FixDeliveryAddressUseCase.FixDeliveryAddressUiEvent.ErrorHandling -> repost(it.throwable)
                                is FixDeliveryAddressUseCase.FixDeliveryAddressUiEvent.G95UnexpectedError -> _uiEvent.emit(SevenNowScreenEvent.G95Dialog())
                                is FixDeliveryAddressUseCase.FixDeliveryAddressUiEvent.NavigateToG03 -> {
                                    _uiEvent.emit(SevenNowScreenEvent.NavigateToG03(it.errorCode, it.existsEnableStore))
                                }
                                is FixDeliveryAddressUseCase.FixDeliveryAddressUiEvent.NavigateToG04 -> {
                                    // Unlike the other G04 paths, this one deletes no token, and
                                    // logoutFlag comes from the use case event.
                                    _uiEvent.emit(SevenNowScreenEvent.NavigateToG04(G04ScreenParam(isFromG01 = isFromG01, logoutFlag = it.logoutFlag)))
                                }
                                is FixDeliveryAddressUseCase.FixDeliveryAddressUiEvent.NavigateToG84 -> _uiEvent.emit(SevenNowScreenEvent.NavigateToG84(it.url, true))
                                FixDeliveryAddressUseCase.FixDeliveryAddressUiEvent.NavigateToG07 -> _uiEvent.emit(SevenNowScreenEvent.NavigateToG07)
                            }
                        }
                    }
                    ApiErrorCode.LG_W_7ID2206.name -> {
                        deleteApplicationSessionToken {
                            _uiEvent.emit(SevenNowScreenEvent.NavigateToG04(G04ScreenParam(isFromG01 = isFromG01, logoutFlag = true)))
                        }
                    }
                }
            }
            is SevenNowApiException.Unavailable -> {
                // The exception's data is handed to the use case to build the G84 URL.
                val url = getCustomerSystemErrorUrlUseCase(exception.data)
                _uiEvent.emit(SevenNowScreenEvent.NavigateToG84(url))
            }
            is SevenNowApiException.Gone -> {
                _uiEvent.emit(SevenNowScreenEvent.G97Dialog)
            }
            is SevenNowApiException.NetworkError -> {
                // The dialog carries initializeScreen and the shouldReconnect flag together.
                _uiEvent.emit(SevenNowScreenEvent.G90Dialog(exception.shouldReconnect, initializeScreen))
            }
            else -> {
                // From G01, every remaining exception shows G95 with the G01 dismiss callback, and
                // the URL navigation below is skipped.
                if (isFromG01) {
                    _uiEvent.emit(SevenNowScreenEvent.G95Dialog(onDismissedG95FromG01))
                    return
                }
                val url: String?
                when {
                    (exception is SevenNowApiException.InternalError &&
                            (exception as SevenNowApiException.InternalError).isNavigating) ||
                            (exception is SevenNowApiException.Conflict &&
                                    (exception as SevenNowApiException.Conflict).isNavigating) -> {
                        // InternalError and Conflict build the URL from null data, while Other
                        // passes its own data.
                        url = getCustomerSystemErrorUrlUseCase(null)
                        _uiEvent.emit(SevenNowScreenEvent.NavigateToG84(url))
                        return
                    }
                    exception is SevenNowApiException.Other &&
                    (exception as SevenNowApiException.Other).isNavigating -> {
                        val data = (exception as SevenNowApiException.Other).data
                        url = getCustomerSystemErrorUrlUseCase(data)
                        _uiEvent.emit(SevenNowScreenEvent.NavigateToG84(url))
                        return
                    }
                    else -> {
                        // Any exception not caught above, including a navigating type with
                        // isNavigating false, shows G95 with the ordinary dismiss callback.
                        _uiEvent.emit(SevenNowScreenEvent.G95Dialog(onDismissedG95))
                    }
                }
            }
        }
    }

    /**
     * The token is deleted before the callback runs, so the navigation is emitted only after
     * deletion returns. If deletion throws, no event is emitted.
     */
    private suspend fun deleteApplicationSessionToken(callback: suspend () -> Unit) {
        memberRepository.deleteAppSessionToken()
        callback()
    }

    /**
     * Example: after SC_W_CSA9006, if getMemberInfo throws NetworkError, onApiError replaces the
     * stored exception and a G90 dialog follows. If it throws Unauthorized instead, the check
     * below stops the recursion with G95.
     */
    private suspend fun repost(throwable: Throwable) {
        if (throwable is SevenNowApiException) {
            if (exception is SevenNowApiException.Unauthorized && throwable is SevenNowApiException.Unauthorized) {
                Timber.tag("error").e("共通エラーハンドリング内で復帰できません $throwable")
                _uiEvent.emit(SevenNowScreenEvent.G95Dialog())
            } else {
                onApiError(throwable, onDismissedG95FromG01, onDismissedG95, initializeScreen, isFromG01)
            }
        } else {
            // Throwables that are not SevenNowApiException are never dispatched and always end in
            // a plain G95 dialog.
            _uiEvent.emit(SevenNowScreenEvent.G95Dialog())
        }
    }
}
