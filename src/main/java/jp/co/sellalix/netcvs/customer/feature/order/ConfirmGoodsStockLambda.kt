/*
 * Callback that passes a security-code token straight to the view model's goods-stock
 * confirmation.
 */
package jp.co.sellalix.netcvs.customer.feature.order

private class ConfirmGoodsStockLambda(
    private val viewModel: G21PurchaseConfirmViewModel,
) : (String) -> Unit {
    override fun invoke(securityCodeToken: String) {
        viewModel.confirmGoodsStock(securityCodeToken)
    }
}
