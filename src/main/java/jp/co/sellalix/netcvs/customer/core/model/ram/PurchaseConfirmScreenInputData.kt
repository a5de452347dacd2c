/*
 * Carries purchase confirm input as one serializable value; every field but one is nullable and
 * defaults to null, so input that was never set stays null.
 */
package jp.co.sellalix.netcvs.customer.core.model.ram

import java.io.Serializable

/**
 * usePointClearFlag alone is non-null, so it reads false unless a caller sets it.
 */
data class PurchaseConfirmScreenInputData(
    val familyName: String? =null,
    val firstName:String? = null,
    val telNum1:String? = null,
    val telNum2:String? = null,
    val telNum3:String? = null,
    val attachedFlg: Boolean? = null,
    val paymentType: PaymentType? = null,
    val creditCardSeq: Int? = null,
    val usePoints: Int? = null,
    val usePointClearFlag: Boolean = false,
    val correctAddressInfo: CorrectAddressInfo? = null,// 訂正情報
    val addressInfoCheckBox: Boolean? = null// 変更後の住所に訂正 チェックフラグ
): Serializable
