package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.JsonName

/**
 * お届け先一覧 １行分のBean
 */
data class DeliveryListRowModel(

    // お届け先通番
    @JsonName("deliverySeqNo")
    val deliverySeqNo: Int? = null,

    // 登録区分
    @JsonName("registDivision")
    val registDivision: String? = null,

    // お届け先郵便番号
    @JsonName("postalCode")
    val postalCode: String? = null,

    // 都道府県名
    @JsonName("prefectures")
    val prefectures: String? = null,

    // 市区町名
    @JsonName("citycountry")
    val citycountry: String? = null,

    // 町村段落名
    @JsonName("townvillage")
    val townvillage: String? = null,

    // 街区符号･洲名
    @JsonName("cityblock")
    val cityblock: String? = null,

    // 住所
    @JsonName("address")
    val address: String? = null,

    // ビル名等
    @JsonName("building")
    val building: String? = null,

    // ラベル
    @JsonName("label")
    val label: String? = null,

    // 店番
    @JsonName("storeNo")
    val storeNo: String? = null,

    // 緯度
    @JsonName("latitude")
    val latitude: String? = null,

    // 経度
    @JsonName("longitude")
    val longitude: String? = null,

    @JsonName("workInProgressFlg")
    val workInProgressFlg: Boolean? = null,

    )
