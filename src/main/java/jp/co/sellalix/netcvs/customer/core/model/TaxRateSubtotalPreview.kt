/*
 * Supplies a fixed TaxRateSubtotal value built from constant Price amounts, exposed to Java
 * through the facade class TaxRateSubtotalKt.
 */
@file:JvmName("TaxRateSubtotalKt")

package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price

/**
 * Arguments are positional, so they must follow the constructor's parameter order; most are Price,
 * so a reordering would shift amounts without a compile error.
 */
val previewTaxRateSubtotal = TaxRateSubtotal(
        null,
        Price(300),
        Price(20),
        Price(30),
        null,
        Price(50),
        Price(40),
        Price(70),
        Price(80),
        Price(1000),
        Price(1000),
        Price(1000),
        Price(1000),
        Price(100),
        Price(100),
        Price(100),
        Price(100),
        Price(100),
        Price(100),
        Price(100),
        Price(100),
        false,
        Price(3000),
        Price(1000),
        Price(500))
