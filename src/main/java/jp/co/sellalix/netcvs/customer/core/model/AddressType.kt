/*
 * Maps display strings to address types, and of returns null for null or unmatched input.
 */
package jp.co.sellalix.netcvs.customer.core.model

enum class AddressType(val value: String) {
    SEVENNOW_ADDRESS("７ＮＯＷ入力住所"),
    PROOST_ADDRESS("");

    companion object {
        fun of(value: String?): AddressType? {
            return AddressType.values().firstOrNull { value == it.value }
        }
    }
}
