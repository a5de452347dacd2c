/*
 * Builds the display state for the order information area from either the order completion screen
 * state (ofG24) or the order confirmation screen state (ofG25). Each factory reads the order data
 * held in the screen state, looks up every label through that state's getStrRes, and pairs each
 * title with an OrderInfoMessage made of a partition string and a message. Dates and times go
 * through three shared formatters, and missing order data becomes empty text rather than null.
 * ofG24 leaves the acceptance-system fields null, while ofG25 always fills them, so
 * isDisplayDeliAcceptionSystemName decides whether that row is shown.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import java.time.format.DateTimeFormatter
import java.util.Locale

import jp.co.sellalix.netcvs.customer.core.model.PurchaseHistoryOrderStatus
import jp.co.sellalix.netcvs.customer.core.ui.extension.appendOrBlank
import jp.co.sellalix.netcvs.customer.feature.order.G24CartFixUiState
import jp.co.sellalix.netcvs.customer.feature.order.G25OrderConfirmUiState
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG24
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG25

/***
 * 注文情報表示エリアのUiState
 */
data class OrderInfoAreaUiState(
    val orderNumberTitle: String,
    val orderNumberMessage: OrderInfoMessage,
    val copyButtonText: String,
    val orderDateTitle: String,
    val orderDateMessage: OrderInfoMessage,
    val deliveryDateTitle: String,
    val deliveryDateMessage: OrderInfoMessage,
    val deliAcceptionSystemNameTitle: String?,
    val deliAcceptionSystemName: OrderInfoMessage?,
    val totalPriceTitle: String,
    val totalPriceMessage: OrderInfoMessage,
    val attentionMessage: String,
) {
    companion object {
        /**
         * DateTimeFormatter is immutable, so these instances can be shared by every call.
         * Locale.JAPANESE makes (E) print the Japanese day-of-week abbreviation. M, d and H are
         * not zero-padded, while mm is always two digits.
         */
        private val yyyy_M_d_E_Hmm: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/M/d (E) H:mm", Locale.JAPANESE)
        private val yyyy_M_d_E: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/M/d (E)", Locale.JAPANESE)
        /**
         * This pattern prints only digits, so no locale is given.
         */
        private val Hmm: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm")

        /**
         * 受託システム名のタイトルとメッセージが共に空でなく、表示対象かを判定
         */
        fun OrderInfoAreaUiState.isDisplayDeliAcceptionSystemName(): Boolean {
            // Comparing with == true turns a null title or message into false. ofG24 sets both to
            // null, so the result for it is false. ofG25 always sets the title, so there the
            // result depends only on whether the acceptance-system name is non-blank.
            return deliAcceptionSystemNameTitle?.isNotBlank() == true && deliAcceptionSystemName?.message?.isNotBlank() == true
        }

        /**
         * The delivery text is built before the state object because it needs branching.
         */
        fun ofG24(state: G24CartFixUiState): OrderInfoAreaUiState {
            val deliveryDateAndTimeFrom =
                StringBuilder().apply {
                    // Replacement-store info takes precedence: when it is present, its estimated
                    // time text is used and the relative range is skipped.
                    val specificStoreReplacement = state.orderCompletion.specificStoreReplacementInfo
                    if (specificStoreReplacement != null) {
                        appendOrBlank(specificStoreReplacement.estimatedDeliveryTimeText)
                    } else {
                        val deliveryOrder = state.orderCompletion.deliveryOrder
                        // This produces from + "～" (full-width tilde) + to + suffix. For example,
                        // from "30" and to "60" give "30～60" followed by the CS_G24_054 text. If
                        // deliveryOrder is null, only "～" and the suffix remain.
                        append(deliveryOrder?.estimatedRelativeTimeFrom ?: "")
                        append("\uff5e")
                        append(deliveryOrder?.estimatedRelativeTimeTo ?: "")
                        append(state.getStrRes(StringResourceG24.CS_G24_054))
                    }
                }.toString()

            // Each area row is a title string plus an OrderInfoMessage whose partition and message
            // are resolved separately.
            return OrderInfoAreaUiState(
                // 注文番号
                orderNumberTitle = state.getStrRes(StringResourceG24.CS_G24_008),
                orderNumberMessage =
                OrderInfoMessage(
                    partition = state.getStrRes(StringResourceG24.CS_G24_009),
                    message = state.orderCompletion.stockCheck?.stockCheckNo ?: "",
                ),
                copyButtonText = state.getStrRes(StringResourceG24.CS_G24_010),
                // 注文日
                orderDateTitle = state.getStrRes(StringResourceG24.CS_G24_011),
                orderDateMessage =
                OrderInfoMessage(
                    partition = state.getStrRes(StringResourceG24.CS_G24_012),
                    message = state.orderCompletion.deliveryOrder?.orderTimestamp?.format(yyyy_M_d_E_Hmm) ?: "",
                ),
                // 配達予定日
                deliveryDateTitle = state.getStrRes(StringResourceG24.CS_G24_013),
                deliveryDateMessage =
                OrderInfoMessage(
                    partition = state.getStrRes(StringResourceG24.CS_G24_014),
                    message = deliveryDateAndTimeFrom,
                ),
                deliAcceptionSystemNameTitle = null,
                deliAcceptionSystemName = null,
                totalPriceTitle = state.getStrRes(StringResourceG24.CS_G24_016),
                totalPriceMessage =
                OrderInfoMessage(
                    partition = state.getStrRes(StringResourceG24.CS_G24_017),
                    message =
                    StringBuilder().apply {
                        // The total is assembled as prefix, comma-formatted tax-inclusive total,
                        // then suffix. When stockCheck or its price is missing, an empty value is
                        // passed, leaving just the prefix and suffix.
                        append(state.getStrRes(StringResourceG24.CS_G24_018))
                        appendOrBlank(state.orderCompletion.stockCheck?.orderTaxInTotalPrice?.withComma ?: "")
                        append(state.getStrRes(StringResourceG24.CS_G24_019))
                    }.toString(),
                ),
                attentionMessage = state.getStrRes(StringResourceG24.CS_G24_020),
            )
        }

        /**
         * orderConfirmationData is nullable here, so every read is null-safe. All partitions on
         * this screen use the same string, CS_G25_111.
         */
        fun ofG25(state: G25OrderConfirmUiState): OrderInfoAreaUiState = OrderInfoAreaUiState(
            // 注文番号
            orderNumberTitle = state.getStrRes(StringResourceG25.CS_G25_031),
            orderNumberMessage =
            OrderInfoMessage(
                partition = state.getStrRes(StringResourceG25.CS_G25_111),
                message = state.orderConfirmationData?.stockCheck?.stockCheckNo ?: "",
            ),
            copyButtonText = state.getStrRes(StringResourceG25.CS_G25_032),
            // 注文日
            orderDateTitle = state.getStrRes(StringResourceG25.CS_G25_033),
            orderDateMessage =
            OrderInfoMessage(
                partition = state.getStrRes(StringResourceG25.CS_G25_111),
                message = state.orderConfirmationData?.deliveryOrder?.orderTimestamp?.format(yyyy_M_d_E_Hmm) ?: "",
            ),
            deliveryDateTitle = state.getStrRes(StringResourceG25.CS_G25_034),
            deliveryDateMessage =
            OrderInfoMessage(
                partition = state.getStrRes(StringResourceG25.CS_G25_111),
                message =
                StringBuilder().apply {
                    // As in ofG24, replacement-store info overrides every status-based delivery
                    // text.
                    val specificStoreReplacement = state.orderConfirmationData?.specificStoreReplacementInfo
                    if (specificStoreReplacement != null) {
                        appendOrBlank(specificStoreReplacement.estimatedDeliveryTimeText)
                    } else {
                        // Cancel is matched by equality, while the other statuses are matched by
                        // type. A null status, and any status not listed (such as OrderFixed),
                        // falls to the confirmed date and time branch.
                        when (state.orderConfirmationData?.stockCheck?.orderStatus) {
                            PurchaseHistoryOrderStatus.Cancel -> append(state.getStrRes(StringResourceG25.CS_G25_035))

                            // 配達日時が未確定のため相対時間で表示
                            is PurchaseHistoryOrderStatus.UnSupported,
                            is PurchaseHistoryOrderStatus.Picking,
                            is PurchaseHistoryOrderStatus.WaitOrder,
                            is PurchaseHistoryOrderStatus.OutOfStock,
                            is PurchaseHistoryOrderStatus.PaymentError,
                            -> {
                                val deliveryOrder = state.orderConfirmationData?.deliveryOrder
                                append(deliveryOrder?.estimatedRelativeTimeFrom ?: "")
                                // CS_G25_036 separates the from and to values here and also the
                                // start and end times in the confirmed branch.
                                append(state.getStrRes(StringResourceG25.CS_G25_036))
                                append(deliveryOrder?.estimatedRelativeTimeTo ?: "")
                                append(state.getStrRes(StringResourceG25.CS_G25_129))
                            }

                            else -> {
                                // The confirmed text is the date, then the start time, the
                                // separator, the end time and the CS_G25_130 suffix. Each value
                                // that cannot be read is passed to appendOrBlank as null.
                                appendOrBlank(
                                    state.orderConfirmationData
                                        ?.deliveryOrder
                                        ?.confirmDeliveryDate
                                        ?.format(yyyy_M_d_E),
                                )
                                appendOrBlank(
                                    state.orderConfirmationData
                                        ?.deliveryOrder
                                        ?.confirmDeliveryTimeStart
                                        ?.format(Hmm),
                                )
                                // The separator and suffix are appended even when the dates are
                                // missing, so an empty order still yields them.
                                append(state.getStrRes(StringResourceG25.CS_G25_036))
                                appendOrBlank(
                                    state.orderConfirmationData
                                        ?.deliveryOrder
                                        ?.confirmDeliveryTimeEnd
                                        ?.format(Hmm),
                                )
                                append(state.getStrRes(StringResourceG25.CS_G25_130))
                            }
                        }
                    }
                }.toString(),
            ),
            deliAcceptionSystemNameTitle =
            state.let {
                // The title is always set, so whether the row is shown rests on the message below.
                state.getStrRes(StringResourceG25.CS_G25_134)
            },
            deliAcceptionSystemName =
            state.let {
                // When no acceptance-system name is available the message is empty, which makes
                // isDisplayDeliAcceptionSystemName return false.
                OrderInfoMessage(
                    partition = it.getStrRes(StringResourceG25.CS_G25_111),
                    message = state.orderConfirmationData?.deliveryOrder?.deliAcceptationSystemName ?: "",
                )
            },
            totalPriceTitle = state.getStrRes(StringResourceG25.CS_G25_037),
            totalPriceMessage =
            OrderInfoMessage(
                partition = state.getStrRes(StringResourceG25.CS_G25_111),
                message =
                StringBuilder().apply {
                    val stockCheck = state.orderConfirmationData?.stockCheck
                    // The status picks which total to show: the order-time total for UnSupported,
                    // Picking and Cancel, and the confirmed total for WaitOrder, OrderFixed,
                    // OutOfStock and PaymentError. Any other status, or a missing one, gives null,
                    // which leaves only the prefix and suffix.
                    val orderTaxInTotalPrice =
                        when (stockCheck?.orderStatus) {
                            is PurchaseHistoryOrderStatus.UnSupported,
                            is PurchaseHistoryOrderStatus.Picking,
                            is PurchaseHistoryOrderStatus.Cancel,
                            -> stockCheck?.orderTaxInTotalPrice
                            is PurchaseHistoryOrderStatus.WaitOrder,
                            is PurchaseHistoryOrderStatus.OrderFixed,
                            is PurchaseHistoryOrderStatus.OutOfStock,
                            is PurchaseHistoryOrderStatus.PaymentError,
                            -> stockCheck?.confirmTaxInTotalPrice
                            else -> null
                        }
                    append(state.getStrRes(StringResourceG25.CS_G25_038))
                    // withComma can itself be null, so it falls back to an empty string. A null
                    // price stays null and is handed to appendOrBlank.
                    appendOrBlank(orderTaxInTotalPrice?.let { it.withComma ?: "" })
                    append(state.getStrRes(StringResourceG25.CS_G25_039))
                }.toString(),
            ),
            attentionMessage = state.getStrRes(StringResourceG25.CS_G25_040),
        )
    }
}
