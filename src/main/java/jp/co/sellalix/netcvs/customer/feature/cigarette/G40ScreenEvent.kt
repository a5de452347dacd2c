package jp.co.sellalix.netcvs.customer.feature.cigarette

sealed interface G40ScreenEvent {
    // Events
    object G95UnexpectedErrorDialog : G40ScreenEvent.Dialog

    data class ApiError(val apiException: Throwable) : G40ScreenEvent

    // for custom dialog event usage inside the component screen

    interface Dialog : G40ScreenEvent

    // collects

    data class NavigateToG84(val url: String) : G40ScreenEvent

    /**
     * Both flags are nullable, so null is a third state alongside true and false.
     */
    data class NavigateToG33(val faceAuthorizeFailFlg: Boolean?, val proostInaccessibleFlg: Boolean?) : G40ScreenEvent
}
