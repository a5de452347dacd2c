/*
 * Supplies a sample G06NavigationArgs for previews; the last three arguments are positional, so
 * they must keep the constructor's declared order.
 */
@file:JvmName("G06NavigationArgsKt")

package jp.co.sellalix.netcvs.customer.core.model.ram

import jp.co.sellalix.netcvs.customer.core.model.previewAvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.previewDeliveryListItem

val previewG06NavigationArgs = G06NavigationArgs(
    latitude = 35.705623168153,
    longitude = 139.75191895423,
    postalCode = "1030015",
    previewAvailableStoreListRow,
    previewDeliveryListItem,
    false
)
