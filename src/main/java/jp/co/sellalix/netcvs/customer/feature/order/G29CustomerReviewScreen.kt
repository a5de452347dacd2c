/*
 * Shows the customer review form for one delivery order and, on top of it, a confirmation dialog
 * whenever the holder's showDialog value is non-null. The route gets all data and handlers from a
 * G29CustomerReviewScreenState built from the order id. The send button calls onClickSendButton.
 * The dialog's positive button calls showGeneralMessageScreen with the same order id, while its
 * back key and negative button call closeDialog. The form reads only G29CustomerReviewUiState, and
 * both system back and the bottom bar close button go to navigateToClose.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.layout.imePadding

import androidx.compose.foundation.layout.navigationBarsPadding

import androidx.compose.foundation.layout.fillMaxSize

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import androidx.activity.compose.BackHandler


import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpace
import jp.co.sellalix.netcvs.customer.core.ui.GreenButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.order.component.G29CustomerReviewQuestionArea
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G29CustomerReviewConfirmDialog
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarSpacer
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState

@Composable
fun G29CustomerReviewRoute(
    bottomAppBarState: BottomAppBarState,
    navigateToClose: () -> Unit,
    navigateToG71: (G71GeneralMessagePattern) -> Unit,
    deliveryOrderId: String,
    commonNavigator: CommonNavigator,
) {
    // Single source of screen state and event handlers; deliveryOrderId is given here and again to
    // showGeneralMessageScreen when the dialog confirms sending.
    val state: G29CustomerReviewScreenState = rememberG29CustomerReviewScreenState(deliveryOrderId = deliveryOrderId, navigateToG71 = navigateToG71, commonNavigator = commonNavigator)

    //ダイアログ表示
    state.showDialog.value?.let { event ->
        ShowDialog(
            uiState = state.uiState,
            uiEvent = event,
            onDismiss = state::closeDialog,
            sendAction = { state.showGeneralMessageScreen(deliveryOrderId) }
        )
    }

    // The screen takes the scroll state as a parameter, so the route supplies it here and the
    // preview creates its own.
    val scrollState = rememberScrollState()

    G29CustomerReviewScreen(
        state = state.uiState,
        scrollState = scrollState,
        onClickSendResultButton = state::onClickSendButton,
        g29QuestionAction = state.g29QuestionAction,
    )

    // System back does not step through the form; it goes straight to navigateToClose, the same
    // target as the bottom bar close button.
    BackHandler {
        navigateToClose()
    }
    //クローズボタンの設定
    bottomAppBarState.SetUpCloseButton(
        navigateToTop = navigateToClose,
    )
}

@Composable
private fun G29CustomerReviewScreen(
    state: G29CustomerReviewUiState,
    scrollState: ScrollState,
    onClickSendResultButton: () -> Unit,
    g29QuestionAction: G29QuestionAction,
) {
    // Keyboard and navigation bar insets pad the Scaffold, keeping the scrolling content above
    // them.
    Scaffold(
        modifier = Modifier.imePadding().navigationBarsPadding(),
        topBar = {}
    ) { innerPadding ->
        Surface(
            modifier = Modifier.padding(innerPadding)
        ) {
            Column(
                modifier = Modifier.verticalScroll(scrollState).fillMaxSize().imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Arguments are passed by position: first stock-check time, then main message
                // (001), sub-message prefix (002) and suffix (009).
                GuideReviewArea(
                    state.stockCheckFirstTime,
                    state.getStrRes(StringResourceG29.CS_G29_001),
                    state.getStrRes(StringResourceG29.CS_G29_002),
                    state.getStrRes(StringResourceG29.CS_G29_009))

                Divider(thickness = 6.dp, color = AreaLightGray)

                // Each reviewInfoList entry gets its own question area, passed its list index
                // together with the whole uiState and the shared g29QuestionAction.
                state.reviewInfoList.forEachIndexed { index, item ->
                    G29CustomerReviewQuestionArea(
                        state = state,
                        reviewQuestionInfo = item ,
                        index = index,
                        g29QuestionAction = g29QuestionAction
                    )

                }

                // The error line appears only while isShowError is true, between the last question
                // and the send button.
                if (state.isShowError) {
                    ValidateErrorArea( state.getStrRes(StringResourceG29.CS_G29_008))
                }
                // The send button is enabled only while requiredCheck is true; when it is false,
                // taps never reach onClickSendButton.
                ButtonArea(
                    text = state.getStrRes(StringResourceG29.CS_G29_004),
                    onClickSendResultButton = onClickSendResultButton,
                    isLifeState = state.requiredCheck,
                )
                // Trailing spacers add empty room at the end of the scrolling column.
                CloseButtonSpace()
                BottomAppBarSpacer()
            }
        }
    }
}

@Composable
fun GuideReviewArea(stockCheckFirstTime: LocalDateTime?,  mainGuideMessage: String, subGuideMessagePrefix: String, subGuideMessageSuffix: String, ) {
    Column(
        modifier = Modifier.padding(start = 17.dp, top = 30.dp, end = 18.dp, bottom = 17.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Locale.JAPAN makes E a Japanese weekday abbreviation, so Wednesday, March 5 at 14:07
        // prints as "3月5日(水) 14:07".
        val formatter = DateTimeFormatter.ofPattern("M月d日(E) H:mm", Locale.JAPAN)
        // A null stockCheckFirstTime formats to an empty string, so only the main message is
        // shown.
        val text = "${stockCheckFirstTime?.format(formatter).orEmpty()}${mainGuideMessage}"
        TextByDp(
            text = text,
            fontSize = 13.dp,
            letterSpacing = 0.65.dp,
            lineHeight = 20.dp,
        )
        // Prefix and suffix share one Row, prefix first, 20dp below the main message.
        Row(
            modifier = Modifier.padding(top = 20.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            TextByDp(
                text = subGuideMessagePrefix,
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                lineHeight = 20.dp
            )
            TextByDp(
                text = subGuideMessageSuffix,
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                lineHeight = 20.dp
            )
        }
    }
}

@Composable
fun ButtonArea(
    text: String,
    onClickSendResultButton: () -> Unit,
    isLifeState: Boolean
) {
    // Full width with 24dp padding on every side; enabled comes straight from the caller's flag.
    GreenButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        onClick = onClickSendResultButton,
        text = text,
        enabled = isLifeState
    )
}

@Composable
fun ValidateErrorArea(text: String) {
    // Red, centered, full-width text with 24dp horizontal and 16dp vertical padding.
    TextByDp(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        text = text,
        color = Color.Red,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun ShowDialog(
    uiState: G29CustomerReviewUiState,
    uiEvent: G29CustomerReviewEvent.Dialog,
    onDismiss: () -> Unit,
    sendAction: () -> Unit
) {
    // Only the Confirm event is listed. Its three texts come from string resources 005–007, and
    // the back key and negative button share onDismiss.
    when (uiEvent) {
        G29CustomerReviewEvent.Confirm -> G29CustomerReviewConfirmDialog(
            dialogMessage = uiState.getStrRes(StringResourceG29.CS_G29_005),
            negativeButtonText = uiState.getStrRes(StringResourceG29.CS_G29_006),
            positiveButtonText = uiState.getStrRes(StringResourceG29.CS_G29_007),
            onPressBackKey = onDismiss,
            onClickNegative = onDismiss,
            onClickPositive = sendAction
        )
    }
}

/**
 * Renders the form from a uiState that sets only strResMap, with preview question actions and a
 * no-op send handler.
 */
@Preview(widthDp = 360, heightDp = 640, showSystemUi = true, device = "id:4in")
@Composable
private fun PreviewG29CustomerReviewScreen() {
    G29CustomerReviewScreen(
        state = G29CustomerReviewUiState(strResMap = previewStringResourceG29Map),
        scrollState = rememberScrollState(),
        onClickSendResultButton = {},
        g29QuestionAction = previewG29QuestionAction,
    )
}

@Preview(widthDp = 360, heightDp = 640, showSystemUi = true, device = "id:4in")
@Composable
fun PreviewGuideReviewArea() {
    // Uses the current time, so the date shown in the preview changes on each render.
    GuideReviewArea(
        stockCheckFirstTime = LocalDateTime.now(),
        mainGuideMessage = "のご注文について感想を聞かせください。尚、こちらに記載されたコメントに対するご返答はいたしかねます。",
        subGuideMessagePrefix = "※",
        subGuideMessageSuffix = "ご記入いただいたご意見は個人情報などを除いた上で、お客様の声としてＥＸＡＭＰＬＥサイト上でご紹介させていただく場合がございます。予めご了承下さい。",
    )
}
