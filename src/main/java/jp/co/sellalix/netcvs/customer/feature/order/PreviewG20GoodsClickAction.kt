package jp.co.sellalix.netcvs.customer.feature.order

/**
 * Cart-row callbacks that do nothing, for the previews of the cart building blocks.
 */
fun getPreviewG20GoodsClickAction(): G20GoodsClickAction = G20GoodsClickAction(
    onClickGoods = {},
    onGoodsAdded = { _, _ -> },
    onGoodsRemoved = { _, _ -> },
    onGoodsDeleted = {},
    onClickFavoriteButton = { _, _, _ -> },
    onClickCartButton = {},
)
