/*
 * Maps two-digit order status codes from purchase history to singleton states and back. Passing a
 * code through of and then valueOf returns the same string for all seven known codes.
 */
package jp.co.sellalix.netcvs.customer.core.model

sealed interface PurchaseHistoryOrderStatus {

    object UnSupported : PurchaseHistoryOrderStatus

    object Picking : PurchaseHistoryOrderStatus

    object WaitOrder : PurchaseHistoryOrderStatus

    object OrderFixed : PurchaseHistoryOrderStatus

    object OutOfStock : PurchaseHistoryOrderStatus

    object PaymentError : PurchaseHistoryOrderStatus

    object Cancel : PurchaseHistoryOrderStatus

    companion object {
        /**
         * Any code not listed returns null instead of failing, so "05" gives Picking but "07"
         * gives null, and callers must handle that absence.
         */
        fun of(value: String) = when (value) {
            "00" -> UnSupported
            "05" -> Picking
            "06" -> WaitOrder
            "10" -> OrderFixed
            "21" -> OutOfStock
            "22" -> PaymentError
            "90" -> Cancel
            else -> null
        }

        /**
         * Exhaustive over the sealed states, so adding a state forces a code to be chosen here; a
         * null status yields null.
         */
        fun valueOf(status: PurchaseHistoryOrderStatus?) = when (status) {
            UnSupported -> "00"
            Picking -> "05"
            WaitOrder -> "06"
            OrderFixed -> "10"
            OutOfStock -> "21"
            PaymentError -> "22"
            Cancel -> "90"
            null -> null
        }
    }
}
