package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * レスポンス
 */
data class DeliveryInfoResponseModel(
    @Json(name = "deliveryInfoBean")    val deliveryInfoBean: DeliveryInfoBeanModel,
    @Json(name = "deliveryAddress")     val deliveryAddress: String,
    @Json(name = "replacementBeanList") val replacementBeanList: List<ReplacementBeanListModel>,
    @Json(name = "deliveryAlertDisplayFlg")      val deliveryAlertDisplayFlg: Boolean,
    @Json(name = "reorderFlg")      val reorderFlg: Boolean
)
