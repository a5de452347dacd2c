/*
 * Turns the outcome of a total recalculation into a list of G20GoodsErrorMessage entries, one per
 * detected condition, by joining fragments from GetG21ErrorMessageToG20UseCaseStrings around a
 * price figure. byInitApi reads boolean flags from a ReCalcTotalBean. byG22Ram and bySetUseCoupon
 * map API error-code names through the same three-branch when. byConfirmGoodsStock wraps
 * ready-made texts. The class holds no state, so its methods can be called in any order and each
 * returns a new list.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.ApplyCouponTotal
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.ReCalcTotalBean
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.Price

class GetG21ErrorMessageToG20UseCase {

    //初期処理（calcAPI）
    /**
     * 合計金額再計算の結果から、エラーメッセージを取得する。
     * @param reCalcTotalBean 再計算のレスポンス
     * @param strings Resourceから取得した文字列
     * @return エラーメッセージリスト
     */
    fun byInitApi(
        reCalcTotalBean: ReCalcTotalBean,
        strings: GetG21ErrorMessageToG20UseCaseStrings,
        variableMaxPrice: Price?
    ): List<G20GoodsErrorMessage> {
        // A null cigarette limit becomes an empty string, so the cigarette message below is still
        // built, just without a figure.
        val maxCigarettePrice: String = reCalcTotalBean.maxCigarettePrice?.withComma ?: ""

        val errorList = mutableListOf<G20GoodsErrorMessage>()

        // Messages are appended in a fixed order: price changed, then total limit, then cigarette
        // limit, and all three can appear at once.
        if (reCalcTotalBean.priceChangedFlg) {
            errorList.add(
                G20GoodsErrorMessage(
                    message = strings.CS_G21_129
                )
            )
        }

        if (reCalcTotalBean.maxTotalPriceFlg) {
            // The figure comes from the variableMaxPrice argument rather than the bean and is
            // inserted twice; with variableMaxPrice 3000 the text is CS_G21_122, the withComma
            // text of 3000, CS_G21_123, the same figure again, then CS_G21_124.
            errorList.add(
                G20GoodsErrorMessage(
                    message =
                    strings.CS_G21_122 +
                            (variableMaxPrice?.withComma ?: "") +
                            strings.CS_G21_123 +
                            (variableMaxPrice?.withComma ?: "") +
                            strings.CS_G21_124
                )
            )
        }

        if (reCalcTotalBean.maxCigarettePriceFlg) {
            errorList.add(
                G20GoodsErrorMessage(
                    message =
                    strings.CS_G21_127 +
                            maxCigarettePrice +
                            strings.CS_G21_128
                )
            )
        }

        // Each entry is rebuilt carrying only its message.
        return errorList
            .map {
                G20GoodsErrorMessage(
                    message = it.message
                )
            }
    }

    //在庫確認（calcAPI）
    /**
     * 合計金額再計算の結果から、エラーメッセージを取得する。
     * @param step2Error 在庫確認APIのレスポンス
     * @return エラーメッセージリスト
     */
    fun byConfirmGoodsStock(
        step2Error: List<String>
    ):List<G20GoodsErrorMessage>{
        // Texts pass through unchanged and in input order, and an empty list yields an empty
        // result.
        return step2Error.map{
            G20GoodsErrorMessage(
                message = it
            )
        }
    }

    //RAMアドレス・地域対象商品判定（calcAPI）内のRAMアドレス
    /**
     * 合計金額再計算の結果から、エラーメッセージを取得し、RAMアドレスも同時にチェックする。
     * @param goodsErrorCodeList RAMアドレスレスポンス
     * @param maxPrice [MAXTOTALPRICE]
     * @param cigarette [Maxcigaretteprice]
     * @param strings Resourceから取得した文字列
     * @return エラーメッセージリスト
     * エラーコード
     * SC_W_CUS0100 MAXTOTALPRICE
     * SC_W_CUS0113 PRICECHANGED
     * SC_W_CUS1612 Maxcigaretteprice
     */
    fun byG22Ram(
        goodsErrorCodeList: List<String>,
        maxPrice: Int,
        cigarette: Int,
        strings: GetG21ErrorMessageToG20UseCaseStrings,
    ):List<G20GoodsErrorMessage>{
        val errorList = mutableListOf<String>()

        // Codes are handled in input order, so a repeated code produces a repeated message.
        for (errorCode in goodsErrorCodeList) {
            val message: String? = when (errorCode) {
                // USAGE 1: 合計金額の超過
                ApiErrorCode.SC_W_CUS0100.name -> {
                    // maxPrice is a plain Int joined by string concatenation, so unlike the other
                    // methods the figure does not go through withComma; 3000 appears as 3000.
                    strings.CS_G21_122 +
                            maxPrice +
                            strings.CS_G21_123 +
                            maxPrice +
                            strings.CS_G21_124
                }
                // USAGE 2: 価格変更
                ApiErrorCode.SC_W_CUS0113.name -> {
                    strings.CS_G21_129
                }
                // USAGE 3: タバコ超過
                ApiErrorCode.SC_W_CUS1612.name-> {
                    strings.CS_G21_127 +
                            cigarette +
                            strings.CS_G21_128
                }
                // RAMアドレスエラーではないエラーコードは無視する
                // エラーコードを追加したい場合ここに記載
                else -> null
            }
            // Only codes matched above contribute, and unknown codes leave no trace in the result.
            if (message != null) errorList.add(message)
        }
        return errorList.map{
            G20GoodsErrorMessage(
                message = it
            )
        }
    }

    /**
     * 合計金額再計算の結果から、エラーメッセージを取得する。ApplyCouponTotalから。
     * @param applyCouponTotal 再計算のレスポンスを変換したエンティティ
     * @param strings Resourceから取得した文字列
     * @return エラーメッセージリスト
     */
    fun bySetUseCoupon(
        applyCouponTotal: ApplyCouponTotal,
        strings: GetG21ErrorMessageToG20UseCaseStrings,
    ): List<G20GoodsErrorMessage> {
        val errorList = mutableListOf<String>()

        // Uses the same mapping as byG22Ram, but the figures come from applyCouponTotal and are
        // formatted with withComma.
        for (errorCode in applyCouponTotal.goodsErrorList) {
            val message: String? = when (errorCode) {
                // USAGE 1: 合計金額の超過
                ApiErrorCode.SC_W_CUS0100.name -> {
                    // A null maxPrice leaves the figure empty in both positions, but the message
                    // is still emitted.
                    strings.CS_G21_122 +
                            (applyCouponTotal.maxPrice?.withComma?:"") +
                            strings.CS_G21_123 +
                            (applyCouponTotal.maxPrice?.withComma?:"") +
                            strings.CS_G21_124
                }
                // USAGE 2: 価格変更
                ApiErrorCode.SC_W_CUS0113.name -> {
                    strings.CS_G21_129
                }
                // USAGE 3: タバコ超過
                ApiErrorCode.SC_W_CUS1612.name-> {
                    strings.CS_G21_127 +
                            (applyCouponTotal.maxCigarettePrice?.withComma?:"") +
                            strings.CS_G21_128
                }
                // RAMアドレスエラーではないエラーコードは無視する
                // エラーコードを追加したい場合ここに記載
                else -> null
            }
            if (message != null) errorList.add(message)
        }
        return errorList.map{
            G20GoodsErrorMessage(
                message = it
            )
        }
    }

}
