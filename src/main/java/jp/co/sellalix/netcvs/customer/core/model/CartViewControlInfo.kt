/*
 * Maps the API's view control model to a domain form whose flags are never null.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CartViewControlInfoModel

data class CartViewControlInfo(
    val liquorDeleteFlg: Boolean,
    val deliveryFeeTaxRate: String? = null,
    val cigaretteDeleteFlg: Boolean,
) {
    companion object {
        /**
         * Missing liquor or cigarette delete flags become false, while the tax rate string passes
         * through unchanged and may stay null.
         */
        fun of(value: CartViewControlInfoModel): CartViewControlInfo = CartViewControlInfo(
            liquorDeleteFlg = value.liquorDeleteFlg ?: false,
            deliveryFeeTaxRate = value.deliveryFeeTaxRate,
            cigaretteDeleteFlg = value.cigaretteDeleteFlg ?: false,
        )
    }
}
