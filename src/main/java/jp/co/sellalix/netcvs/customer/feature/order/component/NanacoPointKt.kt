/*
 * Compose blocks for the nanaco point part of the order screen. NanacoPointArea only adds
 * horizontal padding and passes its state, texts and callbacks on to NanacoPointRadioButton.
 * NanacoPointMessageArea shows a payment-method title, then a padded column of red error lines, a
 * row with the saved-point label and value, and a divider. After layout, it reports the column's
 * root-relative y through setScrollPosition.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red

/**
 * Arguments are passed on by position. Reordering the two radio texts or the two callbacks here
 * would silently swap them in the radio button.
 */
@Composable
fun NanacoPointArea(nanacoState: NanacoPointRadioButtonState,
                    selectUseNanacoPointText: String,
                    selectNoUseNanacoPointText: String,
                    useNanacoPointText: String,
                    useNanacoPointSettingButtonText: String,
                    onClickUsePointSetting: (NanacoPointRadioButtonState) -> Unit,
                    onClickSettingUseNanacoPoint: () -> Unit,
) {

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NanacoPointRadioButton(nanacoState,
                               selectUseNanacoPointText,
                               selectNoUseNanacoPointText,
                               useNanacoPointText,
                               useNanacoPointSettingButtonText,
                               onClickUsePointSetting,
                               onClickSettingUseNanacoPoint
        )
    }
}

/**
 * Emits the title row, spacer and column as siblings with no container, so the caller's layout
 * decides how they stack.
 */
@Composable
fun NanacoPointMessageArea(paymentMethod: String,
                           errorMessageList: List<String>,
                           savePointMessage: String,
                           savePoint: String,
                           setScrollPosition: (Float) -> Unit = {},
) {
    AreaTitleRow {
        BoldText(
            paymentMethod,
            fontSize = 14.dp,
            color = Black
        )
    }
    Spacer(Modifier.height(21.dp))
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .onGloballyPositioned { coordinates ->
                setScrollPosition(coordinates.positionInRoot().y)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each error line gets its own 8dp gap below it.
        errorMessageList.forEach {
            TextByDp(it, fontSize = 11.dp, color = Red, lineHeight = 18.dp)
            Spacer(Modifier.height(8.dp))
        }
        // With errors, the last error is followed by 8+20=28dp before the point row. With none,
        // the row starts at the column top.
        if (errorMessageList.isNotEmpty()) {
            Spacer(Modifier.height(20.dp))
        }
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // No spacer between label and value, so any gap must come from the strings themselves.
            BoldText(
                savePointMessage,
                fontSize = 13.dp,
                color = Black,
                lineHeight = 20.dp
            )
            BoldText(
                savePoint,
                fontSize = 13.dp,
                color = Black,
                lineHeight = 20.dp
            )
        }
        Divider(modifier = Modifier.padding(top = 18.dp, bottom = 20.dp), color = LightGray)
    }

}

@Preview
@Composable
private fun PreviewNanacoPoint() {
    // The theme wraps no content, so this preview renders nothing.
    SevenNowTheme {
    }
}
