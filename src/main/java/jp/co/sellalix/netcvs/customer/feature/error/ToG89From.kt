/*
 * Enum of six origin values, five named codes and Other.
 */
package jp.co.sellalix.netcvs.customer.feature.error

enum class ToG89From {
    G07,
    G20,
    G25,
    G26,
    G21,
    Other,
}
