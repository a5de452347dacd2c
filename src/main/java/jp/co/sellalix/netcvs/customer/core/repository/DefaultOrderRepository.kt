/*
 * Implements the order repository by calling the order, member and membase APIs and the local
 * shared-preferences store, and moves every suspend call except getReceiptUrl onto the injected IO
 * dispatcher. Most network calls follow one path: the request runs inside
 * handleG90NetworkError.invoke, its result goes through errorHandling and is cast to that
 * endpoint's response model, and the model is mapped to a domain object inside runCatching, so a
 * mapping failure is reported to Crashlytics and then rethrown. The shared state is a transaction
 * token: several responses write it to ramRepository, and the order-fix, cancel and receipt calls
 * read it back with a non-null assertion, so a call that stores a token has to run first.
 * Preference calls keep the previously used payment method and credit card sequence across
 * sessions.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.database.SharedPrefKey
import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao
import jp.co.sellalix.netcvs.customer.core.domain.Dispatcher
import jp.co.sellalix.netcvs.customer.core.domain.SevenNowDispatchers
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.AnnouncementList
import jp.co.sellalix.netcvs.customer.core.model.ChangePaymentFixRequest
import jp.co.sellalix.netcvs.customer.core.model.CodePaymentRequest
import jp.co.sellalix.netcvs.customer.core.model.CodePaymentResponse
import jp.co.sellalix.netcvs.customer.core.model.CouponInfo
import jp.co.sellalix.netcvs.customer.core.model.CustomerReviewInfo
import jp.co.sellalix.netcvs.customer.core.model.CustomerReviewRequest
import jp.co.sellalix.netcvs.customer.core.model.FailureCodeSettlementRequest
import jp.co.sellalix.netcvs.customer.core.model.FailureCodeSettlementResponse
import jp.co.sellalix.netcvs.customer.core.model.FixPaymentMethodRequest
import jp.co.sellalix.netcvs.customer.core.model.GoodsStockInfo
import jp.co.sellalix.netcvs.customer.core.model.NanacoPointInfo
import jp.co.sellalix.netcvs.customer.core.model.OrderCompletion
import jp.co.sellalix.netcvs.customer.core.model.OrderConfirmFix
import jp.co.sellalix.netcvs.customer.core.model.OrderConfirmation
import jp.co.sellalix.netcvs.customer.core.model.OrderCustomerInfo
import jp.co.sellalix.netcvs.customer.core.model.OrderHistory
import jp.co.sellalix.netcvs.customer.core.model.PaymentChange
import jp.co.sellalix.netcvs.customer.core.model.ReorderRequest
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMembaseApi
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMemberApi
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi
import jp.co.sellalix.netcvs.customer.core.openapi.response.CME006ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR001ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR008ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR010ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR012ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR013ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR014RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR014ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR016ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR017RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR017ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR019ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR020ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR021ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR023ResponseModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import unnamed.CustomerInfoRequiredForDelivery

/**
 * Every constructor member except networkConst and ioDispatcher is internal rather than private,
 * so other code in the same module can reach these APIs, stores and the error handler through this
 * instance.
 */
