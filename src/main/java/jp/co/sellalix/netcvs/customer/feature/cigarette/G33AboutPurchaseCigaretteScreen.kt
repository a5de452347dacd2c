/*
 * Builds the Compose screen for the step-by-step purchase application flow, and shows the dialog
 * the screen asks for. The route gets one holder from rememberG33ScreenState. It serves as the UI
 * state source through getG33AboutPurchaseCigaretteUiState, as the action handler and as the owner
 * of the scroll position. Tapped cards, buttons, links and dialog choices all call back into that
 * holder, and the screen redraws from the state it returns. What is drawn depends mainly on
 * confirmStepState, which chooses the home button, the cards, the top button area and the footer.
 * A non-null showDialog value chooses which dialog appears.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpace
import jp.co.sellalix.netcvs.customer.core.ui.GreenButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightTealGreen
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.cigarette.component.ExpandableCard
import jp.co.sellalix.netcvs.customer.feature.cigarette.component.ExpandableContentStep1
import jp.co.sellalix.netcvs.customer.feature.cigarette.component.ExpandableContentStep2
import jp.co.sellalix.netcvs.customer.feature.cigarette.component.ExpandableContentStep3
import jp.co.sellalix.netcvs.customer.feature.cigarette.component.G33CurrentStep
import jp.co.sellalix.netcvs.customer.feature.cigarette.component.G33OrderCautionArea
import jp.co.sellalix.netcvs.customer.feature.cigarette.component.ProostButtonArea
import jp.co.sellalix.netcvs.customer.feature.cigarette.dialog.G33ChangeDeliveryAddressConfirmDialog
import jp.co.sellalix.netcvs.customer.feature.cigarette.dialog.G33ChangeStoreConfirmDialog
import jp.co.sellalix.netcvs.customer.feature.cigarette.dialog.G33CigaretteAddressStopDialog
import jp.co.sellalix.netcvs.customer.feature.cigarette.dialog.G33CigaretteDeleteNoticeDialog
import jp.co.sellalix.netcvs.customer.feature.cigarette.dialog.G33CigaretteDeliveryNoStoreDialog
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White

/**
 * Entry composable that wires the holder to the screen, to the dialog dispatcher, to the system
 * back key and to the shared bottom bar's close button.
 */
@Composable
fun G33AboutPurchaseCigaretteRoute(
    bottomAppBarState: BottomAppBarState,
    navigation: G33Navigation
) {
    // The same holder is passed as action to both the screen and the dialogs, so every user event
    // goes back to the object that produces the next UI state.
    val state = rememberG33ScreenState(navigation)

    // When showDialog holds null, no dialog is composed; any other value is handed to ShowDialog,
    // which maps it to one concrete dialog.
    state.showDialog.value?.let { dialog ->
        ShowDialog(
            dialog = dialog,
            state = state.getG33AboutPurchaseCigaretteUiState(),
            action = state
        )
    }

    // scrollState comes from the holder and is not created here, so the scroll position belongs to
    // whoever owns the holder.
    G33AboutPurchaseCigaretteScreen(
        state = state.getG33AboutPurchaseCigaretteUiState(),
        action = state,
        scrollState = state.scrollState
    )
    // The system back key and the bottom bar close button both call closeButtonAction, so both
    // ways of leaving the screen take the same path.
    BackHandler(
        onBack = { state.closeButtonAction() }
    )
    // Registers the close behaviour with the shared bottom app bar state passed in from outside
    // this screen.
    bottomAppBarState.SetUpCloseButton(
        navigateToTop = { state.closeButtonAction() }
    )
}

/**
 * お申し込みの流れ画面
 *
 * @param state [G33AboutPurchaseCigaretteUiState]
 * @param action [G33AboutPurchaseCigaretteScreenAction]
 */
