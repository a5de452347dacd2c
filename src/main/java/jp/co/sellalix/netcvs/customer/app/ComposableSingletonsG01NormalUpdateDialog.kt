/*
 * Holds two reusable composable lambdas that capture nothing: a centered notice body and a
 * G01NormalUpdateDialog drawn with empty callbacks. The body uses the same full-width column,
 * color and text metrics as the force-update dialog's body and differs only in its message string.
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
object ComposableSingletonsG01NormalUpdateDialogKt {
  internal var lambda1 = composableLambdaInstance(-787401182,
    false) @Composable {
    Column(
      Modifier
        .fillMaxWidth(1f)
      , Arrangement.Top, Alignment.CenterHorizontally
    ) {

      // The \n escape splits the text into two centered lines, each 22 dp high at a 13 dp font
      // size.
      TextByDp(text = "\u65b0\u3057\u3044\u30d0\u30fc\u30b8\u30e7\u30f3\u304c\u3054\u5229\u7528\u53ef\u80fd\u3067\u3059\u3002\n\u66f4\u65b0\u3092\u304a\u9858\u3044\u3057\u307e\u3059\u3002", color = Black, fontSize = 13.dp, letterSpacing = 0.65.dp, textAlign = TextAlign.Center, lineHeight = 22.dp)

    }
  }


  internal var lambda2 = composableLambdaInstance(-1456015959,
    false) @Composable {
    // Both callbacks are empty, so neither button does anything in this instance, and the trailing
    // false is passed by position.
    G01NormalUpdateDialog(onClickNegative = { }
      , onClickPositive = { }
      , false
      ,
    )
  }
}
