/*
 * Keeps one composable lambda that draws G41CorrectPinAddressImpossibleDialog with fixed text,
 * empty callbacks and false.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable

/**
 * G41.訂正ピン住所指定不可ダイアログ
 */
object ComposableSingletonsG41CorrectPinAddressImpossibleDialogKt {
  /**
   * G41.訂正ピン住所指定不可ダイアログ
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
      // The message says delivery is impossible because the address is far from the current store.
      G41CorrectPinAddressImpossibleDialog(
        "現在の店舗から離れているため\nお届けできません。\nお届け先を変更してください。",
        "閉じる",
        {},
        {},
        false,
      )
  }
}