@Composable
private fun G33AboutPurchaseCigaretteScreen(
    state: G33AboutPurchaseCigaretteUiState,
    action: G33AboutPurchaseCigaretteScreenAction,
    scrollState: ScrollState,
) {
    // navigationBarsPadding on the Scaffold keeps the whole layout clear of the system navigation
    // bar; the top bar title comes from the string map in the UI state.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
            TopAppBarType7White(
                title = state.getStrRes(StringResourceG33.CS_G33_001),
            )
        },
        bottomBar = {
            if (setOf(
                    ConfirmStepState.Step3Confirmed,
                    ConfirmStepState.StepXtoHome
                ).contains(state.confirmStepState)
            ) {
                // The bottom bar has content only when confirmStepState is Step3Confirmed or
                // StepXtoHome; in other states the slot is empty and takes no height. Modifier
                // order matters here: padding(12) comes before height(45), so the button face is
                // 45dp and the slot is 45 + 12 + 12 = 69dp plus the navigation bar inset.
                GreenButton(
                    onClick = action::onClickToHome,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                        .navigationBarsPadding()
                        .height(45.dp),
                    text = state.getStrRes(StringResourceG33.CS_G33_042),
                    enabled = true
                )
            }
        }
    ) { innerPadding ->
        // コンテンツ本体
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(innerPadding),
            horizontalAlignment = Alignment.Start
        ) {
            // The explanation and caution area is always composed, even in StepXtoHome, where it
            // is the only content above the close-button spacer.
            ExplanationCautionMessageArea(
                state = state
            )
            // In StepXtoHome the step banner, the link, the three cards, the order caution and the
            // footer are all left out; only the messages and the bottom home button remain.
            if (state.confirmStepState != ConfirmStepState.StepXtoHome) {
                CurrentStepArea(
                    state = state
                )

                // The link's click goes straight to the action; the link area keeps no state of
                // its own.
                AttentionPurchaseLinkArea(
                    state = state,
                    onClickAttentionPurchaseLink = action::onClickAttentionPurchaseLink
                )

                // Only in Step3UnConfirmed is the linking button area placed above the cards. Its
                // enabled flag is the inverse of isStep3Processing, so a tap while a step 3
                // request is running does nothing.
                if (state.confirmStepState == ConfirmStepState.Step3UnConfirmed) {
                    ProostButtonArea(
                        showProostLogo = true,
                        buttonText = state.getStrRes(StringResourceG33.CS_G33_033),
                        descriptionText = state.getStrRes(StringResourceG33.CS_G33_071),
                        proostLinkText = state.getStrRes(StringResourceG33.CS_G33_072),
                        isButtonEnabled = !state.isStep3Processing,
                        buttonOnClick = action::onClickProostConfirm,
                        proostLinkOnClick = action::onClickToProostLink
                    )
                    // This 24dp gap is composed only together with the button area, so other
                    // states get no extra space here.
                    Spacer(modifier = Modifier.height(24.dp))
                }

                // Fixed 50dp gray header bar above the step cards; its text is offset 17dp from
                // the start and 16dp from the top inside that height.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(AreaLightGray)
                ) {
                    BoldText(
                        text = state.getStrRes(StringResourceG33.CS_G33_009),
                        modifier = Modifier
                            .padding(start = 17.dp, top = 16.dp),
                        fontSize = 14.dp,
                        lineHeight = 18.dp
                    )
                }

                // メイン部分 - ステップ１
                FirstStepConfirmCardArea(
                    state = state,
                    action = action
                )

                // メイン部分 - ステップ２
                SecondStepConfirmCardArea(
                    state = state,
                    action = action
                )

                // メイン部分 - ステップ３
                ThirdStepConfirmCardArea(
                    state = state,
                    action = action
                )

                // ご注文の際の注意
                G33OrderCautionArea(
                    cautionWording1Title = state.cautionWording1Title,
                    cautionWording1Detail = state.cautionWording1Detail,
                    cautionWording2Title = state.cautionWording2Title,
                    cautionWording2Detail = state.cautionWording2Detail,
                    strResMap = state.strResMap,
                    action = action
                )

                // Separates the order caution area from the footer buttons.
                Spacer(modifier = Modifier.height(38.dp))

                // 画面下部のボタンエリア
                FooterButtonArea(
                    state = state,
                    confirmStepState = state.confirmStepState,
                    strResMap = state.strResMap,
                    action = action
                )
            }

            // 閉じるボタンの領域確保のため130dpのスペースを入れる
            CloseButtonSpace(height = 130.dp)
        }
    }
}

