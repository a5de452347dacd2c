package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * レスポンス
 */
data class DeliveryInfoResponseModel(
    @JsonName(name = "deliveryInfoBean")    val deliveryInfoBean: DeliveryInfoBeanModel,
    @JsonName(name = "deliveryAddress")     val deliveryAddress: String,
    @JsonName(name = "replacementBeanList") val replacementBeanList: List<ReplacementBeanListModel>,
    @JsonName(name = "deliveryAlertDisplayFlg")      val deliveryAlertDisplayFlg: Boolean,
    @JsonName(name = "reorderFlg")      val reorderFlg: Boolean
)
