package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST005ResponseModel
import retrofit2.Response

/**
応答：地域位置情報取得要求処理
 */



suspend fun DefaultDeliveryRepository.areaLocationInfoResponse(
    searchDiv:String,
    postalCode:String,
    prefectureCode:String,
    cityCountryCode:String?,
    townVillageCode:String?
):Response<CST005ResponseModel> = this.storeApi.aPICST005(
    searchDiv = searchDiv,
    postalCode = postalCode,
    prefectureCode = prefectureCode,
    cityCountryCode = cityCountryCode,
    townVillageCode = townVillageCode
)