/**
 * 状態説明・注意文言領域
 *
 * @param state [G33AboutPurchaseCigaretteUiState]
 */
@Composable
private fun ExplanationCautionMessageArea(
    state: G33AboutPurchaseCigaretteUiState
) {
    // Each message is drawn only when it is neither null nor blank, so a string of spaces counts
    // as absent. If both are absent the column has no children and no height.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // 状態説明文の出力
        if (!state.stepMessage.isNullOrBlank()) {
            // Step message in black, with the same 17dp side margins as the rest of the screen.
            TextByDp(
                text = state.stepMessage,
                modifier = Modifier
                    .padding(start = 17.dp, top = 20.dp, end = 17.dp),
                color = Black,
                fontSize = 13.dp,
                lineHeight = 22.dp
            )
        }

        // 注意文の出力
        if (!state.errorMessage.isNullOrBlank()) {
            // The caution text is drawn in red below the step message; both can appear at the same
            // time, and the step message always comes first.
            TextByDp(
                text = state.errorMessage,
                modifier = Modifier
                    .padding(start = 17.dp, top = 20.dp, end = 17.dp),
                color = Color.Red,
                fontSize = 13.dp,
                lineHeight = 22.dp
            )
        }
    }
}

/**
 * (ステップ1)確認用カードの出力
 *
 * @param state [G33AboutPurchaseCigaretteUiState]
 * @param action [G33AboutPurchaseCigaretteScreenAction]
 */
@Composable
private fun FirstStepConfirmCardArea(
    state: G33AboutPurchaseCigaretteUiState,
    action: G33AboutPurchaseCigaretteScreenAction
) {
    // The card does not toggle itself: the arrow tap only calls the action, and expanded comes
    // back from state. The same isStep1ConfirmCardExpanded flag drives both the card and the
    // content's visible parameter, so the two cannot disagree.
    ExpandableCard(
        cardTitle = state.getStrRes(StringResourceG33.CS_G33_010),
        cardName = state.getStrRes(StringResourceG33.CS_G33_011),
        cardIconId = R.drawable.g33_ic_cigarette_step1,
        onCardArrowClick = { // アコーディオンアイコンタップ時
            action.onStep1CardArrowClick()
        },
        expanded = state.isStep1ConfirmCardExpanded, // 拡大状況
        expandableContent = {
            ExpandableContentStep1(
                // ステップ1のボタン制御
                isStep1Processing = state.isStep1Processing,
                confirmStepState = state.confirmStepState,
                strResMap = state.strResMap,
                action = action,
                visible = state.isStep1ConfirmCardExpanded
            )
        }
    )
}

/**
 * (ステップ2)配達先を選ぶ確認用カードの出力
 *
 * @param state [G33AboutPurchaseCigaretteUiState]
 * @param action [G33AboutPurchaseCigaretteScreenAction]
 */
@Composable
private fun SecondStepConfirmCardArea(
    state: G33AboutPurchaseCigaretteUiState,
    action: G33AboutPurchaseCigaretteScreenAction
) {
    // Unlike steps 1 and 3, the step 2 content gets no processing flag, so nothing in it is
    // disabled during a request.
    ExpandableCard(
        cardTitle = state.getStrRes(StringResourceG33.CS_G33_024),
        cardName = state.getStrRes(StringResourceG33.CS_G33_025),
        cardIconId = R.drawable.g33_ic_cigarette_step2_green,
        onCardArrowClick = { // アコーディオンアイコンタップ時
            action.onStep2CardArrowClick()
        },
        expanded = state.isStep2ConfirmCardExpanded, // 拡大状況
        expandableContent = {
            ExpandableContentStep2(
                confirmStepState = state.confirmStepState,
                strResMap = state.strResMap,
                action = action,
                visible = state.isStep2ConfirmCardExpanded
            )
        }
    )
}

