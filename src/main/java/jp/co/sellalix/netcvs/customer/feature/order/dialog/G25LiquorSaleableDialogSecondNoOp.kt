package jp.co.sellalix.netcvs.customer.feature.order.dialog

// Callback that does nothing.
@Suppress("ClassName")
internal object G25LiquorSaleableDialogSecondNoOp : Function0<Unit> {
    /**
     * The body is empty. One shared instance, distinct from the first no-op object.
     */
    override fun invoke() {
    }
}
