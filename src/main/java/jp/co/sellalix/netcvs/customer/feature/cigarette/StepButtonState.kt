/*
 * Lists step button states: Empty plus three button kinds.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

enum class StepButtonState {
    Empty,
    UnderReviewButton,
    UnRegisteredButton,
    CompletedButton,
}
