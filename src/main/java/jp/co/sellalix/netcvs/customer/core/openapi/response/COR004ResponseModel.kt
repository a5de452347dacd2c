package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * COR004 レスポンス：カート情報・配送情報・画面制御情報
 */
data class COR004ResponseModel(
    @Json(name = "cartInfo")
    val cartInfo: CartInfoModel? = null,
    @Json(name = "deliveryInfo")
    val deliveryInfo: DeliveryInfoModel? = null,
    @Json(name = "viewControlInfo")
    val viewControlInfo: CartViewControlInfoModel? = null,
    @Json(name = "specificStoreReplacementInfo")
    val specificStoreReplacementInfo: SpecificStoreReplacementModel? = null,
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String? = null,
    @Json(name = "systemDateTime")
    val systemDateTime: String? = null
)
