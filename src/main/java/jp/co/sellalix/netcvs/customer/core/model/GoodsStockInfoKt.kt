/*
 * Defines two sample GoodsStockInfo values, one without errors and one whose cart restore info
 * carries error messages. The JvmName sets the generated JVM class to GoodsStockInfoKt instead of
 * the default GoodsStockInfoKtKt.
 */
@file:JvmName("GoodsStockInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * Sets only the delivery order id, a default CartRestoreInfo and a token, so signedURL and both
 * code payment fields stay null.
 */
val previewGoodsStockInfoNoError = GoodsStockInfo(
    deliveryOrderId = "dummy",
    cartRestoreInfo = CartRestoreInfo(),
    requestTransactionToken = "dummy"
)

/**
 * CartRestoreInfo is built positionally, so the arguments must follow its constructor order. Here
 * every boolean is false, and one list is empty while the others hold sample messages.
 */
val previewGoodsStockInfoError = GoodsStockInfo(
    signedURL = "",
    cartRestoreInfo = CartRestoreInfo(
        false,
        listOf(
            "申し訳ございません。\n入力内容に不備があるようです。",
            "お手数ですが、メッセージの表示された入力項目をご確認の上、再度ご確認ください。"
        ),
        listOf("STEP2エラー内容"),
        listOf("STEP3エラー内容"),
        listOf("STEP4エラー内容"),
        emptyList(),
        false,
        false,
        false,
        false,
        false,
        false,
        listOf(
            "ポイント利用対象金額を超えています。",
            "利用するnanacoポイントの変更をお願いします。"
        ),
        listOf(
            "在庫問合せ確定API.カート復元情報.キャンペーンコードエラー情報１",
            "在庫問合せ確定API.カート復元情報.キャンペーンコードエラー情報２",
            "在庫問合せ確定API.カート復元情報.キャンペーンコードエラー情報３"
        ),
        listOf(
            "在庫問合せ確定API.カート復元情報.クーポン設定エラー情報１",
            "在庫問合せ確定API.カート復元情報.クーポン設定エラー情報２",
            "在庫問合せ確定API.カート復元情報.クーポン設定エラー情報３"
        )
    ),
    requestTransactionToken = "dummy"
)
