/*
 * Top-level NanacoPointInfo with fixed balance 1400256 and target amount 100.
 */
@file:JvmName("NanacoPointInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewNanacoPointInfo = NanacoPointInfo(1400256, 100)
