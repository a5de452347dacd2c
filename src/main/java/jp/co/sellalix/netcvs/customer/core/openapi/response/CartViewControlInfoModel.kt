package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * カート表示制御情報モデル
 */
data class CartViewControlInfoModel(
  @JsonName("liquorDeleteFlg")
  val liquorDeleteFlg: Boolean? = null,
  @JsonName("deliveryFeeTaxRate")
  val deliveryFeeTaxRate: String? = null,
  @JsonName("cigaretteDeleteFlg")
  val cigaretteDeleteFlg: Boolean? = null,
)
