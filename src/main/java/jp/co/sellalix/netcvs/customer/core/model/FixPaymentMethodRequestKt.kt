@file:JvmName("FixPaymentMethodRequestKt")

package jp.co.sellalix.netcvs.customer.core.model

/** プレビュー用：支払い方法決済画面からの返却パラメータ */
val previewFixPaymentMethodRequest = FixPaymentMethodRequest(
    settlementMeansScreenUrl = null,
    requestTransactionToken = null
)
