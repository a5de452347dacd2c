/*
 * Lists the failures of adding goods to the cart, each naming the dialog the caller should show;
 * the subtotal cases carry the price limit to display, and the bad-request case keeps the API
 * exception.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

/**
 * Extending Exception lets these be thrown or passed as a failure, and because the class is
 * sealed, a when over it needs no else branch once every subtype is handled.
 */
internal sealed class G86AddToCartError : Exception() {
    /** ログイン確認ダイアログを表示する */
    object ShowLoginGuideDialog : G86AddToCartError()

    /** 生年月日登録ダイアログを表示する */
    object ShowDateOfBirthRegistrationDialog : G86AddToCartError()

    /** タバコ小計超過エラーダイアログを表示する */
    data class ShowCigaretteSubtotalOverDialog(val max: Price) : G86AddToCartError()

    /** 購入上限超過エラーダイアログを表示する */
    data class ShowSubtotalOverMaxPriceDialog(val max: Price) : G86AddToCartError()

    /** Bad Request エラーダイアログを表示する。[exception] 発生した例外 */
    data class ShowBadRequestErrorDialog(val exception: SevenNowApiException.BadRequest) : G86AddToCartError()
}
