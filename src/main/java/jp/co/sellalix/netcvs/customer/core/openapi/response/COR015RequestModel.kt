package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * 配達注文 店舗選択 選択(COR015)_リクエスト
 */
data class COR015RequestModel(

    /**
     * オーダーID(注文番号)
     */
    @JsonName(name = "deliveryOrderId")
    val deliveryOrderId: String,

    /**
     * 郵便番号
     */
    @JsonName(name = "postalCode")
    val postalCode: String,

    /**
     * 都道府県
     */
    @JsonName(name = "prefectures")
    val prefectures: String,

    /**
     * 住所1
     */
    @JsonName(name = "address1")
    val address1: String,

    /**
     * 店舗情報
     */
    @JsonName(name = "storeInfo")
    val storeInfo: StoreInfoModel,

    /**
     * 店舗NO
     */
    @JsonName(name = "storeNo")
    val storeNo: String,

    /**
     * 住所2
     */
    @JsonName(name = "address2")
    val address2: String? = null,

    /**
     * 住所3
     */
    @JsonName(name = "address3")
    val address3: String? = null,

    /**
     * 住所4
     */
    @JsonName(name = "address4")
    val address4: String? = null,

    /**
     * 住所5
     */
    @JsonName(name = "address5")
    val address5: String? = null,

    /**
     * お届け場所 緯度
     */
    @JsonName(name = "deliveryLatitude")
    val deliveryLatitude: String? = null,

    /**
     * お届け場所 経度
     */
    @JsonName(name = "deliveryLongitude")
    val deliveryLongitude: String? = null,
)
