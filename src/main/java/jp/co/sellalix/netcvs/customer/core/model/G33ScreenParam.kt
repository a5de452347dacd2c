/*
 * Carries five boolean flags for the G33 screen, and each one defaults to false.
 */
package jp.co.sellalix.netcvs.customer.core.model

data class G33ScreenParam(
    val isFromG21Flg: Boolean = false,
    val noStoreFlg: Boolean = false,
    val proostInaccessibleFlg: Boolean = false,
    val faceAuthorizeFailFlg: Boolean = false,
    val addressJudgementSkipFlg: Boolean = false
)
