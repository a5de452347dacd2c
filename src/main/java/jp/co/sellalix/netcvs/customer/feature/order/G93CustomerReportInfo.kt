/*
 * Builds the figures an order report shows: delivery fee, small-order fee, discounts, coupon
 * codes, used points, payment amount and earned points. The companion factories each map one
 * source into a fresh instance: the G20 sources (a recalculation bean or cart status), G21
 * customer info, G24 completion data, or G25 order-status pieces. updateG21 instead copies an
 * existing instance with values from an ApplyCouponTotal. The instance methods read
 * stockCheckCoupon's couponType and couponGetMethod codes to pick label text and to decide which
 * discount and point rows appear. Every field is nullable except isReorder, so any factory may
 * leave parts unset.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.ApplyCouponTotal
import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.DeliveryOrder
import jp.co.sellalix.netcvs.customer.core.model.OrderCompletion
import jp.co.sellalix.netcvs.customer.core.model.OrderCustomerInfo
import jp.co.sellalix.netcvs.customer.core.model.PurchaseHistoryOrderStatus
import jp.co.sellalix.netcvs.customer.core.model.ReCalcTotalBean
import jp.co.sellalix.netcvs.customer.core.model.StockCheckCoupon
import jp.co.sellalix.netcvs.customer.core.model.StockCheckInfo
import jp.co.sellalix.netcvs.customer.core.model.TaxRateSubtotal
import jp.co.sellalix.netcvs.customer.core.model.domain.Price

/**
 * 注文の配送料・割引・ポイントなどをまとめた表示用情報。
 */