/**
 * (ステップ3)ネットプロストのユーザ連携を行う確認用カードの出力
 *
 * @param state [G33AboutPurchaseCigaretteUiState]
 * @param action [G33AboutPurchaseCigaretteScreenAction]
 */
@Composable
private fun ThirdStepConfirmCardArea(
    state: G33AboutPurchaseCigaretteUiState,
    action: G33AboutPurchaseCigaretteScreenAction
) {
    // isStep3Processing also disables the top button area shown in Step3UnConfirmed, so both step
    // 3 entry points are disabled together while a request runs.
    ExpandableCard(
        cardTitle = state.getStrRes(StringResourceG33.CS_G33_030),
        cardName = state.getStrRes(StringResourceG33.CS_G33_031),
        cardIconId = R.drawable.g33_ic_cigarette_step3_green,
        onCardArrowClick = { // アコーディオンアイコンタップ時
            action.onStep3CardArrowClick()
        },
        expanded = state.isStep3ConfirmCardExpanded, // 拡大状況
        expandableContent = {
            ExpandableContentStep3(
                // ステップ3のボタン制御
                isStep3Processing = state.isStep3Processing,
                confirmStepState = state.confirmStepState,
                strResMap = state.strResMap,
                action = action,
                visible = state.isStep3ConfirmCardExpanded
            )
        }
    )
}

/**
 * 現在のステップ出力エリア
 *
 * @param state [G33AboutPurchaseCigaretteUiState]
 */
@Composable
private fun CurrentStepArea(
    state: G33AboutPurchaseCigaretteUiState
) {
    // padding comes before background, so the 20dp top gap stays uncoloured and the teal fill
    // starts below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
            .background(LightTealGreen),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole UI state is passed down, so the step indicator picks out whatever fields it
        // needs.
        G33CurrentStep(
            state = state
        )
    }
}

/**
 * 購入に関する注意 リンク領域
 *
 * @param state [G33AboutPurchaseCigaretteUiState]
 * @param onClickAttentionPurchaseLink リンク押下時
 */
@Composable
private fun AttentionPurchaseLinkArea(
    state: G33AboutPurchaseCigaretteUiState,
    onClickAttentionPurchaseLink: () -> Unit,
) {
    // The icon and the text are centred as a pair in the row and top-aligned, so wrapped text
    // grows downward next to the icon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is loaded from the core UI module's resources, not this feature's. A null
        // contentDescription marks it as decorative for accessibility services.
        Image(
            painter = painterResource(jp.co.sellalix.netcvs.customer.core.ui.R.drawable.common_ic_attention_green),
            contentDescription = null,
            modifier = Modifier
                .width(20.dp)
                .height(18.dp)
        )

        // Only the text carries the click modifier, so tapping the icon does nothing. The
        // underline and green colour come from the style argument.
        TextByDp(
            text = state.getStrRes(StringResourceG33.CS_G33_008),
            modifier = Modifier
                .padding(start = 9.dp)
                .noRippleSafeClickable {
                    // Forwards the tap to the caller, which here is the holder's
                    // onClickAttentionPurchaseLink.
                    onClickAttentionPurchaseLink()
                },
            fontSize = 12.dp,
            lineHeight = 24.dp,
            style = TextStyle(
                color = Green,
                textDecoration = TextDecoration.Underline
            )
        )
    }
}

/**
 * フッターのボタンエリア
 *
 * @param state 表示する状態 [G33AboutPurchaseCigaretteUiState]
 * @param confirmStepState 確認ステップ状態 [ConfirmStepState]
 * @param action [G33AboutPurchaseCigaretteScreenAction]
 */
