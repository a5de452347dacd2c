/*
 * Asks the store API whether cigarettes can be bought at the delivery address, passing three
 * nullable flags and returning the raw Retrofit response.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST011ResponseModel
import retrofit2.Response

/**
配達先での煙草購入可否判断処理
 */

suspend fun DefaultDeliveryRepository.aboutPurChaseCigaretteRequest(
    proostInaccessibleFlg:Boolean?,
    faceAuthorizeFailFlg:Boolean?,
    addressJudgementSkipFlg:Boolean?
):Response<CST011ResponseModel>{
   // No error handling here; callers must check the Response themselves.
   return storeApi.aPICST011(
       proostInaccessibleFlg = proostInaccessibleFlg,
       faceAuthorizeFailFlg = faceAuthorizeFailFlg,
       addressJudgementSkipFlg = addressJudgementSkipFlg

   )

}
