package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * カート表示制御情報モデル
 */
data class CartViewControlInfoModel(
  @Json(name = "liquorDeleteFlg")
  val liquorDeleteFlg: Boolean? = null,
  @Json(name = "deliveryFeeTaxRate")
  val deliveryFeeTaxRate: String? = null,
  @Json(name = "cigaretteDeleteFlg")
  val cigaretteDeleteFlg: Boolean? = null,
)
