/*
 * Holds a delivery address and store name string; Empty has both blank.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

data class TopAppBarDeliveryInfo(
    val currentDeliveryAddress: String,
    val enterStoreName: String
) {

    companion object {
        val Empty = TopAppBarDeliveryInfo("", "")
    }
}
