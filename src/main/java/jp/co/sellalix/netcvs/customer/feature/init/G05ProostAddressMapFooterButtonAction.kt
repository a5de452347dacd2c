/*
 * Wraps a no-argument callback as a Function0 and runs it unchanged.
 */
package jp.co.sellalix.netcvs.customer.feature.init

internal class G05ProostAddressMapFooterButtonAction(private val it: () -> Unit) : Function0<Unit> {

    override fun invoke() {
        it()
    }
}