class DefaultOrderRepository(
    internal val customerOrderApi: CustomerOrderApi,
    internal val customerMemberApi: CustomerMemberApi,
    internal val customerMembaseApi: CustomerMembaseApi,
    internal val ramRepository: RamRepository,
    internal val sharedPrefDao: SharedPrefDao,
    private val networkConst: NetworkConst,
    internal val handleG90NetworkError: HandleG90NetworkError,
    @Dispatcher(SevenNowDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
) : OrderRepository {

    /** COR001(購入履歴画面の情報取得) */
    override suspend fun orderHistoryInfoList(): List<OrderHistory> = withContext(ioDispatcher) {
        // The result of invoke goes through errorHandling(true) and is then cast to
        // COR001ResponseModel, so a response of any other type fails here with ClassCastException.
        val response = handleG90NetworkError.invoke(true) {
            orderHistoryInfoListCall()
        }.errorHandling(true) as COR001ResponseModel
        // A null orderInfoList gives an empty list instead of null, so callers always receive a
        // list; each entry is mapped by OrderHistory.of.
        return@withContext response.orderInfoList?.map { orderInfo ->
            OrderHistory.of(orderInfo)
        } ?: listOf()
    }

    /** COR008(購入確認画面の情報取得) */
    override suspend fun getPurchaseConfirmInitializeDisplay(
        codePaymentManagementNo: String?,
        cartRestorePopupFlg: String?,
        isNavigating: Boolean
    ): OrderCustomerInfo = withContext(ioDispatcher) {
        val response = handleG90NetworkError.invoke(true) {
            fetchPurchaseConfirmInitializeDisplay(codePaymentManagementNo, cartRestorePopupFlg)
        }.run {
            // The errorHandling flag simply follows isNavigating, true passing true and false
            // passing false; getOrderConfirmation, getAnnouncement, cancelOrderConfirm and
            // reorderRequest use the same pattern.
            if (isNavigating) {
                errorHandling(true)
            } else {
                errorHandling(false)
            }
        } as COR008ResponseModel
        // A mapping failure is sent to Crashlytics with the data-access error id, and getOrThrow
        // then rethrows it, so the caller still receives the exception.
        val needsEncryptModelChange = runCatching {
            OrderCustomerInfo.of(response)
        }.onFailure { error ->
            CrashlyticsTracker.sendTracker(error, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
        }.getOrThrow()
        // Only a non-null token replaces the stored one; a response without a token leaves the
        // earlier token in ramRepository for later calls such as orderConfirmFix.
        needsEncryptModelChange.requestTransactionToken?.let { token ->
            ramRepository.updateTransactionToken(token)
        }
        return@withContext needsEncryptModelChange
    }

    /** COR013(決済完了画面の情報取得) */
    override suspend fun getOrderCompletion(deliveryOrderId: String): OrderCompletion =
        withContext(ioDispatcher) {
            val response = handleG90NetworkError.invoke(true) {
                fetchOrderCompletion(deliveryOrderId)
            }.errorHandling(true) as COR013ResponseModel
            // Same mapping pattern as COR008, but no token is stored from the completion response.
            return@withContext runCatching {
                OrderCompletion.of(response)
            }.onFailure { error ->
                CrashlyticsTracker.sendTracker(error, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
            }.getOrThrow()
        }

    /** COR016(決済確認画面情報取得) */
    override suspend fun getOrderConfirmation(
        deliveryOrderId: String,
        messagePattern: String?,
        isNavigating: Boolean
    ): OrderConfirmation =
        withContext(ioDispatcher) {
            // Unlike COR008, invoke receives false here, while the errorHandling flag still
            // follows isNavigating.
            val response = handleG90NetworkError.invoke(false) {
                fetchOrderConfirmation(deliveryOrderId, messagePattern)
            }.run {
                if (isNavigating) {
                    errorHandling(true)
                } else {
                    errorHandling(false)
                }
            } as COR016ResponseModel
            runCatching {
                OrderConfirmation.of(response)
            }.onFailure { error ->
                CrashlyticsTracker.sendTracker(error, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
            }.getOrThrow().apply {
                // apply returns the mapped OrderConfirmation unchanged after its token is stored,
                // so the token is written only when mapping succeeded.
                requestTransactionToken?.let { token ->
                    ramRepository.updateTransactionToken(token)
                }
            }
        }

    /** COR012(ナナコポイント情報取得) */
    override suspend fun getNanacoPointInfo(pointUseTargetAmountFlg: Boolean): NanacoPointInfo =
        withContext(ioDispatcher) {
            val response = handleG90NetworkError.invoke(true) {
                nanacoPointInfoResponse(pointUseTargetAmountFlg)
            }.errorHandling() as COR012ResponseModel
            return@withContext runCatching {
                NanacoPointInfo.of(response)
            }.onFailure { error ->
                CrashlyticsTracker.sendTracker(error, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
            }.getOrThrow()
        }

    /** COR010(キャンペーンコード取得) */
    override suspend fun getCampaignCode(couponCd: String): CouponInfo =
        withContext(ioDispatcher) {
            val response = handleG90NetworkError.invoke(true) { campaignCodeResponse(couponCd) }
                .errorHandling() as COR010ResponseModel
            return@withContext runCatching {
                CouponInfo.of(response)
            }.onFailure { error ->
                CrashlyticsTracker.sendTracker(error, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
            }.getOrThrow()
        }

    /** キャンペーンコード登録 */
    override suspend fun setCampaignCode() = withContext(ioDispatcher) {
        // The empty let discards the errorHandling result, so this call returns Unit and only its
        // side effects and thrown errors matter.
        return@withContext handleG90NetworkError.invoke(false) {
            setCampaignCodeCall()
        }.errorHandling(true).let { }
    }

    /** COR017(ナナコポイント利用登録、注文確認) */
    override suspend fun orderConfirmFix(
        deliveryOrderId: String,
        usePoints: Int?,
    ): OrderConfirmFix =
        withContext(ioDispatcher) {
            // transactionToken!! throws NullPointerException when no earlier response has stored a
            // token, so a call such as getPurchaseConfirmInitializeDisplay or getOrderConfirmation
            // must come before confirming the order.
            val request = COR017RequestModel(
                deliveryOrderId = deliveryOrderId,
                requestTransactionToken = ramRepository.transactionToken!!,
                usePoints = usePoints
            )
            val response = handleG90NetworkError.invoke(false) {
                confirmOrderFix(request)
            }.errorHandling() as COR017ResponseModel
            return@withContext runCatching {
                OrderConfirmFix.of(response)
            }.onFailure { error ->
                CrashlyticsTracker.sendTracker(error, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
            }.getOrThrow().apply {
                // The fix response can carry a new token, which replaces the one just sent, so the
                // next call that needs a token uses the new value.
                requestTransactionToken?.let { ramRepository.updateTransactionToken(it) }
            }
        }

    /** COR023(注文領域（店舗名）) */
    override suspend fun getOrderConfirm() = withContext(ioDispatcher) {
        val response = handleG90NetworkError.invoke(false) {
            fetchOrderConfirm()
        }.errorHandling() as COR023ResponseModel
        return@withContext runCatching {
            // A null storeName becomes an empty string, so callers get a String and never null.
            response.storeName.orEmpty()
        }.onFailure { error ->
            CrashlyticsTracker.sendTracker(error, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
        }.getOrThrow()
    }

    /** COR019(支払方法変更) */
    override suspend fun initPaymentChange(deliveryOrderId: String): PaymentChange =
        withContext(ioDispatcher) {
            val response = handleG90NetworkError.invoke(true) {
                fetchPaymentChange(deliveryOrderId)
            }.errorHandling(true) as COR019ResponseModel
            return@withContext runCatching {
                PaymentChange.of(response)
            }.onFailure { error ->
                CrashlyticsTracker.sendTracker(error, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
            }.getOrThrow().apply {
                // Stores the token from the payment-change screen response, which fixPaymentMethod
                // and later order calls can then use.
                requestTransactionToken?.let { token ->
                    ramRepository.updateTransactionToken(token)
                }
            }
        }

    /** COR020(支払方法変更（支払方法変更）) */
    override suspend fun fixPaymentMethod(changePaymentFixRequest: ChangePaymentFixRequest?): FixPaymentMethodRequest =
        withContext(ioDispatcher) {
            val response = handleG90NetworkError.invoke(false) {
                // changePaymentFixRequest may be null and is handed to the request builder as it
                // is.
                fixPaymentMethodResponse(changePaymentFixRequest)
            }.errorHandling() as COR020ResponseModel
            return@withContext runCatching {
                FixPaymentMethodRequest.of(response)
            }.onFailure { error ->
                CrashlyticsTracker.sendTracker(error, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
            }.getOrThrow().apply {
                // As with COR017, a token returned by the fix replaces the stored one; a null
                // token leaves the old value in place.
                requestTransactionToken?.let { ramRepository.updateTransactionToken(it) }
            }
        }

    /** CME006(お知らせ一覧) */
    override suspend fun getAnnouncement(
        isNavigating: Boolean
    ): AnnouncementList = withContext(ioDispatcher) {
        val response = handleG90NetworkError.invoke(true) { announcementResponse() }.run {
            if (isNavigating) {
                errorHandling(true)
            } else {
                errorHandling(false)
            }
        } as CME006ResponseModel
        return@withContext runCatching {
            // Only notificationRow from the response is mapped into the announcement list.
            AnnouncementList.of(value = response.notificationRow)
        }.onFailure { error ->
            CrashlyticsTracker.sendTracker(error, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
        }.getOrThrow()
    }

    /** COR014(注文キャンセル確定) */
    override suspend fun cancelOrderConfirm(
        deliveryOrderId: String,
        isNavigating: Boolean
    ): String = withContext(ioDispatcher) {
        // The cancel request reads the stored token with a non-null assertion, so it throws when
        // no earlier call has stored one.
        val cancelOrderConfirmRequestModel = COR014RequestModel(
            deliveryOrderId = deliveryOrderId,
            requestTransactionToken = ramRepository.transactionToken!!
        )
        return@withContext handleG90NetworkError.invoke(false) {
            cancelOrderConfirmResponse(cancelOrderConfirmRequestModel)
        }.run {
            if (isNavigating) {
                errorHandling(true)
            } else {
                errorHandling(false)
            }
        }.let { baseResponseModel ->
            val response = baseResponseModel as COR014ResponseModel
            // The returned token is written back only when present, so a response without one
            // keeps the earlier token stored.
            response.requestTransactionToken?.let {
                ramRepository.updateTransactionToken(it)
            }
            // Returns the new token, or an empty string when the response has none; in that case
            // the stored token is kept while the caller gets "".
            response.requestTransactionToken.orEmpty()
        }
    }

    /** 再注文リクエスト */
    override suspend fun reorderRequest(
        request: ReorderRequest?,
        isNavigating: Boolean
    ) = withContext(ioDispatcher) {
        return@withContext run {
            // The run block only wraps the invoke call; its result goes to the errorHandling
            // chosen by isNavigating, and the final empty let makes the function return Unit.
            handleG90NetworkError.invoke(false) {
                reorderRequestCall(request)
            }
        }.run {
            if (isNavigating) {
                errorHandling(true)
            } else {
                errorHandling(false)
            }
        }.let { }
    }

    /** 決済成功 */
    override suspend fun successCodePayment(codePaymentRequest: CodePaymentRequest): CodePaymentResponse =
        withContext(ioDispatcher) {
            // Calls the two-argument successCodePayment overload and passes this repository
            // explicitly; the extra argument selects that overload, so this method does not call
            // itself.
            return@withContext successCodePayment(codePaymentRequest, this@DefaultOrderRepository)
        }

    /** 決済失敗 */
    override suspend fun failedCodePayment(failureCodeSettlementRequest: FailureCodeSettlementRequest): FailureCodeSettlementResponse =
        withContext(ioDispatcher) {
            // Delegates to failedCodePaymentBody on the IO dispatcher and returns its response
            // unchanged.
            return@withContext failedCodePaymentBody(failureCodeSettlementRequest)
        }

    /** 商品在庫確認 */
    override suspend fun confirmGoodsStock(customerInfoRequiredForDelivery: CustomerInfoRequiredForDelivery): GoodsStockInfo =
        withContext(ioDispatcher) {
            // Delegates the stock check to confirmGoodsStockBody on the IO dispatcher.
            return@withContext confirmGoodsStockBody(customerInfoRequiredForDelivery)
        }

    /** クレジットカード有効性チェック */
    override suspend fun checkCreditCardValidity(
        deliveryOrderId: String,
        cardSeqNo: Int,
        cardInfoToken: String
    ) = withContext(ioDispatcher) {
        // The order id, card sequence number and card token go unchanged to
        // checkCreditCardValidityBody.
        checkCreditCardValidityBody(deliveryOrderId, cardSeqNo, cardInfoToken)
    }

    /** ナナコポイント利用登録 */
    override suspend fun setUseNanacoPoint(
        usePoints: Int,
        useScreenId: String?,
        isNavigating: Boolean
    ) = withContext(ioDispatcher) {
        // isNavigating is passed on to setUseNanacoPointBody, which receives the same arguments.
        setUseNanacoPointBody(usePoints, useScreenId, isNavigating)
    }

    /** 決済キャンセル */
    override suspend fun cancelCodePayment(codePaymentRequest: CodePaymentRequest): CodePaymentResponse =
        withContext(ioDispatcher) {
            // Delegates to cancelCodePaymentBody and returns its response.
            return@withContext cancelCodePaymentBody(codePaymentRequest)
        }

    /** ログアウト通知 */
    override suspend fun logoutNotice(commonMemberIdHash: String) = withContext(ioDispatcher) {
        // A null result from logoutNoticeBody becomes an empty string.
        logoutNoticeBody(commonMemberIdHash).orEmpty()
    }

    /** 電子レシートコンテンツ発行 */
    override suspend fun makingReceipt(deliveryOrderId: String) {
        withContext(ioDispatcher) {
            // The token is read before the request is built, so a missing token throws here before
            // any network call is made.
            val token = ramRepository.transactionToken!!
            // The errorHandling result is discarded; makingReceipt returns Unit once the receipt
            // call inside withContext has finished.
            handleG90NetworkError.invoke(false) {
                makeReceipt(deliveryOrderId, token)
            }.errorHandling()
        }
    }

    /** 電子レシートURL生成 */
    override suspend fun getReceiptUrl(deliveryOrderId: String): String {
        // This method does not switch to the IO dispatcher, because it only builds a string from
        // NetworkConst values.
        val changedDomain = networkConst.changedDomain
        // 変更後ドメインがある場合はベースURLのホスト部分を置き換える
        val baseUrl = if (changedDomain != null) {
            networkConst.apiBaseUrl.replace(
                oldValue = networkConst.apiBaseUrl.substringAfter("://")
                    .substringBefore("/"),
                newValue = changedDomain,
            )
        } else {
            // With no changed domain, the configured base URL is used as it is.
            networkConst.apiBaseUrl
        }
        // The path is appended directly, so the base URL must end with "/"; a base ending in
        // "/path/" with id 123 gives "/path/v1/receiptissuedisplay?deliveryOrderId=123".
        val url = baseUrl +
            "v1/receiptissuedisplay?deliveryOrderId=" +
            deliveryOrderId
        return url
    }

    /** 電子レシート表示 */
    override suspend fun displayReceipt(deliveryOrderId: String) = withContext(ioDispatcher) {
        return@withContext run {
            handleG90NetworkError.invoke(false) {
                displayReceiptResponse(deliveryOrderId)
            }
        }.run {
            // The errorHandling result is returned directly, without the cast to a response model
            // that the other calls use.
            errorHandling()
        }
    }

    /** 顧客レビューの情報取得 */
    override suspend fun getCustomerReviewInfo(
        deliveryOrderId: String
    ): CustomerReviewInfo = withContext(ioDispatcher) {
        handleG90NetworkError.invoke(true) {
            customerReviewInfoResponse(deliveryOrderId)
        }.run {
            errorHandling(true)
        }.let { baseResponseModel ->
            val response = baseResponseModel as COR021ResponseModel
            runCatching {
                CustomerReviewInfo.of(response)
            }.onFailure { error ->
                CrashlyticsTracker.sendTracker(error, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
            }.getOrThrow()
        }
    }

    /** 顧客のレビューを送信 */
    override suspend fun sendCustomerReview(customerReviewRequest: CustomerReviewRequest) =
        withContext(ioDispatcher) {
            // Returns whatever sendCustomerReviewBody produces for the review request.
            return@withContext sendCustomerReviewBody(customerReviewRequest)
        }

    /** 前回使用した決済を保存 */
    override suspend fun savePreviousPaymentMethod(value: String) = withContext(ioDispatcher) {
        // Overwrites the saved payment method under its string preference key.
        sharedPrefDao.update(SharedPrefKey.ForStringValue.PreviousPaymentMethod, value)
    }

    /** 前回使用した決済を返す */
    override suspend fun getPreviousPaymentMethod(): String  = withContext(ioDispatcher) {
        // When no method is saved, the result is an empty string, so callers can check for an
        // empty value and never get null.
        sharedPrefDao.getValue(SharedPrefKey.ForStringValue.PreviousPaymentMethod).orEmpty()
    }

    /** 前回使用した決済を削除 */
    override suspend fun deletePreviousPaymentMethod() = withContext(ioDispatcher) {
        sharedPrefDao.delete(SharedPrefKey.ForStringValue.PreviousPaymentMethod)
    }

    /** 前回使用したクレジットカードの連番を保存 */
    override suspend fun savePreviousCreditCardSequence(value: Int?) = withContext(ioDispatcher) {
        // A null value is passed to savePreviousCreditCardSequenceBody unchanged.
        savePreviousCreditCardSequenceBody(value)
    }

    /** 前回使用したクレジットカードの連番を返す */
    override suspend fun getPreviousCreditCardSequence(): Int = withContext(ioDispatcher) {
        // Reads the card sequence from its int preference key; the declared Int return type means
        // this method never returns null.
        sharedPrefDao.getValue(SharedPrefKey.ForIntValue.PreviousCreditCardSequence)
    }

    /** 前回使用したクレジットカードの連番を削除 */
    override suspend fun deletePreviousCreditCardSequence() = withContext(ioDispatcher) {
        // Removes only the card sequence key; the saved payment method is left untouched.
        sharedPrefDao.delete(SharedPrefKey.ForIntValue.PreviousCreditCardSequence)
    }
}
