/*
 * Holds a delivery registration result built from CST015ResponseModel, plus string codes for the
 * delivery-list registration state.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST015ResponseModel

/**
 * 更新ログイン配送先情報登録レスポンス
 */
data class UpdateLoginDeliveryAddressInfoResponse(
    /** リクエストトランザクショントークン */
    val requestTransactionToken: String? = null,
    /** 配送先登録結果区分 */
    val deliveryRegistResultDivision: String? = null
) {
    companion object {
        /**
         * Copies the token as is and maps deliveryRegistDivision onto
         * deliveryRegistResultDivision. Because both targets are nullable, an absent response
         * value stays null.
         */
        fun of(value: CST015ResponseModel) = UpdateLoginDeliveryAddressInfoResponse(
            requestTransactionToken = value.requestTransactionToken,
            deliveryRegistResultDivision = value.deliveryRegistDivision
        )

        // 配送先リスト登録状況_未登録
        const val DELIVERY_LIST_NONE = "00"

        // 配送先リスト登録状況_1つ登録済み
        const val DELIVERY_LIST_EXIST = "01"

        // 配送先リスト登録状況_登録数制限中
        const val DELIVERY_LIST_OVER = "02"

        // 配送先リスト登録状況_登録中
        const val DELIVERY_LIST_PROGRESS = "03"
    }
}
