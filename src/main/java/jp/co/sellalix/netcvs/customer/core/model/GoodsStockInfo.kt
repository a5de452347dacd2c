/*
 * Holds the result of a stock check as six optional fields, all null by default. The companion
 * factory builds it from the COR007 API response model.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR007ResponseModel

/**
 * 在庫確認結果
 *
 * @param deliveryOrderId 配送オーダーID
 * @param signedURL 署名付URL
 * @param codePaymentManagementNo コード決済管理番号
 * @param codePaymentValidCheckId コード決済有効性チェックID
 * @param cartRestoreInfo カート復元情報
 * @param requestTransactionToken リクエストトランザクショントークン
 */
data class GoodsStockInfo(
    val deliveryOrderId: String? = null,
    val signedURL: String? = null,
    val codePaymentManagementNo: String? = null,
    val codePaymentValidCheckId: String? = null,
    val cartRestoreInfo: CartRestoreInfo? = null,
    val requestTransactionToken: String? = null
) {
    companion object {
        /**
         * Copies each field one to one. cartRestoreInfo goes through CartRestoreInfo.of only when
         * present, so a null in the response stays null rather than becoming a converted object.
         */
        fun of(value: COR007ResponseModel) = GoodsStockInfo(
            deliveryOrderId = value.deliveryOrderId,
            signedURL = value.signedURL,
            codePaymentManagementNo = value.codePaymentManagementNo,
            codePaymentValidCheckId = value.codePaymentValidCheckId,
            cartRestoreInfo = value.cartRestoreInfo?.let { CartRestoreInfo.of(it) },
            requestTransactionToken = value.requestTransactionToken
        )
    }
}
