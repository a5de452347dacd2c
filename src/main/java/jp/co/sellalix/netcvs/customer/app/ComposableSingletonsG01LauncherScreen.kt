/*
 * Keeps one shared composable lambda that renders G01LauncherScreen with no arguments, reused
 * rather than recreated.
 */
package jp.co.sellalix.netcvs.customer.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/*
キャプチャのないComposableラムダを共有インスタンスとして保持
 */
object ComposableSingletonsG01LauncherScreenKt {
  internal var lambda1 = composableLambdaInstance(90600011,
    false) @Composable {
    G01LauncherScreen()
  }
}
