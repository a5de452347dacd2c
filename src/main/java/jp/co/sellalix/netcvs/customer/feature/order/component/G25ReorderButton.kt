/*
 * Renders a right-aligned, fixed-size button whose look, label and click handling depend on which
 * GoodsSectionState subtype the caller passes. Only the Reorder state forwards the caller's
 * onClick. The waiting and discontinued states draw a grey filled button with an empty click
 * handler. A null or any other state draws no button at all. The three previews pass the same
 * labels with one state each, so each look can be checked on its own.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.GoodsSectionState
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableButton
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableOutlinedButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green

/**
 * Preview of the WaitingArrive branch, wrapped in a white column so the light-grey button shows
 * against a plain background.
 */
@Preview
@Composable
private fun PreviewWaitingButton() {
    Column(
        modifier = Modifier
            .background(Color.White, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ReorderButton(
            onClick = {},
            reorderButtonText = "再注文",
            modifier = Modifier,
            state = GoodsSectionState.WaitingArrive,
            waitingArriveText = "入荷待ち",
            discontinuedText = "販売終了"
        )
    }
}

/**
 * Preview of the Reorder branch. The empty onClick means a tap in an interactive preview does
 * nothing.
 */
@Preview
@Composable
private fun PreviewReorderButton() {
    Column(
        modifier = Modifier
            .background(Color.White, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ReorderButton(
            onClick = {},
            reorderButtonText = "再注文",
            modifier = Modifier,
            state = GoodsSectionState.Reorder,
            waitingArriveText = "入荷待ち",
            discontinuedText = "販売終了"
        )
    }
}


/**
 * Preview of the Discontinued branch, which draws like the waiting preview but with the
 * discontinued label.
 */
@Preview
@Composable
private fun PreviewDiscontinuedButton() {
    Column(
        modifier = Modifier
            .background(Color.White, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ReorderButton(
            onClick = {},
            reorderButtonText = "再注文",
            modifier = Modifier,
            state = GoodsSectionState.Discontinued,
            waitingArriveText = "入荷待ち",
            discontinuedText = "販売終了"
        )
    }
}

/**
 * The caller supplies all three labels even though each state shows only one, so the text comes
 * from outside this component. modifier has no default and is applied to the outer column, not to
 * the button.
 */
@Composable
fun ReorderButton(
    onClick: () -> Unit,
    reorderButtonText: String,
    modifier: Modifier,
    state: GoodsSectionState?,
    waitingArriveText: String,
    discontinuedText: String
) {

    // fillMaxWidth together with Alignment.End pushes the 120x30 dp button to the right edge of
    // the width the parent gives. When no branch matches, the column is still emitted but holds no
    // children.
    Column(
        modifier = modifier
            .fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // The branches test the nullable state with `is`, so null fails every check and needs no
        // separate null test.
        if (state is GoodsSectionState.Reorder) {
            // Green border and text on a white background set apart the only state that forwards
            // onClick. The 1 dp horizontal padding leaves almost the full 120 dp width for the
            // label.
            SafeClickableOutlinedButton(
                onClick = onClick,
                modifier = Modifier
                    .size(120.dp, 30.dp),
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(1.dp, Green),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = Green,
                ),
                contentPadding = PaddingValues(horizontal = 1.dp)
            ) {
                TextByDp(
                    reorderButtonText,
                    color = Green,
                    fontSize = 12.dp
                )
            }
        } else if (state is GoodsSectionState.WaitingArrive) {
            // Same size, shape and padding as the reorder button, but filled light grey with grey
            // text. Its empty onClick means a tap runs no action from this component.
            SafeClickableButton(
                onClick = {},
                modifier = Modifier
                    .size(120.dp, 30.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.LightGray,
                ),
                contentPadding = PaddingValues(horizontal = 1.dp)
            ) {
                TextByDp(
                    waitingArriveText,
                    color = Color.Gray,
                    fontSize = 12.dp
                )
            }
        } else if (state is GoodsSectionState.Discontinued) {
            // Identical to the waiting branch except for the label, so the two unavailable states
            // differ only in their text.
            SafeClickableButton(
                onClick = {},
                modifier = Modifier
                    .size(120.dp, 30.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.LightGray,
                ),
                contentPadding = PaddingValues(horizontal = 1.dp)
            ) {
                TextByDp(
                    discontinuedText,
                    color = Color.Gray,
                    fontSize = 12.dp
                )
            }
        }
    }
}
