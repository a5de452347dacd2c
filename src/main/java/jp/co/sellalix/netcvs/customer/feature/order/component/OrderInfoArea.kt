/*
 * Renders the order summary block: a header row with the order-number title, its value and a copy
 * button, then labelled rows for order date, delivery date, an optional delivery-acceptance system
 * name and total price, and finally small attention text. OrderInfoArea reads every string from
 * OrderInfoAreaUiState and hands each labelled row to SingleLine. The copy button writes the order
 * number to the clipboard and drives the caller-owned showCopiedSnackbar flag through a coroutine
 * job that is remembered across recompositions. The preview wrapper supplies its own remembered
 * flag inside the app theme.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableOutlinedButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.letterSpacing4Price
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Compact outlined button with a green 1 dp border, a 40x20 dp minimum size and only 1 dp of
 * horizontal padding, so a short label fits tightly; the label is drawn at 10 dp.
 */
@Composable
private fun CopyButton(onClick: () -> Unit, buttonTxt: String) {
    SafeClickableOutlinedButton(
        onClick = onClick,
        modifier = Modifier.defaultMinSize(minWidth = 40.dp, minHeight = 20.dp),
        border = BorderStroke(1.dp, Green),
        contentPadding = PaddingValues(horizontal = 1.dp)
    ) {
        TextByDp(
            buttonTxt,
            fontSize = 10.dp
        )
    }
}

/**
 * ご注文情報の領域
 */
@Composable
fun OrderInfoArea(
    uiState: OrderInfoAreaUiState,
    modifier: Modifier = Modifier,
    showCopiedSnackbar: MutableState<Boolean>
) {
    val clipboardManager = LocalClipboardManager.current
    // This scope is cancelled when OrderInfoArea leaves the composition, and any pending 2500 ms
    // wait is cancelled with it.
    val coroutineScope = rememberCoroutineScope()
    // Keeps the latest snackbar job across recompositions; a plain local variable would be reset
    // on recomposition, and the next tap could not find the earlier job to cancel it.
    val copiedSnackbarJob = remember { mutableStateOf<Job?>(null) }

    Column(
        modifier = modifier
            .padding(
                start = 17.dp,
                top = 20.dp,
                end = 14.dp,
                bottom = 28.dp
            )
    ) {
        // The title takes weight 1 and the value-plus-button row takes weight 2, so the title gets
        // one third of the width and the rest gets two thirds.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            BoldText(
                text = uiState.orderNumberTitle,
                modifier = Modifier.weight(1f),
                color = Black,
                fontSize = 13.dp,
            )
            Row(
                modifier = Modifier.weight(2f),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The partition and the message sit side by side, and only the message is bold.
                Row {
                    TextByDp(
                        text = uiState.orderNumberMessage.partition,
                        color = Black,
                        fontSize = 13.dp,
                    )
                    BoldText(
                        text = uiState.orderNumberMessage.message,
                        color = Black,
                        fontSize = 13.dp
                    )
                }
                // Only the message is copied, not the partition. Without cancelling the earlier
                // job, its delay could finish during a later display and clear the flag early.
                CopyButton(
                    onClick = {
                        clipboardManager.setText(AnnotatedString(uiState.orderNumberMessage.message))
                        copiedSnackbarJob.value?.cancel()
                        copiedSnackbarJob.value = coroutineScope.launch {
                            showCopiedSnackbar.value = true
                            // The flag stays true for 2500 ms after each copy and is then cleared.
                            // Each tap launches its own coroutine and cancels the previous one.
                            delay(2500L)
                            showCopiedSnackbar.value = false
                        }
                    },
                    buttonTxt = uiState.copyButtonText
                )
            }
        }
        // A 10 dp gap separates the rows. The gap before the price row is added inside the
        // conditional block so it only appears when that optional row is shown.
        Spacer(modifier = Modifier.height(10.dp))
        SingleLine(
            leftTitle = uiState.orderDateTitle,
            rightMessage = uiState.orderDateMessage
        )
        Spacer(modifier = Modifier.height(10.dp))
        SingleLine(
            leftTitle = uiState.deliveryDateTitle,
            rightMessage = uiState.deliveryDateMessage
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The with block puts the companion-scoped check isDisplayDeliAcceptionSystemName in
        // scope. The two !! below depend on this check ruling out null for both fields.
        if (with(OrderInfoAreaUiState) { uiState.isDisplayDeliAcceptionSystemName() }) {
            SingleLine(
                leftTitle = uiState.deliAcceptionSystemNameTitle!!,
                rightMessage = uiState.deliAcceptionSystemName!!
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        // Only the price row passes a letter spacing, and it reaches only the value text, not the
        // title.
        SingleLine(leftTitle = uiState.totalPriceTitle, rightMessage = uiState.totalPriceMessage, letterSpacing4Price)
        // The gap before the attention text is wider, at 16 dp.
        Spacer(modifier = Modifier.height(16.dp))
        TextByDp(
            text = uiState.attentionMessage,
            fontSize = 10.dp,
            lineHeight = 15.dp
        )
    }
}

/**
 * プレビュー用
 */
@Composable
private fun PreviewOrderInfoArea(data: OrderInfoAreaUiState) {
    SevenNowTheme {
        // The preview has its own flag because no caller provides one here.
        val showCopiedSnackbar = remember { mutableStateOf(false) }
        OrderInfoArea(
            uiState = data,
            showCopiedSnackbar = showCopiedSnackbar
        )
    }
}

/**
 * Draws a title on the left third and a partition and message on the right two thirds, the same
 * 1:2 split as the header row.
 */
@Composable
private fun SingleLine(
    leftTitle: String,
    rightMessage: OrderInfoMessage,
    letterSpacingRate: TextUnit = TextUnit.Unspecified
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        TextByDp(
            text = leftTitle,
            modifier = Modifier.weight(1f),
            color = Black,
            fontSize = 13.dp,
        )
        // This inner row has no arrangement, so the partition and message stay next to each other
        // at the start of their area.
        Row(
            modifier = Modifier.weight(2f)
        ) {
            TextByDp(
                text = rightMessage.partition,
                color = Black,
                fontSize = 13.dp,
            )
            // letterSpacingRate is TextUnit.Unspecified unless the caller passes a value, and only
            // the price row does.
            TextByDp(
                text = rightMessage.message,
                color = Black,
                fontSize = 13.dp,
                letterSpacingDefault = letterSpacingRate
            )
        }
    }
}
