/*
 * Holds one saved credit card's details from a JSON response, mapped by Moshi; every property is
 * nullable and defaults to null, and each @Json key equals its property name.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Only the card number's last four digits are held, and the expiration date, brand code and lock
 * flag stay raw strings, so callers must interpret their formats.
 */
data class CardInfoModel(
    /** 枝番 */
    @Json(name = "creditCardSequence")
    val creditCardSequence: Int? = null,

    /** 会員識別子 */
    @Json(name = "pgtCustomerId")
    val pgtCustomerId: String? = null,

    /** 会員カード識別子 */
    @Json(name = "pgtCustomerCardId")
    val pgtCustomerCardId: String? = null,

    /** カード番号下4桁 */
    @Json(name = "creditCardLastFourDigits")
    val creditCardLastFourDigits: String? = null,

    /** カード名義 */
    @Json(name = "creditCardNominee")
    val creditCardNominee: String? = null,

    /** カード有効期限 */
    @Json(name = "creditCardExpirationDate")
    val creditCardExpirationDate: String? = null,

    /** カードブランドコード */
    @Json(name = "creditCardBrandCode")
    val creditCardBrandCode: String? = null,

    /** カードロックフラグ */
    @Json(name = "cardLockFlag")
    val cardLockFlag: String? = null
)
