/*
 * Holds the goods detail response and builds it from the OpenAPI GetGoodsDetailResponseModel. The
 * companion's of converts the detail and the three optional liquor and cigarette parts through
 * each type's own of function, and copies loginFlag as is.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.GetGoodsDetailResponseModel

/**
 * 商品詳細情報取得API
 * レスポンス
 */
public data class GetGoodsDetailResponse(
    /**
     * 詳細へ遷移した商品の情報。
     */
    val goodsDetail: GoodsDetailedInfo,

    /**
     * ログイン状態。
     */
    val loginFlag: Boolean,

    /**
     * 酒税法上の文言タイプ。
     */
    val liquorMessage: LiquorMessageInfo? = null,

    /**
     * 酒の販売管理者。
     */
    val liquorSalesManagerSign: LiquorSalesManagerSignInfo? = null,

    /**
     * タバコタイプ。
     */
    val cigaretteMessage: CigaretteMessageInfo? = null,
) {
    public companion object {
        /**
         * Each nullable source part goes through ?.let, so a null in the model stays null here and
         * that part's of is never called.
         */
        public fun of(
            value: GetGoodsDetailResponseModel
        ): GetGoodsDetailResponse =
            GetGoodsDetailResponse(
                goodsDetail = GoodsDetailedInfo.of(value.goodsDetail),
                loginFlag = value.loginFlag,
                liquorMessage = value.liquorMessage?.let { LiquorMessageInfo.of(it) },
                liquorSalesManagerSign = value.liquorSalesManagerSign?.let { LiquorSalesManagerSignInfo.of(it) },
                cigaretteMessage = value.cigaretteMessage?.let { CigaretteMessageInfo.of(it) }
            )
    }
}
