/*
 * Exposes a lambda that always returns 1f.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

val OrderDeliveryStepCompleteStepCircle: () -> Float = { 1f }
