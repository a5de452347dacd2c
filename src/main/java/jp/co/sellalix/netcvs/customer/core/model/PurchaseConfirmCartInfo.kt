/*
 * Converts the purchase-confirmation cart response into a domain model. The nested store and
 * recalculated-total objects go through their own of factories.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.PurchaseConfirmCartInfoModel

data class PurchaseConfirmCartInfo(
    val storeInfoList: StoreInfo? = null,

    val liquorFlg: Boolean? = null,

    val nanacoPointBalance: Int? = null,

    val reorderFlg: Boolean? = false,

    val reCalcTotalBean: ReCalcTotalBean? = null
) {
    companion object {
        /**
         * Nested models are converted only when present. A null reorderFlg becomes false, and the
         * liquor flag and nanaco balance pass through unchanged.
         */
        fun of(value: PurchaseConfirmCartInfoModel) = PurchaseConfirmCartInfo(
            value.storeInfo?.let { StoreInfo.of(it) },
            value.liquorFlg,
            value.nanacoPointBalance,
            value.reorderFlg ?: false,
            value.reCalcTotalBean?.let { ReCalcTotalBean.of(it) }
        )
    }
}
