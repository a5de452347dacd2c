package jp.co.sellalix.netcvs.customer.feature.init.dialog

import o0.k_2
import v0.b_2

/**
 * G06.配送先住所確認
 */
object ComposableSingletonsG06DeliveryAddressSetDialogKt {
  /**
   * The same 0xb test applies: changed 10 masks to 10, not 2, so the dialog is drawn.
   */
  internal var lambda_1: (k_2, Int) -> Unit = b_2.c(1559828287, { composer: k_2, changed: Int ->
    if ((changed and 0xb) == 2 && composer.s()) {
      composer.x()
    } else {
      // All text is fixed literals, and all three callbacks are empty.
      G06DeliveryAddressSetDialog(
        "追加したお届け先を、\n現在のお届け先に設定しますか？",
        "いいえ",
        "はい",
        {},
        {},
        {},
        false,
        composer,
        1797558,
        0,
      )
    }
  }, false)
}
