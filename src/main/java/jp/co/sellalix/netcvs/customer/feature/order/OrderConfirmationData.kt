/*
 * Turns an OrderConfirmation value into a display model for the order confirmation screen. The
 * companion's `of` derives the values shown on screen: filtered goods panels, point usage, the
 * receipt button label, coupon text, the reorder flag and the delivery situation. It passes these,
 * together with the model fields it copies unchanged, to the constructor. The constructor body
 * then derives the name, address, postal code and point texts from those parameters. strResMap is
 * also stored as a field, so the properties computed in the body can look up localized strings
 * too.
 */
package jp.co.sellalix.netcvs.customer.feature.order


import jp.co.sellalix.netcvs.customer.core.model.DeliveryOrder
import jp.co.sellalix.netcvs.customer.core.model.DeliverySituationInfo
import jp.co.sellalix.netcvs.customer.core.model.G25GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.OrderConfirmation
import jp.co.sellalix.netcvs.customer.core.model.OrderDeliveryState
import jp.co.sellalix.netcvs.customer.core.model.PurchaseHistoryOrderStatus
import jp.co.sellalix.netcvs.customer.core.model.SpecificStoreReplacement
import jp.co.sellalix.netcvs.customer.core.model.StockCheckCoupon
import jp.co.sellalix.netcvs.customer.core.model.StockCheckInfo
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.TaxRateSubtotal
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointRadioButtonState

/**
 * Only the constructor parameters take part in the generated equals, hashCode and copy. The
 * properties declared in the body are evaluated once per instance, so copy recomputes them from
 * the new parameters.
 */
