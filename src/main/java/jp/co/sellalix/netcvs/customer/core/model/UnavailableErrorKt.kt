/*
 * Builds a preview UnavailableError that picks one of three HTML paths at random on each call.
 */
@file:JvmName("UnavailableErrorKt")

package jp.co.sellalix.netcvs.customer.core.model

fun previewUnavailableError() = UnavailableError(listOf(
    "error/customer_maintenance.html",
    "error/customer_normal.html",
    "error/customer_release.html"
).random())
