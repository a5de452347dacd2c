package jp.co.sellalix.netcvs.customer.feature.init

/**
 * UnexpectedError, StoreChangeDialog and DeliveryAddressSetDialog fall under Dialog; the other
 * events do not. Because it is sealed, adding a subtype breaks exhaustive when expressions until
 * they handle it.
 */
sealed interface G06ScreenEvent {

    /**
     * ダイアログ表示イベント
     */
    sealed interface Dialog : G06ScreenEvent

    /**
     * 予期せぬエラー
     */
    object UnexpectedError : Dialog

    /**
     * 配送受取場所確認ダイアログ表示
     * @param deliverySeqNo 配送受取地SEQ番号
     */
    data class StoreChangeDialog(val deliverySeqNo: Int) : Dialog

    /**
     * 配送受取場所設定画面表示
     * @param deliverySeqNo 配送受取地SEQ番号
     */
    data class DeliveryAddressSetDialog(val deliverySeqNo: Int) : Dialog

    /**
     * API実行エラー
     * @property throwable 発生した例外
     */
    data class ApiError(val throwable: Throwable) : G06ScreenEvent

    /**
     * G04画面へ戻る
     */
    object PopBackToG04WithAddressFailure : G06ScreenEvent

    /**
     * G84画面へ遷移する
     * @property url 遷移先URL
     */
    data class NavigateToG84(val url: String) : G06ScreenEvent
}
