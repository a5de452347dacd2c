/*
 * Holds the state the order-history screen renders: localized strings plus the order list. Both
 * default to empty, so the screen can draw before loading finishes.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.OrderHistory
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G15OrderHistoryUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val orderHistoryList: List<OrderHistory> = emptyList(),
) : StringResourceState
