/*
 * Holds the subtotal block of an API response, mapped from JSON with Moshi. The amounts are split
 * by the 8% reduced rate and the 10% standard rate, in tax-exclusive and tax-inclusive forms, next
 * to delivery fee, discount and grand totals. Nothing is computed here. Each value is kept exactly
 * as received, and the class does no arithmetic or check between fields, such as adding excise tax
 * to a tax-exclusive subtotal.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class SubtotalInfoModel(
        // 合計割引後配送料（税抜8％）
        @Json(name = "sumDisDeliFeeTaxEx8")   val sumDisDeliFeeTaxEx8: Int? = null,
        // 合計割引後配送料（税抜10％）
        @Json(name = "sumDisDeliFeeTaxEx10")   val sumDisDeliFeeTaxEx10: Int? = null,
        // 合計按分後割引後配送料（税抜8％）
        @Json(name = "sumDisDeliFeeDivideTaxEx8")   val sumDisDeliFeeDivideTaxEx8: Int? = null,
        // 合計按分後割引後配送料（税抜10％）
        @Json(name = "sumDisDeliFeeDivideTaxEx10")   val sumDisDeliFeeDivideTaxEx10: Int? = null,

        // 合計割引対象金額（税抜）
        @Json(name = "totalDiscountTargetAmountTaxEx")   val totalDiscountTargetAmountTaxEx: Int? = null,
        // 小計（8％対象商品_税抜）
        @Json(name = "subtotalTaxEx8")   val subtotalTaxEx8: Int? = null,
        @Json(name = "exciseTax8")   val exciseTax8: Int? = null,
        // 小計（10％対象商品_税抜）
        @Json(name = "subtotalTaxEx10")   val subtotalTaxEx10: Int? = null,
        @Json(name = "exciseTax10")   val exciseTax10: Int? = null,
        // 小計（8％対象商品_税込）
        @Json(name = "subtotalTaxIn8")   val subtotalTaxIn8: Int? = null,
        // 小計（10％対象商品_税込）
        @Json(name = "subtotalTaxIn10")   val subtotalTaxIn10: Int? = null,
        // 小計（8％各税金計）
        @Json(name = "subtotalAllTax8")   val subtotalAllTax8: Int? = null,
        // 小計（10％各税金計）
        @Json(name = "subtotalAllTax10")   val subtotalAllTax10: Int? = null,
        @Json(name = "exciseAllTax8")   val exciseAllTax8: Int? = null,
        @Json(name = "exciseAllTax10")   val exciseAllTax10: Int? = null,

        // 税抜軽減税率（8％）
        @Json(name = "taxExRedu8Rate")   val taxExRedu8Rate: String? = null,
        // 税抜標準税率（10％）
        @Json(name = "taxEx10Rate")   val taxEx10Rate: String? = null,
        // 税込軽減税率（8％）
        @Json(name = "taxInRedu8Rate")   val taxInRedu8Rate: String? = null,
        // 税込標準税率（10％）
        @Json(name = "taxIn10Rate")   val taxIn10Rate: String? = null,
        // 配送料消費税率
        @Json(name = "deliveryFeeTaxRate")   val deliveryFeeTaxRate: String? = null,
        // 配送料（税込）
        @Json(name = "taxInDeliveryFee")   val taxInDeliveryFee: Int? = null,

        // 軽減税率対象有無フラグ
        @Json(name = "taxReductionFlag")   val taxReductionFlag: Boolean? = null,
        // 税込合計金額
        @Json(name = "taxInTotalPrice")   val taxInTotalPrice: Int? = null,
        // 税抜合計金額
        @Json(name = "taxExTotalPrice")   val taxExTotalPrice: Int? = null,
        // 配送料割引金額
        @Json(name = "discountDeliveryFee")   val discountDeliveryFee: Int? = null
)
