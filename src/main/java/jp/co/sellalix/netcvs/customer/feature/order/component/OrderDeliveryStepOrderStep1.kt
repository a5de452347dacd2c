/*
 * Exposes a lambda that does nothing when invoked.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

val OrderDeliveryStepOrderStep: () -> Unit = {

}
