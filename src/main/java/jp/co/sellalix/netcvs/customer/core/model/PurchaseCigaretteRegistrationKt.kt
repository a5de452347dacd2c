/*
 * Builds a fixed sample registration, not derived from any response, with the inaccessible flag
 * set to false.
 */
@file:JvmName("PurchaseCigaretteRegistrationKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewPurchaseCigaretteRegistration = PurchaseCigaretteRegistration(
    url = "https://www.proost.io/",
    proostInaccessibleFlg = false
)
