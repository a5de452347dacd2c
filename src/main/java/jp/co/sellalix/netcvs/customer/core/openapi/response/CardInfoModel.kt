package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Every field defaults to null, so a key absent from the response stays null; the expiry date and
 * lock flag remain raw strings, unparsed and unchecked here.
 */
data class CardInfoModel(
    /** 枝番 */
    @j_2(name = "creditCardSequence")
    val creditCardSequence: Int? = null,

    /** 会員識別子 */
    @j_2(name = "pgtCustomerId")
    val pgtCustomerId: String? = null,

    /** 会員カード識別子 */
    @j_2(name = "pgtCustomerCardId")
    val pgtCustomerCardId: String? = null,

    /** カード番号下4桁 */
    @j_2(name = "creditCardLastFourDigits")
    val creditCardLastFourDigits: String? = null,

    /** カード名義 */
    @j_2(name = "creditCardNominee")
    val creditCardNominee: String? = null,

    /** カード有効期限 */
    @j_2(name = "creditCardExpirationDate")
    val creditCardExpirationDate: String? = null,

    /** カードブランドコード */
    @j_2(name = "creditCardBrandCode")
    val creditCardBrandCode: String? = null,

    /** カードロックフラグ */
    @j_2(name = "cardLockFlag")
    val cardLockFlag: String? = null
)
