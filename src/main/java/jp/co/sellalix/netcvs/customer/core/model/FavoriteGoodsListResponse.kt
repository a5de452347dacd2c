/*
 * Converts the favourite-goods API response into the app model by mapping each handled and
 * unhandled goods entry to its own model and copying the three display flags unchanged; a preview
 * instance follows.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.FavoriteGoodsListResponseModel

data class FavoriteGoodsListResponse (
    val enterStoreHandlingGoodsList: List<GoodsInfo>,
    val enterStoreUnHandlingGoods: List<EnterStoreUnHandlingGoods>,
    val liquorModalDispFlag: Boolean,
    val cigaretteModalDispFlag: Boolean,
    val cigaretteLinkDisplayFlag: Boolean
){
    companion object {
        /**
         * Both source lists are read without null checks and mapped in order, so each result list
         * has exactly as many entries as the response; the unhandled list comes from
         * enterStoreUnHandlingGoodsList.
         */
        fun of(value: FavoriteGoodsListResponseModel): FavoriteGoodsListResponse {
            return FavoriteGoodsListResponse(
                enterStoreHandlingGoodsList = value.enterStoreHandlingGoodsList.map { GoodsInfo.of(it) },
                enterStoreUnHandlingGoods = value.enterStoreUnHandlingGoodsList.map { EnterStoreUnHandlingGoods.of(it) },
                liquorModalDispFlag = value.liquorModalDispFlag,
                cigaretteModalDispFlag = value.cigaretteModalDispFlag,
                cigaretteLinkDisplayFlag = value.cigaretteLinkDisplayFlag
            )
        }
    }
}

val previewFavoriteGoodsListResponse = FavoriteGoodsListResponse(
    enterStoreHandlingGoodsList = listOf(
        previewGoodsInfo,
        previewGoodsInfo,
        previewGoodsInfo
    ),
    enterStoreUnHandlingGoods = listOf(previewEnterStoreUnHandlingGoods),
    liquorModalDispFlag = true,
    cigaretteModalDispFlag = true,
    cigaretteLinkDisplayFlag = true
)
