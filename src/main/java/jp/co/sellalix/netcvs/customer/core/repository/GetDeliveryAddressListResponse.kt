package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST009ResponseModel
import retrofit2.Response

/**
配達先一覧取得要求処理
*/
suspend fun DefaultDeliveryRepository.getDeliveryAddressListResponse():Response<CST009ResponseModel> = this.storeApi.aPICST009()
