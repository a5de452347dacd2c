/*
 * Fetches the stores available for a location from the customer store API and turns the reply into
 * an AvailableStore. The request runs on the injected IO dispatcher. It is wrapped by
 * handleG90NetworkError and then passed through errorHandling, and only after that is the response
 * converted. A conversion failure is reported to CrashlyticsTracker and rethrown to the caller. On
 * success, a non-null request transaction token from the result is written to ramRepository as a
 * side effect.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.domain.Dispatcher
import jp.co.sellalix.netcvs.customer.core.domain.SevenNowDispatchers
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository
import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerStoreApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultStoreRepository(
    private val customerStoreApi: CustomerStoreApi,
    private val ramRepository: RamRepository,
    private val handleG90NetworkError: HandleG90NetworkError,
    @Dispatcher(SevenNowDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
) : StoreRepository {

    override suspend fun getAvailableStore(
        latitude: String,
        longitude: String,
        handlingCigaretteFlg: Boolean,
        sortOrderCategory: String,
        latLongChangeFlg: Boolean,
        qrStoreNo: String?,
        enterStoreNo: String?,
        deliverySeqNo: Int?,
        isNavigating: Boolean,
    ): AvailableStore {
        // The request, the conversion and the token update all run inside this one withContext
        // block on ioDispatcher.
        return withContext(ioDispatcher) {
            val response = handleG90NetworkError(false) {
                // Blank store numbers are passed as null, the same as a missing value, so a
                // qrStoreNo of "  " reaches the API as null.
                customerStoreApi.aPICST008(
                    lat = latitude,
                    lng = longitude,
                    handlingCigaretteFlg = handlingCigaretteFlg,
                    sortOrderCategory = sortOrderCategory,
                    qrStoreNo = qrStoreNo?.takeIf { qrStoreNo -> qrStoreNo.isNotBlank() },
                    enterStoreNo = enterStoreNo?.takeIf { enterStoreNo -> enterStoreNo.isNotBlank() },
                    deliverySeqNo = deliverySeqNo,
                    latLongChangeFlg = latLongChangeFlg,
                )
            }.errorHandling(isNavigating)
            // Conversion failures are logged with the SEVENNOW_APP_DATA_ACC_ERR id and then
            // rethrown by getOrThrow, so the caller still receives the exception.
            runCatching { AvailableStore.of(response) }
                .onFailure {
                    CrashlyticsTracker.sendTracker(
                        error = it,
                        errorId = CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR,
                    )
                }
                .getOrThrow()
                .also {
                    // This method stores the token only when conversion succeeded and produced a
                    // non-null token; otherwise it leaves the stored token untouched.
                    it.requestTransactionToken?.let { token ->
                        ramRepository.updateTransactionToken(
                            token,
                        )
                    }
                }
        }
    }
}
