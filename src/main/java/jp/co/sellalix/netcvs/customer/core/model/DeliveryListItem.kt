/*
 * Models one delivery destination as a serializable value whose fields are all nullable and
 * default to null. The companion builds it either from an API row or from a DeliveryAddressInfo.
 * existsStoreNo sits in the class body, so it is left out of equals, hashCode and toString. It is
 * recomputed from storeNo whenever copy creates a new instance, and a null, empty or
 * whitespace-only storeNo gives false.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.io.Serializable
import jp.co.sellalix.netcvs.customer.core.openapi.response.DeliveryListRowModel

/**
 * デリバリーリストアイテム
 */
data class DeliveryListItem(
    // 引き渡し位置情報連番
    val deliverySeqNo: Int? = null,
    // 受取方選択区分(1:宅配、2:受取店舗)
    val registDivision: String? = null,
    // 配送先情報.郵便番号
    val postalCode: String? = null,
    // 配送先情報.都道府県名
    val prefectures: String? = null,
    // 配送先情報.市区町村
    val cityCountry: String? = null,
    // 配送先情報.町域
    val townVillage: String? = null,
    // 配送先情報.字・丁目
    val cityBlock: String? = null,
    // 配送先情報.番地、号
    val address: String? = null,
    // 配送先情報.建物名
    val building: String? = null,
    // 施設名(設定時は施設)
    val label: String? = null,
    // 店舗番号
    val storeNo: String? = null,
    // 緯度
    val latitude: String? = null,
    // 経度
    val longitude: String? = null,
    // 引き取り中フラグ
    val workInProgressFlg: Boolean? = null,
) : Serializable {
    // 店舗No. が設定されている
    val existsStoreNo: Boolean = !(storeNo.isNullOrBlank())

    companion object {
        // Maps each row field to the matching property, including the lower-case citycountry,
        // townvillage and cityblock fields.
        fun of(value: DeliveryListRowModel) = DeliveryListItem(
            deliverySeqNo = value.deliverySeqNo,
            registDivision = value.registDivision,
            postalCode = value.postalCode,
            prefectures = value.prefectures,
            cityCountry = value.citycountry,
            townVillage = value.townvillage,
            cityBlock = value.cityblock,
            address = value.address,
            building = value.building,
            label = value.label,
            storeNo = value.storeNo,
            latitude = value.latitude,
            longitude = value.longitude,
            workInProgressFlg = value.workInProgressFlg,
        )

        // Address info has no sequence number, division, label, store number or in-progress flag,
        // so these stay null. Its storeNo is therefore null and existsStoreNo is false.
        fun of(value: DeliveryAddressInfo) = DeliveryListItem(
            deliverySeqNo = null,
            registDivision = null,
            postalCode = value.postalCd,
            prefectures = value.prefecture,
            cityCountry = value.citycountry,
            townVillage = value.townvillage,
            cityBlock = value.cityblock,
            address = value.address,
            building = value.building,
            label = null,
            storeNo = null,
            latitude = value.latitude,
            longitude = value.longitude,
            workInProgressFlg = null,
        )
    }
}
