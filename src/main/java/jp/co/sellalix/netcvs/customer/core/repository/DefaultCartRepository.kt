/*
 * Wraps the cart and order endpoints as suspend calls that run on the injected IO dispatcher. Each
 * method calls an API through handleG90NetworkError, unwraps the response with errorHandling, and
 * maps it to a domain model inside runCatching. Mapping failures are reported to Crashlytics and
 * then rethrown to the caller. The transaction token in ramRepository is shared state:
 * initCartInfo and validationOrder overwrite it when the server returns one, and validationOrder
 * also reads it, so a token must already be stored before validationOrder runs.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.domain.Dispatcher
import jp.co.sellalix.netcvs.customer.core.domain.SevenNowDispatchers
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.CartInitialViewInfo
import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.OrderValidation
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR002RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR003RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR005RequestModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Repository class for [CartRepository].
 *
 * @param customerOrderApi i/f of customer order api.
 * @param customerOtherApi i/f of customer other api.
 * @param ioDispatcher default IO(CoroutineDispatcher).
 */
class DefaultCartRepository(
    private val customerOrderApi: CustomerOrderApi,
    private val customerOtherApi: CustomerOtherApi,
    private val ramRepository: RamRepository,
    private val handleG90NetworkError: HandleG90NetworkError,
    @Dispatcher(SevenNowDispatchers.IO) private val ioDispatcher: CoroutineDispatcher
) : CartRepository {

    /**
     * Removes the item with the given goods code through COR002 and returns the resulting cart
     * status. Errors raised by the network wrapper or errorHandling propagate directly. Only
     * exceptions from CartListStatus.of are tracked.
     */
    override suspend fun deleteCartList(goodsCode: String): CartListStatus {

        return withContext(ioDispatcher) {

            // The false flag is passed for the three calls that change the cart or validate the
            // order, and true for the two read calls.
            val response = handleG90NetworkError(false) {
                customerOrderApi.aPICOR002(
                    COR002RequestModel(goodsCd = goodsCode)
                )
            }
            val r = response.errorHandling()
            // runCatching wraps only the model mapping, so only a failure in CartListStatus.of
            // reaches the Crashlytics report below.
            val result = runCatching {
                CartListStatus.of(value = r)
            }
            result.onFailure {throwable ->
                CrashlyticsTracker.sendTracker(
                    errorId = CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR,
                    error = throwable
                )
            }
            // Rethrows the captured exception after it has been reported, so the caller still sees
            // the failure.
            result.getOrThrow()
        }
    }

    /**
     * Returns the cart count straight from the response. Because there is no model mapping here,
     * nothing is sent to Crashlytics.
     */
    override suspend fun getDisplayCartCount(): Int {

        return withContext(ioDispatcher) {

            val response = handleG90NetworkError(true) {
                customerOtherApi.getDisplayCartCount()
            }
            val r = response.errorHandling()
            r.displayCartCount
        }
    }

    /**
     * Loads the cart's initial view data through COR004. This is the only method that forwards
     * isNavigating, which is passed to errorHandling.
     */
    override suspend fun initCartInfo(isNavigating: Boolean): CartInitialViewInfo {

        return withContext(ioDispatcher) {

            val response = handleG90NetworkError(true) {
                customerOrderApi.aPICOR004()
            }

            val r = response.errorHandling(isNavigating = isNavigating)

            val result = runCatching {
                CartInitialViewInfo.of(value = r)
            }

            result.onFailure {throwable ->
                CrashlyticsTracker.sendTracker(
                    errorId = CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR,
                    error = throwable
                )
            }

            val info = result.getOrThrow()

            // The stored token is replaced only when the response carries one. A null token leaves
            // the previously stored value in place.
            info.transactionToken?.let { token ->
                ramRepository.updateTransactionToken(transactionToken = token)
            }

            info
        }
    }

    override suspend fun updateCartList(
        goodsCode: String,
        goodsQuantity: Int,
        minusButtonPushFlg: Boolean
    ): CartListStatus {

        return withContext(ioDispatcher) {

            // A quantity of zero is sent as a null quantity instead of "0". For example, 3 becomes
            // "3" and 0 becomes null.
            val cor003 = COR003RequestModel(
                goodsCd = goodsCode,
                quantity = if (goodsQuantity == 0) null else goodsQuantity.toString(),
                minusButtonPushFlg = minusButtonPushFlg
            )

            val response = handleG90NetworkError(false) {
                customerOrderApi.aPICOR003(coR003RequestModel = cor003)
            }

            val r = response.errorHandling()

            val result = runCatching {
                CartListStatus.of(value = r)
            }

            result.onFailure {throwable ->
                CrashlyticsTracker.sendTracker(
                    errorId = CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR,
                    error = throwable
                )
            }

            result.getOrThrow()
        }
    }

    /**
     * Validates the order through COR005 using the tax-excluded delivery fee and the current
     * transaction token, then returns the validation result.
     */
    override suspend fun validationOrder(taxExDeliveryFee: Int): OrderValidation {

        return withContext(ioDispatcher) {

            // If no token has been stored yet, the !! throws a NullPointerException before any
            // request is sent. An earlier initCartInfo or validationOrder must have saved a token
            // first.
            val cor005 = COR005RequestModel(
                taxExDeliveryFee = taxExDeliveryFee,
                requestTransactionToken = ramRepository.transactionToken!!
            )

            val response = handleG90NetworkError(false) {
                customerOrderApi.aPICOR005(coR005RequestModel = cor005)
            }

            val r = response.errorHandling()


            val result = runCatching {
                OrderValidation.of(value = r)
            }

            result.onFailure {throwable ->
                CrashlyticsTracker.sendTracker(
                    errorId = CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR,
                    error = throwable
                )
            }

            val validation = result.getOrThrow()

            // Stores the token returned by validation so that the next request uses the new value.
            // If the response has no token, the old one is kept.
            validation.requestTransactionToken?.let { token ->
                ramRepository.updateTransactionToken(transactionToken = token)
            }

            validation
        }
    }

}
