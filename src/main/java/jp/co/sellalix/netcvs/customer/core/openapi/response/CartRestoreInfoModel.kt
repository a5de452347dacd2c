package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * カート復元情報モデル
 */
data class CartRestoreInfoModel(
  @Json("productsCheckErrorOccurred")
  val productsCheckErrorOccurred: Boolean? = null,
  @Json("wholeErrorList")
  val wholeErrorList: List<WholeErrorModel>? = null,
  @Json("step2ErrorList")
  val step2ErrorList: List<Step2ErrorModel>? = null,
  @Json("step3ErrorList")
  val step3ErrorList: List<Step3ErrorModel>? = null,
  @Json("step4ErrorList")
  val step4ErrorList: List<Step4ErrorModel>? = null,
  @Json("goodsHandlingDisableErrorList")
  val goodsHandlingDisableErrorList: List<GoodsHandlingDisableErrorModel>? = null,
  @Json("orderButtonDisableFlg")
  val orderButtonDisableFlg: Boolean? = null,
  @Json("addressIntegrityCheckErrorFlg")
  val addressIntegrityCheckErrorFlg: Boolean? = null,
  @Json("cigarettePurchaseErrorFlag")
  val cigarettePurchaseErrorFlag: Boolean? = null,
  @Json("getGeocodeErrorFlag")
  val getGeocodeErrorFlag: Boolean? = null,
  @Json("cvvCheckErrorFlag")
  val cvvCheckErrorFlag: Boolean? = null,
  @Json("liquorOrderDeterrenceErrorFlag")
  val liquorOrderDeterrenceErrorFlag: Boolean? = null,
  @Json("nanacoErrorList")
  val nanacoErrorList: List<NanacoErrorModel>? = null,
  @Json("campaignCodeErrorList")
  val campaignCodeErrorList: List<CampaignCodeErrorModel>? = null,
  @Json("couponErrorList")
  val couponErrorList: List<CouponErrorModel>? = null,
  @Json("sorryCouponIssueGuideMessageFlag")
  val sorryCouponIssueGuideMessageFlag: Boolean? = null,
)
