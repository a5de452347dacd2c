/*
 * Holds the network-error screen's strings by resource key; the empty default map means nothing
 * has loaded yet.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G95NetworkErrorUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
) : StringResourceState
