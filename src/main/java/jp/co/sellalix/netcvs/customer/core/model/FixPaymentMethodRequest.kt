/*
 * Carries the settlement-means screen URL and request transaction token, both optional, so it can
 * be built empty or from a COR020 response.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR020ResponseModel

/**
 * 支払い方法決済画面からの返却パラメータ
 *
 * @property settlementMeansScreenUrl 決済手段選択画面URL
 * @property requestTransactionToken リクエスト取引トークン
 */
data class FixPaymentMethodRequest(
    val settlementMeansScreenUrl: String? = null,
    val requestTransactionToken: String? = null,
) {

    /**
     * of copies both fields unchanged, so a null in the response stays null here.
     */
    companion object {
        /** COR020のレスポンスモデルより各プロパティをセットする */
        fun of(value: COR020ResponseModel) = FixPaymentMethodRequest(
            settlementMeansScreenUrl = value.settlementMeansScreenUrl,
            requestTransactionToken = value.requestTransactionToken,
        )
    }
}
