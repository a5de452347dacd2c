/*
 * Sample view control state for previews, with both delete flags off.
 */
@file:JvmName("CartViewControlInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewCartViewControlInfo = CartViewControlInfo(
        liquorDeleteFlg = false,
        deliveryFeeTaxRate = "25％",
        cigaretteDeleteFlg = false,
    )
