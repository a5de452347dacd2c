/*
 * Defines the closed set of one-off screen events: a dialog branch and an API error carrying its
 * throwable.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

/**
 * 画面内イベントのインターフェース
 *
 * [uiEvent]に流れる内容を設計する
 */
sealed interface G32ScreenEvent {

    sealed interface Dialog : G32ScreenEvent

    /**
     * APIエラーが発生
     *
     * @property exception 発生したエラー
     */
    data class ApiError(val exception: Throwable) : G32ScreenEvent

}