data class G93CustomerReportInfo(
    val orderNo: String? = null,
    val taxInDeliveryFee: Price? = null,
    val smallAmountOrderTaxInDeliveryFee: Price? = null,
    val deliveryFeeDiscount: Price? = null,
    val stockCheckCoupon: StockCheckCoupon? = null,
    val sumDiscountDeliveryFeeTaxEx8: Price? = null,
    val sumDiscountDeliveryFeeTaxEx10: Price? = null,
    val totalCouponDiscountAmount: Price? = null,
    val totalDiscountTargetAmountTaxEx: Price? = null,
    val totalDiscountAmount: Price? = null,
    val sumDiscountDeliveryFeeDivideTaxEx8: Price? = null,
    val sumDiscountDeliveryFeeDivideTaxEx10: Price? = null,
    val taxRateSubtotal: TaxRateSubtotal? = null,
    val taxInTotalPrice: Price? = null,
    val usePoints: Price? = null,
    val paymentAmount: Price? = null,
    val deliveryOrder: DeliveryOrder? = null,
    val paymentMethod: String? = null,
    val totalGetNanacoPoint: Price? = null,
    val purchaseGetNanacoPoint: Price? = null,
    val campaignGetNanacoPoint: Price? = null,
    val couponGetNanacoPoint: Price? = null,
    val attachedFlag: Boolean? = null,
    val isReorder: Boolean = false,
) {
    val displayName: String
        get() =
            (deliveryOrder?.deliveryFamilyName?.plus("　") ?: "") +
                (deliveryOrder?.deliveryGivenName ?: "") +
                if (isReorder) "再" else ""

    /**
     * 接頭辞と接尾辞の間に利用種別を挟んだ配送料割引ラベルを組み立てる。
     * 該当するクーポンが無い場合は空文字列を返す。
     */
    fun getDeliveryFeeDiscountLabel(
        prefix: String,
        suffix: String,
    ): String =
        stockCheckCoupon?.let { coupon ->
            if (coupon.couponType == "00") {
                // Inside this branch couponType is already "00", so the result rests on
                // couponGetMethod alone. Any other type, or a null coupon, yields an empty label
                // through the outer else and the trailing elvis.
                when {
                    // Method "00" gives the campaign wording. For prefix "送料" and suffix "割引" the
                    // result is "送料 キャンペーン利用割引": one space follows the prefix and none precedes
                    // the suffix.
                    coupon.couponType == "00" && coupon.couponGetMethod == "00" -> {
                        "${prefix} キャンペーン利用${suffix}"
                    }

                    // Method "01" gives the coupon wording in the same prefix, space, text, suffix
                    // shape.
                    coupon.couponType == "00" && coupon.couponGetMethod == "01" -> {
                        "${prefix} クーポン利用${suffix}"
                    }

                    else -> {
                        // unmatched combination, leave label empty
                        ""
                    }
                }
            } else {
                ""
            }
        } ?: ""

    /**
     * 接頭辞と接尾辞の間に利用種別を挟んだ合計割引ラベルを組み立てる。
     */
    fun getTotalDiscountAmountLabel(
        prefix: String,
        suffix: String,
    ): String =
        stockCheckCoupon?.let { coupon ->
            when {
                // Only couponType "02" produces a total-discount label, the same type that
                // shouldDisplayDiscountArea requires. Types "00" and "01" fall through to the
                // empty result.
                coupon.couponType == "02" && coupon.couponGetMethod == "00" -> {
                    "${prefix} キャンペーン利用${suffix}"
                }

                // Method "01" under type "02" uses the coupon wording. Any other method leaves the
                // label empty.
                coupon.couponType == "02" && coupon.couponGetMethod == "01" -> {
                    "${prefix} クーポン利用${suffix}"
                }

                else -> {
                    // unmatched combination, leave label empty
                    ""
                }
            }
        } ?: ""

    /**
     * True only when a coupon exists with type "01", method "00" and a nonzero campaign point
     * value. A null point counts as 0.0. On a null coupon the let yields null, which the == true
     * comparison turns into false.
     */
    fun shouldDisplayCampaignGetNanacoPoint(): Boolean =
        stockCheckCoupon?.let { coupon ->
            coupon.couponType == "01" &&
                coupon.couponGetMethod == "00" &&
                (campaignGetNanacoPoint?.raw ?: 0.0) != 0.0
        } == true

    /**
     * Same rule as the campaign check, but for method "01" and the coupon point field. Because
     * ofG24 fills both point fields with the same value, these two checks are what choose between
     * them for that source.
     */
    fun shouldDisplayCouponGetNanacoPoint(): Boolean =
        stockCheckCoupon?.let { coupon ->
            coupon.couponType == "01" &&
                coupon.couponGetMethod == "01" &&
                (couponGetNanacoPoint?.raw ?: 0.0) != 0.0
        } == true

    /** Whether the discount summary block should be shown when a coupon type is "02". */
    fun shouldDisplayDiscountArea(): Boolean =
        stockCheckCoupon?.couponType == "02" &&
            listOf(
                sumDiscountDeliveryFeeTaxEx8,
                sumDiscountDeliveryFeeTaxEx10,
                totalCouponDiscountAmount,
                totalDiscountTargetAmountTaxEx,
                totalDiscountAmount,
                sumDiscountDeliveryFeeDivideTaxEx8,
                sumDiscountDeliveryFeeDivideTaxEx10,
            ).any { v -> v?.raw?.let { it > 0.0 } == true }

    /**
     * The G20 builders set no coupon and pass subtotalInfo on with its delivery-fee discount parts
     * nulled. ofG21, updateG21, ofG24 and ofG25 carry coupon data and the discount fields. ofG24
     * puts the same Price.sum of the two divided discount values into both discount totals. It
     * also puts Price.sum of purchase and coupon points into the total, and copies the coupon
     * point into both the campaign and coupon fields. ofG25 wraps its Int points and payment
     * amount in Price only when they are non-null.
     */
    companion object {
        /**
         * Returns the small-order delivery fee only when every gate passes, otherwise Price(0.0).
         * Each null Price input counts as 0.0. Only a cigarette flag that is not true lets the
         * gates run, so a null flag behaves like false here.
         */
        private fun calcSmallAmountOrderTaxInDeliveryFee(
            cigaretteProductsExistsFlg: Boolean?,
            smallAmountOrderBorderValue: Price?,
            smallAmountOrderTaxInDeliveryFee: Price?,
            taxInDeliveryFee: Price?,
            subtotalFeeTaxEx: Price?,
        ): Price {
            // Example: flag false, border 1000, small-order fee 330, delivery fee 300 and subtotal
            // 800 pass every gate, and since 800 < 1000 the fee 330 is kept. A subtotal of 1000 or
            // more gives 0.0. So does a border, small-order fee or delivery fee of 0.
            val setValue =
                if (cigaretteProductsExistsFlg != true) {
                    // タバコ商品有無判定フラグ = false
                    if ((smallAmountOrderBorderValue?.raw ?: 0.0) > 0.0) {
                        // 少額注文ライン > 0
                        if ((smallAmountOrderTaxInDeliveryFee?.raw ?: 0.0) > 0.0) {
                            // 少額注文時配送料(税込) > 0
                            if ((taxInDeliveryFee?.raw ?: 0.0) > 0.0) {
                                // 配送料(税込) > 0
                                if ((subtotalFeeTaxEx?.raw ?: 0.0) < (smallAmountOrderBorderValue?.raw ?: 0.0)) {
                                    // 商品小計(税抜)（E16）< 少額注文ライン
                                    smallAmountOrderTaxInDeliveryFee?.raw ?: 0.0
                                } else {
                                    // Subtotal at or above the border: no small-order fee.
                                    0.0
                                }
                            } else {
                                // A zero or missing delivery fee suppresses the small-order fee.
                                0.0
                            }
                        } else {
                            // No positive small-order fee is configured.
                            0.0
                        }
                    } else {
                        // No positive border, so the small-order rule does not apply.
                        0.0
                    }
                } else {
                    // Cigarette flag true: the small-order fee is always zero.
                    0.0
                }
            // Callers always get a non-null Price, even when every input was null.
            return Price(setValue)
        }

        /**
         * 再計算結果 (G20) から組み立て。
         */
        fun ofG20(reCalcTotalBean: ReCalcTotalBean?): G93CustomerReportInfo =
            G93CustomerReportInfo(
                taxInDeliveryFee = reCalcTotalBean?.taxInDeliveryFee,
                smallAmountOrderTaxInDeliveryFee =
                    calcSmallAmountOrderTaxInDeliveryFee(
                        reCalcTotalBean?.cigaretteOrderFlag,
                        reCalcTotalBean?.smallAmountOrderBorderValue,
                        reCalcTotalBean?.smallAmountOrderTaxInDeliveryFee,
                        reCalcTotalBean?.taxInDeliveryFee,
                        reCalcTotalBean?.taxExSubtotal,
                    ),
                deliveryFeeDiscount = reCalcTotalBean?.discountAmount,
                // 割引関連の項目は引き継がない
                taxRateSubtotal =
                    reCalcTotalBean?.subtotalInfo?.copy(
                        discountDeliveryFee = null,
                        sumDisDeliFeeTaxEx8 = null,
                        sumDisDeliFeeTaxEx10 = null,
                        sumDisDeliFeeDivideTaxEx8 = null,
                        sumDisDeliFeeDivideTaxEx10 = null,
                    ),
                taxInTotalPrice = reCalcTotalBean?.subtotalInfo?.taxInTotalPrice,
            )

        /**
         * 注文者情報 (G21) から組み立て。
         */
        fun ofG21(orderCustomerInfo: OrderCustomerInfo): G93CustomerReportInfo {
            // Fees and totals come from the cart's recalculation bean. When cartInfo or the bean
            // is null, most fields stay null, but the small-order fee is still Price(0).
            val reCalcTotalBean = orderCustomerInfo.cartInfo?.reCalcTotalBean
            // Unlike the G20 builders, this keeps subtotalInfo whole and fills the coupon,
            // discount and point fields. Both totalCouponDiscountAmount and totalDiscountAmount
            // take the bean's totalDiscountAmount.
            return G93CustomerReportInfo(
                taxInDeliveryFee = reCalcTotalBean?.taxInDeliveryFee,
                smallAmountOrderTaxInDeliveryFee =
                    if (reCalcTotalBean?.cigaretteOrderFlag == false &&
                        (reCalcTotalBean.smallAmountOrderBorderValue?.raw ?: 0.0) > 0.0 &&
                        (reCalcTotalBean.smallAmountOrderTaxInDeliveryFee?.raw ?: 0.0) > 0.0 &&
                        (reCalcTotalBean.taxInDeliveryFee?.raw ?: 0.0) > 0.0 &&
                        reCalcTotalBean.taxExSubtotal?.let { taxExSubtotal ->
                            reCalcTotalBean.smallAmountOrderBorderValue?.let { taxExSubtotal.raw < it.raw }
                        } == true
                    ) {
                        // Reached only when cigaretteOrderFlag is exactly false, whereas
                        // calcSmallAmountOrderTaxInDeliveryFee also lets a null flag pass. The
                        // last gate needs both subtotal and border to be non-null, with the
                        // subtotal strictly below the border.
                        reCalcTotalBean.smallAmountOrderTaxInDeliveryFee
                    } else {
                        // Any failed gate, or a null bean, yields a zero fee.
                        Price(0)
                    },
                deliveryFeeDiscount = reCalcTotalBean?.discountAmount,
                stockCheckCoupon = StockCheckCoupon.of(orderCustomerInfo.applyCouponInfo),
                sumDiscountDeliveryFeeTaxEx8 = reCalcTotalBean?.subtotalInfo?.sumDisDeliFeeTaxEx8,
                sumDiscountDeliveryFeeTaxEx10 = reCalcTotalBean?.subtotalInfo?.sumDisDeliFeeTaxEx10,
                totalCouponDiscountAmount = reCalcTotalBean?.totalDiscountAmount,
                totalDiscountTargetAmountTaxEx = reCalcTotalBean?.subtotalInfo?.totalDiscountTargetAmountTaxEx,
                totalDiscountAmount = reCalcTotalBean?.totalDiscountAmount,
                sumDiscountDeliveryFeeDivideTaxEx8 = reCalcTotalBean?.subtotalInfo?.sumDisDeliFeeDivideTaxEx8,
                sumDiscountDeliveryFeeDivideTaxEx10 = reCalcTotalBean?.subtotalInfo?.sumDisDeliFeeDivideTaxEx10,
                taxRateSubtotal = reCalcTotalBean?.subtotalInfo,
                taxInTotalPrice = reCalcTotalBean?.subtotalInfo?.taxInTotalPrice,
                usePoints = reCalcTotalBean?.usePoints,
                paymentAmount = reCalcTotalBean?.paymentAmount,
                totalGetNanacoPoint = reCalcTotalBean?.totalGetNanacoPoint,
                purchaseGetNanacoPoint = reCalcTotalBean?.purchaseGetNanacoPoint,
                campaignGetNanacoPoint =
                    if (orderCustomerInfo.applyCouponInfo?.couponGetMethod == "00") {
                        // The bean's single coupon point value goes to the campaign field when the
                        // applied coupon's method is "00".
                        reCalcTotalBean?.couponGetNanacoPoint
                    } else {
                        null
                    },
                couponGetNanacoPoint =
                    if (orderCustomerInfo.applyCouponInfo?.couponGetMethod == "01") {
                        // The same value goes to the coupon field when the method is "01". Any
                        // other method, or missing coupon info, leaves both fields null.
                        reCalcTotalBean?.couponGetNanacoPoint
                    } else {
                        null
                    },
                isReorder = false,
            )
        }

        /**
         * A member extension in the companion, so it is callable only with the companion as a
         * receiver in scope. It refreshes the same fee, coupon, discount and point fields that
         * ofG21 sets. It leaves orderNo, deliveryOrder, paymentMethod, attachedFlag and isReorder
         * as they were.
         */
        fun G93CustomerReportInfo.updateG21(applyCouponTotal: ApplyCouponTotal) =
            copy(
                taxInDeliveryFee = applyCouponTotal.taxInDeliveryFee,
                smallAmountOrderTaxInDeliveryFee =
                    if (applyCouponTotal.cigaretteOrderFlag == false &&
                        (applyCouponTotal.smallAmountOrderBorderValue?.raw ?: 0.0) > 0.0 &&
                        (applyCouponTotal.smallAmountOrderTaxInDeliveryFee?.raw ?: 0.0) > 0.0 &&
                        (applyCouponTotal.taxInDeliveryFee?.raw ?: 0.0) > 0.0 &&
                        applyCouponTotal.taxExSubtotal?.let { taxExSubtotal ->
                            applyCouponTotal.smallAmountOrderBorderValue?.let { taxExSubtotal.raw < it.raw }
                        } == true
                    ) {
                        // Same gates as ofG21, applied to the coupon total: a null
                        // cigaretteOrderFlag fails here.
                        applyCouponTotal.smallAmountOrderTaxInDeliveryFee
                    } else {
                        // deliveryFeeDiscount below is read from subtotalInfo.discountDeliveryFee,
                        // whereas ofG21 reads the bean's discountAmount.
                        Price(0)
                    },
                deliveryFeeDiscount = applyCouponTotal.subtotalInfo?.discountDeliveryFee,
                stockCheckCoupon = StockCheckCoupon.of(applyCouponTotal.applyCouponInfo),
                sumDiscountDeliveryFeeTaxEx8 = applyCouponTotal.subtotalInfo?.sumDisDeliFeeTaxEx8,
                sumDiscountDeliveryFeeTaxEx10 = applyCouponTotal.subtotalInfo?.sumDisDeliFeeTaxEx10,
                totalCouponDiscountAmount = applyCouponTotal.totalDiscountAmount,
                totalDiscountTargetAmountTaxEx = applyCouponTotal.subtotalInfo?.totalDiscountTargetAmountTaxEx,
                totalDiscountAmount = applyCouponTotal.totalDiscountAmount,
                sumDiscountDeliveryFeeDivideTaxEx8 = applyCouponTotal.subtotalInfo?.sumDisDeliFeeDivideTaxEx8,
                sumDiscountDeliveryFeeDivideTaxEx10 = applyCouponTotal.subtotalInfo?.sumDisDeliFeeDivideTaxEx10,
                taxRateSubtotal = applyCouponTotal.subtotalInfo,
                taxInTotalPrice = applyCouponTotal.subtotalInfo?.taxInTotalPrice,
                usePoints = applyCouponTotal.usePoints,
                paymentAmount = applyCouponTotal.paymentAmount,
                totalGetNanacoPoint = applyCouponTotal.totalGetNanacoPoint,
                purchaseGetNanacoPoint = applyCouponTotal.purchaseGetNanacoPoint,
                campaignGetNanacoPoint =
                    if (applyCouponTotal.applyCouponInfo?.couponGetMethod == "00") {
                        // Point routing by coupon method mirrors ofG21: "00" fills the campaign
                        // field and "01" fills the coupon field.
                        applyCouponTotal.couponGetNanacoPoint
                    } else {
                        null
                    },
                couponGetNanacoPoint =
                    if (applyCouponTotal.applyCouponInfo?.couponGetMethod == "01") {
                        // Only one of the two point fields can be non-null after this copy, since
                        // the method cannot match both codes.
                        applyCouponTotal.couponGetNanacoPoint
                    } else {
                        null
                    },
            )

        /** 注文完了情報 (G24) から組み立て。 */
        fun ofG24(orderCompletion: OrderCompletion) =
            G93CustomerReportInfo(
                orderNo = orderCompletion.stockCheck?.stockCheckNo,
                taxInDeliveryFee = orderCompletion.subtotalInfo?.taxInDeliveryFee,
                deliveryFeeDiscount = orderCompletion.subtotalInfo?.discountDeliveryFee,
                stockCheckCoupon = orderCompletion.stockCheckCoupon,
                sumDiscountDeliveryFeeTaxEx8 = orderCompletion.subtotalInfo?.sumDisDeliFeeTaxEx8,
                sumDiscountDeliveryFeeTaxEx10 = orderCompletion.subtotalInfo?.sumDisDeliFeeTaxEx10,
                totalCouponDiscountAmount =
                    Price.sum(
                        orderCompletion.subtotalInfo?.sumDisDeliFeeDivideTaxEx8,
                        orderCompletion.subtotalInfo?.sumDisDeliFeeDivideTaxEx10,
                    ),
                totalDiscountTargetAmountTaxEx = orderCompletion.subtotalInfo?.totalDiscountTargetAmountTaxEx,
                totalDiscountAmount =
                    Price.sum(
                        orderCompletion.subtotalInfo?.sumDisDeliFeeDivideTaxEx8,
                        orderCompletion.subtotalInfo?.sumDisDeliFeeDivideTaxEx10,
                    ),
                sumDiscountDeliveryFeeDivideTaxEx8 = orderCompletion.subtotalInfo?.sumDisDeliFeeDivideTaxEx8,
                sumDiscountDeliveryFeeDivideTaxEx10 = orderCompletion.subtotalInfo?.sumDisDeliFeeDivideTaxEx10,
                taxRateSubtotal = orderCompletion.subtotalInfo,
                taxInTotalPrice = orderCompletion.stockCheck?.orderTaxInTotalPrice,
                usePoints = orderCompletion.stockCheck?.orderUsePoint,
                paymentAmount = orderCompletion.stockCheck?.orderPaymentAmount,
                deliveryOrder = orderCompletion.deliveryOrder,
                paymentMethod = orderCompletion.paymentMethodName,
                totalGetNanacoPoint =
                    Price.sum(
                        orderCompletion.stockCheck?.orderPurchaseGetPoint,
                        orderCompletion.stockCheck?.orderCouponGetPoint,
                    ),
                purchaseGetNanacoPoint = orderCompletion.stockCheck?.orderPurchaseGetPoint,
                campaignGetNanacoPoint = orderCompletion.stockCheck?.orderCouponGetPoint,
                couponGetNanacoPoint = orderCompletion.stockCheck?.orderCouponGetPoint,
                attachedFlag = orderCompletion.stockCheck?.attachedFlag ?: false,
                isReorder = (orderCompletion.stockCheck?.reorderCount ?: 0) > 0,
            )

        /** 注文状況 (G25) から組み立て。 */
        fun ofG25(
            stockCheck: StockCheckInfo?,
            stockCheckCoupon: StockCheckCoupon?,
            subtotalInfo: TaxRateSubtotal?,
            usePoints: Int?,
            paymentAmount: Int?,
            deliveryOrder: DeliveryOrder?,
            paymentMethod: String?,
        ): G93CustomerReportInfo =
            G93CustomerReportInfo(
                orderNo = stockCheck?.stockCheckNo,
                taxInDeliveryFee = subtotalInfo?.taxInDeliveryFee,
                deliveryFeeDiscount = subtotalInfo?.discountDeliveryFee,
                stockCheckCoupon = stockCheckCoupon,
                sumDiscountDeliveryFeeTaxEx8 = subtotalInfo?.sumDisDeliFeeTaxEx8,
                sumDiscountDeliveryFeeTaxEx10 = subtotalInfo?.sumDisDeliFeeTaxEx10,
                totalCouponDiscountAmount = Price.sum(subtotalInfo?.sumDisDeliFeeDivideTaxEx8, subtotalInfo?.sumDisDeliFeeDivideTaxEx10),
                totalDiscountTargetAmountTaxEx = subtotalInfo?.totalDiscountTargetAmountTaxEx,
                totalDiscountAmount = Price.sum(subtotalInfo?.sumDisDeliFeeDivideTaxEx8, subtotalInfo?.sumDisDeliFeeDivideTaxEx10),
                sumDiscountDeliveryFeeDivideTaxEx8 = subtotalInfo?.sumDisDeliFeeDivideTaxEx8,
                sumDiscountDeliveryFeeDivideTaxEx10 = subtotalInfo?.sumDisDeliFeeDivideTaxEx10,
                taxRateSubtotal = subtotalInfo,
                taxInTotalPrice =
                    when (stockCheck?.orderStatus) {
                        // Cancelled orders show the order-time total, while their earned points
                        // below are forced to zero.
                        PurchaseHistoryOrderStatus.Cancel -> stockCheck?.orderTaxInTotalPrice
                        // UnSupported and Picking also use the order-time total.
                        PurchaseHistoryOrderStatus.UnSupported,
                        PurchaseHistoryOrderStatus.Picking,
                        -> stockCheck?.orderTaxInTotalPrice

                        // These four statuses switch to the confirm-prefixed total. Any status not
                        // listed, or a null stockCheck, gives null.
                        PurchaseHistoryOrderStatus.WaitOrder,
                        PurchaseHistoryOrderStatus.PaymentError,
                        PurchaseHistoryOrderStatus.OutOfStock,
                        PurchaseHistoryOrderStatus.OrderFixed,
                        -> stockCheck?.confirmTaxInTotalPrice

                        else -> null
                    },
                usePoints = usePoints?.let { Price(it) },
                paymentAmount = paymentAmount?.let { Price(it) },
                deliveryOrder = deliveryOrder,
                paymentMethod = paymentMethod,
                totalGetNanacoPoint =
                    when (stockCheck?.orderStatus) {
                        // Cancel yields a zero Price rather than null for the earned total.
                        PurchaseHistoryOrderStatus.Cancel -> Price(0.0)
                        // For these statuses the total is Price.sum of the order-time purchase and
                        // coupon points.
                        PurchaseHistoryOrderStatus.UnSupported,
                        PurchaseHistoryOrderStatus.Picking,
                        -> Price.sum(stockCheck?.orderPurchaseGetPoint, stockCheck?.orderCouponGetPoint)

                        // For these statuses the total is Price.sum of the confirm-prefixed
                        // purchase and coupon points. Unlisted statuses give null.
                        PurchaseHistoryOrderStatus.WaitOrder,
                        PurchaseHistoryOrderStatus.PaymentError,
                        PurchaseHistoryOrderStatus.OutOfStock,
                        PurchaseHistoryOrderStatus.OrderFixed,
                        -> Price.sum(stockCheck?.confirmPurchaseGetPoint, stockCheck?.confirmCouponGetPoint)

                        else -> null
                    },
                purchaseGetNanacoPoint =
                    when (stockCheck?.orderStatus) {
                        // Purchase points follow the same status split as the total, starting with
                        // zero on cancel.
                        PurchaseHistoryOrderStatus.Cancel -> Price(0.0)
                        // Order-time purchase points for UnSupported and Picking.
                        PurchaseHistoryOrderStatus.UnSupported,
                        PurchaseHistoryOrderStatus.Picking,
                        -> stockCheck?.orderPurchaseGetPoint

                        // Confirm-prefixed purchase points for the four later statuses.
                        PurchaseHistoryOrderStatus.WaitOrder,
                        PurchaseHistoryOrderStatus.PaymentError,
                        PurchaseHistoryOrderStatus.OutOfStock,
                        PurchaseHistoryOrderStatus.OrderFixed,
                        -> stockCheck?.confirmPurchaseGetPoint

                        else -> null
                    },
                campaignGetNanacoPoint =
                    if (stockCheckCoupon?.couponType == "01" && stockCheckCoupon?.couponGetMethod == "00") {
                        // The campaign field is filled only for coupon type "01" with method "00",
                        // the same pair shouldDisplayCampaignGetNanacoPoint checks. It then takes
                        // the coupon point using the status split above.
                        when (stockCheck?.orderStatus) {
                            // Cancel gives zero, which the display check treats like no points.
                            PurchaseHistoryOrderStatus.Cancel -> Price(0.0)
                            PurchaseHistoryOrderStatus.UnSupported,
                            PurchaseHistoryOrderStatus.Picking,
                            -> stockCheck?.orderCouponGetPoint

                            // Later statuses take the confirm-prefixed coupon point.
                            PurchaseHistoryOrderStatus.WaitOrder,
                            PurchaseHistoryOrderStatus.PaymentError,
                            PurchaseHistoryOrderStatus.OutOfStock,
                            PurchaseHistoryOrderStatus.OrderFixed,
                            -> stockCheck?.confirmCouponGetPoint

                            else -> null
                        }
                    } else {
                        // Other coupon combinations leave the field null, which the display checks
                        // read as 0.0.
                        null
                    },
                couponGetNanacoPoint =
                    if (stockCheckCoupon?.couponType == "01" && stockCheckCoupon?.couponGetMethod == "01") {
                        // Same as above for method "01", so at most one of the two point fields is
                        // non-null from this factory.
                        when (stockCheck?.orderStatus) {
                            // Cancel again gives a zero Price.
                            PurchaseHistoryOrderStatus.Cancel -> Price(0.0)
                            PurchaseHistoryOrderStatus.UnSupported,
                            PurchaseHistoryOrderStatus.Picking,
                            -> stockCheck?.orderCouponGetPoint

                            // Later statuses take the confirm-prefixed coupon point, as the
                            // campaign branch does.
                            PurchaseHistoryOrderStatus.WaitOrder,
                            PurchaseHistoryOrderStatus.PaymentError,
                            PurchaseHistoryOrderStatus.OutOfStock,
                            PurchaseHistoryOrderStatus.OrderFixed,
                            -> stockCheck?.confirmCouponGetPoint

                            else -> null
                        }
                    } else {
                        // Non-matching coupons leave the coupon field null.
                        null
                    },
                attachedFlag = stockCheck?.attachedFlag,
                isReorder = (stockCheck?.reorderCount ?: 0) > 0,
            )

        /** カート状態 (G20) から組み立て。 */
        fun ofG20(cartListStatus: CartListStatus): G93CustomerReportInfo =
            G93CustomerReportInfo(
                taxInDeliveryFee = cartListStatus.deliveryFeeTaxIn,
                smallAmountOrderTaxInDeliveryFee =
                    calcSmallAmountOrderTaxInDeliveryFee(
                        cartListStatus.cigaretteProductsExistsFlg,
                        cartListStatus.smallAmountOrderBorderValue,
                        cartListStatus.smallAmountOrderTaxInDeliveryFee,
                        cartListStatus.deliveryFeeTaxIn,
                        cartListStatus.subtotalFeeTaxEx,
                    ),
                deliveryFeeDiscount = cartListStatus.deliveryFeeDiscount,
                // 割引関連の項目は引き継がない
                taxRateSubtotal =
                    cartListStatus.subtotalInfo?.copy(
                        discountDeliveryFee = null,
                        sumDisDeliFeeTaxEx8 = null,
                        sumDisDeliFeeTaxEx10 = null,
                        sumDisDeliFeeDivideTaxEx8 = null,
                        sumDisDeliFeeDivideTaxEx10 = null,
                    ),
                taxInTotalPrice = cartListStatus.subtotalInfo?.taxInTotalPrice,
            )
    }
}
