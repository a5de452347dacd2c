package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST004RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST004ResponseModel
import rg.z_2

/**

配達先確定要求処理
 */

suspend fun DefaultDeliveryRepository.deliveryAddressFixResponse(
    cst004RequestModel: CST004RequestModel
): z_2<CST004ResponseModel> =
    this.storeApi.aPICST004(
        cST004RequestModel = cst004RequestModel
    )
