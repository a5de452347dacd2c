/*
 * Holds an order's subtotal breakdown by tax rate as Price values: subtotals, excise amounts,
 * rates and delivery fees, all built from the SubtotalInfoModel response through the factory of.
 * Data flows one way: of reads each response field, converts it and passes it to the constructor,
 * and the immutable data class keeps no shared state afterwards.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.openapi.response.SubtotalInfoModel

/**
 * Every Price field defaults to null, meaning the response gave no value, and taxReductionFlag
 * defaults to false. This lets a partly filled instance be built with named arguments.
 */
data class TaxRateSubtotal(
    val sumDisDeliFeeTaxEx8: Price? = null,
    val sumDisDeliFeeTaxEx10: Price? = null,
    val sumDisDeliFeeDivideTaxEx8: Price? = null,
    val sumDisDeliFeeDivideTaxEx10: Price? = null,
    val totalDiscountTargetAmountTaxEx: Price? = null,
    val subtotalTaxEx8: Price? = null,
    val exciseTax8: Price? = null,
    val subtotalTaxEx10: Price? = null,
    val exciseTax10: Price? = null,
    val subtotalTaxIn8: Price? = null,
    val subtotalTaxIn10: Price? = null,
    val subtotalAllTax8: Price? = null,
    val subtotalAllTax10: Price? = null,
    val exciseAllTax8: Price? = null,
    val exciseAllTax10: Price? = null,
    val taxExReduced8Rate: Price? = null,
    val taxEx10Rate: Price? = null,
    val taxInReduced8Rate: Price? = null,
    val taxIn10Rate: Price? = null,
    val deliveryFeeTaxRate: Price? = null,
    val taxInDeliveryFee: Price? = null,
    val taxReductionFlag: Boolean = false,
    val taxInTotalPrice: Price? = null,
    val taxExTotalPrice: Price? = null,
    val discountDeliveryFee: Price? = null
) {

    /**
     * Response field names carry over unchanged except two: taxExRedu8Rate lands in
     * taxExReduced8Rate and taxInRedu8Rate lands in taxInReduced8Rate.
     */
    companion object {
        /**
         * Amount fields go through toInt and then Price, so a missing amount stays null. The five
         * rate fields skip toInt and follow a three-way rule: a null rate stays null, an empty one
         * becomes Price(0), and any other value is passed to Price as it is. So a rate sent as
         * empty reads as zero, while an absent rate stays unknown. A missing taxReductionFlag
         * becomes false.
         */
        fun of(value: SubtotalInfoModel) =
            TaxRateSubtotal(
                sumDisDeliFeeTaxEx8 = value.sumDisDeliFeeTaxEx8?.toInt()?.let { Price(it) } ?: null,
                sumDisDeliFeeTaxEx10 = value.sumDisDeliFeeTaxEx10?.toInt()?.let { Price(it) } ?: null,
                sumDisDeliFeeDivideTaxEx8 = value.sumDisDeliFeeDivideTaxEx8?.toInt()?.let { Price(it) } ?: null,
                sumDisDeliFeeDivideTaxEx10 = value.sumDisDeliFeeDivideTaxEx10?.toInt()?.let { Price(it) } ?: null,
                totalDiscountTargetAmountTaxEx = value.totalDiscountTargetAmountTaxEx?.toInt()?.let { Price(it) } ?: null,
                subtotalTaxEx8 = value.subtotalTaxEx8?.toInt()?.let { Price(it) } ?: null,
                exciseTax8 = value.exciseTax8?.toInt()?.let { Price(it) } ?: null,
                subtotalTaxEx10 = value.subtotalTaxEx10?.toInt()?.let { Price(it) } ?: null,
                exciseTax10 = value.exciseTax10?.toInt()?.let { Price(it) } ?: null,
                subtotalTaxIn8 = value.subtotalTaxIn8?.toInt()?.let { Price(it) } ?: null,
                subtotalTaxIn10 = value.subtotalTaxIn10?.toInt()?.let { Price(it) } ?: null,
                subtotalAllTax8 = value.subtotalAllTax8?.toInt()?.let { Price(it) } ?: null,
                subtotalAllTax10 = value.subtotalAllTax10?.toInt()?.let { Price(it) } ?: null,
                exciseAllTax8 = value.exciseAllTax8?.toInt()?.let { Price(it) } ?: null,
                exciseAllTax10 = value.exciseAllTax10?.toInt()?.let { Price(it) } ?: null,
                taxExReduced8Rate = value.taxExRedu8Rate?.let { if (it.isNotEmpty()) Price(it) else Price(0) },
                taxEx10Rate = value.taxEx10Rate?.let { if (it.isNotEmpty()) Price(it) else Price(0) },
                taxInReduced8Rate = value.taxInRedu8Rate?.let { if (it.isNotEmpty()) Price(it) else Price(0) },
                taxIn10Rate = value.taxIn10Rate?.let { if (it.isNotEmpty()) Price(it) else Price(0) },
                deliveryFeeTaxRate = value.deliveryFeeTaxRate?.let { if (it.isNotEmpty()) Price(it) else Price(0) },
                taxInDeliveryFee = value.taxInDeliveryFee?.toInt()?.let { Price(it) } ?: null,
                taxReductionFlag = value.taxReductionFlag ?: false,
                taxInTotalPrice = value.taxInTotalPrice?.toInt()?.let { Price(it) } ?: null,
                taxExTotalPrice = value.taxExTotalPrice?.toInt()?.let { Price(it) } ?: null,
                discountDeliveryFee = value.discountDeliveryFee?.toInt()?.let { Price(it) } ?: null,
            )
    }
}
