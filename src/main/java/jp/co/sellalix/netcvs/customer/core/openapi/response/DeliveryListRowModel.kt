package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * お届け先一覧 １行分のBean
 */
data class DeliveryListRowModel(

    // お届け先通番
    @Json(name = "deliverySeqNo")
    val deliverySeqNo: Int? = null,

    // 登録区分
    @Json(name = "registDivision")
    val registDivision: String? = null,

    // お届け先郵便番号
    @Json(name = "postalCode")
    val postalCode: String? = null,

    // 都道府県名
    @Json(name = "prefectures")
    val prefectures: String? = null,

    // 市区町名
    @Json(name = "citycountry")
    val citycountry: String? = null,

    // 町村段落名
    @Json(name = "townvillage")
    val townvillage: String? = null,

    // 街区符号･洲名
    @Json(name = "cityblock")
    val cityblock: String? = null,

    // 住所
    @Json(name = "address")
    val address: String? = null,

    // ビル名等
    @Json(name = "building")
    val building: String? = null,

    // ラベル
    @Json(name = "label")
    val label: String? = null,

    // 店番
    @Json(name = "storeNo")
    val storeNo: String? = null,

    // 緯度
    @Json(name = "latitude")
    val latitude: String? = null,

    // 経度
    @Json(name = "longitude")
    val longitude: String? = null,

    @Json(name = "workInProgressFlg")
    val workInProgressFlg: Boolean? = null,

    )
