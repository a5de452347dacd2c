/*
 * Builds the screen for choosing how many nanaco points to spend on an order: use part of the
 * points, use all of them, or use none. The route remembers a state holder and passes its handlers
 * to the stateless screen through one action object. The screen reads every text, amount,
 * selection and error from the UI state it is given. User input flows back only through the action
 * callbacks, and the screen redraws from the next UI state the holder produces.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.ExperimentalFoundationApi

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.GreenButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightRed
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.VeryLightGray
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.order.component.G23SinglePointsUseRadioButton
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White
import kotlinx.coroutines.launch

/**
 * Entry point for navigation: creates the state holder, hands the screen a UI state and a set of
 * callbacks, and routes both the system back gesture and the bottom bar back button to the same
 * pop-back lambda.
 */
@Composable
fun G23NanacoPointSettingRoute(
    bottomAppBarState: BottomAppBarState,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator,
) {
    // The holder is remembered, so it survives recomposition; its only navigation target here is
    // popping back, while shared navigation goes through commonNavigator.
    val screenState: G23NanacoPointSettingScreenState =
        rememberG23NanacoPointSettingScreenState(
            navigate = G23NanacoPointSettingScreenNavigate(
                popBack = navigateToBack,
            ),
            commonNavigator = commonNavigator,
        )

    // getUiState() is read during composition, so each recomposition draws the holder's latest
    // state; the focus callback is bound to the holder's onFocusChangedCampaignCode method.
    G23NanacoPointSettingScreen(
        state = screenState.getUiState(),
        scrollState = rememberScrollState(),
        action = G23NanacoPointSettingScreenAction(
            onFocusChangedNanacoPoint = screenState::onFocusChangedCampaignCode,
            onValueChangeNanacoPoint = screenState::onValueChangeNanacoPoint,
            onClickPointPartUse = screenState::onClickPointPartUse,
            onClickPointAllUse = screenState::onClickPointAllUse,
            onClickPointNoUse = screenState::onClickPointNoUse,
            onClickSetting = screenState::onClickSetting,
        )
    )
    // Intercepts the system back press so it takes the same path as the toolbar back button
    // instead of the default behaviour.
    BackHandler {
        navigateToBack.invoke()
    }
    bottomAppBarState.SetUpBackButton(navigateToBack)
}

/**
 * Stateless screen that can be previewed: a top bar with the title, the scrolling content, and a
 * footer button whose enabled flag comes from the UI state.
 */
@Composable
fun G23NanacoPointSettingScreen(
    state: G23NanacoPointSettingUiState,
    scrollState: ScrollState,
    action: G23NanacoPointSettingScreenAction,
) {
    // Captured here so the footer button can drop focus before submitting, which closes the
    // keyboard and ends the point field's focus before onClickSetting runs.
    val focusManager = LocalFocusManager.current
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {
            TopAppBarType7White(title = state.getStrRes(StringResourceG23.CS_G23_012))
        },
        bottomBar = {
            GreenButton(
                onClick = {
                    focusManager.clearFocus()
                    action.onClickSetting()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                enabled = state.isFooterButtonEnabled(),
                text = state.getStrRes(StringResourceG23.CS_G23_011)
            )
        }
    ) { paddingValues ->
        ScrollArea(
            state = state,
            modifier = Modifier.padding(paddingValues),
            scrollState = scrollState,
            action = action,
        )
    }
}

/**
 * Lays out the three sections top to bottom inside one scroll container that shares the given
 * ScrollState.
 */
@Composable
fun ScrollArea(
    state: G23NanacoPointSettingUiState,
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    action: G23NanacoPointSettingScreenAction,
) {
    // imePadding comes after verticalScroll, so the keyboard shrinks the scrolling viewport
    // instead of covering the point field.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .imePadding()
    ) {
        TargetAmountArea(state = state)
        BalanceArea(state = state)
        PointsUsingArea(
            state = state,
            action = action,
        )
        // Extra blank space at the end of the column, so the last radio option can scroll clear of
        // the bottom edge.
        Spacer(modifier = Modifier.height(80.dp))
    }
}

/**
 * Shows the order amount that points can be applied to, under a gray section header, followed by a
 * note line.
 */
