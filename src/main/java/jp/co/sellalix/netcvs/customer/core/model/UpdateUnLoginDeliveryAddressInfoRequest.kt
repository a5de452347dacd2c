/*
 * Holds a delivery address entered for registration or change, plus a store number and a request
 * transaction token. It converts into the CST014 request model one field to one field. Building is
 * the only optional field and defaults to null.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST014RequestModel

/**
 * お届け先登録・変更
 */
data class UpdateUnLoginDeliveryAddressInfoRequest(
    val postalCode: String,
    val prefectures: String,
    val cityCountry: String,
    val townVillage: String,
    val cityBlock: String,
    val address: String,
    val label: String,
    val latitude: String,
    val longitude: String,
    val storeNo: String,
    val requestTransactionToken: String,
    val building: String? = null,
) {
    /**
     * Each value is copied across under the same meaning. Only the city, town and block parameter
     * names differ, in letter case.
     */
    fun toCST014RequestModel() = CST014RequestModel(
        postalCode = postalCode,
        prefectures = prefectures,
        citycountry = cityCountry,
        townvillage = townVillage,
        cityblock = cityBlock,
        address = address,
        label = label,
        latitude = latitude,
        longitude = longitude,
        storeNo = storeNo,
        requestTransactionToken = requestTransactionToken,
        building = building,
    )
}
