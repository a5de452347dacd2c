package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST004RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST004ResponseModel
import retrofit2.Response

/**

配達先確定要求処理
 */

suspend fun DefaultDeliveryRepository.deliveryAddressFixResponse(
    cst004RequestModel: CST004RequestModel
): Response<CST004ResponseModel> =
    this.storeApi.aPICST004(
        request = cst004RequestModel
    )
