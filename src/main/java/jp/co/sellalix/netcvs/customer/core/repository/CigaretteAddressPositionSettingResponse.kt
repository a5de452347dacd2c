package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST007ResponseModel
import rg.z_2

/**
配達先緯度経度判断処理
 */
suspend fun DefaultDeliveryRepository.cigaretteAddressPositionSettingResponse():z_2<CST007ResponseModel> {
    // The response is returned as is, with no error handling or token update.
    return storeApi.aPICST007()
}
