/*
 * Builds a screen where the user types a campaign code, applies it with a setting button or the
 * keyboard Done key, and, once a code is set, sees the coupon name before confirming with the
 * bottom button. The route trims the incoming code and creates a remembered state holder with the
 * navigation callbacks. It wraps that holder's handlers in an action object, so the private
 * composables only read uiState and call actions. Edits, focus changes and taps flow from the
 * field and buttons into the holder, whose uiState is read again on each recomposition. System
 * back and the bottom bar back button both leave through the same callback.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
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
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.GreenButton
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableOutlinedButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightRed
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun G22CampaignCodeInputRoute(
    bottomAppBarState: BottomAppBarState,
    campaignCode: String? = null,
    navigateToG21ByPopBack: () -> Unit,
    popBackStackWithGoodsErrorCodeList: (
        changedGoodsCodeList: List<String>,
        changedVolume: Int,
        range: Int,
    ) -> Unit,
    commonNavigator: CommonNavigator,
) {
    // A null code becomes an empty string and surrounding whitespace is removed, so " ABC " is
    // passed on as "ABC".
    val campaignCodeAppended = campaignCode?.trim() ?: ""
    // The holder gets two exits: an error exit that takes a list of goods codes, a changed volume
    // and a range, and a use-code exit that is the same pop-back callback used for back
    // navigation.
    val screenState = rememberG22CampaignCodeInputScreenState(
        campaignCode = campaignCodeAppended,
        navigate = G22CampaignCodeInputScreenNavigate(
            navigateToG21PurchaseConfirmHasError = popBackStackWithGoodsErrorCodeList,
            navigateToG21PurchaseConfirmUseCampaignCode = navigateToG21ByPopBack,
        ),
        commonNavigator = commonNavigator,
    )

    // The method references are bound to this screenState instance, so every action from the
    // screen reaches the same remembered holder.
    val action = G22CampaignCodeInputScreenAction(
        onFocusChangedCampaignCode = screenState::onFocusChangedCampaignCode,
        onValueChangeCampaignCode = screenState::onValueChangeCampaignCode,
        onClickSetting = screenState::onClickSetting,
        onClickUseCampaignCode = screenState::onClickUseCampaignCode,
    )

    // imePadding pads the box by the keyboard's height, so the scaffold and its bottom button are
    // laid out above the keyboard.
    Box(modifier = Modifier.imePadding()) {
        G22CampaignCodeInputScreen(
            state = screenState.uiState,
            scrollState = rememberScrollState(),
            action = action,
        )
    }

    // 戻るボタン
    BackHandler {
        // This uses the same callback as the bottom bar back button below, so both back paths
        // behave the same.
        navigateToG21ByPopBack()
    }

    bottomAppBarState.SetUpBackButton(
        navigateToBack = navigateToG21ByPopBack,
    )
}

/**
 * Lays out the title bar, the scrollable input and coupon content, and a bottom button that is
 * enabled only while a campaign code is set and no request is processing.
 */
@Composable
private fun G22CampaignCodeInputScreen(
    state: G22CampaignCodeInputUiState,
    scrollState: ScrollState,
    action: G22CampaignCodeInputScreenAction,
) {
    Scaffold(
        topBar = {
            TopAppBarType7White(title = state.getStrRes(StringResourceG22.CS_G22_019))
        },
        bottomBar = {
            GreenButton(
                onClick = action.onClickUseCampaignCode,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        12.dp,
                    ),
                text = state.getStrRes(StringResourceG22.CS_G22_018),
                enabled = state.isCampaignCodeSet && !state.isProcessing,
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CodeInputArea(state, action)

            // The coupon area is added only while isCampaignCodeSet is true, so it disappears
            // whenever the state reports no set code.
            if (state.isCampaignCodeSet) {
                TargetCodeContentArea(state)
            }

            // 下部の余白
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}

/**
 * Stacks a grey header, an optional red error message and a row holding the text field and the
 * setting button; focusManager is shared with the field so both entry paths clear focus the same
 * way.
 */
@Composable
private fun CodeInputArea(
    state: G22CampaignCodeInputUiState,
    action: G22CampaignCodeInputScreenAction,
) {
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        BoldText(
            text = state.getStrRes(StringResourceG22.CS_G22_001),
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AreaLightGray)
                .padding(start = 17.dp, top = 16.dp, bottom = 15.dp),
            fontSize = 14.dp,
            letterSpacing = 0.7.dp,
            lineHeight = 18.dp,
        )

        Spacer(modifier = Modifier.height(20.dp))

        val campaignCodeErrorMessage = state.campaignCodeErrorMessage
        // Any non-null message is shown, even an empty one, in which case only the extra 30dp gap
        // appears.
        if (campaignCodeErrorMessage != null) {
            TextByDp(
                text = campaignCodeErrorMessage,
                modifier = Modifier
                    .padding(horizontal = 18.dp),
                color = Color.Red,
                fontSize = 11.dp,
                lineHeight = 18.dp,
            )

            Spacer(modifier = Modifier.height(30.dp))
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(12.dp))

            TextField(focusManager, state, action)

            val outlineBorderStroke = BorderStroke(1.dp, MaterialTheme.colors.primary)
            // Unlike the bottom button, this button depends only on isProcessing, so it stays
            // tappable while the field is empty.
            val campaignCodeSetEnabled = !state.isProcessing

            // Focus is cleared before onClickSetting runs, which matches the keyboard Done path in
            // the text field.
            SafeClickableOutlinedButton(
                content = {
                    TextByDp(
                        text = state.getStrRes(StringResourceG22.CS_G22_016),
                        fontSize = 12.dp,
                        letterSpacing = 0.6.dp,
                        lineHeight = 18.dp,
                    )
                },
                onClick = {
                    focusManager.clearFocus()
                    action.onClickSetting.invoke()
                },
                modifier = Modifier.height(30.dp),
                enabled = campaignCodeSetEnabled,
                border = outlineBorderStroke,
                contentPadding = PaddingValues(
                    start = ButtonDefaults.ContentPadding.calculateStartPadding(LayoutDirection.Ltr),
                    top = 0.dp,
                    end = ButtonDefaults.ContentPadding.calculateEndPadding(LayoutDirection.Rtl),
                    bottom = 0.dp,
                ),
            )
        }
    }

}

