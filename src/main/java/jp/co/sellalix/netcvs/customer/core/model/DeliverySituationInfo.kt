/*
 * Models the delivery-status panel states as a sealed interface with five data-class variants, so
 * a `when` over it can cover every state without an else branch. Every variant carries display
 * text, and only DeliveryInProcess adds a time, a suffix and a delivery flag.
 */
package jp.co.sellalix.netcvs.customer.core.model

sealed interface DeliverySituationInfo {
    data class StoreInProcess(
        val text: String,
        val message: String
    ) : DeliverySituationInfo

    /**
     * Two stages share this shape and are told apart only by `delivery` and the strings. The
     * sample values use false and true for otherwise matching fields.
     */
    data class DeliveryInProcess(
        val text: String,
        val time: String,
        val about: String,
        val message: String,
        val delivery: Boolean
    ) : DeliverySituationInfo

    data class DeliveryComplete(
        val text: String,
        val message: String
    ) : DeliverySituationInfo

    data class Error(
        val text: String,
        val message: String,
    ) : DeliverySituationInfo

    data class Cancel(
        val text: String,
    ) : DeliverySituationInfo
}
