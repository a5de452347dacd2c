/*
 * Calls the store API's CST007 endpoint with no arguments and returns the raw Retrofit response
 * for the caller to check.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST007ResponseModel
import retrofit2.Response

/**
配達先緯度経度判断処理
 */
suspend fun DefaultDeliveryRepository.cigaretteAddressPositionSettingResponse():Response<CST007ResponseModel> {
    return storeApi.aPICST007()
}
