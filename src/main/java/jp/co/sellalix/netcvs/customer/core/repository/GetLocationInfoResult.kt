package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST003ResponseModel
import rg.z_2

/**
 * Calls aPICST003 directly, with no handleG90NetworkError or errorHandling wrapping.
 */
internal class GetLocationInfoResult(private val repository: DefaultDeliveryRepository) {
    suspend operator fun invoke(): z_2<CST003ResponseModel> = repository.storeApi.aPICST003()
}
