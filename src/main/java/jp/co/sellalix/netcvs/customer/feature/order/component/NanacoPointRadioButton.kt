/*
 * Draws a two-row radio group for choosing whether to use nanaco points, with the layout picked by
 * the state passed in. NanacoPointRadioButton branches on that state. In the use-point layout, a
 * settings block sits between the two radio rows; it holds optional text and a navigation button.
 * Row clicks only report the tapped row's state through onClickUseNanacoPoint, so the caller must
 * keep the state and pass the new value back to switch layouts. The previews render the use-point
 * state with and without text, and the no-use state.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointRadioButtonState.SelectNoUse
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointRadioButtonState.SelectUsePoint

/**
 * nanacoポイント利用可否ラジオボタン
 */
@Composable
fun NanacoPointRadioButton(
    state: NanacoPointRadioButtonState,
    selectUseNanacoPointText: String,
    selectNoUseNanacoPointText: String,
    useNanacoPointText: String,
    useNanacoPointSettingButtonText: String,
    onClickUseNanacoPoint: (NanacoPointRadioButtonState) -> Unit,
    onClickSettingUseNanacoPoint: () -> Unit
) {
    // Wrapping both layouts in one selectableGroup column lets the rows be treated as a single
    // radio group; with any state other than the two handled below, the column stays empty.
    Column(Modifier.selectableGroup()) {
        when (state) {
            SelectUsePoint -> {
                SelectUseNanacoPoint(
                    selectUseNanacoPointText = selectUseNanacoPointText,
                    selectNoUseNanacoPointText = selectNoUseNanacoPointText,
                    useNanacoPointText = useNanacoPointText,
                    useNanacoPointSettingButtonText = useNanacoPointSettingButtonText,
                    onClickUseNanacoPoint = onClickUseNanacoPoint,
                    onClickSettingUseNanacoPoint = onClickSettingUseNanacoPoint
                )
            }
            SelectNoUse -> {
                SelectNoUseNanacoPoint(
                    selectUseNanacoPointText = selectUseNanacoPointText,
                    selectNoUseNanacoPointText = selectNoUseNanacoPointText,
                    onClickUseNanacoPoint = onClickUseNanacoPoint
                )
            }
            else -> {}
        }
    }
}

@Composable
fun SelectNoUseNanacoPoint(
    selectUseNanacoPointText: String,
    selectNoUseNanacoPointText: String,
    onClickUseNanacoPoint: (NanacoPointRadioButtonState) -> Unit
) {
    // The boolean argument is true only for the row matching this layout's state. Each row's click
    // reports its own state, even when that row already matches.
    G21SingleLineRadioButton(
        selectUseNanacoPointText,
        false,
        { onClickUseNanacoPoint(SelectUsePoint) }
    )
    Spacer(Modifier.height(15.dp))
    // In this layout the settings block is never built, so useNanacoPointText and the button text
    // passed to NanacoPointRadioButton are ignored.
    G21SingleLineRadioButton(selectNoUseNanacoPointText, true, { onClickUseNanacoPoint(SelectNoUse) })
    Spacer(Modifier.height(30.dp))
}

@Composable
fun SelectUseNanacoPoint(
    selectUseNanacoPointText: String,
    selectNoUseNanacoPointText: String,
    useNanacoPointText: String,
    useNanacoPointSettingButtonText: String,
    onClickUseNanacoPoint: (NanacoPointRadioButtonState) -> Unit,
    onClickSettingUseNanacoPoint: () -> Unit
) {
    G21SingleLineRadioButton(selectUseNanacoPointText, true, { onClickUseNanacoPoint(SelectUsePoint) })
    // The gap above the settings block depends on whether the point text is shown. With
    // "nanacoポイントを0pt利用" the gap is 14dp and the text is followed by its own 11dp spacer. With ""
    // the gap is 11dp and the button comes next.
    Spacer(Modifier.height(if (useNanacoPointText != "") 14.dp else 11.dp))
    SettingUseNanacoPoint(
        useNanacoPointText,
        useNanacoPointSettingButtonText,
        onClickSettingUseNanacoPoint
    )
    // The no-use row comes after the settings block, so the block always sits between the two
    // rows.
    G21SingleLineRadioButton(selectNoUseNanacoPointText, false, { onClickUseNanacoPoint(SelectNoUse) })
    Spacer(Modifier.height(30.dp))
}

@Composable
private fun SettingUseNanacoPoint(
    useNanacoPointText: String,
    useNanacoPointSettingButtonText: String,
    onClickSettingUseNanacoPoint: () -> Unit
) {
    // The settings block is indented 47dp from the start edge, setting it apart from the radio
    // rows above and below.
    Column(Modifier.padding(start = 47.dp)) {
        // ポイント利用テキストは空でない場合のみ表示する
        if (useNanacoPointText != "") {
            BoldText(text = useNanacoPointText, color = Black, fontSize = 13.dp, lineHeight = 20.dp)
            Spacer(Modifier.height(11.dp))
        }
        // The button is drawn even when the point text is empty. Its click calls
        // onClickSettingUseNanacoPoint, which is separate from the radio selection callback.
        NavigateButton(useNanacoPointSettingButtonText, onClickSettingUseNanacoPoint)
        Spacer(Modifier.height(19.dp))
    }
}

/**
 * This preview shows the use-point layout with point text, which takes the 14dp gap and text
 * branch.
 */
@ComponentPreview
@Composable
private fun PreviewG21NanacoPointRadioButtonSelectUsePoint() {
    SevenNowTheme {
        NanacoPointRadioButton(
            state = SelectUsePoint,
            selectUseNanacoPointText = "nanacoカードを利用",
            selectNoUseNanacoPointText = "nanacoカード以外を利用",
            useNanacoPointText = "nanacoポイントを0pt利用",
            useNanacoPointSettingButtonText = "ポイントを利用する",
            onClickUseNanacoPoint = {},
            onClickSettingUseNanacoPoint = {}
        )
    }
}

/**
 * An empty useNanacoPointText takes the 11dp branch and shows only the button in the settings
 * block.
 */
@ComponentPreview
@Composable
private fun PreviewG21NanacoPointRadioButtonSelectUsePointEmpty() {
    SevenNowTheme {
        NanacoPointRadioButton(
            state = SelectUsePoint,
            selectUseNanacoPointText = "nanacoカードを利用",
            selectNoUseNanacoPointText = "nanacoカード以外を利用",
            useNanacoPointText = "",
            useNanacoPointSettingButtonText = "ポイントを利用する",
            onClickUseNanacoPoint = {},
            onClickSettingUseNanacoPoint = {}
        )
    }
}

/**
 * Point text is supplied here but not rendered, because the no-use layout has no settings block.
 */
@ComponentPreview
@Composable
private fun PreviewG21NanacoPointRadioButtonSelectNoUsePoint() {
    SevenNowTheme {
        NanacoPointRadioButton(
            state = SelectNoUse,
            selectUseNanacoPointText = "nanacoカードを利用",
            selectNoUseNanacoPointText = "nanacoカード以外を利用",
            useNanacoPointText = "nanacoポイントを0pt利用",
            useNanacoPointSettingButtonText = "ポイントを利用する",
            onClickUseNanacoPoint = {},
            onClickSettingUseNanacoPoint = {}
        )
    }
}
