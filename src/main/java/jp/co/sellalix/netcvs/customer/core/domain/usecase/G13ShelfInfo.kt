/*
 * Bundles shelf screen state: filtered category rows, a target shelf that may be null, login and
 * modal flags, and a loading-complete marker.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.ShelfListRow

data class G13ShelfInfo(
    val filterCategoryRows: List<G13CategoryRow>,
    val targetShelf: ShelfListRow?,
    val loginFlag: Boolean,
    val liquorModalFlag: Boolean,
    val cigaretteModalFlag: Boolean,
    val cigaretteLinkFlag: Boolean,
    val liquorPurchaseLoginMessageFlag: Boolean,
    val loadingComplete: Boolean,
)
