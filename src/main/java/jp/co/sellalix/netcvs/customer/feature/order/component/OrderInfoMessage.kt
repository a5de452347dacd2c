/*
 * Holds a message string paired with its partition string.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

data class OrderInfoMessage(val partition: String, val message: String)
