/*
 * Shows a single-button dialog built on SingleButtonDialog. Its body is three centered black text
 * lines, and both the body and the button label are read from the G33 string map held in the
 * passed UI state. The caller owns both callbacks: onClick runs for the button and onPressBackKey
 * for a back press, and nothing here dismisses the dialog itself. A private light/dark preview
 * renders it with the preview strings and animation turned off.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.cigarette.G33AboutPurchaseCigaretteUiState
import jp.co.sellalix.netcvs.customer.feature.cigarette.StringResourceG33
import jp.co.sellalix.netcvs.customer.feature.cigarette.previewStringResourceG33Map

/**
 * G33 住所中断ダイアログ
 */
@Composable
fun G33CigaretteAddressStopDialog(
  state: G33AboutPurchaseCigaretteUiState,
  onPressBackKey: () -> Unit,
  onClick: () -> Unit,
  shouldPlayAnimation: Boolean = true
) {
  // Only this dialog passes topPadding = 50.dp. The delete notice dialog leaves SingleButtonDialog's
  // default. The title key CS_G33_070 comes after the body keys 067 to 069.
  SingleButtonDialog(
    buttonText = state.getStrRes(StringResourceG33.CS_G33_070),
    onPressBackKey = onPressBackKey,
    onClick = onClick,
    shouldPlayAnimation = shouldPlayAnimation,
    topPadding = 50.dp,
    content = {
      Column(
        modifier = Modifier.fillMaxWidth()
      ) {
        // All three body texts share a 13.dp font size and a 22.dp line height, given in dp
        // through TextByDp.
        TextByDp(
          text = state.getStrRes(StringResourceG33.CS_G33_067),
          color = Black,
          fontSize = 13.dp,
          textAlign = TextAlign.Center,
          lineHeight = 22.dp,
        )
        // This is the only gap in the column; it sets text 067 apart from 068 and 069, which
        // follow each other with no space between them.
        Spacer(modifier = Modifier.height(26.dp))
        TextByDp(
          text = state.getStrRes(StringResourceG33.CS_G33_068),
          color = Black,
          fontSize = 13.dp,
          textAlign = TextAlign.Center,
          lineHeight = 22.dp,
        )
        TextByDp(
          text = state.getStrRes(StringResourceG33.CS_G33_069),
          color = Black,
          fontSize = 13.dp,
          textAlign = TextAlign.Center,
          lineHeight = 22.dp,
        )
      }
    }
  )
}

@PreviewLightDark
@Composable
private fun PreviewG33CigaretteDeleteNoticeDialog() {
  // Only strResMap is set, to the preview map; every other field of the state keeps its default
  // value.
  val state = G33AboutPurchaseCigaretteUiState(
    strResMap = previewStringResourceG33Map
  )
  // SevenNowTheme wraps the dialog so that both the light and the dark renders from
  // @PreviewLightDark use the app theme.
  SevenNowTheme {
    G33CigaretteAddressStopDialog(
      state = state,
      onPressBackKey = {},
      onClick = {},
      shouldPlayAnimation = false
    )
  }
}
