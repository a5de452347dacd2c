package jp.co.sellalix.netcvs.customer.core.model

sealed interface LoadingListState {

    /**
     * State before the result is known to be empty or not.
     */
    object Loading : LoadingListState

    /**
     * This state is shown when data loaded, but the data is empty.
     */
    object NoResult : LoadingListState

    /**
     * This state is shown when data loaded and the data is not empty.
     */
    object Found : LoadingListState
}