@Composable
private fun FooterButtonArea(
    state: G33AboutPurchaseCigaretteUiState,
    confirmStepState: ConfirmStepState,
    strResMap: Map<StringResource, String>,
    action: G33AboutPurchaseCigaretteScreenAction
) {
    // Only three states draw a footer. Every other state, including Step3UnConfirmed (whose button
    // sits near the top) and Step3Confirmed (whose button sits in the bottom bar), draws nothing
    // here.
    when (confirmStepState) {
        // The unregistered case shows the logo and a live button that is disabled only while
        // isStep1Processing is true. It shares its description and link texts with the
        // under-review case below.
        ConfirmStepState.Step1UnRegistered -> {
            // ステップ1 未登録時の登録ボタン表示
            ProostButtonArea(
                showProostLogo = true,
                buttonText = strResMap.getStrRes(StringResourceG33.CS_G33_020),
                descriptionText = strResMap.getStrRes(StringResourceG33.CS_G33_040),
                proostLinkText = strResMap.getStrRes(StringResourceG33.CS_G33_041),
                isButtonEnabled = !state.isStep1Processing,
                buttonOnClick = action::onClickProostRegister,
                proostLinkOnClick = action::onClickToProostLink,
            )
        }

        // While step 1 is under review the registration link is shown but inert: isButtonEnabled is
        // false and buttonOnClick does nothing. The proost link still opens its target, and
        // showProostLogo is false here, unlike the unregistered case.
        ConfirmStepState.Step1UnderReview,
        -> {
            // ステップ1 [審査確認中]テキストボタン 表示
            ProostButtonArea(
                showProostLogo = false,
                buttonText = strResMap.getStrRes(StringResourceG33.CS_G33_021),
                descriptionText = strResMap.getStrRes(StringResourceG33.CS_G33_040),
                proostLinkText = strResMap.getStrRes(StringResourceG33.CS_G33_041),
                isButtonEnabled = false,
                buttonOnClick = { },
                proostLinkOnClick = action::onClickToProostLink,
            )
        }

        // Here height(45) comes before the horizontal padding, so the button stays 45dp tall and
        // the 12dp margins come out of its width. This differs from the home button, whose 12dp
        // padding adds to its height.
        ConfirmStepState.Step2AddressNotSet,
        -> {
            // ステップ2 「配達先を登録する」ボタン
            GreenButton(
                onClick = action::onClickAddressRegister,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .padding(horizontal = 12.dp),
                text = strResMap.getStrRes(StringResourceG33.CS_G33_027)
            )
        }

        else -> {
        }
    }
}

/**
 * ダイアログの表示
 *
 * @param dialog 表示するダイアログのパターン。 [G33ScreenEvent.Dialog]
 * @param state 表示するダイアログに適用するデータ [G33AboutPurchaseCigaretteUiState]
 * @param action [G33AboutPurchaseCigaretteScreenAction]
 */
