package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

/**
 * [G18ScreenState]のイベント一覧。
 */
sealed interface G18ScreenEvent {

    /**
     * ダイアログ表示を表す型。
     */
    sealed interface Dialog : G18ScreenEvent

    /** 誕生日登録ダイアログ表示。*/
    object ShowDateOfBirthRegistrationDialog : Dialog

    /**
     * タバコ商品小計上限超過ダイアログ表示。
     *
     * @param max 小計の上限
     */
    data class ShowCigaretteSubtotalOverDialog(val max: Price) : Dialog

    /**
     * G86エラーダイアログ表示。
     *
     * @param error [SevenNowApiException.BadRequest]
     */
    data class G86BadRequestErrorDialog(val error: SevenNowApiException.BadRequest) : Dialog

    /**
     * 会計上限額超過ダイアログ表示。
     *
     * @param max 会計上限額
     */
    data class ShowSubtotalOverMaxPriceDialog(val max: Price) : Dialog

    /** G89 お客様登録・ログインガイダンス表示。 */
    object G89LoginGuideDialog : Dialog

    /** G33 タバコ購入画面表示。 */
    object G33CigarettePurchase : G18ScreenEvent

    /** お気に入り商品登録上限超過ダイアログ表示。 */
    object FavoriteRegistrationExceeded : Dialog

    /** APIエラー表示。 */
    data class ApiError(val exception: Throwable) : G18ScreenEvent
}
