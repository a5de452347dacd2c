package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 配達注文 店舗選択 選択(COR015)_リクエスト
 */
data class COR015RequestModel(

    /**
     * オーダーID(注文番号)
     */
    @Json(name = "deliveryOrderId")
    val deliveryOrderId: String,

    /**
     * 郵便番号
     */
    @Json(name = "postalCode")
    val postalCode: String,

    /**
     * 都道府県
     */
    @Json(name = "prefectures")
    val prefectures: String,

    /**
     * 住所1
     */
    @Json(name = "address1")
    val address1: String,

    /**
     * 店舗情報
     */
    @Json(name = "storeInfo")
    val storeInfo: StoreInfoModel,

    /**
     * 店舗NO
     */
    @Json(name = "storeNo")
    val storeNo: String,

    /**
     * 住所2
     */
    @Json(name = "address2")
    val address2: String? = null,

    /**
     * 住所3
     */
    @Json(name = "address3")
    val address3: String? = null,

    /**
     * 住所4
     */
    @Json(name = "address4")
    val address4: String? = null,

    /**
     * 住所5
     */
    @Json(name = "address5")
    val address5: String? = null,

    /**
     * お届け場所 緯度
     */
    @Json(name = "deliveryLatitude")
    val deliveryLatitude: String? = null,

    /**
     * お届け場所 経度
     */
    @Json(name = "deliveryLongitude")
    val deliveryLongitude: String? = null,
)
