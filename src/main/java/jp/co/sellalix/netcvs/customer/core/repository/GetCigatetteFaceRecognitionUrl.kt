package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST012ResponseModel
import retrofit2.Response

// 煙草購入時顔認証URL情報取得要求処理
suspend fun DefaultDeliveryRepository.cigatetteFaceRecognitionUrlResponse(
    proostId : String
):Response<CST012ResponseModel>{
  // The proostId is passed unchanged, and the response is returned as is.
  return storeApi.aPICST012(
       proostId = proostId
  )
}
