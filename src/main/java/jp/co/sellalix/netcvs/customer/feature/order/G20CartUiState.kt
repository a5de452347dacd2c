/*
 * Holds the cart screen's immutable display state. Every derived property is computed once, when
 * an instance is built, from the constructor values, so a copy with new inputs recomputes them.
 * Goods error messages are split into shared texts (no goodsCode) and per-goods texts, and are
 * merged into the added and picked panel lists for display. Localized strings come from strResMap
 * through getStrRes and are bundled for the goods error message use case. The small-order fee
 * check prefers the latest cartListsStatus figures over the initial cart totals.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G20CartGoodsPanelData
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G20CartInitInfoDialog
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG20GoodsErrorMessageUseCaseStrings
import jp.co.sellalix.netcvs.customer.core.domain.usecase.mergeG20ErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.CartInitialViewInfo
import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.GoodsRowData
import jp.co.sellalix.netcvs.customer.core.model.LoadingListState
import jp.co.sellalix.netcvs.customer.core.model.OrderValidationResult
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

/**
 * G20(カート)画面で使用するUiState。
 */
data class G20CartUiState(
  override val strResMap: Map<StringResource, String> = emptyMap(),
  val isLogin: Boolean = false,

  // ----------------------------------------------------------------
  // 画面主表示データ
  // ----------------------------------------------------------------
  val initialCartList: CartInitialViewInfo? = null,

  val addedGoodsList: List<G20CartGoodsPanelData> = emptyList(),

  val pickedGoodsList: List<G20CartGoodsPanelData> = emptyList(),

  val cartListsStatus: CartListStatus? = null,

  val forYouRecommendationRowData: GoodsRowData = GoodsRowData.empty(),
  val forYouRecommendationListLoadingState: LoadingListState = LoadingListState.Loading,

  // ----------------------------------------------------------------
  // 主にサブコンテンツとして表示されるデータ
  // ----------------------------------------------------------------
  val orderValidationResult: OrderValidationResult? = null,

  val taxExDeliveryFee: Int? = null,

  val warningMessageCode: ApiErrorCode? = null,

  val subMessageCode: ApiErrorCode? = null,

  val goodsErrorMessage: List<G20GoodsErrorMessage> = emptyList(),

  val freeDeliveryAreaMessage: String? = null,

  val g93CustomerReportInfo: G93CustomerReportInfo = G93CustomerReportInfo.ofG20(null),

  val cartGoodsLimit: Int = 0,
  val plusButtonEnabled: Boolean = true,
  val isProcessing: Boolean = false,
  val withCigaretteFee: String = "",

  // ----------------------------------------------------------------
  // ダイアログ／シートの表示状態
  // ----------------------------------------------------------------
  val g20CartInitInfoDialog: G20CartInitInfoDialog = G20CartInitInfoDialog(),

  val maxGoodsCount: Int = 12,
) : StringResourceState {

  // ================================================================
  // Derived properties — 事前計算する
  // ================================================================
  /** 共通エラーメッセージ（goodsCode == null）のテキストリスト。 */
  val cartGoodsErrorTopMessage: List<String> =
    goodsErrorMessage.filter { it.goodsCode == null }.mapNotNull { it.message }

  /** 商品個別エラーメッセージ（goodsCode != null）のテキストリスト。 */
  val catGoodsErrorMessage: List<String> =
    goodsErrorMessage.filter { it.goodsCode != null }.mapNotNull { it.message }

  /**
   * Passes the whole goodsErrorMessage list, including entries without a goodsCode; how messages
   * are matched to panels is up to mergeG20ErrorMessage, and the screen should read this list
   * rather than addedGoodsList.
   */
  val displayAddedGoodsList: List<G20CartGoodsPanelData> =
    mergeG20ErrorMessage(addedGoodsList, goodsErrorMessage)

  /**
   * Same merge as the added list, applied to the picked goods, so both lists reflect the same
   * error messages.
   */
  val displayPickedGoodsList: List<G20CartGoodsPanelData> =
    mergeG20ErrorMessage(pickedGoodsList, goodsErrorMessage)

  /**
   * Falls back to false when initialCartList, cartInfo or reCalcTotalBean is null, so no cigarette
   * message shows before the initial cart is loaded.
   */
  val showCigaretteMessage: Boolean =
    initialCartList?.cartInfo?.reCalcTotalBean?.cigaretteOrderFlag ?: false

  /** 軽減税率対象の商品を含むとき true。小計フッターを表示する。 */
  val showSubtotalFooter: Boolean =
    initialCartList?.cartInfo?.hasReducedTaxGoods() ?: false

  /**
   * Depends only on the two raw lists, not on error messages; one item in either list makes it
   * true.
   */
  val existAtLeastOneGoods: Boolean =
    addedGoodsList.isNotEmpty() || pickedGoodsList.isNotEmpty()

  /**
   * Needs both a non-empty message and goods; for example, a message with two empty lists, or an
   * empty-string message with goods, both give false.
   */
  val showFreeDeliveryAreaMessage: Boolean =
    !freeDeliveryAreaMessage.isNullOrEmpty() && existAtLeastOneGoods

  /**
   * GetG20GoodsErrorMessageUseCase 用の文字列リソース。
   */
  val g20UseCaseStrings: GetG20GoodsErrorMessageUseCaseStrings =
    GetG20GoodsErrorMessageUseCaseStrings(
      CS_G20_051 = getStrRes(StringResourceG20.CS_G20_051),
      CS_G20_063 = getStrRes(StringResourceG20.CS_G20_063),
      CS_G20_064 = getStrRes(StringResourceG20.CS_G20_064),
      CS_G20_070 = getStrRes(StringResourceG20.CS_G20_070),
      CS_G20_071 = getStrRes(StringResourceG20.CS_G20_071),
      CS_G20_072 = getStrRes(StringResourceG20.CS_G20_072),
      CS_G20_074 = getStrRes(StringResourceG20.CS_G20_074),
      CS_G20_075 = getStrRes(StringResourceG20.CS_G20_075),
      CS_G20_076 = getStrRes(StringResourceG20.CS_G20_076),
      CS_G20_077 = getStrRes(StringResourceG20.CS_G20_077),
      CS_G20_078 = getStrRes(StringResourceG20.CS_G20_078),
      CS_G20_079 = getStrRes(StringResourceG20.CS_G20_079),
      CS_G20_080 = getStrRes(StringResourceG20.CS_G20_080),
      CS_G20_081 = getStrRes(StringResourceG20.CS_G20_081),
      CS_G20_082 = getStrRes(StringResourceG20.CS_G20_082),
      CS_G20_083 = getStrRes(StringResourceG20.CS_G20_083),
      CS_G20_084 = getStrRes(StringResourceG20.CS_G20_084),
      CS_G20_085 = getStrRes(StringResourceG20.CS_G20_085),
      CS_G20_086 = getStrRes(StringResourceG20.CS_G20_086),
      CS_G20_087 = getStrRes(StringResourceG20.CS_G20_087),
      CS_G20_094 = getStrRes(StringResourceG20.CS_G20_094),
    )

  /**
   * スモールオーダー配送料算出注意文言の表示/非表示を返す。
   * 表示条件:
   * ・スモールオーダー適用基準金額が0を超える
   * ・スモールオーダー税込配送料が0を超える
   * ・税込配送料が0を超える
   * ・税抜き合計金額 < スモールオーダー適用基準金額
   * ・タバコ商品が含まれない
   */
  fun shouldShowSmallOrderDeliveryFeeMessage(): Boolean {
    // Without a reCalcTotalBean the whole check returns false, even if cartListsStatus holds every
    // value.
    return initialCartList?.cartInfo?.reCalcTotalBean?.let {
      // Each value is taken from cartListsStatus when present, otherwise from the initial totals,
      // field by field, so a null field in the status falls back on its own while the others still
      // come from the status.
      val constraintCigaretteProductsExistsFlg = cartListsStatus?.cigaretteProductsExistsFlg ?: it.cigaretteOrderFlag
      val smallAmountOrderBorderValue = cartListsStatus?.smallAmountOrderBorderValue ?: it.smallAmountOrderBorderValue
      val smallAmountOrderTaxInDeliveryFee =
        cartListsStatus?.smallAmountOrderTaxInDeliveryFee ?: it.smallAmountOrderTaxInDeliveryFee
      // Field names differ between the two sources: deliveryFeeTaxIn pairs with taxInDeliveryFee,
      // and subtotalFeeTaxEx (below) pairs with taxExSubtotal.
      val deliveryFeeTaxIn = cartListsStatus?.deliveryFeeTaxIn ?: it.taxInDeliveryFee
      val subtotalFeeTaxEx = cartListsStatus?.subtotalFeeTaxEx ?: it.taxExSubtotal

      // A null amount counts as 0.0, which fails each "> 0" test but passes the subtotal test.
      // Example: border 1500, small-order fee 330, delivery fee 330, subtotal 1200, no cigarettes
      // gives true; a subtotal of 1500 gives false because the comparison is strict.
      !constraintCigaretteProductsExistsFlg &&
          (smallAmountOrderBorderValue?.raw ?: 0.0) > 0
          && (smallAmountOrderTaxInDeliveryFee?.raw ?: 0.0) > 0
          && (deliveryFeeTaxIn?.raw ?: 0.0) > 0
          && (subtotalFeeTaxEx?.raw ?: 0.0) < (smallAmountOrderBorderValue?.raw ?: 0.0)
    } ?: false
  }
}
