/*
 * Shows a single-button notice dialog through SingleButtonDialog, with two centered black text
 * lines and a button label all looked up from the G33 string map in the passed UI state. Button
 * taps go to onClick and back presses go to onPressBackKey, so dismissing the dialog is left to
 * the caller. A private light/dark preview renders it with the preview string map and animation
 * switched off.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
 * G33 削除お知らせダイアログ
 */
@Composable
fun G33CigaretteDeleteNoticeDialog(
  state: G33AboutPurchaseCigaretteUiState,
  onPressBackKey: () -> Unit,
  onClick: () -> Unit,
  shouldPlayAnimation: Boolean = true
) {
  // No topPadding is passed, so SingleButtonDialog's default applies here, unlike the 50.dp in the
  // address stop dialog.
  SingleButtonDialog(
    buttonText = state.getStrRes(StringResourceG33.CS_G33_066),
    onPressBackKey = onPressBackKey,
    onClick = onClick,
    shouldPlayAnimation = shouldPlayAnimation,
    content = {
      Column(
        modifier = Modifier.fillMaxWidth()
      ) {
        // The two body texts are stacked with no spacer, unlike the 26.dp gap in the address stop
        // dialog; both use a 13.dp size and a 22.dp line height.
        TextByDp(
          text = state.getStrRes(StringResourceG33.CS_G33_064),
          color = Black,
          fontSize = 13.dp,
          textAlign = TextAlign.Center,
          lineHeight = 22.dp,
        )
        TextByDp(
          text = state.getStrRes(StringResourceG33.CS_G33_065),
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
  // Only strResMap is set, to the preview map; the other state fields keep their defaults.
  val state = G33AboutPurchaseCigaretteUiState(
    strResMap = previewStringResourceG33Map
  )
  // Both the light and the dark renders from @PreviewLightDark are drawn inside SevenNowTheme.
  SevenNowTheme {
    G33CigaretteDeleteNoticeDialog(
      state = state,
      onPressBackKey = {},
      onClick = {},
      shouldPlayAnimation = false
    )
  }
}