/**
 * Single-line code field whose fill colour shows input status and which scrolls itself into view
 * when focused; the opt-in covers the BringIntoViewRequester API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TextField(
    focusManager: FocusManager,
    state: G22CampaignCodeInputUiState,
    action: G22CampaignCodeInputScreenAction,
) {
    // This requester is attached to the field, but focus is never requested through it here.
    val focusRequester = remember { FocusRequester() }

    // 未入力またはエラーありの場合は薄い赤の背景
    val bgColor = if (state.editCampaignCode.isNotEmpty() && state.campaignCodeErrorMessage.isNullOrEmpty()) {
        Color.White
    } else {
        LightRed
    }

    // While the state reports editing, the fill is forced to White whatever bgColor is; despite
    // its name, this value is used as the background, and the border stays LightGray.
    val borderColor = if (state.isCampaignCodeEditing) Color.White else bgColor

    // The requester and the coroutine scope are remembered so the focus handler below reuses them
    // across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    // Each focus change is sent to the holder as a boolean, and the Done key runs the same
    // clear-focus-then-set sequence as the setting button.
    BasicTextField(
        value = state.editCampaignCode,
        onValueChange = action.onValueChangeCampaignCode,
        modifier = Modifier
            .fillMaxWidth(0.8f)
            .height(30.dp)
            .border(1.dp, LightGray, RoundedCornerShape(4.dp))
            .background(borderColor, RoundedCornerShape(4.dp))
            .focusRequester(focusRequester)
            .onFocusChanged { action.onFocusChangedCampaignCode(it.isFocused) }
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusEvent { focusState ->
                if (focusState.isFocused) {
                    // Each focused event starts a job in the composition's scope; the 200 ms delay
                    // gives the imePadding resize from the route time to take effect before
                    // bringIntoView works out the visible area.
                    coroutineScope.launch {
                        // 少し待ってから表示位置へスクロールする
                        delay(200)
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            focusManager.clearFocus()
            action.onClickSetting.invoke()
        }),
        singleLine = true,
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                // The box centres the single text line vertically inside the 30dp field.
                innerTextField()
            }
        },
    )
}

/**
 * Shows a second grey header and a white bordered card with the coupon icon and the coupon name; a
 * null couponName is shown as empty text.
 */
@Composable
private fun TargetCodeContentArea(
    state: G22CampaignCodeInputUiState,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Spacer(modifier = Modifier.height(30.dp))

        BoldText(
            text = state.getStrRes(StringResourceG22.CS_G22_017),
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AreaLightGray)
                .padding(start = 17.dp, top = 16.dp, bottom = 15.dp),
            fontSize = 14.dp,
            letterSpacing = 0.7.dp,
            lineHeight = 18.dp,
        )

        Spacer(modifier = Modifier.height(22.dp))

        Surface(
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    end = 13.dp,
                )
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = Color.White,
            border = BorderStroke(1.dp, LightGray),
        ) {
            Row(
                modifier = Modifier.padding(
                    start = 32.dp,
                    top = 33.dp,
                    end = 29.dp,
                    bottom = 34.dp,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                // Color.Unspecified keeps the drawable's own colours instead of tinting the icon.
                Icon(painter = painterResource(id = R.drawable.g22_ic_coupon_green),
                    contentDescription = "campaign",
                    tint = Color.Unspecified)

                Spacer(modifier = Modifier.width(22.dp))

                BoldText(text = state.couponName ?: "",
                    fontSize = 14.dp,
                    letterSpacing = 0.7.dp,
                    lineHeight = 24.dp)
            }
        }
    }
}

/**
 * Fills both confirmedCampaignCode and couponName, so the preview can include the coupon area
 * alongside an edited code.
 */
@Composable
@Preview
private fun Preview() {
    val campaignCode = "000000"
    val text: String =
        "1,000円以上のご購入で、nanacoポイント100Pプレゼント"

    val editCampaignCode = "7now123456"

    val uiState = G22CampaignCodeInputUiState(
        strResMap = previewStringResourceG22Map,
        confirmedCampaignCode = campaignCode,
        couponName = text,
        editCampaignCode = editCampaignCode,
        isProcessing = false,
    )

    // Every handler is an empty lambda, so taps and edits in the preview change nothing.
    val action = G22CampaignCodeInputScreenAction(
        onFocusChangedCampaignCode = {  },
        onValueChangeCampaignCode = {  },
        onClickSetting = {  },
        onClickUseCampaignCode = {  },
    )

    SevenNowTheme {
        G22CampaignCodeInputScreen(state = uiState, scrollState = rememberScrollState(), action = action)
    }
}
