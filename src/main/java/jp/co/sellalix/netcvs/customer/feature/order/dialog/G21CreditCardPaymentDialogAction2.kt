/*
 * Holds an empty lambda that does nothing when invoked; being private, only this file can reach
 * it.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

private val G21CreditCardPaymentDialogAction2 = {  }
