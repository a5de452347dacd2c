/*
 * Calls aPICST010 with no arguments through the repository's store API and returns the raw
 * Retrofit Response without checking it.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST010ResponseModel
import retrofit2.Response

internal class RegistCigaretteCertification(
    private val repository: DefaultDeliveryRepository
) {
    suspend operator fun invoke(): Response<CST010ResponseModel> = repository.storeApi.aPICST010()
}
