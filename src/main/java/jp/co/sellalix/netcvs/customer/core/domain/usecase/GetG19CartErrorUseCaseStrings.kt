/*
 * Carries the caller-supplied message fragments that the cart error conversion joins around cart
 * limits and prices to build each message.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

data class GetG19CartErrorUseCaseStrings(
    val CS_G19_022: String,
    val CS_G19_023: String,
    val CS_G19_024: String,
    val CS_G19_025: String,
    val CS_G19_026: String,
    val CS_G19_027: String,
    val CS_G19_028: String,
    val CS_G19_029: String,
    val CS_G19_030: String,
    val CS_G19_031: String,
    val CS_G19_032: String,
    val CS_G19_033: String,
    val CS_G19_034: String
)
