/*
 * Draws one option row: a 20 dp green radio button, a 10 dp gap and 13 dp black text, with the
 * whole row marked selectable under the radio role. Nothing here stores the selection. The caller
 * passes isSelected in and must update it from onClick. The preview shows one selected row and one
 * unselected row.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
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
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green

/** ラジオボタンのサイズ */
private val RadioButtonSize = 20.dp

/**
 * 1行レイアウトのラジオボタンのコンポーネント
 *
 * @param title テキスト
 * @param isSelected 選択の有無
 * @param onClick クリック時に呼ばれる
 */
@Composable
fun G21SingleLineRadioButton(
  title: String,
  isSelected: Boolean,
  onClick: () -> Unit,
) {
  // The selection semantics sit on the whole row, so a tap on the title text also reaches onClick.
  Row(
    modifier = Modifier.safeSelectable(
      selected = isSelected,
      role = Role.RadioButton,
      onClick = onClick,
    ),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    // onClick is also given to the button itself, so the button has its own click handler as well
    // as the row's.
    SafeRadioButton(
      selected = isSelected,
      onClick = onClick,
      modifier = Modifier.size(RadioButtonSize),
      colors = RadioButtonDefaults.colors(
        selectedColor = Green,
        unselectedColor = Green
      )
    )
    Spacer(modifier = Modifier.width(10.dp))
    TextByDp(
      text = title,
      fontSize = 13.dp,
      color = Black,
    )
  }
}

@Preview
@Composable
private fun Preview() {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    G21SingleLineRadioButton(
      title = "テキスト",
      isSelected = true,
      onClick = {},
    )
    G21SingleLineRadioButton(
      title = "テキスト",
      isSelected = false,
      onClick = {},
    )
  }
}
