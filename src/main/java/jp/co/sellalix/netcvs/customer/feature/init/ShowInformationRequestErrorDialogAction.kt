/*
 * Passes an error message to the screen state so it shows the information-request error dialog.
 */
package jp.co.sellalix.netcvs.customer.feature.init

internal class ShowInformationRequestErrorDialogAction(private val state: G04AddressMapScreenState) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        state.showInformationRequestErrorDialog(errorMessage)
    }
}
