package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * カート復元情報モデル
 */
data class CartRestoreInfoModel(
  @Json(name = "productsCheckErrorOccurred")
  val productsCheckErrorOccurred: Boolean? = null,
  @Json(name = "wholeErrorList")
  val wholeErrorList: List<WholeErrorModel>? = null,
  @Json(name = "step2ErrorList")
  val step2ErrorList: List<Step2ErrorModel>? = null,
  @Json(name = "step3ErrorList")
  val step3ErrorList: List<Step3ErrorModel>? = null,
  @Json(name = "step4ErrorList")
  val step4ErrorList: List<Step4ErrorModel>? = null,
  @Json(name = "goodsHandlingDisableErrorList")
  val goodsHandlingDisableErrorList: List<GoodsHandlingDisableErrorModel>? = null,
  @Json(name = "orderButtonDisableFlg")
  val orderButtonDisableFlg: Boolean? = null,
  @Json(name = "addressIntegrityCheckErrorFlg")
  val addressIntegrityCheckErrorFlg: Boolean? = null,
  @Json(name = "cigarettePurchaseErrorFlag")
  val cigarettePurchaseErrorFlag: Boolean? = null,
  @Json(name = "getGeocodeErrorFlag")
  val getGeocodeErrorFlag: Boolean? = null,
  @Json(name = "cvvCheckErrorFlag")
  val cvvCheckErrorFlag: Boolean? = null,
  @Json(name = "liquorOrderDeterrenceErrorFlag")
  val liquorOrderDeterrenceErrorFlag: Boolean? = null,
  @Json(name = "nanacoErrorList")
  val nanacoErrorList: List<NanacoErrorModel>? = null,
  @Json(name = "campaignCodeErrorList")
  val campaignCodeErrorList: List<CampaignCodeErrorModel>? = null,
  @Json(name = "couponErrorList")
  val couponErrorList: List<CouponErrorModel>? = null,
  @Json(name = "sorryCouponIssueGuideMessageFlag")
  val sorryCouponIssueGuideMessageFlag: Boolean? = null,
)
