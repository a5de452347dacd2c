/*
 * Two-state loading flag. Unlike LoadingListState, it has no empty-result case.
 */
package jp.co.sellalix.netcvs.customer.core.model

sealed interface LoadingState {

    object Loading : LoadingState

    object Complete : LoadingState
}
