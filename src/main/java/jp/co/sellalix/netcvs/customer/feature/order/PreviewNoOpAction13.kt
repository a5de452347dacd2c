package jp.co.sellalix.netcvs.customer.feature.order

/**
 * Empty action so previews can render without performing any real work.
 */
object PreviewNoOpAction13 : () -> Unit {
    override fun invoke() {
        // No-op for preview
    }
}
