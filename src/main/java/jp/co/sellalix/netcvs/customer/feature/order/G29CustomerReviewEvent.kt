/*
 * One-off customer review events: nothing, navigation with a G71 message pattern, a confirm
 * dialog, or an API error.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern

sealed interface G29CustomerReviewEvent {
    sealed interface Dialog : G29CustomerReviewEvent
    object Nothing : G29CustomerReviewEvent
    data class NavigateToG71Screen(val pattern: G71GeneralMessagePattern) : G29CustomerReviewEvent
    object Confirm : Dialog
    data class ApiError(val throwable: Throwable) : G29CustomerReviewEvent
}
