/*
 * Immutable state for a customer review screen: localized strings via StringResourceState, review
 * entries, an optional timestamp, and flags for a required check and error display.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import java.time.LocalDateTime
import jp.co.sellalix.netcvs.customer.core.model.ReviewInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G29CustomerReviewUiState(
    override val strResMap: Map<StringResource, String> = previewStringResourceG29Map,
    val stockCheckFirstTime: LocalDateTime? = null,
    val reviewInfoList: List<ReviewInfo> = emptyList(),
    val requiredCheck: Boolean = false,
    val isShowError: Boolean = false,
): StringResourceState {
    
    companion object {
        /**
         * The loading state is just every default value, meaning preview strings and no reviews.
         */
        val loading: G29CustomerReviewUiState = G29CustomerReviewUiState()
    }
}
