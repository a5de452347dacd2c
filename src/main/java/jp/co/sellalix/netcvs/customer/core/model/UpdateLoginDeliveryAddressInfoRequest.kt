/*
 * Holds a delivery-address registration request in the app's own naming and converts it into the
 * generated CST001RequestModel. The registration division, latitude, longitude and transaction
 * token are required. The delivery number and every address field default to null when omitted.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST001RequestModel

/**
 * 更新ログイン配送先情報登録リクエスト
 */
data class UpdateLoginDeliveryAddressInfoRequest(
    /** 登録区分 */
    val resistDivision: String,

    /** 緯度 */
    val latitude: String,

    /** 経度 */
    val longitude: String,

    /** リクエストトランザクショントークン */
    val requestTransactionToken: String,

    /** 配送先№ */
    val deliverySeqNo: Int? = null,

    /** 郵便番号 */
    val postalCode: String? = null,

    /** 都道府県 */
    val prefectures: String? = null,

    /** 市区/国郡 */
    val cityCountry: String? = null,

    /** 町区 */
    val townVillage: String? = null,

    /** 番地 */
    val cityBlock: String? = null,

    /** 建物名・部屋番号 */
    val address: String? = null,

    /** 含める建物 */
    val building: String? = null,

    /** ラベル */
    val label: String? = null
) {
    /**
     * Copies each field one to one, and nulls pass through unchanged. Only the names differ, for
     * example resistDivision becomes registDivision and cityCountry becomes citycountry, so
     * renaming a property here also means updating this mapping.
     */
    fun toCST001RequestModel(): CST001RequestModel = CST001RequestModel(
        registDivision = this.resistDivision,
        latitude = this.latitude,
        longitude = this.longitude,
        requestTransactionToken = this.requestTransactionToken,
        deliverySeqNo = this.deliverySeqNo,
        postalCode = this.postalCode,
        prefectures = this.prefectures,
        citycountry = this.cityCountry,
        townvillage = this.townVillage,
        cityblock = this.cityBlock,
        address = this.address,
        building = this.building,
        label = this.label
    )
}
