/*
 * Groups the price fields and the discount and cigarette flags that a price display reads.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price

data class GoodsPriceData(
    val taxExPrice: Price?,
    val taxInPrice: Price?,
    val isDiscount: Boolean,
    val isCigarette: Boolean,
    val discountedTaxExPrice: Price?,
    val discountedTaxInPrice: Price?
)
