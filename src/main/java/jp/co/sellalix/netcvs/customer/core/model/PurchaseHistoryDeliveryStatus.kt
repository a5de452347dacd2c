/*
 * Maps two-digit delivery status codes to singleton states and back, and of and valueOf round-trip
 * all five known codes.
 */
package jp.co.sellalix.netcvs.customer.core.model

sealed interface PurchaseHistoryDeliveryStatus {

    object InStoreSupport : PurchaseHistoryDeliveryStatus

    object StoreComplete : PurchaseHistoryDeliveryStatus

    object DeliveryInProcess : PurchaseHistoryDeliveryStatus

    object Cancel : PurchaseHistoryDeliveryStatus

    object DeliveryComplete : PurchaseHistoryDeliveryStatus

    companion object {
        /**
         * An unlisted code returns null rather than throwing, so callers must handle a missing
         * status; for example "20" yields DeliveryInProcess while "25" yields null.
         */
        fun of(value: String) = when (value) {
            "00" -> InStoreSupport
            "10" -> StoreComplete
            "20" -> DeliveryInProcess
            "30" -> Cancel
            "90" -> DeliveryComplete
            else -> null
        }

        /**
         * The when is exhaustive over the sealed states, so a new state will not compile until it
         * is given a code; a null status maps to null.
         */
        fun valueOf(status: PurchaseHistoryDeliveryStatus?) = when (status) {
            InStoreSupport -> "00"
            StoreComplete -> "10"
            DeliveryInProcess -> "20"
            Cancel -> "30"
            DeliveryComplete -> "90"
            null -> null
        }
    }
}
