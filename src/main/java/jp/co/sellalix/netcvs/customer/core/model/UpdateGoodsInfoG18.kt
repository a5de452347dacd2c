/*
 * Holds a goods code, which may be null, together with its favourite flag.
 */
package jp.co.sellalix.netcvs.customer.core.model

data class UpdateGoodsInfoG18(
    /** 商品コード */
    val goodsCode: String?,

    /** お気にいり */
    val isFavorite: Boolean
)
