package jp.co.sellalix.netcvs.customer.feature.init.dialog

import jp.co.sellalix.netcvs.customer.feature.init.previewStringResourceG05Map
import androidx.compose.runtime.Composable

/**
 * G05.店舗変更時確認ダイアログ
 */
object ComposableSingletonsG05StoreChangeDialogKt {
  /**
   * Drawing is skipped only when changed masked with 0xb equals 2 (changed 2 or 6 qualifies) and
   * composer.skipping holds.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
      // The strings come from getPreviewStringResourceG05Map, and all three callbacks are empty,
      // so nothing reacts here.
      G05StoreChangeDialog(
        previewStringResourceG05Map,
        {},
        {},
        {},
        false,
      )
  }
}
