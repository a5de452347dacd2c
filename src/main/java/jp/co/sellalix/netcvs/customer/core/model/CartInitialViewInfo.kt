/*
 * Builds the cart screen's initial view state from the COR004 response. Each nested section is
 * converted by its own of factory only when present and is otherwise left null. The request
 * transaction token is copied as is, and the system date-time string is reduced to a time of day.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalTime
import java.time.format.DateTimeFormatter

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR004ResponseModel

/**
 * 初期表示情報
 */
data class CartInitialViewInfo(
    val cartInfo: CartInfo? = null,
    val deliveryInfo: CartDeliveryInfo? = null,
    val viewControlInfo: CartViewControlInfo? = null,
    val specificStoreReplacementInfo: SpecificStoreReplacement? = null,
    val transactionToken: String? = null,
    val systemDateTime: LocalTime? = null,
) {
    companion object {
        fun of(value: COR004ResponseModel) : CartInitialViewInfo {
            return CartInitialViewInfo(
                cartInfo = value.cartInfo?.let { CartInfo.of(it) },
                deliveryInfo = value.deliveryInfo?.let { CartDeliveryInfo.of(it) },
                viewControlInfo = value.viewControlInfo?.let { CartViewControlInfo.of(it) },
                specificStoreReplacementInfo = value.specificStoreReplacementInfo?.let { SpecificStoreReplacement.of(it) },
                transactionToken = value.requestTransactionToken,
                systemDateTime = value.systemDateTime?.let {
                    // The date part must match the pattern but is dropped, so a value ending in
                    // 09:30:15 yields 09:30:15. A string that does not match throws
                    // DateTimeParseException.
                    LocalTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))}
            )
        }
    }
}