data class OrderConfirmationData(
    val storeInfo: StoreInfo?,
    val stockCheck: StockCheckInfo?,
    val subtotalInfo: TaxRateSubtotal?,
    val deliveryOrder: DeliveryOrder?,
    val orderMethod: String?,
    val deliverableAmountOverFlg: Boolean?,
    val couponUseCanselFlag: Boolean,
    val deliveryFeeChangeFlg: Boolean,
    val receiptIssuingUpperLimit: Int,
    val nanacoPointBalance: Price?,
    val usePoints: Int?,
    val nanacoPointClearFlag: Boolean?,
    val stockCheckCoupon: StockCheckCoupon?,
    val specificStoreReplacementInfo: SpecificStoreReplacement?,
    val liquorSaleableFlg: Boolean?,
    val nanacoPointRadioButtonState: NanacoPointRadioButtonState,
    val orderDeliveryState: OrderDeliveryState?,
    val deliverySituationInfo: DeliverySituationInfo?,
    val phoneNumber: String?,
    val receiptButtonText: String,
    val goodsList: List<G25GoodsPanelData>,
    val reorderErrorFlag: Boolean,
    val reorderMessage: String,
    val couponAreaText: String,
    val paymentAmount: Int?,
    val paymentMethod: String?,
    val strResMap: Map<StringResource, String>,
    val shouldShowSmallOrderDeliveryFeeMessage: Boolean,
    val smallAmountOrderBorderValue: Int,
    val smallAmountOrderTaxInDeliveryFee: Int,
    val cigaretteFlg: Boolean,
    val cigaretteDeliveryFeeTaxEx: Int
) {
    /**
     * Family and given names are joined with no separator. The result is null only when there is
     * no deliveryOrder.
     */
    val deliveryAddressName: String? = deliveryOrder?.run {
        deliveryFamilyName + deliveryGivenName
    }

    /**
     * Inside run, unqualified names are looked up on the DeliveryOrder receiver first. A cigarette
     * order uses the proost postal code, and other orders use the regular one. A hyphen is
     * inserted after the third character, so "1234567" becomes "123-4567". If the string is
     * shorter than three characters, insert throws, and runCatching turns that into null.
     */
    val postalCode: String? = deliveryOrder?.run {
        val postalCodeStr = if (stockCheck?.cigaretteOrderFlag == true) proostPostalCode else postalCode
        runCatching { StringBuilder().append(postalCodeStr).insert(3, "-").toString() }.getOrNull()
    }

    /**
     * Cigarette orders build the first address line from the proost prefecture, municipality and
     * address. Other orders concatenate the prefecture and address1 to address4 with no
     * separators. The building or address5 goes into address2.
     */
    val address1: String? = deliveryOrder?.run {
        if (stockCheck?.cigaretteOrderFlag == true) proostPrefectures + proostMunicipality + proostAddress
        else prefectures + address1 + address2 + address3 + address4
    }
    val address2: String? = deliveryOrder?.run { if (stockCheck?.cigaretteOrderFlag == true) proostBuilding else address5 }
    /**
     * This is false when stockCheck or its status is null, as well as for any status other than
     * OutOfStock.
     */
    val isOutOfStock = (stockCheck?.orderStatus == PurchaseHistoryOrderStatus.OutOfStock)
    /**
     * This is null when usePoints is null; otherwise the number is followed by the CS_G25_059
     * suffix. When the instance is built through `of`, usePoints is already either positive or
     * null.
     */
    val useNanacoPointText = usePoints?.let {
        it.toString() + strResMap.getStrRes(StringResourceG25.CS_G25_059)
    }
    /**
     * Zero and null both fall back to the CS_G25_063 text. For example, 150 yields "150" followed
     * by the CS_G25_062 text.
     */
    val usePointText = if (usePoints != 0 && usePoints != null) usePoints.toString() + strResMap.getStrRes(
        StringResourceG25.CS_G25_062
    )
    else strResMap.getStrRes(StringResourceG25.CS_G25_063)

    /**
     * This is computed eagerly from the same inputs that the constructor receives, so it is
     * recomputed on copy.
     */
    val g93CustomerReportInfo = G93CustomerReportInfo.ofG25(
        stockCheck = stockCheck,
        stockCheckCoupon = stockCheckCoupon,
        subtotalInfo = subtotalInfo,
        usePoints = usePoints,
        paymentAmount = paymentAmount,
        deliveryOrder = deliveryOrder,
        paymentMethod = paymentMethod
    )
    companion object {
        // Maps each OrderDeliveryState to one DeliverySituationInfo variant with its localized
        // texts. A null state, or any state not listed here, yields null.
        private fun deliverySituationInfo(
            strResMap: Map<StringResource, String>,
            orderDeliveryState: OrderDeliveryState?,
            deliveryOrder: DeliveryOrder?,
            stockCheck: StockCheckInfo?,
            orderCutOffTime: String?
        ): DeliverySituationInfo? {
            return when {
                // NoSupported and Picking share the same texts, because both are shown as the
                // store still processing the order.
                orderDeliveryState == OrderDeliveryState.NoSupported || orderDeliveryState == OrderDeliveryState.Picking ->
                    DeliverySituationInfo.StoreInProcess(
                        text = strResMap.getStrRes(StringResourceG25.CS_G25_008),
                        message = strResMap.getStrRes(StringResourceG25.CS_G25_020)
                    )
                orderDeliveryState == OrderDeliveryState.FixWait ->
                    DeliverySituationInfo.StoreInProcess(
                        text = strResMap.getStrRes(StringResourceG25.CS_G25_009),
                        message = strResMap.getStrRes(StringResourceG25.CS_G25_021)
                    )
                // The text places the formatted cancel deadline between two resource strings. The
                // cut-off time is parsed with toLong, so null becomes 0L and a non-numeric value
                // throws NumberFormatException. The message repeats the raw cut-off string before
                // each of two resource strings.
                orderDeliveryState == OrderDeliveryState.OutOfStock ->
                    DeliverySituationInfo.Error(
                        text = strResMap.getStrRes(StringResourceG25.CS_G25_010) +
                                stockCheck?.confirmCancelTimestamp.formatLimitTime(orderCutOffTime?.toLong() ?: 0L) +
                                strResMap.getStrRes(StringResourceG25.CS_G25_012),
                        message = StringBuilder().append(orderCutOffTime.orEmpty()).append(strResMap.getStrRes(StringResourceG25.CS_G25_022))
                            .append(orderCutOffTime.orEmpty()).append(strResMap.getStrRes(StringResourceG25.CS_G25_023)).toString()
                    )
                // This has the same structure as OutOfStock but uses the payment error strings,
                // both for the text and for the message.
                orderDeliveryState == OrderDeliveryState.PaymentError ->
                    DeliverySituationInfo.Error(
                        text = strResMap.getStrRes(StringResourceG25.CS_G25_011) +
                                stockCheck?.confirmCancelTimestamp.formatLimitTime(orderCutOffTime?.toLong() ?: 0L) +
                                strResMap.getStrRes(StringResourceG25.CS_G25_012),
                        message = StringBuilder().append(orderCutOffTime.orEmpty())
                            .append(strResMap.getStrRes(StringResourceG25.CS_G25_114))
                            .append(orderCutOffTime.orEmpty())
                            .append(strResMap.getStrRes(StringResourceG25.CS_G25_115))
                            .toString()
                    )
                // The time range is the formatted start and end joined by " - ". Here delivery =
                // false marks the order as completed but not yet out for delivery.
                orderDeliveryState == OrderDeliveryState.OrderCompleted ->
                    DeliverySituationInfo.DeliveryInProcess(
                        text = strResMap.getStrRes(StringResourceG25.CS_G25_014),
                        time = deliveryOrder?.confirmDeliveryTimeStart.formatTime() +
                                " - " +
                                deliveryOrder?.confirmDeliveryTimeEnd.formatTime(),
                        about = strResMap.getStrRes(StringResourceG25.CS_G25_015),
                        message = strResMap.getStrRes(StringResourceG25.CS_G25_016),
                        delivery = false
                    )
                // This is identical to OrderCompleted except for the message and delivery = true.
                orderDeliveryState == OrderDeliveryState.Delivery ->
                    DeliverySituationInfo.DeliveryInProcess(
                        text = strResMap.getStrRes(StringResourceG25.CS_G25_014),
                        time = deliveryOrder?.confirmDeliveryTimeStart.formatTime() +
                                " - " +
                                deliveryOrder?.confirmDeliveryTimeEnd.formatTime(),
                        about = strResMap.getStrRes(StringResourceG25.CS_G25_015),
                        message = strResMap.getStrRes(StringResourceG25.CS_G25_017),
                        delivery = true
                    )

                // Delivery completion has no time range, only a text and a message.
                orderDeliveryState == OrderDeliveryState.DeliveryCompleted ->
                    DeliverySituationInfo.DeliveryComplete(
                        text = strResMap.getStrRes(StringResourceG25.CS_G25_018),
                        message = strResMap.getStrRes(StringResourceG25.CS_G25_019),
                    )
                orderDeliveryState == OrderDeliveryState.Cancel ->
                    DeliverySituationInfo.Cancel(
                        text = strResMap.getStrRes(StringResourceG25.CS_G25_013)
                    )
                else -> null
            }
        }

        // The only factory here. It reads every field of value and uses strResMap for all texts.
        // cigaretteDeliveryFeeTaxEx is parsed with toInt, so null gives 0 and a non-numeric string
        // throws.
        fun of(
            strResMap: Map<StringResource, String>,
            value: OrderConfirmation,
            orderCutOffTime: String?,
            cigaretteDeliveryFeeTaxEx: String?,
            s3Url: String,
            ramOrderUsePoints: Int?
        ): OrderConfirmationData {
            val orderStatus = value.stockCheck?.orderStatus
            val deliveryStatus = value.deliveryOrder?.deliveryStatus
            // The display state depends on both the order status and the delivery status.
            val orderDeliveryState = OrderDeliveryState.of(orderStatus, deliveryStatus)
            val receiptIssuingCount = value.stockCheck?.receiptIssuingCount ?: 0
            val confirmTaxExSubtotal = value.stockCheck?.confirmTaxExSubtotal ?: 0
            val deliverableAmount = value.deliverableAmount ?: 0
            // When nanacoPointClearFlag is true, ramOrderUsePoints replaces the server's
            // usePoints, and a null ramOrderUsePoints counts as 0. Any value that is not positive
            // then becomes null. For example, a true flag with a null ram value gives 0 and then
            // null. A false flag with usePoints 300 keeps 300.
            val usePoint = run {
                val point = if (value.nanacoPointClearFlag == true) ramOrderUsePoints ?: 0 else value.usePoints
                if ((point ?: -1) > 0) point else null
            }
            // Branch order matters here. The cancelled-and-zero-count case must come before the
            // general Cancel branch, or zero-count goods of cancelled orders would be shown.
            // Out-of-stock orders show every item. Other statuses keep only goods whose
            // pickingCount is not 0. A null list gives an empty list.
            val list = value.stockCheckGoodsList?.filter { goods ->
                when {
                    // キャンセルの場合、キャンセル数が０の商品以外を表示
                    value.stockCheck?.orderStatus == PurchaseHistoryOrderStatus.Cancel && goods.goodsCount == 0 -> false
                    // 全品欠品の場合、すべて商品を表示
                    value.stockCheck?.orderStatus == PurchaseHistoryOrderStatus.OutOfStock ->
                        true
                    // キャンセルの場合、残りの商品を表示
                    value.stockCheck?.orderStatus == PurchaseHistoryOrderStatus.Cancel ->
                        true
                    else -> goods.pickingCount != 0
                }
            }?.map { G25GoodsPanelData.of(it, s3Url) } ?: emptyList()
            // The reorder error applies only to an out-of-stock order whose confirmed tax-excluded
            // subtotal is below the deliverable amount, with missing values counted as 0. A
            // subtotal of 800 against 1000 gives true. When both are missing, 0 < 0 gives false.
            val deliveryPrice =
                value.stockCheck?.orderStatus == PurchaseHistoryOrderStatus.OutOfStock &&
                        confirmTaxExSubtotal < deliverableAmount
            // The deliverable amount is placed between two resource strings, for example the
            // CS_G25_082 text, then 1000, then the CS_G25_083 text.
            val reorderMsg = strResMap.getStrRes(StringResourceG25.CS_G25_082) +
                    deliverableAmount +
                    strResMap.getStrRes(StringResourceG25.CS_G25_083)

            // The coupon name is shown only when partShortageCouponReleaseFg is exactly false and
            // couponCodeUsingFg is true, and a null name becomes an empty string. Every other
            // combination uses CS_G25_065. With no coupon, the result is null, and couponAreaText
            // falls back to the same CS_G25_065 text.
            val coupon = value.stockCheckCoupon?.run {
                if (partShortageCouponReleaseFg == false && value.stockCheckCoupon?.couponCodeUsingFg == true) {
                    value.stockCheckCoupon?.couponName ?: ""
                } else {
                    strResMap.getStrRes(
                        StringResourceG25.CS_G25_065
                    )
                }
            }

            // This decision comes from OrderConfirmation itself, not from this factory.
            val shouldShowSmallOrderDeliveryFeeMessage = value.shouldShowSmallOrderDeliveryFeeMessage()
            // value.receiptIssuingUpperLimit must be non-null. It is force-unwrapped both for the
            // field and for the receipt label range, and a null value throws NullPointerException.
            return OrderConfirmationData(
                storeInfo = value.storeInfo,
                stockCheck = value.stockCheck,
                subtotalInfo = value.subtotalInfo,
                deliveryOrder = value.deliveryOrder,
                orderMethod = value.orderMethod,
                deliverableAmountOverFlg = value.deliverableAmountOverFlg,
                couponUseCanselFlag = value.couponUseCanselFlag,
                deliveryFeeChangeFlg = value.deliveryFeeChangeFlg,
                receiptIssuingUpperLimit = value.receiptIssuingUpperLimit!!,
                nanacoPointBalance = value.nanacoPointBalance,
                usePoints = usePoint,
                nanacoPointClearFlag = value.nanacoPointClearFlag,
                stockCheckCoupon = value.stockCheckCoupon,
                specificStoreReplacementInfo = value.specificStoreReplacementInfo,
                liquorSaleableFlg = value.liquorSaleableFlg,
                nanacoPointRadioButtonState = if (value.stockCheck?.orderStatus != PurchaseHistoryOrderStatus.OutOfStock) {
                    // Every status other than OutOfStock, including a null stockCheck, preselects
                    // using points.
                    NanacoPointRadioButtonState.SelectUsePoint
                } else NanacoPointRadioButtonState.SelectNoUse,
                orderDeliveryState = orderDeliveryState,
                deliverySituationInfo = deliverySituationInfo(
                    strResMap,
                    orderDeliveryState,
                    value.deliveryOrder,
                    value.stockCheck,
                    orderCutOffTime
                ),
                phoneNumber = value.deliveryOrder?.run {
                    // The separator comes from a string resource and joins the three phone number
                    // parts.
                    val hyphen = strResMap.getStrRes(StringResourceG25.CS_G25_081)
                    telNo1 + hyphen + telNo2 + hyphen + telNo3
                },
                receiptButtonText = strResMap.getStrRes(
                    when (receiptIssuingCount) {
                        // A count of 0 selects CS_G25_070, and counts from 1 up to one less than
                        // the limit select CS_G25_071. A count at or above the limit, or a
                        // negative count, selects CS_G25_072. With a limit of 3, a count of 2
                        // gives 071 and a count of 3 gives 072. With a limit of 1, the range is
                        // empty, so a count of 1 gives 072.
                        0 -> StringResourceG25.CS_G25_070
                        in 1..<value.receiptIssuingUpperLimit!! -> StringResourceG25.CS_G25_071
                        else -> StringResourceG25.CS_G25_072
                    }
                ),
                goodsList = list,
                reorderErrorFlag = deliveryPrice,
                reorderMessage = reorderMsg,
                couponAreaText = coupon ?: strResMap.getStrRes(StringResourceG25.CS_G25_065),
                paymentAmount = value.paymentAmount,
                paymentMethod = value.paymentMethod,
                strResMap = strResMap,
                shouldShowSmallOrderDeliveryFeeMessage = shouldShowSmallOrderDeliveryFeeMessage,
                smallAmountOrderBorderValue = value.smallAmountOrderBorderValue ?: 0,
                smallAmountOrderTaxInDeliveryFee = value.smallAmountOrderTaxInDeliveryFee ?: 0,
                cigaretteFlg = value.stockCheckGoodsList?.any { it.cigaretteFlg } ?: false,
                cigaretteDeliveryFeeTaxEx = cigaretteDeliveryFeeTaxEx?.toInt() ?: 0,
            )
        }
    }
}
