/*
 * Provides a ready-made OrderConfirmFix sample with every field filled.
 */
@file:JvmName("OrderConfirmFixKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * Uses the same transaction token as previewOrderConfirmation_26_01_1.
 */
val previewOrderConfirmFix = OrderConfirmFix(
    codePaymentManagementNo = "123456ab-456f-7891-b34e-5bc0dfbd7619",
    codePaymentValidCheckId = "123456ab-456f-7891-b34e-5bc0dfbd7619",
    signedURL = "https://hogehoge.s3.xxxx.amazonaws.com/xxxx.txt/xxx",
    requestTransactionToken = "0582b3ef-30d4-34ef-4ac7-739434e2bfec",
)
