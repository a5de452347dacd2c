package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * お届け先一覧 １行分のBean
 */
data class DeliveryListRowModel(

    // お届け先通番
    @Json("deliverySeqNo")
    val deliverySeqNo: Int? = null,

    // 登録区分
    @Json("registDivision")
    val registDivision: String? = null,

    // お届け先郵便番号
    @Json("postalCode")
    val postalCode: String? = null,

    // 都道府県名
    @Json("prefectures")
    val prefectures: String? = null,

    // 市区町名
    @Json("citycountry")
    val citycountry: String? = null,

    // 町村段落名
    @Json("townvillage")
    val townvillage: String? = null,

    // 街区符号･洲名
    @Json("cityblock")
    val cityblock: String? = null,

    // 住所
    @Json("address")
    val address: String? = null,

    // ビル名等
    @Json("building")
    val building: String? = null,

    // ラベル
    @Json("label")
    val label: String? = null,

    // 店番
    @Json("storeNo")
    val storeNo: String? = null,

    // 緯度
    @Json("latitude")
    val latitude: String? = null,

    // 経度
    @Json("longitude")
    val longitude: String? = null,

    @Json("workInProgressFlg")
    val workInProgressFlg: Boolean? = null,

    )
