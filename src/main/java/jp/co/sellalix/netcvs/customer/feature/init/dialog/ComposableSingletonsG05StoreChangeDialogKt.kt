package jp.co.sellalix.netcvs.customer.feature.init.dialog

import jp.co.sellalix.netcvs.customer.feature.init.getPreviewStringResourceG05Map
import o0.k_2
import v0.b_2

/**
 * G05.店舗変更時確認ダイアログ
 */
object ComposableSingletonsG05StoreChangeDialogKt {
  /**
   * Drawing is skipped only when changed masked with 0xb equals 2 (changed 2 or 6 qualifies) and
   * composer.s() holds.
   */
  internal var lambda_1: (k_2, Int) -> Unit = b_2.c(-1350435477, { composer: k_2, changed: Int ->
    if ((changed and 0xb) == 2 && composer.s()) {
      composer.x()
    } else {
      // The strings come from getPreviewStringResourceG05Map, and all three callbacks are empty,
      // so nothing reacts here.
      G05StoreChangeDialog(
        getPreviewStringResourceG05Map(),
        {},
        {},
        {},
        false,
        composer,
        28088,
        0,
      )
    }
  }, false)
}
