/*
 * Carries a goods code, a quantity and a price-change flag together.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

data class G19ScreenParam(
    val goodsCode: String,
    val quantity: Int,
    val priceChangeFlag: Boolean,
)
