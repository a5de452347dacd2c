/*
 * Holds the dialog's loaded strings, keyed by StringResource, for lookup through getStrRes.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

/**
 * The default empty map means nothing is loaded yet, and the dialog stays hidden while it is
 * empty.
 */
data class G90NetworkErrorUiState(
    override val strResMap: Map<StringResource, String> = mapOf(),
) : StringResourceState