@Composable
fun TargetAmountArea(state: G23NanacoPointSettingUiState) {
    Column {
        BoldText(
            text = state.getStrRes(StringResourceG23.CS_G23_001),
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AreaLightGray)
                .padding(start = 17.dp, top = 16.dp, end = 0.dp, bottom = 15.dp),
            fontSize = 14.dp,
            letterSpacing = 0.7.dp,
            lineHeight = 18.dp,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Column {
            // A null targetAmount shows an empty line instead of a label, so the layout keeps its
            // spacing while the data is missing.
            TextByDp(
                text = state.targetAmount?.let { Price(it).withComma + state.getStrRes(StringResourceG23.CS_G23_002) } ?: "",
                modifier = Modifier
                    .padding(start = 18.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                lineHeight = 20.dp,
            )
            Spacer(modifier = Modifier.height(7.dp))
            TextByDp(
                text = state.getStrRes(StringResourceG23.CS_G23_003),
                modifier = Modifier
                    .padding(start = 18.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                fontSize = 10.dp,
                letterSpacing = 0.5.dp,
                lineHeight = 18.dp,
            )
            Spacer(modifier = Modifier.height(27.dp))
        }
    }
}

/**
 * Shows the current point balance under its own gray header.
 */
@Composable
fun BalanceArea(state: G23NanacoPointSettingUiState) {
    Column {
        BoldText(
            text = state.getStrRes(StringResourceG23.CS_G23_004),
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AreaLightGray)
                .padding(start = 17.dp, top = 16.dp, end = 0.dp, bottom = 15.dp),
            fontSize = 14.dp,
            letterSpacing = 0.7.dp,
            lineHeight = 18.dp,
        )
        TextByDp(
            text = state.pointBalance?.let {
                // The balance is converted with toInt, formatted with thousands separators, and
                // joined to the unit label by a space; for example a balance of 12345 becomes
                // "12,345" followed by a space and the label.
                StringBuilder()
                    .append(Price(it.toInt()).withComma)
                    .append(" ")
                    .append(state.getStrRes(StringResourceG23.CS_G23_005))
                    .toString()
            } ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, top = 21.dp),
            fontSize = 13.dp,
            letterSpacing = 0.65.dp,
            lineHeight = 20.dp,
        )
        Spacer(modifier = Modifier.height(27.dp))
    }
}

/**
 * Shows validation errors, then the three mutually exclusive choices; only the part-use choice has
 * a numeric field, and that field is enabled only while part use is selected.
 */
