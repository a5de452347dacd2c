/*
 * Sealed two-case state; a when over it can be exhaustive with Unchangeable and Changeable.
 */
package jp.co.sellalix.netcvs.customer.feature.order

sealed interface AddressChangeState {
    object Unchangeable : AddressChangeState
    object Changeable : AddressChangeState
}
