/*
 * Immutable snapshot of the sheet's data, read through getUiState. The defaults describe no
 * strings, an empty order number and an empty list.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.OrderSituationListRow
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G27OrderStateUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val orderNumber: String = "",
    val orderSituations: List<OrderSituationListRow> = emptyList(),
) : StringResourceState
