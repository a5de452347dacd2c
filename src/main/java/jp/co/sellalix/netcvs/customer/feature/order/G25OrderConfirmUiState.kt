/*
 * Holds the read-only UI state of an order confirmation screen: string resources, order data,
 * error and dialog flags, a processing flag and an optional URL.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.OrderConfirmFix
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

/**
 * Every field has a default, so updates copy it; cancelOrder starts as an empty string rather than
 * null.
 */
data class G25OrderConfirmUiState (
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val orderConfirmationData: OrderConfirmationData? = null,
    val errorMessage: String? = null,
    val orderConfirmFix: OrderConfirmFix = OrderConfirmFix(),
    val cancelOrder: String? = "",
    val errorFlag: Boolean = false,
    val alreadyDeliveryFeeChangeDialog: Boolean = false,
    val alreadyCouponUseCancelDialog: Boolean = false,
    val initPaymentMethod: String = "",
    val isOrderConfirmFixProcessing: Boolean = false,
    val s3Url: String? = null
) : StringResourceState {
    companion object {
        /**
         * The loading state is simply the all-defaults instance: no order data, no error and every
         * flag false.
         */
        val loading = G25OrderConfirmUiState()
    }
}
