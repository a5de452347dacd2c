/*
 * Sealed G24 screen events: an API failure carrying its exception, or a request to show in-app
 * review.
 */
package jp.co.sellalix.netcvs.customer.feature.order

sealed interface G24ScreenEvent {
    data class ApiError(val exception: Throwable) : G24ScreenEvent

    // ダイアログ系
    sealed interface Dialog : G24ScreenEvent

    object ShowInAppReviewDialog : Dialog
}
