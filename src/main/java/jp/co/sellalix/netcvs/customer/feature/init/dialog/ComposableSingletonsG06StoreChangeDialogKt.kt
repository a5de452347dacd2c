package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable

/**
 * G06.店舗変更確認
 */
object ComposableSingletonsG06StoreChangeDialogKt {
  /**
   * Bit 2 lies outside the 0xb mask, so changed 6 takes the composer.skipToGroupEnd() branch exactly like 2.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
      // Five fixed strings with embedded \n line breaks are passed in, and every callback is
      // empty.
      G06StoreChangeDialog(
        "お届け先を変更する場合、\n店舗により在庫情報が異なるため、",
        "カートに入れた商品は\nすべて削除されます。",
        "お届け先を変更しますか？",
        "いいえ",
        "はい",
        {},
        {},
        {},
        false,
      )
  }
}
