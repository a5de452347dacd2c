/*
 * Renders a payment method section: a title row with the label, a red required marker and, when
 * flagged, a red required note, followed by a padded column of error messages. Each message goes
 * through Step4ErrorText, which shows either plain red text or, for a message containing "|", red
 * text followed by a green link that calls navigateToPaymentError. The column reports its vertical
 * position in the root to setScrollPosition each time it is placed, so the caller can scroll to
 * the errors.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.ClickableTextByDp
import jp.co.sellalix.netcvs.customer.core.ui.NoToSansJpText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green

/**
 * 支払い方法 メッセージ領域
 *
 * @param step4ErrorList ステップ確認で検知したエラーメッセージ一覧
 * @param paymentLabel 支払い方法ラベル
 * @param paymentAsteriskLabel 支払い方法必須ラベル
 * @param isRequiredText 画面遷移情報.必須表示の必要有無
 * @param requiredText 画面遷移情報.必須テキスト
 * @param navigateToPaymentError 支払い方法エラー遷移処理
 * @param setScrollPosition スクロール位置保持処理
 *
 */
@Composable
fun PaymentMethodMessageArea(
  paymentLabel: String = "",
  paymentAsteriskLabel: String = "",
  isRequiredText: Boolean = false,
  requiredText: String = "",
  step4ErrorList: Set<String> = setOf(),
  navigateToPaymentError: () -> Unit = {},
  setScrollPosition: (Float) -> Unit = {},
) {
  AreaTitleRow(Arrangement.SpaceEvenly) {
    // 支払い方法タイトルを表示する
    Row(
      verticalAlignment = Alignment.CenterVertically,
    ) {
      BoldText(paymentLabel, fontSize = 14.dp)
      Spacer(Modifier.size(8.dp))
      // The asterisk label is always rendered, even when empty; only the extra required note
      // depends on isRequiredText.
      NoToSansJpText(paymentAsteriskLabel, color = Color.Red, fontSize = 10.dp)
      if (isRequiredText) {
        TextByDp(requiredText, color = Color.Red, fontSize = 10.dp)
      }
    }
  }
  Spacer(Modifier.height(20.dp))

  Column(
    modifier = Modifier
      .padding(horizontal = 16.dp)
      .onGloballyPositioned {
        // Fires after each placement of the column and passes its top y in root pixels; it still
        // fires when the error set is empty and the column has no children.
        setScrollPosition(it.positionInRoot().y)
      },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Messages follow the set's own iteration order, and each one, the last included, is followed
    // by an 18dp gap.
    step4ErrorList.forEach {
      // Step4エラーを表示する
      Step4ErrorText(message = it, navigateToPaymentError = navigateToPaymentError)
      Spacer(modifier = Modifier.height(18.dp))
    }
  }
}

/**
 * Draws a single error message as plain red text or as a red line plus a clickable link.
 */
@Composable
private fun Step4ErrorText(
  message: String,
  navigateToPaymentError: () -> Unit,
) {
  // Example: "Card rejected|Change payment" shows "Card rejected" in red with a green "Change
  // payment" link below it; any text after a second "|" is not shown.
  if (message.contains("|")) {
    // リンクを表示
    //  message = {固定表示メッセージ}|{クリックできる文字}のフォーマットで設定されていることを期待する
    val splitMessage = message.split("|")
    Column {
      // リンク名称は緑の文字にする
      TextByDp(
        text = splitMessage.getOrElse(0) { "" },
        color = Color.Red,
        fontSize = 11.dp,
        lineHeight = 18.dp,
      )

      ClickableTextByDp(
        text = splitMessage.getOrElse(1) { "" },
        color = Green,
        fontSize = 11.dp,
        onClick = { navigateToPaymentError() },
        fontWeight = FontWeight.Medium,
        lineHeight = 18.dp,
      )
    }
  } else {
    // テキストを表示
    TextByDp(
      text = message,
      color = Color.Red,
      lineHeight = 18.dp,
      fontSize = 11.dp,
      letterSpacing = 0.55.dp,
    )
  }
}
