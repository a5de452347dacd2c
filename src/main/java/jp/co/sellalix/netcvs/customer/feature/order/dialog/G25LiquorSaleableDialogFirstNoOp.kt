package jp.co.sellalix.netcvs.customer.feature.order.dialog

// Callback that does nothing.
@Suppress("ClassName")
internal object G25LiquorSaleableDialogFirstNoOp : Function0<Unit> {
    /**
     * The body is empty. Because this is an object, one instance serves every caller.
     */
    override fun invoke() {
    }
}
