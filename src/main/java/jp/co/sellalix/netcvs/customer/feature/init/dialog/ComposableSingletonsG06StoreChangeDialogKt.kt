package jp.co.sellalix.netcvs.customer.feature.init.dialog

import o0.k_2
import v0.b_2

/**
 * G06.店舗変更確認
 */
object ComposableSingletonsG06StoreChangeDialogKt {
  /**
   * Bit 2 lies outside the 0xb mask, so changed 6 takes the composer.x() branch exactly like 2.
   */
  internal var lambda_1: (k_2, Int) -> Unit = b_2.c(-1139084564, { composer: k_2, changed: Int ->
    if ((changed and 0xb) == 2 && composer.s()) {
      composer.x()
    } else {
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
        composer,
        115043766,
        0,
      )
    }
  }, false)
}
