/*
 * Top-level LocationInfo built from defaults, so its token is null.
 */
@file:JvmName("LocationInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewLocationInfo = LocationInfo()
