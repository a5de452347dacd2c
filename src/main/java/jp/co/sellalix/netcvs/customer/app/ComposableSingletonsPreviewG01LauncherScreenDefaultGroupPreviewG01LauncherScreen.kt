/*
 * Holds one shared composable lambda whose only content is PreviewG01LauncherScreen, so every
 * caller reuses the same instance instead of building a new one.
 */
package jp.co.sellalix.netcvs.customer.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/*
キャプチャのないComposableラムダを共有インスタンスとして保持
 */
object ComposableSingletonsPreviewG01LauncherScreenDefaultGroupPreviewG01LauncherScreenKt {
  internal var lambda1 = composableLambdaInstance(-1489446462,
    false) @Composable {
    PreviewG01LauncherScreen()
  }
}
