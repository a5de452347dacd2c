package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.White
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * Shows the skip-login message, a checkbox and one confirm button. The confirm callback receives
 * the checkbox state at the moment of the press.
 */
@Composable
internal fun G88DialogContent(
    strResMap: Map<StringResource, String>,
    onPressBackKey: () -> Unit,
    onClick: (isChecked: Boolean) -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    val message = strResMap.getStrRes(StringResourceG88.CS_G88_001)
    val checkBoxMsg = strResMap.getStrRes(StringResourceG88.CS_G88_002)
    val buttonTxt = strResMap.getStrRes(StringResourceG88.CS_G88_003)

    // The box starts checked. Its state lives only while this content stays composed, so each new
    // showing starts checked again.
    var checked by remember { mutableStateOf(true) }
    SingleButtonDialog(
        buttonText = buttonTxt,
        shouldPlayAnimation = shouldPlayAnimation,
        onPressBackKey = onPressBackKey,
        onClick = { onClick(checked) },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TextByDp(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 24.dp),
                    text = message,
                    fontSize = 13.dp,
                    color = Black,
                    textAlign = TextAlign.Center,
                )
                // The whole row toggles the box, so tapping the label text flips it as well as
                // tapping the box itself.
                Row(
                    modifier = Modifier
                        .noRippleSafeClickable(onClick = {
                            checked = !checked
                        }),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Checkbox(
                        modifier = Modifier
                            .border(1.dp, Green, RectangleShape)
                            .size(20.dp),
                        checked = checked,
                        onCheckedChange = {
                            checked = it
                    },
                        colors = CheckboxDefaults.colors(
                            checkedColor = White,
                            uncheckedColor = White,
                            checkmarkColor = Green,
                        )
                    )
                    Spacer(Modifier.width(8.dp))
                    TextByDp(
                        text = checkBoxMsg,
                        fontSize = 13.dp,
                        color = Black,
                    )
                }
            }
        }
    )
}

/**
 * Back dismisses through onDismiss directly. Only the confirm button goes through the state
 * holder's onClickSkipLogin.
 */
@Composable
fun G88LoginSkipDialog(
    onDismiss: () -> Unit,
    commonNavigator: CommonNavigator
) {
    val vm = rememberG88LoginSkipDialogState(onDismiss, commonNavigator)
    // Null, or any dialog event other than G88Dialog, renders nothing, so the dialog shows only
    // while that event is current.
    val dialogEvent = vm.showDialog.value
    when (dialogEvent) {
        is G88UiEvent.G88Dialog -> G88DialogContent(
            strResMap = dialogEvent.strResMap,
            onPressBackKey = onDismiss,
            onClick = (vm::onClickSkipLogin),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    SevenNowTheme {
        // Animation is off so the preview renders the dialog in its final, static state.
        G88DialogContent(
            strResMap = emptyMap(),
            onPressBackKey = {},
            onClick = {},
            shouldPlayAnimation = false
        )
    }
}
