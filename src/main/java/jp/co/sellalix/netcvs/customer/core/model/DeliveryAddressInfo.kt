/*
 * Carries a delivery address, coordinates included, as nullable strings. Every field defaults to
 * null, so a partial address can be built, and it can also be created from the API's
 * DeliveryAddressInfoModel.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.DeliveryAddressInfoModel

/**
 * お届け先の住所
 *   postalCd：郵便番号
 *   prefecture：都道府県
 *   citycountry：市区町村
 *   townvillage：町域
 *   cityblock：丁目・番地・号
 *   address：番地以降
 *   building：建物
 *   latitude：緯度
 *   longitude：経度
 */
data class DeliveryAddressInfo(
    val postalCd: String? = null,
    val prefecture: String? = null,
    val citycountry: String? = null,
    val townvillage: String? = null,
    val cityblock: String? = null,
    val address: String? = null,
    val building: String? = null,
    val latitude: String? = null,
    val longitude: String? = null
) {
    companion object {
        /**
         * Copies all nine fields one to one, with no validation or trimming. Nulls in the model
         * stay null here, and latitude and longitude remain strings rather than numbers.
         */
        fun of(value: DeliveryAddressInfoModel): DeliveryAddressInfo {
            return DeliveryAddressInfo(
                postalCd = value.postalCd,
                prefecture = value.prefecture,
                citycountry = value.citycountry,
                townvillage = value.townvillage,
                cityblock = value.cityblock,
                address = value.address,
                building = value.building,
                latitude = value.latitude,
                longitude = value.longitude
            )
        }
    }
}
