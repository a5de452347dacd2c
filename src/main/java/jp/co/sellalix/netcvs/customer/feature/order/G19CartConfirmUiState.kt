/*
 * Holds the immutable state of the G19 cart confirmation screen: strings, the goods code, cart
 * status, error messages and order-quantity flags. The property initializers compute the derived
 * values once from these fields: the item's total quantity in the cart, whether the plus button is
 * enabled, the subtotal text and the error-string bundle. Because copy() reruns the constructor,
 * each copy recomputes them.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG19CartErrorUseCaseStrings
import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

/**
 * G19: カート内容確認画面の状態
 */
internal data class G19CartConfirmUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val cartGoodsLimit: Int = 0,
    /**
     * S3 URL
     */
    val s3Url: String = "",
    /**
     * 商品コード
     */
    val goodsCode: String = "",
    val alreadyAddedToCartQuantity: Int = 0,
    val priceChangeFlag: Boolean = false,
    val cartListStatus: CartListStatus = CartListStatus(),
    val errorMessageList: List<String> = emptyList(),
    /**
     * 画面上で表示している「注文数量」
     */
    val displayOrderQuantity: Int = 1,
    /**
     * 「注文数量」が変更されたかどうかを表す
     */
    val isQuantityChanged: Boolean = false,
    /**
     * 注文数量エリアを表示するかどうか
     */
    val showOrderQuantityArea: Boolean = false,
    /**
     * 処理中かどうか
     */
    val isProcessing: Boolean = false
) : StringResourceState {
    // カート内の対象商品の追加数量と取り置き数量の合計
    private val totalQuantity: Int = this.cartListStatus.addGoodsList
        .firstOrNull { it.goodsCd == goodsCode }
        ?.let { (it.addGoodsQuantity ?: 0) + (it.pickedGoodsQuantity ?: 0) }
        ?: 0

    // エラーコードを取得して、＋ボタンのEnable制御を行う
    val isPlusButtonEnabled: Boolean = this.cartListStatus
        .errorCodeList
        .none {
            // Any one of these four error codes disables the button, as does a total of 99 or
            // more. For example, 60 added and 39 picked gives 99, so the button is disabled.
            // Missing quantities and an absent goods code count as 0. totalQuantity must stay
            // declared above this property, or it is read before it is initialized.
            arrayListOf(
                ApiErrorCode.CL_CUS0009,
                ApiErrorCode.CL_CSA2202,
                ApiErrorCode.CL_CUS1600,
                ApiErrorCode.CL_CUS0011
            ).contains(it)
        } && this.totalQuantity < QUANTITY_MAX

    /**
     * A null subtotal gives an empty string.
     */
    val subtotalInCart: String = this.cartListStatus.subtotalFeeTaxEx?.withComma ?: ""
    /**
     * Passes thirteen G19 strings, CS_G19_022 through CS_G19_034, in order, read through getStrRes
     * when the state is built.
     */
    val g19UseCaseStrings: GetG19CartErrorUseCaseStrings = GetG19CartErrorUseCaseStrings(
        getStrRes(StringResourceG19.CS_G19_022),
        getStrRes(StringResourceG19.CS_G19_023),
        getStrRes(StringResourceG19.CS_G19_024),
        getStrRes(StringResourceG19.CS_G19_025),
        getStrRes(StringResourceG19.CS_G19_026),
        getStrRes(StringResourceG19.CS_G19_027),
        getStrRes(StringResourceG19.CS_G19_028),
        getStrRes(StringResourceG19.CS_G19_029),
        getStrRes(StringResourceG19.CS_G19_030),
        getStrRes(StringResourceG19.CS_G19_031),
        getStrRes(StringResourceG19.CS_G19_032),
        getStrRes(StringResourceG19.CS_G19_033),
        getStrRes(StringResourceG19.CS_G19_034)
    )

    companion object {
        /**
         * 注文数量は99以内
         */
        const val QUANTITY_MAX: Int = 99

        // Uses all defaults: an empty strResMap, a displayOrderQuantity of 1 and no processing.
        val Loading: G19CartConfirmUiState = G19CartConfirmUiState()
    }
}
