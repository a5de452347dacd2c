/*
 * Draws a points-use option row: a 17 dp inset, a green radio button with no click handler of its
 * own, a 10 dp gap and 13 dp text with a 20 dp line height. The whole row is the selectable target
 * and calls onClick. Selection state comes only from isSelected, so the caller must change it when
 * onClick fires.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.SafeRadioButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.safeSelectable
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * ポイントを使う（1行のみ）のラジオボタンのコンポーネント
 *
 * @param title テキスト
 * @param isSelected 選択の有無
 * @param onClick クリック時に呼ばれる
 */
@Composable
fun G23SinglePointsUseRadioButton(title: String, isSelected: Boolean, onClick: () -> Unit) {
  // Top alignment keeps the button level with the first text line when a long title wraps, as in
  // the preview.
  Row(
    modifier = Modifier.safeSelectable(
      selected = isSelected,
      role = Role.RadioButton,
      onClick = onClick,
    ),
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.Start,
  ) {
    // NOTE: ラジオボタンの微調整
    Spacer(modifier = Modifier.width(17.dp))
    SafeRadioButton(
      selected = isSelected,
      onClick = null,
      colors = RadioButtonDefaults.colors(
        selectedColor = Green,
        unselectedColor = Green
      )
    )
    Spacer(modifier = Modifier.width(10.dp))
    TextByDp(
      title,
      fontSize = 13.dp,
      letterSpacing = 0.65.dp,
      lineHeight = 20.dp
    )
  }
}

@Preview(showBackground = true, backgroundColor = 0xffffffff)
@Composable
private fun PreviewG23SinglePointsUseRadioButton() {
  SevenNowTheme {
    G23SinglePointsUseRadioButton(
      title = "ラジオボタンのテキスト。Normalでよいはず。行が増えた場合のことも考慮。",
      isSelected = true,
      onClick = {},
    )
  }
}
