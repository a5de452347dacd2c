/*
 * Defines a fixed list of six OrderSituationListRow values as a top-level property; JvmName sets
 * the class name Java code uses to reach it.
 */
@file:JvmName("OrderSituationListRowKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * Rows one and three to six use orderSituation "00", so isOrderFailedSituation is true. Row two
 * uses "17", so it is false. Row three omits screenRestoreFlg and takes the default false, while
 * every other row sets it true. The rows also vary businessTypeParam ("1", "2", "4") and
 * deliveryStatus ("00", "90"). Row two's raw string goes through trimIndent, which drops the blank
 * first and last lines and the shared indentation. Because trimIndent is used rather than
 * trimMargin, the leading "|" characters stay in the text, as do the "|" characters in row one's
 * message.
 */
val previewOrderSituationList = listOf(
    OrderSituationListRow(
        orderSituation = "00",
        orderSituationMsg = "注文ありがとうございます。\n現在、|在庫を確認中|です。||",
        orderNo = "000000-000000-000",
        orderStatus = "00",
        deliveryStatus = "00",
        businessTypeParam = "1",
        paymentTimeoutFlg = true,
        screenRestoreFlg = true,
        deliveryOrderId = "000000-000000",
        codePaymentManagementNo = "000000-000",
    ),
    OrderSituationListRow(
        orderSituation = "17",
        orderSituationMsg = """
            ||お支払いが確認出来ないため、
            |注文受付できませんでした。
            |お手数ですが、再度ご注文をお願いします。
            """.trimIndent(),
        orderNo = "000000-000000-000",
        orderStatus = "00",
        deliveryStatus = "00",
        businessTypeParam = "1",
        paymentTimeoutFlg = true,
        screenRestoreFlg = true,
        deliveryOrderId = "000000-000000",
        codePaymentManagementNo = "000000-000",
    ),
    OrderSituationListRow(
        orderSituation = "00",
        orderSituationMsg = "g25へ遷移",
        orderNo = "000000-000000-000",
        orderStatus = "00",
        deliveryStatus = "00",
        businessTypeParam = "2",
        paymentTimeoutFlg = true,
        deliveryOrderId = "000000-000000",
        codePaymentManagementNo = "000000-000",
    ),
    OrderSituationListRow(
        orderSituation = "00",
        orderSituationMsg = "g26へ遷移",
        orderNo = "000000-000000-000",
        orderStatus = "00",
        deliveryStatus = "90",
        businessTypeParam = "4",
        paymentTimeoutFlg = true,
        screenRestoreFlg = true,
        deliveryOrderId = "000000-000000",
        codePaymentManagementNo = "000000-000",
    ),
    OrderSituationListRow(
        orderSituation = "00",
        orderSituationMsg = "g29へ遷移",
        orderNo = "000000-000000-000",
        orderStatus = "00",
        deliveryStatus = "90",
        businessTypeParam = "1",
        paymentTimeoutFlg = true,
        screenRestoreFlg = true,
        deliveryOrderId = "000000-000000",
        codePaymentManagementNo = "000000-000",
    ),
    OrderSituationListRow(
        orderSituation = "00",
        orderSituationMsg = "ご注文商品の在庫確認後、ご連絡します。",
        orderNo = "000000-000000-000",
        orderStatus = "00",
        deliveryStatus = "00",
        businessTypeParam = "1",
        paymentTimeoutFlg = true,
        screenRestoreFlg = true,
        deliveryOrderId = "000000-000000",
        codePaymentManagementNo = "000000-000",
    ),
)
