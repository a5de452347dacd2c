/*
 * Sample GoodsPriceData with discount on and all four prices set, each discounted below regular.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price

val previewGoodsPriceData = GoodsPriceData(
    taxExPrice = Price(278),
    taxInPrice = Price(300),
    isDiscount = true,
    isCigarette = false,
    discountedTaxExPrice = Price(100),
    discountedTaxInPrice = Price(108),
)
