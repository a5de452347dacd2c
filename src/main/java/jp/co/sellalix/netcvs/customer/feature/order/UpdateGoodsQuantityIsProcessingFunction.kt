/*
 * Wraps the view model's processing-flag update as a Boolean function for quantity updates.
 */
package jp.co.sellalix.netcvs.customer.feature.order

class UpdateGoodsQuantityIsProcessingFunction(private val viewModel: G20CartViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.updateIsProcessing(value)
    }
}
