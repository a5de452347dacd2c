/*
 * Holds the error state returned when a cart is restored, and builds it from the API response
 * model. The companion's `of` is the only conversion path shown. It turns every nullable response
 * field into a non-null value, except the Sorry coupon flag. Callers can therefore read each
 * Boolean and list without null checks. Because the constructor defaults equal what `of` yields
 * for an all-null model, `CartRestoreInfo()` compares equal to the result of converting an empty
 * response.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CartRestoreInfoModel

/**
 * カート復元情報
 *
 * @property productsCheckErrorOccurred 商品チェックエラーの有無
 * @property wholeErrorList 全体エラーメッセージリスト
 * @property step2ErrorList Step2エラーメッセージリスト
 * @property step3ErrorList Step3エラーメッセージリスト
 * @property step4ErrorList Step4エラーメッセージリスト（前回の支払方法エラー）
 * @property goodsHandlingDisableErrorList 取り扱い不可商品エラーリスト
 * @property orderButtonDisableFlg 注文ボタン非活性フラグ
 * @property addressIntegrityCheckErrorFlg 住所整合性チェックエラーの有無
 * @property cigarettePurchaseErrorFlag たばこ購入チェックエラー
 * @property getGeocodeErrorFlag ジオコード取得エラーフラグ
 * @property cvvCheckErrorFlag セキュリティコード入力チェックエラー
 * @property liquorOrderDeterrenceErrorFlag お酒の注文抑止エラー
 * @property nanacoErrorList nanacoエラー
 * @property campaignCodeErrorList キャンペーンコードエラー
 * @property couponErrorList クーポンエラー
 * @property sorryCouponIssueGuideMessageFlag
 *           Sorryクーポン発行案内メッセージを表示するフラグ
 *           true 表示する
 *           false 表示しない
 */
data class CartRestoreInfo(
    val productsCheckErrorOccurred: Boolean = false,
    val wholeErrorList: List<String> = listOf(),
    val step2ErrorList: List<String> = listOf(),
    val step3ErrorList: List<String> = listOf(),
    val step4ErrorList: List<String> = listOf(),
    val goodsHandlingDisableErrorList: List<GoodsHandlingDisableError> = listOf(),
    val orderButtonDisableFlg: Boolean = false,
    val addressIntegrityCheckErrorFlg: Boolean = false,
    val cigarettePurchaseErrorFlag: Boolean = false,
    val getGeocodeErrorFlag: Boolean = false,
    val cvvCheckErrorFlag: Boolean = false,
    val liquorOrderDeterrenceErrorFlag: Boolean = false,
    val nanacoErrorList: List<String> = listOf(),
    val campaignCodeErrorList: List<String> = listOf(),
    val couponErrorList: List<String> = listOf(),
    val sorryCouponIssueGuideMessageFlag: Boolean? = null
) {
    /**
     * `of` maps each nullable Boolean to false and each nullable list to an empty list. The plain
     * string lists are built with `mapNotNull`, so items whose message field is null are dropped
     * rather than kept as null entries. For example, a wholeErrorList of two items whose messages
     * are "A" and null becomes ["A"], and a missing list becomes []. The goods-handling list uses
     * `map` with `GoodsHandlingDisableError::of`, so every item is converted and none is filtered
     * out here. `sorryCouponIssueGuideMessageFlag` is copied unchanged, which keeps an absent
     * value (null) distinct from an explicit false.
     */
    companion object {
        /**
         * カート復元情報
         *
         * @param value カート復元情報モデル
         * @return カート復元情報
         */
        fun of(
            value: CartRestoreInfoModel
        ): CartRestoreInfo =
            CartRestoreInfo(
                productsCheckErrorOccurred = value.productsCheckErrorOccurred ?: false,
                wholeErrorList = value.wholeErrorList
                    ?.mapNotNull { errorItem -> errorItem.wholeErrorMessage }
                    ?: listOf(),
                step2ErrorList = value.step2ErrorList
                    ?.mapNotNull { errorItem -> errorItem.step2ErrorMessage }
                    ?: listOf(),
                step3ErrorList = value.step3ErrorList
                    ?.mapNotNull { errorItem -> errorItem.step3ErrorMessage }
                    ?: listOf(),
                step4ErrorList = value.step4ErrorList
                    ?.mapNotNull { errorItem -> errorItem.previousPaymentMethodError }
                    ?: listOf(),
                goodsHandlingDisableErrorList = value.goodsHandlingDisableErrorList
                    ?.map(GoodsHandlingDisableError::of)
                    ?: listOf(),
                orderButtonDisableFlg = value.orderButtonDisableFlg ?: false,
                addressIntegrityCheckErrorFlg = value.addressIntegrityCheckErrorFlg ?: false,
                cigarettePurchaseErrorFlag = value.cigarettePurchaseErrorFlag ?: false,
                getGeocodeErrorFlag = value.getGeocodeErrorFlag ?: false,
                cvvCheckErrorFlag = value.cvvCheckErrorFlag ?: false,
                liquorOrderDeterrenceErrorFlag = value.liquorOrderDeterrenceErrorFlag ?: false,
                nanacoErrorList = value.nanacoErrorList
                    ?.mapNotNull { errorItem -> errorItem.nanacoErrorMessage }
                    ?: listOf(),
                campaignCodeErrorList = value.campaignCodeErrorList
                    ?.mapNotNull { errorItem -> errorItem.campaignCodeErrorMessage }
                    ?: listOf(),
                couponErrorList = value.couponErrorList
                    ?.mapNotNull { errorItem -> errorItem.couponErrorMessage }
                    ?: listOf(),
                sorryCouponIssueGuideMessageFlag = value.sorryCouponIssueGuideMessageFlag
            )
    }
}
