package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Favorite goods response: both lists and all three flags lack defaults and are non-null, so each
 * must be given when constructed.
 */
data class FavoriteGoodsListResponseModel (
    @j_2(name = "enterStoreHandlingGoodsList")
    val enterStoreHandlingGoodsList: List<EnterStoreHandlingGoodsListModel>,
    @j_2(name = "enterStoreUnHandlingGoodsList")
    val enterStoreUnHandlingGoodsList: List<EnterStoreUnHandlingGoodsListModel>,
    @j_2(name = "liquorModalDispFlag")
    val liquorModalDispFlag: Boolean,
    @j_2(name = "cigaretteModalDispFlag")
    val cigaretteModalDispFlag: Boolean,
    @j_2(name = "cigaretteLinkDisplayFlag")
    val cigaretteLinkDisplayFlag: Boolean
)
