package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST012ResponseModel
import rg.z_2

// 煙草購入時顔認証URL情報取得要求処理
suspend fun DefaultDeliveryRepository.getCigatetteFaceRecognitionUrl(
    proostId : String?
):z_2<CST012ResponseModel>{
  // A null proostId is passed unchanged, and the response is returned as is.
  return storeApi.aPICST012(
       proostId = proostId
  )
}
