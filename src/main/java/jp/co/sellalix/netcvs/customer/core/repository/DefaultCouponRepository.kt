/*
 * Implements CouponRepository by calling the customer order API on the IO dispatcher: one call
 * lists box coupons, the other applies a coupon and returns the resulting totals. Each API call
 * runs inside handleG90NetworkError, and its result then passes through errorHandling with the
 * caller's isNavigating flag before being mapped to domain models. Applying a coupon also saves
 * any returned transaction token in ramRepository.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.domain.Dispatcher
import jp.co.sellalix.netcvs.customer.core.domain.SevenNowDispatchers
import jp.co.sellalix.netcvs.customer.core.domain.repository.CouponRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.ApplyCouponTotal
import jp.co.sellalix.netcvs.customer.core.model.BoxCouponInfo
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR006RequestModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultCouponRepository(
    private val customerOrderApi: CustomerOrderApi,
    private val ramRepository: RamRepository,
    private val handleG90NetworkError: HandleG90NetworkError,
    @Dispatcher(SevenNowDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
) : CouponRepository {

    /**
     * A null boxCouponInfoList becomes an empty list, so callers never receive null. This call
     * passes isInformationDisplayOnScreen as true, while setUseCoupon passes false.
     */
    override suspend fun getBoxCouponInfoList(isNavigating: Boolean): List<BoxCouponInfo> {
        return withContext(ioDispatcher) {
            handleG90NetworkError(isInformationDisplayOnScreen = true) {
                customerOrderApi.aPICOR027()
            }.let { it.errorHandling(isNavigating = isNavigating) }.let { response ->
                response.boxCouponInfoList?.map { boxCouponInfoModel ->
                    BoxCouponInfo.of(boxCouponInfoModel)
                } ?: emptyList()
            }
        }
    }

    override suspend fun setUseCoupon(
        couponGetMethod: String,
        couponCode: String?,
        nanacoPointBalance: Int?,
        isNavigating: Boolean,
    ): ApplyCouponTotal {
        return withContext(ioDispatcher) {
            // The request is built from the arguments exactly as given, so a null couponCode or
            // nanacoPointBalance is passed through unchanged.
            val requestModel = COR006RequestModel(
                couponGetMethod = couponGetMethod,
                couponCd = couponCode,
                nanacoPointBalance = nanacoPointBalance,
            )
            handleG90NetworkError(isInformationDisplayOnScreen = false) {
                customerOrderApi.aPICOR006(coR006RequestModel = requestModel)
            }.let { it.errorHandling(isNavigating = isNavigating) }.let { response ->
                val applyCouponTotal = runCatching { ApplyCouponTotal.of(response) }
                    .onFailure {
                        // A mapping failure is reported to Crashlytics and then rethrown by
                        // getOrThrow. The caller still gets the exception, and no token is saved.
                        CrashlyticsTracker.sendTracker(
                            error = it,
                            errorId = CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR,
                        )
                    }.getOrThrow()

                // The token is updated only when the response carries one. A null token leaves the
                // value held by ramRepository unchanged.
                applyCouponTotal.requestTransactionToken?.let { requestTransactionToken ->
                    ramRepository.updateTransactionToken(requestTransactionToken)
                }
                applyCouponTotal
            }
        }
    }
}
