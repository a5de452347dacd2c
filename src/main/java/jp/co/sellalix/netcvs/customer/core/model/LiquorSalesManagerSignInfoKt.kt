/*
 * Preview instance with all six fields null, the same as the defaults.
 */
@file:JvmName("LiquorSalesManagerSignInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewLiquorSalesManagerSignInfo =LiquorSalesManagerSignInfo(null,null,null,null,null,null)
