/*
 * Preview sample of ProostIdTokenVerificationResponse with both flags null, the same as its
 * defaults.
 */
@file:JvmName("ProostIdTokenVerificationResponseKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewProostIdTokenVerificationResponse: ProostIdTokenVerificationResponse = ProostIdTokenVerificationResponse(
    faceAuthorizeFailFlg = null,
    proostInaccessibleFlg = null
)
