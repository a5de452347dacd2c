/*
 * Looks up a postal code through the repository's store API.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST006ResponseModel
import retrofit2.Response

internal class PostCodeSearch(
    private val repository: DefaultDeliveryRepository,
    private val postalCode: String
) {
    /**
     * The Response is returned as is, so the caller must check its status and body.
     */
    suspend operator fun invoke(): Response<CST006ResponseModel> =
        repository.storeApi.aPICST006(postalCode)
}
