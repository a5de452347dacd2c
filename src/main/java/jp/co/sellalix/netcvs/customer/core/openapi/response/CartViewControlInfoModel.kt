package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * カート表示制御情報モデル
 */
data class CartViewControlInfoModel(
  @Json("liquorDeleteFlg")
  val liquorDeleteFlg: Boolean? = null,
  @Json("deliveryFeeTaxRate")
  val deliveryFeeTaxRate: String? = null,
  @Json("cigaretteDeleteFlg")
  val cigaretteDeleteFlg: Boolean? = null,
)
