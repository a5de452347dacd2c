package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 価格変更の情報
 */
data class PriceChangedGoodsModel(
    /**
     * 税抜価格の変更価格
     */
    @Json(name = "taxExChangedPrice") val taxExChangedPrice: Int? = null,
    /**
     * 税込価格の変更価格
     */
    @Json(name = "taxInChangedPrice") val taxInChangedPrice: Double? = null
)
