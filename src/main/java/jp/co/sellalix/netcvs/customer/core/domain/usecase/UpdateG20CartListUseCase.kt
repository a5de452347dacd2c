package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.karte.GoodsDataForKarte

/**
 * カルテにカートイベントを送信する.
 */
internal fun cartEventForKarte(
    isLoggedIn: Boolean,
    cartListStatus: CartListStatus,
) {
    // An item in both lists is sent once; distinct keeps its first occurrence, from the picked
    // list.
    val goodsDataForKarteList =
        cartListStatus.pickedGoodsList.plus(cartListStatus.addGoodsList).distinct().map {
            with(GoodsDataForKarte) { it.toGoodsDataForKarte() }
        }
    DefaultKarteTracker.cart(
        isLoggedIn = isLoggedIn,
        price = cartListStatus.subtotalFeeTaxEx,
        quantity = cartListStatus.totalQuantityInCart,
        status = cartListStatus.totalQuantityInCart > 0,
        items = goodsDataForKarteList,
        addedItemId = "",
        deletedItemId = "",
        screenId = "g20",
        stageId = "",
    )
}

/**
 * oldResult と 現 errorCodeList をマージし、重複を除く.
 */
internal fun CartListStatus.mergeErrorCodeList(
    oldResult: List<ApiErrorCode>,
): CartListStatus {
    // Old codes come first and distinct keeps first occurrences: old [A, B] with current [B, C]
    // gives [A, B, C].
    return copy(errorCodeList = oldResult.plus(errorCodeList).distinct())
}

/**
 * errorCodeList に CL_CUS0011 または CL_CUS1600 が含まれているかを判定する
 */
internal fun CartListStatus.shouldRestoreCartState(): Boolean {
    return errorCodeList.contains(ApiErrorCode.CL_CUS0011) ||
        errorCodeList.contains(ApiErrorCode.CL_CUS1600)
}
