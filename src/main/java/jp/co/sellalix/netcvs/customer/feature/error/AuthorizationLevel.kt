/*
 * Two authorization levels, each paired with its string form, readable only inside the module.
 */
package jp.co.sellalix.netcvs.customer.feature.error

enum class AuthorizationLevel(internal val level: String) {
    LEVEL0("7iD:level0"),
    LEVEL1("7iD:level1")
}
