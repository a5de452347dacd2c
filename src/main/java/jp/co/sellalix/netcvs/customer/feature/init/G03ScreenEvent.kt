package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Stable

/**
 * <pre>
 * 画面表示関連の共通イベントです。<br/>
 * sealed interfaceを利用して状態を定義しているため、<br/>
 * 暗黙的にfinal(非継承)クラスとして定義されます。
 * </pre>
 */
sealed interface G03ScreenEvent {

    /**
     * <pre>
     * ダイアログ表示の共通処理を提供します。
     * 実際の実装は、各々のDialogのクラスで実装します。
     * </pre>
     */
    sealed interface Dialog : G03ScreenEvent

    /**
     * <pre>
     * G84 にナビゲートします。
     * </pre>
     */
    @Stable
    data class NavigateToG84(
        val url: String,
    ) : G03ScreenEvent

    /**
     * <pre>
     * APIエラーを通知します。<br/>
     * 本Eventでは汎用のThrowableを扱います。
     * </pre>
     */
    data class ApiError(
        val exception: Throwable,
    ) : G03ScreenEvent

    /**
     * <pre>
     * G02-1 配送先住所変更ご案内ダイアログを表示します。
     * </pre>
     */
    @Stable
    object G03InductionOfDeliveryAddressChangeDialog : Dialog

    /**
     * <pre>
     * G03-1 住所編集選択ダイアログを表示します。
     * </pre>
     */
    @Stable
    object G03AddressEditDialog : Dialog

    /**
     * <pre>
     * G03-2 配達先住所削除ダイアログを表示します。
     * </pre>
     */
    @Stable
    object G03DeliveryAddressDeletionDialog : Dialog

    /**
     * <pre>
     * G03-3 配送先住所ご案内ダイアログを表示します。
     * </pre>
     */
    @Stable
    object G03DeliveryAddressForOrderDialog : Dialog

    /**
     * <pre>
     * G03-4 配送エリア外エラーダイアログを表示します。
     * </pre>
     */
    @Stable
    object G03OutOfDeliveryAreaErrorDialog : Dialog

    /**
     * <pre>
     * G03-7 配送先住所変更ご案内ダイアログを表示します。
     * </pre>
     */
    @Stable
    object G03ChangeDeliveryAddressDialog : Dialog

    /**
     * <pre>
     * G03-8 配送先住所登録中止確認ダイアログを表示します。
     * </pre>
     */
    @Stable
    object G03DeliveryAddressAddStopDialog : Dialog

    /**
     * <pre>
     * G03-9 配送先住所変更中止確認ダイアログを表示します。
     * </pre>
     */
    @Stable
    object G03DeliveryAddressChangeStopDialog : Dialog

    /**
     * <pre>
     * [G88]自動ログイン設定/解除ダイアログを表示します。
     * </pre>
     */
    @Stable
    object G88LoginSkipDialog : Dialog

    /**
     * <pre>
     * G95-1 UnExpectedダイアログを表示します。
     * </pre>
     */
    @Stable
    object G95UnExpectedDialog : Dialog
}
