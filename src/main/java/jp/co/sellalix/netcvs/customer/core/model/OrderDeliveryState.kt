/*
 * Combines a purchase-history order status and a delivery status into one display state. The
 * companion's of checks the pair against nine fixed combinations, each tested by type, and returns
 * the matching object. Any other pair, including a null on either side, yields null, so callers
 * must handle a missing state.
 */
package jp.co.sellalix.netcvs.customer.core.model

/**
 * 注文状態と配送状態の組み合わせ
 */
sealed interface OrderDeliveryState {
    object NoSupported : OrderDeliveryState
    object Picking : OrderDeliveryState
    object FixWait : OrderDeliveryState
    object OutOfStock : OrderDeliveryState
    object PaymentError : OrderDeliveryState
    object OrderCompleted : OrderDeliveryState
    object Delivery : OrderDeliveryState
    object DeliveryCompleted : OrderDeliveryState
    object Cancel : OrderDeliveryState

    companion object {
        /**
         * Branches are tried top to bottom with is checks, so a null argument fails every branch
         * and reaches else.
         */
        fun of(
            orderStatus: PurchaseHistoryOrderStatus?,
            deliveryStatus: PurchaseHistoryDeliveryStatus?,
        ): OrderDeliveryState? = when {
            orderStatus is PurchaseHistoryOrderStatus.UnSupported
                && deliveryStatus is PurchaseHistoryDeliveryStatus.InStoreSupport -> NoSupported

            orderStatus is PurchaseHistoryOrderStatus.Picking
                && deliveryStatus is PurchaseHistoryDeliveryStatus.InStoreSupport -> Picking

            // The object names need not match the order status, for example WaitOrder with
            // InStoreSupport gives FixWait.
            orderStatus is PurchaseHistoryOrderStatus.WaitOrder
                && deliveryStatus is PurchaseHistoryDeliveryStatus.InStoreSupport -> FixWait

            orderStatus is PurchaseHistoryOrderStatus.OutOfStock
                && deliveryStatus is PurchaseHistoryDeliveryStatus.InStoreSupport -> OutOfStock

            orderStatus is PurchaseHistoryOrderStatus.PaymentError
                && deliveryStatus is PurchaseHistoryDeliveryStatus.InStoreSupport -> PaymentError

            // OrderFixed is told apart only by delivery status, so OrderFixed with InStoreSupport
            // matches no branch and returns null.
            orderStatus is PurchaseHistoryOrderStatus.OrderFixed
                && deliveryStatus is PurchaseHistoryDeliveryStatus.StoreComplete -> OrderCompleted

            orderStatus is PurchaseHistoryOrderStatus.OrderFixed
                && deliveryStatus is PurchaseHistoryDeliveryStatus.DeliveryInProcess -> Delivery

            orderStatus is PurchaseHistoryOrderStatus.OrderFixed
                && deliveryStatus is PurchaseHistoryDeliveryStatus.DeliveryComplete -> DeliveryCompleted

            orderStatus is PurchaseHistoryOrderStatus.Cancel
                && deliveryStatus is PurchaseHistoryDeliveryStatus.Cancel -> Cancel

            else -> null
        }
    }
}
