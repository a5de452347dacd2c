/*
 * One-off events the map view model emits; the screen state shows any Dialog subtype, ignores
 * Loading and passes ApiError's throwable to its error handler.
 */
package jp.co.sellalix.netcvs.customer.feature.init

sealed interface G41CorrectAddressMapEvent {

    /**
     * Grouping the dialogs lets the collector match all of them in one branch.
     */
    sealed interface Dialog: G41CorrectAddressMapEvent

    /**
     * ダイアログ表示イベント：お届け先入口確認
     */
    object G41DeliveryDestinationEntranceConfirmDialog : Dialog

    /**
     * ダイアログ表示イベント：ピン位置の住所補正不可
     */
    object G41CorrectPinAddressImpossibleDialog: Dialog

    /**
     * ダイアログ表示イベント：G90：ネットワークエラー
     */
    object G90NetworkErrorDialog : Dialog

    /**
     * ダイアログ表示イベント：不明のエラー
     */
    object UnexpectedError : Dialog

    /**
     * ローディング表示
     */
    object Loading : G41CorrectAddressMapEvent

    /**
     * API呼び出しで失敗発生時のイベント
     */
    data class ApiError(val throwable: Throwable) : G41CorrectAddressMapEvent
}
