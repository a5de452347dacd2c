package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataAspectRatio1

val previewG20CartGoodsPanelData = G20CartGoodsPanelData(
    goodsPanelData = previewGoodsPanelDataAspectRatio1,
    cartNo = "dummy",
    purchaseQuantity = 10,
    mask = 10,
    quantityAllowed = 10,
)

val previewG20CartGoodsPanelDataList = listOf(
    previewG20CartGoodsPanelData.copy(
        message = "エラーだよ",
    ),
    previewG20CartGoodsPanelData,
    previewG20CartGoodsPanelData,
)

internal fun List<G20CartGoodsPanelData>.mergeG20ErrorMessage(errorMessage: List<G20GoodsErrorMessage>): List<G20CartGoodsPanelData> {
    // Entries lacking a goods code or message are dropped, which makes the !! below safe. With
    // duplicate codes, associateBy keeps the last entry.
    val errorMessageMap = errorMessage.filter { it.goodsCode != null && it.message != null }
        .associateBy { it.goodsCode!! }
    // Panels with no matching entry are returned unchanged, so an earlier message is kept, not
    // cleared.
    return this.map { cartGoodsPanelData ->
        errorMessageMap[cartGoodsPanelData.goodsCode]?.let {
            cartGoodsPanelData.copy(
                message = it.message
            )
        } ?: cartGoodsPanelData
    }
}

/**
 * お気に入りが変更されたことの更新
 *
 * @param targetGoodsCode 更新する商品のgoodsCode
 */
fun List<G20CartGoodsPanelData>.updateFavoriteChanged(targetGoodsCode: String) = map { cartGoodsPanelData ->
    if (cartGoodsPanelData.goodsCode == targetGoodsCode) {
        // Flips the current flag rather than setting it, and does so for every panel with the
        // target code.
        cartGoodsPanelData.copy(
            goodsPanelData = cartGoodsPanelData.goodsPanelData.copy(
                isFavorite = cartGoodsPanelData.goodsPanelData.isFavorite.not()
            )
        )
    } else {
        cartGoodsPanelData
    }
}
