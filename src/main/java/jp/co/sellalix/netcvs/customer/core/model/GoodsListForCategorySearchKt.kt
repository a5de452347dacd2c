/*
 * Exposes a fixed sample GoodsListForCategorySearch as a top-level value, reachable from Java
 * through the GoodsListForCategorySearchKt class.
 */
@file:JvmName("GoodsListForCategorySearchKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * Fills every field: five sample items, a shelf count of 4, and all flags true.
 */
val previewGoodsListForCategorySearch = GoodsListForCategorySearch(
    categoryGoodsList = listOf(
        previewCategoryListItem1,
        previewCategoryListItem2,
        previewCategoryListItem3,
        previewCategoryListItem4,
        previewCategoryListItem5
    ),
    shelfDisplayGoodsCount = 4,
    loginFlag = true,
    liquorModalFlag = true,
    cigaretteModalFlag = true,
    cigaretteLinkFlag = true,
    liquorPurchaseLoginMessageFlag = true
)
