package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST005ResponseModel
import rg.z_2

/**
応答：地域位置情報取得要求処理
 */



suspend fun DefaultDeliveryRepository.getAreaLocationInfo(
    searchDiv:String?,
    postalCode:String?,
    prefectureCode:String?,
    cityCountryCode:String?,
    townVillageCode:String?
):z_2<CST005ResponseModel> = this.storeApi.aPICST005(
    pSearchDiv = searchDiv,
    pPostMark = postalCode,
    pAreaPrefCode = prefectureCode,
    pAreaCityCode = cityCountryCode,
    pAreaTownCode = townVillageCode
)
