/*
 * Draws a Yes/No cutlery choice as a vertical group of green radio rows. The caller's
 * CutleryRadioButtonState drives the whole view. G21CutleryRadioButton decides which rows appear
 * and which one is marked. SingleCutleryRadioButton draws each row. The component holds no state
 * of its own: a tap only reports the chosen state through onClick, and the marking changes only
 * when the caller recomposes with a new state.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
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
import jp.co.sellalix.netcvs.customer.feature.order.CutleryRadioButtonState

/**
 * Each row's click reports the fixed state for that row, Yes or No, rather than toggling the
 * current one, so the caller decides what to store.
 */
@Composable
fun G21CutleryRadioButton(
    cutleryRadioButtonState: CutleryRadioButtonState,
    yesText: String,
    noText: String,
    reorderFlg: Boolean,
    onClick: (CutleryRadioButtonState) -> Unit,
) {
    // selectableGroup gives the column group semantics, so accessibility services treat the rows
    // as one set of mutually exclusive options.
    Column(
        modifier = Modifier.selectableGroup(),
        verticalArrangement = Arrangement.Top,
        Alignment.Start
    ) {
        // Without reorder, both rows always appear in the order Yes then No, and the two branches
        // differ only in the selected flag. For example, SelectNo gives an unmarked Yes row
        // followed by a marked No row.
        if (!reorderFlg) {
            when (cutleryRadioButtonState) {
                CutleryRadioButtonState.SelectYes -> {
                    SingleCutleryRadioButton(yesText, true) {
                        onClick.invoke(CutleryRadioButtonState.SelectYes)
                    }
                    SingleCutleryRadioButton(noText, false) {
                        onClick.invoke(CutleryRadioButtonState.SelectNo)
                    }
                }
                CutleryRadioButtonState.SelectNo -> {
                    SingleCutleryRadioButton(yesText, false) {
                        onClick.invoke(CutleryRadioButtonState.SelectYes)
                    }
                    SingleCutleryRadioButton(noText, true) {
                        onClick.invoke(CutleryRadioButtonState.SelectNo)
                    }
                }
            }
        } else {
            // 再注文時は1ボタンのみ表示
            when (cutleryRadioButtonState) {
                // In reorder mode the one row shown is always marked, so a tap can only report the
                // state already held, and the user has no other option to switch to.
                CutleryRadioButtonState.SelectYes -> {
                    SingleCutleryRadioButton(yesText, true) {
                        onClick.invoke(CutleryRadioButtonState.SelectYes)
                    }
                }
                CutleryRadioButtonState.SelectNo -> {
                    SingleCutleryRadioButton(noText, true) {
                        onClick.invoke(CutleryRadioButtonState.SelectNo)
                    }
                }
            }
        }
    }
}

@Composable
private fun SingleCutleryRadioButton(title: String, isSelected: Boolean, onClick: () -> Unit) {
    // padding comes before safeSelectable, so the 8 dp vertical margin lies outside the tappable
    // area. Role.RadioButton gives the whole row radio semantics.
    Row(modifier = Modifier
        .padding(vertical = 8.dp)
        .safeSelectable(selected = isSelected, role = Role.RadioButton, onClick = onClick),
        Arrangement.Start,
        Alignment.CenterVertically) {
        // The radio gets the same onClick as the row, so a tap on the circle or on the label
        // reports the same choice. Both colors are Green, so marked and unmarked rows share one
        // hue.
        SafeRadioButton(selected = isSelected,
            onClick = onClick,
            modifier = Modifier.size(20.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = Green,
                unselectedColor = Green,
            )
        )
        Spacer(modifier = Modifier.width(16.dp))
        TextByDp(title, fontSize = 13.dp)
    }
}

/**
 * The four previews pair each state with reorderFlg false and true. In the reorder ones only the
 * label of the given state is rendered.
 */
@Preview
@Composable
private fun PreviewG21CutleryRadioButtonYes() {
    G21CutleryRadioButton(CutleryRadioButtonState.SelectYes,
        "はい",
        "いいえ",
        reorderFlg = false,
        onClick = {})
}

@Preview
@Composable
private fun PreviewG21CutleryRadioButtonNo() {
    G21CutleryRadioButton(CutleryRadioButtonState.SelectNo,
        "はい",
        "いいえ",
        reorderFlg = false,
        onClick = {})
}

@Preview
@Composable
private fun PreviewG21CutleryRadioButtonYesReorder() {
    G21CutleryRadioButton(CutleryRadioButtonState.SelectYes,
        "はい",
        "いいえ",
        reorderFlg = true,
        onClick = {})
}

@Preview
@Composable
private fun PreviewG21CutleryRadioButtonNoReorder() {
    G21CutleryRadioButton(CutleryRadioButtonState.SelectNo,
        "はい",
        "いいえ",
        reorderFlg = true,
        onClick = {})
}