@Composable
private fun ShowDialog(
    dialog: G33ScreenEvent.Dialog,
    state: G33AboutPurchaseCigaretteUiState,
    action: G33AboutPurchaseCigaretteScreenAction
) {
    // Every dialog maps its back key to onDismiss. Only the two confirmation dialogs add choices
    // beyond dismissing.
    when (dialog) {
        is G33ScreenEvent.G33CigaretteDeliveryNoStoreDialog -> {
            // This dialog gets only the string map; the delete-notice and address-stop dialogs get
            // the full UI state.
            G33CigaretteDeliveryNoStoreDialog(
                strResMap = state.strResMap,
                onPressBackKey = action::onDismiss,
                onClick = action::onDismiss
            )
        }

        is G33ScreenEvent.G33ChangeStoreConfirmDialog -> {
            // Store-change confirmation. The negative choice calls doNoSaveDeliveryAddress and the
            // positive choice calls doYesSaveDeliveryAddress. The back key only dismisses, without
            // making either choice.
            G33ChangeStoreConfirmDialog(
                dialogMessage1 = state.getStrRes(StringResourceG33.CS_G33_052),
                dialogMessage2 = state.getStrRes(StringResourceG33.CS_G33_053),
                dialogMessage3 = state.getStrRes(StringResourceG33.CS_G33_054),
                negativeButtonText = state.getStrRes(StringResourceG33.CS_G33_055),
                positiveButtonText = state.getStrRes(StringResourceG33.CS_G33_056),
                onPressBackKey = action::onDismiss,
                onClickNegative = action::doNoSaveDeliveryAddress,
                onClickPositive = action::doYesSaveDeliveryAddress,
            )
        }

        is G33ScreenEvent.G33ChangeDeliveryAddressConfirmDialog -> {
            // Address-change confirmation. It shares doNoSaveDeliveryAddress as its negative
            // choice with the store dialog, but its positive choice calls doChangeDeliveryAddress
            // instead.
            G33ChangeDeliveryAddressConfirmDialog(
                dialogMessage1 = state.getStrRes(StringResourceG33.CS_G33_047),
                dialogMessage2 = state.getStrRes(StringResourceG33.CS_G33_048),
                dialogMessage3 = state.getStrRes(StringResourceG33.CS_G33_049),
                negativeButtonText = state.getStrRes(StringResourceG33.CS_G33_050),
                positiveButtonText = state.getStrRes(StringResourceG33.CS_G33_051),
                onPressBackKey = action::onDismiss,
                onClickNegative = action::doNoSaveDeliveryAddress,
                onClickPositive = action::doChangeDeliveryAddress
            )
        }

        is G33ScreenEvent.G33CigaretteDeleteNoticeDialog -> {
            // Takes the whole UI state; both the button and the back key only dismiss.
            G33CigaretteDeleteNoticeDialog(
                state = state,
                onPressBackKey = action::onDismiss,
                onClick = action::onDismiss
            )
        }

        is G33ScreenEvent.G33CigaretteAddressStopDialog -> {
            // Same shape as the delete notice: full state in, and every exit goes to onDismiss.
            G33CigaretteAddressStopDialog(
                state = state,
                onPressBackKey = action::onDismiss,
                onClick = action::onDismiss
            )
        }

        is G33ScreenEvent.G95UnexpectedErrorDialog -> {
            // The unexpected-error dialog gets no strings from this screen; its single dismiss
            // callback is the same onDismiss used by the other dialogs.
            G95UnexpectedErrorDialog(
                onDismiss = action::onDismiss
            )
        }
    }
}

// 以下、プレビュー

@Composable
private fun Preview(
    stepState: ConfirmStepState
) {
    // displayPattern is set to the first pattern of stepState, so the preview shows that step.
    SevenNowTheme {
        // Starts at scroll offset 0, so the top of the chosen step's layout is shown.
        G33AboutPurchaseCigaretteScreen(
            state = previewG33AboutPurchaseCigaretteUiState.copy(
                displayPattern = stepState.displayPattern.first()
            ),
            action = previewG33AboutPurchaseCigaretteScreenAction,
            scrollState = ScrollState(0)
        )
    }
}

/**
 * Same as Preview except for the starting scroll position, so the lower part of a long step layout
 * can be seen.
 */
@Composable
private fun PreviewScrolled(
    stepState: ConfirmStepState
) {
    // Wraps the screen in the app theme so the colours and typography match the running app.
    SevenNowTheme {
        // ScrollState(5000) starts 5000px down. Compose limits the offset to the content's scroll
        // range, so shorter content simply opens at its end.
        G33AboutPurchaseCigaretteScreen(
            state = previewG33AboutPurchaseCigaretteUiState.copy(
                displayPattern = stepState.displayPattern.first()
            ),
            action = previewG33AboutPurchaseCigaretteScreenAction,
            scrollState = ScrollState(5000)
        )
    }
}
