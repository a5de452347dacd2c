package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST009ResponseModel
import rg.z_2

/**
配達先一覧取得要求処理
*/
suspend fun DefaultDeliveryRepository.getDeliveryAddressListResponse():z_2<CST009ResponseModel> = this.storeApi.aPICST009()
