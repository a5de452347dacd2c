/*
 * Builds the confirmation and error dialogs for the G26 order flow as Compose body content placed
 * inside the shared dialog shells HorizontalDoubleButtonDialog and SingleButtonDialog. Each dialog
 * only lays out centred text and passes its back-key and button callbacks straight through to the
 * shell, so dismissing the dialog and acting on the choice are left to the caller. The code
 * payment dialog is the only one that looks its texts up in a string-resource map. The other two
 * take ready-made strings. The previews and the playground render these dialogs with animation
 * turned off.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Orange
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG26
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG26Map

/**
 * Every visible text comes from strResMap through getStrRes, so the caller's map needs entries for
 * CS_G26_017, 018, 019, 041 and 042. What shows for a missing key depends on getStrRes.
 */
@Composable
fun G26CodePaymentDialog(
    strResMap: Map<StringResource, String>,
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // The two resources are joined with a newline into one bold text block. For example, "A" and
    // "B" become "A\nB", which renders as two centred lines sharing the 24 dp line height rather
    // than as two separate texts.
    val title = sequenceOf(
        strResMap.getStrRes(StringResourceG26.CS_G26_019),
        strResMap.getStrRes(StringResourceG26.CS_G26_041),
    ).joinToString("\n")

    // CS_G26_017 labels the negative button and CS_G26_018 labels the positive one, which the
    // shell below colours Orange.
    val negativeTitle = strResMap.getStrRes(StringResourceG26.CS_G26_017)
    val positiveTitle = strResMap.getStrRes(StringResourceG26.CS_G26_018)

    val dialogMessage2 = strResMap.getStrRes(StringResourceG26.CS_G26_042)
    // The shell draws the buttons and handles the back key. The trailing lambda supplies only the
    // message area above the buttons.
    HorizontalDoubleButtonDialog(
        negativeButtonText = negativeTitle,
        positiveButtonText = positiveTitle,
        positiveButtonColor = Orange,
        onPressBackKey = onPressBackKey,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth(),
        ) {
            TextByDp(
                text = title,
                color = Black,
                fontSize = 14.dp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 24.dp,
            )
            // The fixed 24 dp gap separates the bold title block from the smaller 13 dp body
            // message.
            Spacer(modifier = Modifier.height(24.dp))
            TextByDp(
                text = dialogMessage2,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )
        }
    }
}

/**
 * This dialog uses the same two-button shell and Orange positive button, but its body holds only a
 * bold title. Every string is supplied by the caller rather than read from a resource map.
 */
@Composable
fun G26CreditCardPaymentDialog(
    title: String,
    negativeButtonText: String,
    positiveButtonText: String,
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // Same dialog settings as G26CodePaymentDialog.
    HorizontalDoubleButtonDialog(
        negativeButtonText = negativeButtonText,
        positiveButtonText = positiveButtonText,
        positiveButtonColor = Orange,
        onPressBackKey = onPressBackKey,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth(),
        ) {
            TextByDp(
                text = title,
                color = Color.Black,
                fontSize = 14.dp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 24.dp,
            )
        }
    }
}

/**
 * Each of the three messages is its own text block, stacked with no spacing between them, so the
 * caller decides where the message breaks. The preview, for example, splits one sentence across
 * dialogMessage2 and dialogMessage3.
 */
@Composable
fun G26MemberInfoErrorDialog(
    dialogMessage1: String,
    dialogMessage2: String,
    dialogMessage3: String,
    buttonText: String,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // The back key and the single button have separate callbacks, so pressing back runs the
    // button's action only if the caller passes the same lambda for both.
    SingleButtonDialog(
        buttonText = buttonText,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth(),
        ) {
            TextByDp(
                text = dialogMessage1,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )
            TextByDp(
                text = dialogMessage2,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )
            TextByDp(
                text = dialogMessage3,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )
        }
    }
}

/**
 * Each key maps to its own name, so the rendered preview shows which resource fills each slot of
 * the title, message and buttons.
 */
@Preview
@Composable
private fun PreviewG26CodePaymentDialog() {
    SevenNowTheme {
        G26CodePaymentDialog(
            strResMap = mapOf(
                StringResourceG26.CS_G26_019 to "CS_G26_019",
                StringResourceG26.CS_G26_041 to "CS_G26_041",
                StringResourceG26.CS_G26_042 to "CS_G26_042",
                StringResourceG26.CS_G26_017 to "CS_G26_017",
                StringResourceG26.CS_G26_018 to "CS_G26_018",
            ),
            onPressBackKey = {},
            onClickNegative = {},
            onClickPositive = {},
            shouldPlayAnimation = false,
        )
    }
}

/**
 * The preview passes literal sample strings straight in, since this dialog takes no resource map.
 */
@Preview
@Composable
private fun PreviewG26CreditCardPaymentDialog() {
    SevenNowTheme {
        G26CreditCardPaymentDialog(
            title = "ご登録されているカードでお支払を行います。",
            negativeButtonText = "機能4",
            positiveButtonText = "機能3",
            onPressBackKey = {},
            onClickNegative = {},
            onClickPositive = {},
            shouldPlayAnimation = false,
        )
    }
}

/**
 * The sample texts show a message spread over the three separate lines.
 */
@Preview
@Composable
private fun PreviewG26MemberInfoErrorDialog() {
    SevenNowTheme {
        G26MemberInfoErrorDialog(
            dialogMessage1 = "加盟店会員情報の取得に失敗しました。",
            dialogMessage2 = "ログインアカウントに対し、連携して",
            dialogMessage3 = "いる加盟店の会員情報が存在しません。",
            buttonText = "加盟店情報を登録する",
            onPressBackKey = {},
            onClick = {},
            shouldPlayAnimation = false,
        )
    }
}

/**
 * Preview playground: the code payment confirmation with the G26 preview texts, animation off.
 */
@Composable
internal fun G26OrderConfirmationModalPlayground() {
    SevenNowTheme {
        // This call uses the shared previewStringResourceG26Map instead of the placeholder map
        // above, so it renders whatever texts that map defines.
        G26CodePaymentDialog(
            strResMap = previewStringResourceG26Map,
            onPressBackKey = {},
            onClickNegative = {},
            onClickPositive = {},
            shouldPlayAnimation = false,
        )
    }
}
