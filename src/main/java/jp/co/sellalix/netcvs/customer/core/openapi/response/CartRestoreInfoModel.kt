package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * カート復元情報モデル
 */
data class CartRestoreInfoModel(
  @JsonName("productsCheckErrorOccurred")
  val productsCheckErrorOccurred: Boolean? = null,
  @JsonName("wholeErrorList")
  val wholeErrorList: List<WholeErrorModel>? = null,
  @JsonName("step2ErrorList")
  val step2ErrorList: List<Step2ErrorModel>? = null,
  @JsonName("step3ErrorList")
  val step3ErrorList: List<Step3ErrorModel>? = null,
  @JsonName("step4ErrorList")
  val step4ErrorList: List<Step4ErrorModel>? = null,
  @JsonName("goodsHandlingDisableErrorList")
  val goodsHandlingDisableErrorList: List<GoodsHandlingDisableErrorModel>? = null,
  @JsonName("orderButtonDisableFlg")
  val orderButtonDisableFlg: Boolean? = null,
  @JsonName("addressIntegrityCheckErrorFlg")
  val addressIntegrityCheckErrorFlg: Boolean? = null,
  @JsonName("cigarettePurchaseErrorFlag")
  val cigarettePurchaseErrorFlag: Boolean? = null,
  @JsonName("getGeocodeErrorFlag")
  val getGeocodeErrorFlag: Boolean? = null,
  @JsonName("cvvCheckErrorFlag")
  val cvvCheckErrorFlag: Boolean? = null,
  @JsonName("liquorOrderDeterrenceErrorFlag")
  val liquorOrderDeterrenceErrorFlag: Boolean? = null,
  @JsonName("nanacoErrorList")
  val nanacoErrorList: List<NanacoErrorModel>? = null,
  @JsonName("campaignCodeErrorList")
  val campaignCodeErrorList: List<CampaignCodeErrorModel>? = null,
  @JsonName("couponErrorList")
  val couponErrorList: List<CouponErrorModel>? = null,
  @JsonName("sorryCouponIssueGuideMessageFlag")
  val sorryCouponIssueGuideMessageFlag: Boolean? = null,
)
