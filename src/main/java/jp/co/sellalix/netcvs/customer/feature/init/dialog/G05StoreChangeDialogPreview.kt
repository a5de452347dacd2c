/*
 * Private lambda, not composable, whose empty body makes invoking it a no-op.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

private val lambda: () -> Unit = {}
