/*
 * Holds two shared composable lambdas that capture nothing, so one instance of each is reused
 * instead of being rebuilt. The first is a centered message body. The second shows
 * G01ForceUpdateDialog with empty callbacks.
 */
package jp.co.sellalix.netcvs.customer.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black

/*
キャプチャのないComposableラムダを共有インスタンスとして保持
 */
object ComposableSingletonsG01ForceUpdateDialogKt {
  /**
   * The first argument is the group key the Compose runtime uses to tell this lambda apart.
   */
  internal var lambda1 = composableLambdaInstance(-1689751120,
    false) @Composable {
    Column(
      Modifier
        .fillMaxWidth(1f)
      , Arrangement.Top, Alignment.CenterHorizontally
    ) {

      // Letter spacing of 0.65 dp is 5% of the 13 dp font size, and the 22 dp line height adds 9
      // dp per line to the lines the \n escapes create.
      TextByDp(text = "\u30a2\u30d7\u30ea\u306e\u3054\u5229\u7528\u306b\u306f\n\u30d0\u30fc\u30b8\u30e7\u30f3\u30a2\u30c3\u30d7\u304c\u5fc5\u8981\u3067\u3059\u3002\n\u66f4\u65b0\u3092\u304a\u9858\u3044\u3057\u307e\u3059\u3002", color = Black, fontSize = 13.dp, letterSpacing = 0.65.dp, textAlign = TextAlign.Center, lineHeight = 22.dp)

    }
  }


  /**
   * false is passed by position, so its meaning follows G01ForceUpdateDialog's parameter order.
   */
  internal var lambda2 = composableLambdaInstance(-2007778095,
    false) @Composable {
    // onClick is a no-op, so pressing OK in this instance has no effect.
    G01ForceUpdateDialog(onClick = { }
      , false,
    )
  }
}
