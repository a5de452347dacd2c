/*
 * Derives the order-completion screen's display fields from an OrderCompletion plus screen data.
 * Each derived val is computed once at construction. Most of them choose between tobacco-order
 * (proost) fields and normal delivery fields through cigaretteOrder, which tests stockCheck's
 * cigaretteOrderFlag. Copying the state with a new orderCompletion recomputes them all.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.OrderCompletion
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G24CartFixUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val orderCompletion: OrderCompletion = OrderCompletion(),
    val currentOrderCount: Int? = null,
    val g84WebViewUrl: String? = null,
    val cigaretteDeliveryFee: String = "",
    val s3Url: String? = "",
) : StringResourceState {

    //--------------------------------------------------------------------------
    // 変換
    //--------------------------------------------------------------------------
    val deliveryAddressName: String =
        orderCompletion.deliveryOrder?.deliveryFamilyName.orEmpty() + "　" + orderCompletion.deliveryOrder?.deliveryGivenName

    // 郵便番号を 3 桁目の後ろにハイフンを入れた形にする (失敗した場合は null)
    val postalCode: String? = orderCompletion.cigaretteOrder(
        orderCompletion.deliveryOrder?.proostPostalCode,
        orderCompletion.deliveryOrder?.postalCode,
    )?.let { prxPostalCode ->
        runCatching {
            // Fewer than 3 characters makes insert throw, and runCatching turns that into null;
            // e.g. "1234567" becomes "123-4567".
            StringBuilder(prxPostalCode).insert(3, "-").toString()
        }.getOrNull()
    }

    /**
     * Tobacco orders join prefecture, municipality and street; other orders join prefecture and
     * address1 to address4; the result is empty when there is no deliveryOrder.
     */
    val address1: String = orderCompletion.deliveryOrder?.let { deliveryOrder ->
        orderCompletion.cigaretteOrder(
            deliveryOrder.proostPrefectures.orEmpty() + deliveryOrder.proostMunicipality.orEmpty() + deliveryOrder.proostAddress,
            deliveryOrder.prefectures.orEmpty() + deliveryOrder.address1.orEmpty() + deliveryOrder.address2 + deliveryOrder.address3 + deliveryOrder.address4,
        )
    }.orEmpty()

    val address2: String? = orderCompletion.cigaretteOrder(
        orderCompletion.deliveryOrder?.proostBuilding,
        orderCompletion.deliveryOrder?.address5,
    )

    /**
     * Only a null deliveryOrder gives "--"; otherwise the three phone parts are joined with
     * hyphens.
     */
    val phoneNumber: String = orderCompletion.deliveryOrder?.let { deliveryOrder ->
        "${deliveryOrder.telNo1}-${deliveryOrder.telNo2}-${deliveryOrder.telNo3}"
    } ?: "--"

    val g93CustomerReportInfo: G93CustomerReportInfo = G93CustomerReportInfo.ofG24(orderCompletion)

    /**
     * The flag must be exactly false, so a missing stockCheck gives false; e.g. border 1000, fee
     * 330 and tax-excluded subtotal 800 give true, while subtotal 1000 gives false.
     */
    val showSmallOrderDeliveryFeeMessage: Boolean =
        orderCompletion.stockCheck?.cigaretteOrderFlag == false
                && (orderCompletion.smallAmountOrderBorderValue?.intValue ?: 0) > 0
                && (orderCompletion.smallAmountOrderTaxInDeliveryFee?.intValue ?: 0) > 0
                && (orderCompletion.stockCheck?.orderTaxExSubtotal ?: 0) < (orderCompletion.smallAmountOrderBorderValue?.intValue ?: 0)

    companion object {
        val loading = G24CartFixUiState()
    }
}
