/*
 * Passes a prepared CST015 request straight to aPICST015 and returns the raw Retrofit Response.
 * Unlike UpdateDeliveryAddress, it adds no network or error handling.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST015RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST015ResponseModel
import retrofit2.Response

internal class UpdateLoginDeliveryAddressInfo(
    private val repository: DefaultDeliveryRepository,
    private val request: CST015RequestModel
) {
    // The first API parameter keeps its default value
    suspend operator fun invoke(): Response<CST015ResponseModel> =
        repository.storeApi.aPICST015(request = request)
}
