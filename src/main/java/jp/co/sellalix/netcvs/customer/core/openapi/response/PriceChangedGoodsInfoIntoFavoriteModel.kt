package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * 価格変更の情報
 */
data class PriceChangedGoodsInfoIntoFavoriteModel(
    /**
     * 税抜価格の変更価格
     */
    @JsonName(name = "taxExChangedPrice") val taxExChangedPrice: Int? = null,
    /**
     * 税込価格の変更価格
     */
    @JsonName(name = "taxInChangedPrice") val taxInChangedPrice: Double? = null
)
