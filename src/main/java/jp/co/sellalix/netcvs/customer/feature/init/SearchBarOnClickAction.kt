/*
 * Function object that forwards each invocation to the given click callback.
 */
package jp.co.sellalix.netcvs.customer.feature.init

private class SearchBarOnClickAction(val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
