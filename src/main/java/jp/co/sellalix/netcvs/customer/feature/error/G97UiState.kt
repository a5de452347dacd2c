/*
 * Holds the G97 dialog texts, and loading is the empty-map state that keeps the dialog hidden.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G97UiState(
    override val strResMap: Map<StringResource, String>,
) : StringResourceState {

    companion object {
        val loading = G97UiState(emptyMap())
    }
}
