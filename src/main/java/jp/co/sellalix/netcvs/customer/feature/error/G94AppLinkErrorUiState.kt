/*
 * Holds the dialog's fetched strings; the empty default map is the "not loaded yet" state the
 * screen checks.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G94AppLinkErrorUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
) : StringResourceState
