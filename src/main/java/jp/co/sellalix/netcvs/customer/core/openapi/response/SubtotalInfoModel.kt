package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

data class SubtotalInfoModel(
        // 合計割引後配送料（税抜8％）
        @JsonName(name = "sumDisDeliFeeTaxEx8")   val sumDisDeliFeeTaxEx8: Int? = null,
        // 合計割引後配送料（税抜10％）
        @JsonName(name = "sumDisDeliFeeTaxEx10")   val sumDisDeliFeeTaxEx10: Int? = null,
        // 合計按分後割引後配送料（税抜8％）
        @JsonName(name = "sumDisDeliFeeDivideTaxEx8")   val sumDisDeliFeeDivideTaxEx8: Int? = null,
        // 合計按分後割引後配送料（税抜10％）
        @JsonName(name = "sumDisDeliFeeDivideTaxEx10")   val sumDisDeliFeeDivideTaxEx10: Int? = null,

        // 合計割引対象金額（税抜）
        @JsonName(name = "totalDiscountTargetAmountTaxEx")   val totalDiscountTargetAmountTaxEx: Int? = null,
        // 小計（8％対象商品_税抜）
        @JsonName(name = "subtotalTaxEx8")   val subtotalTaxEx8: Int? = null,
        @JsonName(name = "exciseTax8")   val exciseTax8: Int? = null,
        // 小計（10％対象商品_税抜）
        @JsonName(name = "subtotalTaxEx10")   val subtotalTaxEx10: Int? = null,
        @JsonName(name = "exciseTax10")   val exciseTax10: Int? = null,
        // 小計（8％対象商品_税込）
        @JsonName(name = "subtotalTaxIn8")   val subtotalTaxIn8: Int? = null,
        // 小計（10％対象商品_税込）
        @JsonName(name = "subtotalTaxIn10")   val subtotalTaxIn10: Int? = null,
        // 小計（8％各税金計）
        @JsonName(name = "subtotalAllTax8")   val subtotalAllTax8: Int? = null,
        // 小計（10％各税金計）
        @JsonName(name = "subtotalAllTax10")   val subtotalAllTax10: Int? = null,
        @JsonName(name = "exciseAllTax8")   val exciseAllTax8: Int? = null,
        @JsonName(name = "exciseAllTax10")   val exciseAllTax10: Int? = null,

        // 税抜軽減税率（8％）
        @JsonName(name = "taxExRedu8Rate")   val taxExRedu8Rate: String? = null,
        // 税抜標準税率（10％）
        @JsonName(name = "taxEx10Rate")   val taxEx10Rate: String? = null,
        // 税込軽減税率（8％）
        @JsonName(name = "taxInRedu8Rate")   val taxInRedu8Rate: String? = null,
        // 税込標準税率（10％）
        @JsonName(name = "taxIn10Rate")   val taxIn10Rate: String? = null,
        // 配送料消費税率
        @JsonName(name = "deliveryFeeTaxRate")   val deliveryFeeTaxRate: String? = null,
        // 配送料（税込）
        @JsonName(name = "taxInDeliveryFee")   val taxInDeliveryFee: Int? = null,

        // 軽減税率対象有無フラグ
        @JsonName(name = "taxReductionFlag")   val taxReductionFlag: Boolean? = null,
        // 税込合計金額
        @JsonName(name = "taxInTotalPrice")   val taxInTotalPrice: Int? = null,
        // 税抜合計金額
        @JsonName(name = "taxExTotalPrice")   val taxExTotalPrice: Int? = null,
        // 配送料割引金額
        @JsonName(name = "discountDeliveryFee")   val discountDeliveryFee: Int? = null
)
