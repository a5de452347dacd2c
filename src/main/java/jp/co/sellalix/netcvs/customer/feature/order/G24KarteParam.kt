/*
 * Holds the flattened order-completion values that toKarteParam builds from an OrderCompletion.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.AddressType

data class G24KarteParam(
    val revenue: Int,
    val tax: Int,
    val shipping: Int,
    val quantity: Int,
    val addressType: AddressType,
    val prefecture: String?,
    val city: String,
    val postalCode: String?,
)
