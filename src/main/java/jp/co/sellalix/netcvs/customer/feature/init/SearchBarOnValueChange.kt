/*
 * Text-change callback for a search bar that ignores every entered value.
 */
package jp.co.sellalix.netcvs.customer.feature.init

private object SearchBarOnValueChange : (String) -> Unit {
    override fun invoke(it: String) {
        // no handling
    }
}
