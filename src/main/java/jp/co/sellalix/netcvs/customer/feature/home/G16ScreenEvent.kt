package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

/**
 * G16 Events
 */
sealed interface G16ScreenEvent {

    /**
     * ダイアログ表示関連
     */
    sealed interface Dialog : G16ScreenEvent

    /** 喫煙関連モーダル **/
    object CigaretteModal : Dialog

    /** アルコール関連モーダル **/
    object LiquorModal : Dialog

    /** 生年月日登録ダイアログ表示 */
    object DateOfBirthRegistrationDialog : Dialog

    /** G86 不正リクエストエラーダイアログ表示 */
    data class G86BadRequestErrorDialog(val error: SevenNowApiException.BadRequest) : Dialog

    /** 喫煙関連商品金額上限超過ダイアログ */
    data class CigaretteSubtotalOverDialog(val max: Price) : Dialog

    /** 小計上限超過ダイアログ */
    data class SubtotalOverMaxPriceDialog(val max: Price) : Dialog

    /** お気に入り商品登録上限ダイアログ */
    object FavoriteRegistrationExceededDialog : Dialog

    /** ログインガイドダイアログ */
    object LoginGuideDialog : Dialog

    /**
     * APIエラーが発生したときのイベント
     * @param exception 例外
     */
    data class ApiError(val exception: Throwable) : G16ScreenEvent
}
