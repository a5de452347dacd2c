/*
 * Defines a sample OrderCustomerInfo whose arguments are all positional, so its meaning follows
 * the constructor's parameter order; it reuses previewReCalcTotalBean and previewCreditCardInfo.
 */
@file:JvmName("OrderCustomerInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price

/**
 * Sets two lists of Japanese messages, the codes SC_W_CUS2203 and SC_W_CUS2104 plus a separate
 * one-code list, and splits the delivery address and phone number into separate parts.
 */
val previewOrderCustomerInfo = OrderCustomerInfo(
    "dummy",
    PurchaseConfirmCartInfo(null, null, null, true, previewReCalcTotalBean),
    null,
    null,
    false,
    "paypay",
    previewCreditCardInfo,
    false,
    false,
    null,
    true,
    null,
    false,
    false,
    false,
    listOf(
        "ご指定のお支払い方法での決済が確認できませんでした。\nもう一度お支払い操作をお願いします。| 決済エラーについてはこちら"
    ),
    false,
    null,
    listOf(
        "ポイント利用対象金額を超えています。",
        "利用するnanacoポイントの変更をお願いします。"
    ),
    listOf("SC_W_CUS2203", "SC_W_CUS2104"),
    listOf("SC_W_CUS2202"),
    ApplyCouponInfo("OrderCustomerInfoCouponCode", "", "01", null),
    DeliveryAddressInfo(
        "123-4567",
        "東京都",
        "○○区",
        "○○町",
        "1-",
        "1",
        "APIデータゲットマンション 114号",
        "34",
        "34"
    ),
    Price(5000),
    4321,
    "090",
    "1234",
    "5678",
    "サンプル",
    "タロウ",
    null,
    null,
)
