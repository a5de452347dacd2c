/*
 * Immutable snapshot for the order-fixed screen. By default it has an empty store name, an empty
 * string map, a loading state and no confirmation message.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G30OrderFixedUiState(
    val storeName: String = "",
    override val strResMap: Map<StringResource, String> = mapOf(),
    val loadingState: LoadingState.Loading = LoadingState.Loading,
    val orderConfirmMessage: String? = null,
) : StringResourceState {
    companion object {
        /**
         * The instance made entirely from the defaults.
         */
        val loading = G30OrderFixedUiState()
    }
}
