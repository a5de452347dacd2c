package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * COR004 レスポンス：カート情報・配送情報・画面制御情報
 */
data class COR004ResponseModel(
    @JsonName(name = "cartInfo")
    val cartInfo: CartInfoModel? = null,
    @JsonName(name = "deliveryInfo")
    val deliveryInfo: DeliveryInfoModel? = null,
    @JsonName(name = "viewControlInfo")
    val viewControlInfo: CartViewControlInfoModel? = null,
    @JsonName(name = "specificStoreReplacementInfo")
    val specificStoreReplacementInfo: SpecificStoreReplacementModel? = null,
    @JsonName(name = "requestTransactionToken")
    val requestTransactionToken: String? = null,
    @JsonName(name = "systemDateTime")
    val systemDateTime: String? = null
)
