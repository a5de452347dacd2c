/*
 * Pairs a goods panel's data with whether its no-stock label shows.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData

data class GoodsPanelDataWithNoStockLabel(
    val goods: GoodsPanelData,
    val isShowNoStockLabel: Boolean,
)
