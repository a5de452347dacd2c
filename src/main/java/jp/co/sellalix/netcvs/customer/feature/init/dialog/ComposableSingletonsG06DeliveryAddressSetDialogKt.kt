/*
 * Keeps one composable lambda that draws G06DeliveryAddressSetDialog with fixed Japanese question
 * and button labels, empty callbacks and false.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable

/**
 * G06.配送先住所確認
 */
object ComposableSingletonsG06DeliveryAddressSetDialogKt {
  /**
   * As an object property, the lambda is built once and the same instance is reused.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
      G06DeliveryAddressSetDialog(
        "追加したお届け先を、\n現在のお届け先に設定しますか？",
        "いいえ",
        "はい",
        {},
        {},
        {},
        false,
      )
  }
}