@Composable
fun PointsUsingArea(
    state: G23NanacoPointSettingUiState,
    action: G23NanacoPointSettingScreenAction,
) {
    Column {
        BoldText(
            text = state.getStrRes(StringResourceG23.CS_G23_006),
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AreaLightGray)
                .padding(start = 17.dp, top = 16.dp, end = 0.dp, bottom = 15.dp),
            fontSize = 14.dp,
            letterSpacing = 0.7.dp,
            lineHeight = 18.dp,
        )
        Spacer(modifier = Modifier.height(21.dp))
        // Each error message gets its own line in the theme's error color, with one 20dp gap after
        // the whole block; nothing is drawn when hasErrors is false.
        if (state.hasErrors) {
            state.errorMessages.forEach { errorMessage ->
                TextByDp(
                    modifier = Modifier
                        .padding(horizontal = 18.dp),
                    text = errorMessage,
                    fontSize = 11.dp, color = MaterialTheme.colors.error,
                    letterSpacing = 0.55.dp,
                    lineHeight = 18.dp,
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
        // One flag serves as both the part-use radio's selected state and the text field's enabled
        // state, so the field can never be edited while all-use or no-use is chosen.
        val isTextFieldEnabled = state.pointUseSelect == G23NanacoPointSettingUiState.PointUse.PartUse
        G23SinglePointsUseRadioButton(
            state.getStrRes(StringResourceG23.CS_G23_007),
            isTextFieldEnabled,
            action.onClickPointPartUse,
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row {
            Spacer(modifier = Modifier.width(48.dp))
            val focusRequester = remember { FocusRequester() }
            // The field is grayed out unless partial use is selected, and turns red when a submitted value is invalid
            val backgroundColor = if (!isTextFieldEnabled) {
                // The checks run in order and the first match wins, so a disabled field is always
                // gray, whatever its error state.
                VeryLightGray
            } else if (state.isNanacoPointEditing) {
                // While the field has focus it stays white, so a red error background clears as
                // soon as the user starts correcting the value.
                Color.White
            } else if (!state.hasSubmitted || (state.pointInTextField != null && !state.hasErrors)) {
                // White before the first submission, or when a value is present and there are no
                // errors; for example, submitted with 500 and no errors gives white.
                Color.White
            } else {
                // Red covers the submitted cases that are left: the field is empty after
                // submission, or errors remain, for example when 500 is entered but errors are
                // present.
                LightRed
            }
            val focusManager = LocalFocusManager.current
            val bringIntoViewRequester = remember { BringIntoViewRequester() }
            val coroutineScope = rememberCoroutineScope()
            BasicTextField(
                value = state.pointInTextField?.toString() ?: "",
                onValueChange = action.onValueChangeNanacoPoint,
                modifier = Modifier
                    .height(31.dp)
                    .fillMaxWidth(0.85f)
                    .border(1.dp, LightGray, RoundedCornerShape(4.dp))
                    .background(backgroundColor, RoundedCornerShape(4.dp))
                    .focusRequester(focusRequester)
                    .onFocusChanged { action.onFocusChangedNanacoPoint(it.isFocused) }
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusEvent { focusState ->
                        if (focusState.isFocused) {
                            // bringIntoView is a suspend function, so it is launched in the
                            // composition's scope whenever the field gains focus, scrolling it
                            // into the space left above the keyboard.
                            coroutineScope.launch {
                                bringIntoViewRequester.bringIntoView()
                            }
                        }
                    },
                enabled = isTextFieldEnabled,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }
                ),
                maxLines = 1,
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // Wrapping the inner field in a Box aligned to center start centers the
                        // single line of text vertically within the fixed 31dp height.
                        innerTextField()
                    }
                },
            )
            // Places the unit label to the right of the field, aligned to the bottom of the row.
            Spacer(modifier = Modifier.width(9.dp))
            TextByDp(
                text = state.getStrRes(StringResourceG23.CS_G23_008),
                modifier = Modifier
                    .align(Alignment.Bottom),
                fontSize = 13.dp,
                letterSpacing = 0.7.dp,
                lineHeight = 20.dp,
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Selected only when pointUseSelect is AllUse; clicking it calls the holder's all-use
        // handler.
        G23SinglePointsUseRadioButton(
            state.getStrRes(StringResourceG23.CS_G23_009),
            state.pointUseSelect == G23NanacoPointSettingUiState.PointUse.AllUse,
            action.onClickPointAllUse,
        )
        Spacer(modifier = Modifier.height(15.dp))
        // Selected only when pointUseSelect is NoUse; the three radio selections all compare
        // against the same enum field, so at most one of them is shown as selected.
        G23SinglePointsUseRadioButton(
            state.getStrRes(StringResourceG23.CS_G23_010),
            state.pointUseSelect == G23NanacoPointSettingUiState.PointUse.NoUse,
            action.onClickPointNoUse,
        )
    }
}

/**
 * Renders the full screen, scaffold included, in the IDE with sample state and callbacks that do
 * nothing.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewG23NanacoPointSettingScreen() {
    SevenNowTheme {
        G23NanacoPointSettingScreen(
            state = previewG23NanacoPointSettingUiState,
            scrollState = rememberScrollState(),
            action = previewG23NanacoPointSettingScreenAction()
        )
    }
}

/**
 * Renders only the scrolling content, without the top bar or the footer button.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewScrollArea() {
    SevenNowTheme {
        ScrollArea(
            state = previewG23NanacoPointSettingUiState,
            scrollState = rememberScrollState(),
            action = previewG23NanacoPointSettingScreenAction()
        )
    }
}

/**
 * Builds an action set whose callbacks all do nothing, for previews; it is internal, so other
 * previews in the module can reuse it.
 */
internal fun previewG23NanacoPointSettingScreenAction() =
    G23NanacoPointSettingScreenAction(
        onFocusChangedNanacoPoint = {},
        onValueChangeNanacoPoint = {},
        onClickPointPartUse = {},
        onClickPointAllUse = {},
        onClickPointNoUse = {},
        onClickSetting = {},
    )
