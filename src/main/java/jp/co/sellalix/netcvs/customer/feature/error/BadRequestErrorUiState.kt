/*
 * UI state for a bad-request error: resolved strings plus a maximum goods quantity held as text,
 * both empty by default.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class BadRequestErrorUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val maxGoodsQuantity: String = "",
) : StringResourceState
