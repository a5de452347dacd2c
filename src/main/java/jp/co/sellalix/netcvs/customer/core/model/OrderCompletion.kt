/*
 * Holds the order-completion data as a data class whose fields are all nullable or default to an
 * empty list, so a partly filled instance is still valid. Its companion factory turns a
 * COR013ResponseModel into this model. It hands each nested section to that type's own of()
 * factory and passes the store and payment names through unchanged.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR013ResponseModel

data class OrderCompletion(
    val stockCheck: StockCheckInfo? = null,
    val stockCheckGoodsList: List<StockCheckGoods> = emptyList(),
    val subtotalInfo: TaxRateSubtotal? = null,
    val deliveryOrder: DeliveryOrder? = null,
    val stockCheckCoupon: StockCheckCoupon? = null,
    val storeName: String? = null,
    val paymentMethodName: String? = null,
    val specificStoreReplacementInfo: SpecificStoreReplacement? = null,
    val smallAmountOrderBorderValue: Price? = null,
    val smallAmountOrderTaxInDeliveryFee: Price? = null,
) {
    companion object {
        /**
         * A null nested section stays null instead of failing, and a null goods list becomes an
         * empty list. The two small-amount values are converted with toInt() before wrapping,
         * because Price is built from an Int here.
         */
        fun of(value: COR013ResponseModel) = OrderCompletion(
            stockCheck = value.stockCheck?.let { StockCheckInfo.of(it) },
            stockCheckGoodsList = value.stockCheckGoodsList?.map { StockCheckGoods.of(it) } ?: emptyList(),
            subtotalInfo = value.subtotalInfo?.let { TaxRateSubtotal.of(it) },
            deliveryOrder = value.deliveryOrder?.let { DeliveryOrder.of(it) },
            stockCheckCoupon = value.stockCheckCoupon?.let { StockCheckCoupon.of(it) },
            storeName = value.storeName,
            paymentMethodName = value.paymentMethodName,
            specificStoreReplacementInfo = value.specificStoreReplacementInfo?.let { SpecificStoreReplacement.of(it) },
            smallAmountOrderBorderValue = value.smallAmountOrderBorderValue?.let { Price(it.toInt()) },
            smallAmountOrderTaxInDeliveryFee = value.smallAmountOrderTaxInDeliveryFee?.let { Price(it.toInt()) }
        )
    }
}
