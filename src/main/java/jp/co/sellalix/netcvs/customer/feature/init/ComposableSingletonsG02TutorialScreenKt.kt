/*
 * Holds one empty composable with a row scope, usable wherever row content is required but nothing
 * should be drawn.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

internal object ComposableSingletonsG02TutorialScreenKt {
  // 空のボタン内容
  val lambda_1: @Composable RowScope.() -> Unit = @Composable {
  }
}
