package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

/** ユーザへのアラートが必要な場合に送信されるイベント */
sealed interface G20CartUiEvent {

    /** ダイアログ表示を伴うイベント */
    sealed interface Dialog : G20CartUiEvent
    // -- Dialog --
    /** エラーダイアログを表示する */
    object UnexpectedErrorDialog : Dialog

    /** "酒類に関するご注意"ダイアログを表示する */
    object LiquorDialog : Dialog

    /** "タバコに関するご注意"ダイアログを表示する */
    object CigaretteDialog : Dialog

    /** 生年月日登録案内ダイアログを表示する。 */
    object ShowDateOfBirthRegistrationDialog : Dialog

    /**
     * G86において、小計が上限額を超過している場合に表示するダイアログイベント。
     *
     * @param max 上限額
     */
    data class G86SubtotalOverMaxPriceDialog(val max: Price) : Dialog

    /**
     * G86において、タバコの小計が上限額を超過している場合に表示するダイアログイベント。
     *
     * @param max 上限額
     */
    data class G86CigaretteSubtotalOverDialog(val max: Price) : Dialog

    /**
     * エラーダイアログを表示する
     */
    data class G86BadRequestErrorDialog(val error: SevenNowApiException.BadRequest) : Dialog

    /**
     * お気に入り登録の上限に達していた場合に表示されるダイアログ
     */
    object FavoriteRegistrationExceeded : Dialog

    /**
     * G89で案内するダイアログ表示イベント。
     */
    object G89LoginGuideDialog: Dialog

    /** 配送料変更ダイアログを表示する */
    object DeliveryFeeChangeDialog : Dialog

    /**
     * ログインをスキップするか確認するダイアログを表示する
     */
    object G88LoginSkipConfirmDialog: Dialog

    /**
     * 配送先住所変更案内ガイドダイアログを表示する
     */
    object DeliveryAddressChangeGuideDialog: Dialog

    /**
     * エラー表示領域までスクロールする
     */
    object ScrollToErrorArea : G20CartUiEvent

    /** フッターのカートの数を更新する */
    object UpdateFooterCartCount : G20CartUiEvent

    /**
     * G84へ遷移する
     *
     * @param url 遷移先URL
     */
    data class NavigateToG84(val url: String) : G20CartUiEvent

    /**
     * APIエラーの内容
     *
     * @param throwable 発生した例外
     */
    data class ApiError(
        val throwable: Throwable,
    ) : G20CartUiEvent
}
