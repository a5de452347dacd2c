/*
 * Shares one composable lambda that draws G84Header with no arguments, created once and reused for
 * every use.
 */
package jp.co.sellalix.netcvs.customer.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/*
キャプチャのないComposableラムダを共有インスタンスとして保持
 */
object ComposableSingletonsG84WebViewScreenKt {
  internal var lambda1 = composableLambdaInstance(-389471585,
    false) @Composable {
    G84Header()
  }
}
