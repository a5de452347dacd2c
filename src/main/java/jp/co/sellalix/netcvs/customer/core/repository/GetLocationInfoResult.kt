/*
 * Wraps one call to the store API's aPICST003 endpoint and returns the raw Retrofit Response
 * unchecked.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST003ResponseModel
import retrofit2.Response

internal class GetLocationInfoResult(private val repository: DefaultDeliveryRepository) {
    suspend operator fun invoke(): Response<CST003ResponseModel> = repository.storeApi.aPICST003()
}
