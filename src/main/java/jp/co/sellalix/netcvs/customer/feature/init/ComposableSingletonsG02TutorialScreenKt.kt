package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Composable
import w.j_2

/**
 * Holds one shared empty content lambda so callers reuse it instead of allocating a new one.
 */
internal object ComposableSingletonsG02TutorialScreenKt {
  // 空のボタン内容
  val lambda_1: @Composable j_2.() -> Unit = @Composable {
  }
}
