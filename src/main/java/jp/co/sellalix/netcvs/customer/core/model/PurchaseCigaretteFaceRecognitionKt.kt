/*
 * Preview sample of PurchaseCigaretteFaceRecognition with no url and a null flag.
 */
@file:JvmName("PurchaseCigaretteFaceRecognitionKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewPurchaseCigaretteFaceRecognition: PurchaseCigaretteFaceRecognition = PurchaseCigaretteFaceRecognition(
    url = null,
    proostInaccessibleFlg = null
)
