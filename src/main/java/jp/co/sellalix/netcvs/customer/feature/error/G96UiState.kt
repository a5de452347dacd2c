/*
 * Holds the G96 texts keyed by resource, and loading is the empty-map value used before any texts
 * are fetched.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G96UiState(
    override val strResMap: Map<StringResource, String>,
) : StringResourceState {

    companion object {
        val loading = G96UiState(emptyMap())
    }
}
