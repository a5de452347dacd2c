package jp.co.sellalix.netcvs.customer.feature.init.dialog

import o0.k_2
import v0.b_2

/**
 * G41.訂正ピン住所指定不可ダイアログ
 */
object ComposableSingletonsG41CorrectPinAddressImpossibleDialogKt {
  /**
   * G41.訂正ピン住所指定不可ダイアログ
   */
  internal var lambda_1: (k_2, Int) -> Unit = b_2.c(-944223052, { composer: k_2, changed: Int ->
    if ((changed and 0xb) == 2 && composer.s()) {
      // This runs only when changed masked with 0xb is 2 and composer.s() returned true.
      composer.x()
    } else {
      // A three-line message split by \n and a single "閉じる" string are passed in, and both
      // callbacks do nothing.
      G41CorrectPinAddressImpossibleDialog(
        "現在の店舗から離れているため\nお届けできません。\nお届け先を変更してください。",
        "閉じる",
        {},
        {},
        false,
        composer,
        28086,
        0,
      )
    }
  }, false)
}
