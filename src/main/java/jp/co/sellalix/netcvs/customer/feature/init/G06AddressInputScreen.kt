/*
 * Draws the address input screen with Jetpack Compose and connects it to a state holder created by
 * rememberG06AddressInputScreenState. G06AddressInputRoute builds that holder from the navigation
 * callbacks and wraps its methods in a G06AddressInputScreenAction. It draws a dialog whenever the
 * holder's showDialog has a value, then renders G06AddressInputScreen. The screen composable and
 * its private sections hold no state of their own: they read G06AddressInputUiState and pass each
 * edit or selection back through the action callbacks. The holder then produces a new state, which
 * recomposes the form, the validation colours and the enabled flags of the cascading dropdowns.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.DropdownMenu
import jp.co.sellalix.netcvs.customer.core.ui.G06OutlinedTextField
import jp.co.sellalix.netcvs.customer.core.ui.GreenButton
import jp.co.sellalix.netcvs.customer.core.ui.MenuItem
import jp.co.sellalix.netcvs.customer.core.ui.NoToSansJpText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.keyboardState
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction0
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction1
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction2
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightRed
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G06DeliveryAddressSetDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G06StoreChangeDialog
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.FooterLayout
import kotlinx.coroutines.launch

/**
 * No-op actions for the previews. Each callback comes from the preview helper that matches its
 * arity: previewNoAction0 for the argument-less register click, previewNoAction1 for the three
 * String edits, and previewNoAction2 for the two-argument (AddressLayer, MenuItem?) dropdown
 * selection.
 */
internal val previewNoAction = object : G06AddressInputScreenAction {
    override val onClickRegister = previewNoAction0
    override val onOtherOptionSelected = previewNoAction2
    override val onChangeBanchi = previewNoAction1
    override val onChangeBuildingAndRoomNumber = previewNoAction1
    override val onChangeAddressLabel = previewNoAction1
}

/**
 * 住所入力 画面
 *
 * @param bottomAppBarState BottomAppBarState
 * @param navigateToG07HomeScreen G07ホーム画面への遷移
 * @param navigateToG03ListScreen G03一覧画面への遷移
 * @param navigateToG21PurchaseConfirmScreen G21購入確認画面への遷移
 * @param navigateToBack 戻る
 * @param popBackToG04WithAddressFailure G04画面に戻る(住所エラー)
 * @param commonNavigator CommonNavigator
 */
@Suppress("LongParameterList")
@Composable
fun G06AddressInputRoute(
    bottomAppBarState: BottomAppBarState,
    navigateToG07HomeScreen: () -> Unit,
    navigateToG03ListScreen: (G03ScreenParam) -> Unit,
    navigateToG21PurchaseConfirmScreen: () -> Unit,
    navigateToBack: () -> Unit,
    popBackToG04WithAddressFailure: () -> Unit,
    commonNavigator: CommonNavigator,
) {
    // The scroll state is created at route level and handed down, so the screen composable takes
    // it as a parameter; the previews pass their own ScrollState starting at 0.
    val scrollState = rememberScrollState()

    // This holder owns both the form state and the dialog state. The route receives the navigation
    // callbacks only to pass them on here, except navigateToBack, which the route uses itself.
    val rememberG06AddressInputScreenState = rememberG06AddressInputScreenState(
        navigateToG07HomeScreen = navigateToG07HomeScreen,
        navigateToG03ListScreen = navigateToG03ListScreen,
        navigateToG21PurchaseConfirmScreen = navigateToG21PurchaseConfirmScreen,
        popBackToG04WithAddressFailure = popBackToG04WithAddressFailure,
        commonNavigator = commonNavigator,
    )

    // Adapts the holder's methods to the action interface through function references. Because of
    // this, G06AddressInputScreen depends only on the interface, and the previews can supply
    // previewNoAction in its place.
    val onAction = object : G06AddressInputScreenAction {
        override val onClickRegister = rememberG06AddressInputScreenState::onClickRegisterButton
        override val onOtherOptionSelected = rememberG06AddressInputScreenState::onOtherOptionSelected
        override val onChangeBanchi = rememberG06AddressInputScreenState::onChangeBanchi
        override val onChangeBuildingAndRoomNumber =
            rememberG06AddressInputScreenState::onChangeBuildingAndRoomNumber
        override val onChangeAddressLabel = rememberG06AddressInputScreenState::onChangeAddressLabel
    }

    // A null showDialog value draws no dialog; a non-null event draws the matching dialog on top
    // of the screen, and closeDialog serves as its dismiss handler. On both dialogs the negative
    // button leads to navigateToG03Screen. The positive buttons pass the deliverySeqNo carried by
    // the event either to setNewDeliveryAddressAsCurrent or to fixDeliveryAddressAndChangeStore.
    rememberG06AddressInputScreenState.showDialog.value?.let { dialog ->
        ShowG06Dialog(
            event = dialog,
            state = rememberG06AddressInputScreenState.getG06AddressInputUiState(),
            onDismiss = rememberG06AddressInputScreenState::closeDialog,
            onClickNegativeOnDeliveryAddressSetDialog = {
                rememberG06AddressInputScreenState.navigateToG03Screen()
            },
            onClickPositiveOnDeliveryAddressSetDialog = {
                rememberG06AddressInputScreenState.setNewDeliveryAddressAsCurrent(deliverySeqNo = it)
            },
            onClickNegativeOnStoreChangeDialog = {
                rememberG06AddressInputScreenState.navigateToG03Screen()
            },
            onClickPositiveOnStoreChangeDialog = {
                rememberG06AddressInputScreenState.fixDeliveryAddressAndChangeStore(deliverySeqNo = it)
            })
    }

    // getG06AddressInputUiState is called separately for the dialog texts and for the screen, so
    // each gets its own reading of the current state.
    G06AddressInputScreen(
        state = rememberG06AddressInputScreenState.getG06AddressInputUiState(),
        scrollState = scrollState,
        action = onAction,
    )

    // Registers navigateToBack on the bottom bar's back button. The BackHandler below sends the
    // system back gesture to the same callback, so both routes leave the screen in the same way.
    bottomAppBarState.SetUpBackButton(navigateToBack, 25.dp)

    BackHandler { navigateToBack() }
}

@Composable
internal fun G06AddressInputScreen(
    state: G06AddressInputUiState,
    scrollState: ScrollState,
    action: G06AddressInputScreenAction
) {
    // Read as delegated state, so a change in keyboard visibility recomposes the screen; the
    // footer uses it to hide the register button while the keyboard is open.
    val isKeyboardOpen by keyboardState()

    // Padding for the status and navigation bars keeps the content out of the system bars. The
    // Scaffold gets weight(1f), so it fills whatever height the footer leaves below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        Scaffold(
            modifier = Modifier.weight(1f),
            topBar = {
                TopAppBarType7White(state.getStrRes(StringResourceG06.CS_G06_001))
            },
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                // エラーメッセージエリア
                if (!state.isValidAll) {
                    // Shown only while isValidAll is false, at the top of the scrolling content,
                    // above the address title bar.
                    ErrorMessageArea(state = state)
                }
                AddressAreaTitleBar(state = state)
                AddressArea(
                    state = state,
                    onOtherOptionSelected = action.onOtherOptionSelected,
                    onChangeBanchi = action.onChangeBanchi,
                    onChangeBuildingAndRoomNumber = action.onChangeBuildingAndRoomNumber,
                )
                AddressLabelAreaTitleBar(state = state)
                AddressLabelArea(
                    state = state,
                    onChangeAddressLabel = action.onChangeAddressLabel
                )

                // Empty space after the address label section, at the end of the scrolling column.
                Spacer(modifier = Modifier.height(80.dp))
            }
        }
        // The footer keeps a white background even when it is empty. With the keyboard open, the
        // register button is not composed at all, so it cannot be tapped until the keyboard
        // closes. When it is shown, isAddressRegistrationButtonEnabled decides whether a tap
        // reaches onClickRegister.
        FooterLayout(modifier = Modifier.background(Color.White, RectangleShape)) {
            if (!isKeyboardOpen) {
                GreenButton(
                    onClick = action.onClickRegister,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 15.dp)
                        .height(45.dp),
                    text = state.getStrRes(StringResourceG06.CS_G06_023),
                    enabled = state.isAddressRegistrationButtonEnabled,
                )
            }
        }
    }
}

/**
 * エラーメッセージエリア
 */
@Composable
private fun ErrorMessageArea(state: G06AddressInputUiState) {
    // Two red lines, a semibold headline and a smaller explanation, both taken from the string
    // resources held in the state.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(14.dp)) // メインメッセージ上の余白
        TextByDp(
            text = state.getStrRes(StringResourceG06.CS_G06_002),
            color = Red,
            fontSize = 16.dp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.8.dp,
            lineHeight = 24.dp,
        )
        Spacer(modifier = Modifier.height(6.dp)) // メインメッセージと説明メッセージ間の余白
        TextByDp(
            text = state.getStrRes(StringResourceG06.CS_G06_003),
            color = Red,
            fontSize = 13.dp,
            letterSpacing = 0.65.dp,
            lineHeight = 20.dp,
        )
        Spacer(modifier = Modifier.height(16.dp)) // 説明メッセージ下の余白
    }
}

/**
 * 住所エリアタイトルバー
 */
@Composable
private fun AddressAreaTitleBar(state: G06AddressInputUiState) {
    // A fixed 50dp grey band. SpaceBetween puts the section title at the start and the small red
    // CS_G06_005 text at the far end.
    Row(
        modifier = Modifier
            .height(50.dp)
            .background(AreaLightGray)
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextByDp(
            text = state.getStrRes(StringResourceG06.CS_G06_004),
            color = Black,
            fontSize = 14.dp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.7.dp,
            lineHeight = 18.dp,
        )
        NoToSansJpText(
            text = state.getStrRes(StringResourceG06.CS_G06_005),
            color = Red,
            fontSize = 10.dp,
            letterSpacing = 0.5.dp,
            lineHeight = 18.dp,
        )
    }
}

/**
 * 住所エリア
 */
@Composable
private fun AddressArea(
    state: G06AddressInputUiState,
    onOtherOptionSelected: (AddressLayer, MenuItem?) -> Unit,
    onChangeBanchi: (String) -> Unit,
    onChangeBuildingAndRoomNumber: (String) -> Unit,
) {
    // The section's order is: an optional error message, two fixed texts, the postal code as plain
    // text, four cascading dropdowns, then the two free-text fields and a red note.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // The error text and its 8dp gap appear only when errorMessageInAddressArea is non-null,
        // so the fields below shift down only while an error is shown.
        state.errorMessageInAddressArea?.let { errorMessage ->
            TextByDp(
                text = errorMessage,
                color = Red,
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                lineHeight = 20.dp,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        NoToSansJpText(
            text = state.getStrRes(StringResourceG06.CS_G06_007),
            color = Black,
            fontSize = 13.dp,
            letterSpacing = 0.65.dp,
            lineHeight = 20.dp,
        )
        Spacer(modifier = Modifier.height(20.dp))
        TextByDp(
            text = state.getStrRes(StringResourceG06.CS_G06_008),
            color = Black,
            fontSize = 13.dp,
            letterSpacing = 0.65.dp,
            lineHeight = 20.dp,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The postal code is displayed, not edited, here; this section gives no way to change it.
        TextByDp(
            text = state.postalCode,
            color = Black,
            fontSize = 13.dp,
            letterSpacing = 0.65.dp,
            lineHeight = 20.dp,
        )
        Spacer(modifier = Modifier.height(30.dp))

        // 都道府県
        LabelWithRequiredMark(
            text = state.getStrRes(StringResourceG06.CS_G06_009),
            requiredMark = state.getStrRes(StringResourceG06.CS_G06_010)
        )
        Spacer(modifier = Modifier.height(7.dp))
        // Only the prefecture dropdown is always enabled. All four dropdowns report a selection
        // through the same onOtherOptionSelected, each tagged with its own AddressLayer, so one
        // handler in the holder serves every level. The selected MenuItem may be null.
        DropdownMenu(
            menuOptions = state.prefecture,
            onSelect = { onOtherOptionSelected(AddressLayer.Prefecture, it) },
            isEnabled = true,
            disabledText = state.getStrRes(StringResourceG06.CS_G06_036),
        )

        Spacer(modifier = Modifier.height(21.dp))

        // 市区町村
        LabelWithRequiredMark(
            text = state.getStrRes(StringResourceG06.CS_G06_011),
            requiredMark = state.getStrRes(StringResourceG06.CS_G06_012)
        )
        Spacer(modifier = Modifier.height(7.dp))
        // Enabled by isEnabledCityCountry from the state. While disabled it shows the CS_G06_036
        // text, as do the town and block dropdowns below.
        DropdownMenu(
            menuOptions = state.cityCountry,
            onSelect = { onOtherOptionSelected(AddressLayer.CityCountry, it) },
            isEnabled = state.isEnabledCityCountry,
            disabledText = state.getStrRes(StringResourceG06.CS_G06_036),
        )

        Spacer(modifier = Modifier.height(21.dp))

        // 町村
        LabelWithRequiredMark(
            text = state.getStrRes(StringResourceG06.CS_G06_013),
            requiredMark = state.getStrRes(StringResourceG06.CS_G06_014)
        )
        Spacer(modifier = Modifier.height(7.dp))
        // Unlike the prefecture and city dropdowns, this one and the block dropdown also pass an
        // unselectedText: CS_G06_032 here, CS_G06_033 for the block.
        DropdownMenu(
            menuOptions = state.townVillage,
            onSelect = { onOtherOptionSelected(AddressLayer.TownVillage, it) },
            isEnabled = state.isEnabledTownVillage,
            disabledText = state.getStrRes(StringResourceG06.CS_G06_036),
            unselectedText = state.getStrRes(StringResourceG06.CS_G06_032)
        )

        Spacer(modifier = Modifier.height(21.dp))

        // 丁目
        LabelWithRequiredMark(
            text = state.getStrRes(StringResourceG06.CS_G06_015),
            requiredMark = state.getStrRes(StringResourceG06.CS_G06_016)
        )
        Spacer(modifier = Modifier.height(7.dp))
        DropdownMenu(
            menuOptions = state.cityBlock,
            onSelect = { onOtherOptionSelected(AddressLayer.CityBlock, it) },
            isEnabled = state.isEnabledCityBlock,
            disabledText = state.getStrRes(StringResourceG06.CS_G06_036),
            unselectedText = state.getStrRes(StringResourceG06.CS_G06_033)
        )

        Spacer(modifier = Modifier.height(21.dp))

        // 番地
        LabelWithRequiredMark(
            text = state.getStrRes(StringResourceG06.CS_G06_017),
            requiredMark = state.getStrRes(StringResourceG06.CS_G06_018)
        )
        Spacer(modifier = Modifier.height(7.dp))
        // When isValidBanchi is false, the field background turns LightRed through G06TextField;
        // the text itself stays unchanged.
        G06TextField(
            value = state.banchi,
            onValueChange = onChangeBanchi,
            isValueValid = state.isValidBanchi,
        )

        Spacer(modifier = Modifier.height(21.dp))

        // 建物・号室
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextByDp(
                text = state.getStrRes(StringResourceG06.CS_G06_019),
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                lineHeight = 20.dp,
            )
        }
        Spacer(modifier = Modifier.height(7.dp))
        // Validated in the same way as the banchi field, through isValidBuildingAndRoomNumber.
        G06TextField(
            value = state.buildingAndRoomNumber,
            onValueChange = onChangeBuildingAndRoomNumber,
            isValueValid = state.isValidBuildingAndRoomNumber,
        )

        Spacer(modifier = Modifier.height(10.dp))
        NoToSansJpText(
            text = state.getStrRes(StringResourceG06.CS_G06_020),
            color = Red,
            fontSize = 10.dp,
            letterSpacing = 0.25.dp,
            lineHeight = 28.dp,
        )
        Spacer(modifier = Modifier.height(32.dp))
    }

}

/**
 * 住所ラベルエリアタイトルバー
 */
@Composable
private fun AddressLabelAreaTitleBar(state: G06AddressInputUiState) {
    // The inner Row groups the title with the red note and a 6dp gap. align(Alignment.Bottom) sets
    // the smaller note on the title's bottom edge, while the outer Row centres the pair vertically
    // in the 50dp band.
    Row(
        modifier = Modifier
            .height(50.dp)
            .background(AreaLightGray)
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row {
            TextByDp(
                text = state.getStrRes(StringResourceG06.CS_G06_021),
                color = Black,
                fontSize = 14.dp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.7.dp,
                lineHeight = 18.dp,
            )
            Spacer(modifier = Modifier.width(6.dp))
            NoToSansJpText(
                text = state.getStrRes(StringResourceG06.CS_G06_022),
                modifier = Modifier.align(Alignment.Bottom),
                color = Red,
                fontSize = 10.dp,
                letterSpacing = 0.5.dp,
                lineHeight = 18.dp,
            )
        }
    }
}

/**
 * 住所ラベルエリア
 */
@Composable
private fun AddressLabelArea(
    state: G06AddressInputUiState,
    onChangeAddressLabel: (String) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // Follows the same pattern as the address area: the error text and its 8dp gap are
        // composed only when errorMessageInAddressLabelArea is non-null.
        state.errorMessageInAddressLabelArea?.let { errorMessage ->
            TextByDp(
                text = errorMessage,
                color = Red,
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                lineHeight = 20.dp,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // This is the only G06TextField that passes a placeholder (CS_G06_034); the address fields
        // above leave it null.
        G06TextField(
            value = state.addressLabel,
            onValueChange = onChangeAddressLabel,
            isValueValid = state.isValidAddressLabel,
            placeholder = state.getStrRes(StringResourceG06.CS_G06_034),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Red note under the label field (CS_G06_038). Its lineHeight is 18dp, where the note
        // under the building field uses 28dp.
        NoToSansJpText(
            text = state.getStrRes(StringResourceG06.CS_G06_038),
            color = Red,
            fontSize = 10.dp,
            letterSpacing = 0.25.dp,
            lineHeight = 18.dp,
        )
    }
}

/**
 * G06 住所追加用テキストフィールド
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun G06TextField(
    fontSize: Dp = 13.dp,
    value: String,
    onValueChange: (String) -> Unit,
    isValueValid: Boolean,
    placeholder: String? = null,
) {
    // 入力値が不正な場合は背景色を変える
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = Black,
        backgroundColor = if (isValueValid) Color.White else LightRed,
        unfocusedBorderColor = LightGray,
    )
    // rememberCoroutineScope ties the launched scroll to this composable's lifetime. This is
    // needed because bringIntoView is a suspend function and cannot be called directly from the
    // onFocusChanged callback.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val requester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    // Modifier order matters here: bringIntoViewRequester must be attached before bringIntoView is
    // called, so that the request scrolls the parent verticalScroll column far enough to show this
    // 43dp field.
    G06OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .height(43.dp)
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .bringIntoViewRequester(requester)
            .onFocusChanged { focusState ->
                // フォーカス時に入力欄を表示領域内へスクロールする
                if (focusState.isFocused) {
                    // Runs each time the focus state changes to focused, including re-entry into
                    // the same field. Losing focus does not scroll.
                    coroutineScope.launch {
                        requester.bringIntoView()
                    }
                }
            },
        textStyle = TextStyle(fontSize = with(LocalDensity.current) { fontSize.toSp() }),
        placeholder = placeholder
            ?.let {
                {
                    TextByDp(
                        text = placeholder,
                        color = Black.copy(alpha = 0.4f),
                        fontSize = 13.dp,
                    )
                }
            },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        singleLine = true,
        colors = colors,
    )
}

/**
 * 項目名テキストと必須アイコンテキスト
 */
@Composable
private fun LabelWithRequiredMark(text: String, requiredMark: String) {
    // Bottom alignment keeps the 10dp red mark on the baseline area of the 13dp label, with a 6dp
    // gap between them. All five required address fields use this pairing.
    Row(
        verticalAlignment = Alignment.Bottom,
    ) {
        TextByDp(
            text = text,
            color = Black,
            fontSize = 13.dp,
            letterSpacing = 0.65.dp,
            lineHeight = 20.dp,
        )
        Spacer(modifier = Modifier.width(6.dp))
        NoToSansJpText(
            text = requiredMark,
            color = Red,
            fontSize = 10.dp,
            letterSpacing = 0.5.dp,
            lineHeight = 20.dp,
        )
    }
}

@Composable
private fun ShowG06Dialog(
    event: G06ScreenEvent.Dialog,
    state: G06AddressInputUiState,
    onDismiss: () -> Unit,
    onClickNegativeOnDeliveryAddressSetDialog: () -> Unit,
    onClickPositiveOnDeliveryAddressSetDialog: (Int) -> Unit,
    onClickNegativeOnStoreChangeDialog: () -> Unit,
    onClickPositiveOnStoreChangeDialog: (Int) -> Unit,
) {
    // Chooses the dialog by the type of the event. In both confirmation dialogs, each button first
    // calls onDismiss and then runs its own callback, so the holder's dialog state is cleared
    // before navigating or saving. The back key only dismisses.
    when (event) {
        is G06ScreenEvent.DeliveryAddressSetDialog -> {
            // Both button texts and the message come from the state's string resources. The
            // positive button passes event.deliverySeqNo, the value captured when the holder
            // raised this event.
            G06DeliveryAddressSetDialog(
                dialogMessage = state.getStrRes(StringResourceG06.CS_G06_024),
                negativeButtonText = state.getStrRes(StringResourceG06.CS_G06_025),
                positiveButtonText = state.getStrRes(StringResourceG06.CS_G06_026),
                onPressBackKey = onDismiss,
                onClickNegative = {
                    onDismiss()
                    onClickNegativeOnDeliveryAddressSetDialog()
                },
                onClickPositive = {
                    onDismiss()
                    onClickPositiveOnDeliveryAddressSetDialog(event.deliverySeqNo)
                }
            )
        }

        is G06ScreenEvent.StoreChangeDialog -> {
            // This dialog has three message lines (CS_G06_027 to CS_G06_029). Its positive button
            // hands the same deliverySeqNo to the store-change path instead of the
            // delivery-address path.
            G06StoreChangeDialog(
                dialogMessage1 = state.getStrRes(StringResourceG06.CS_G06_027),
                dialogMessage2 = state.getStrRes(StringResourceG06.CS_G06_028),
                dialogMessage3 = state.getStrRes(StringResourceG06.CS_G06_029),
                negativeButtonText = state.getStrRes(StringResourceG06.CS_G06_030),
                positiveButtonText = state.getStrRes(StringResourceG06.CS_G06_031),
                onPressBackKey = onDismiss,
                onClickNegative = {
                    onDismiss()
                    onClickNegativeOnStoreChangeDialog()
                },
                onClickPositive = {
                    onDismiss()
                    onClickPositiveOnStoreChangeDialog(event.deliverySeqNo)
                }
            )
        }

        is G06ScreenEvent.UnexpectedError -> {
            // The unexpected-error dialog gets only the dismiss callback; the screen stays in
            // place after it closes.
            G95UnexpectedErrorDialog(onDismiss = onDismiss)
        }
    }
}

/**
 * Each preview renders the stateless screen inside SevenNowTheme with one
 * PreviewG06AddressInputUiState fixture, a ScrollState at 0 and no-op actions; this one uses the
 * fully filled form.
 */
@Preview
@Composable
private fun PreviewFilled() {
    SevenNowTheme {
        G06AddressInputScreen(
            state = PreviewG06AddressInputUiState.FILLED,
            scrollState = ScrollState(initial = 0),
            action = previewNoAction,
        )
    }
}

/**
 * Uses the INVALID_ALL fixture.
 */
@Preview
@Composable
private fun PreviewInvalidAll() {
    SevenNowTheme {
        G06AddressInputScreen(
            state = PreviewG06AddressInputUiState.INVALID_ALL,
            scrollState = ScrollState(initial = 0),
            action = previewNoAction,
        )
    }
}

/**
 * Uses the INVALID_BANCHI fixture.
 */
@Preview
@Composable
private fun PreviewInvalidBanchi() {
    SevenNowTheme {
        G06AddressInputScreen(
            state = PreviewG06AddressInputUiState.INVALID_BANCHI,
            scrollState = ScrollState(initial = 0),
            action = previewNoAction,
        )
    }
}

/**
 * Uses the INVALID_BUILDING fixture.
 */
@Preview
@Composable
private fun PreviewInvalidBuilding() {
    SevenNowTheme {
        G06AddressInputScreen(
            state = PreviewG06AddressInputUiState.INVALID_BUILDING,
            scrollState = ScrollState(initial = 0),
            action = previewNoAction,
        )
    }
}

/**
 * Uses the ADDRESS_LABEL_UNFILLED fixture.
 */
@Preview
@Composable
private fun PreviewAddressLabelUnfilled() {
    SevenNowTheme {
        G06AddressInputScreen(
            state = PreviewG06AddressInputUiState.ADDRESS_LABEL_UNFILLED,
            scrollState = ScrollState(initial = 0),
            action = previewNoAction,
        )
    }
}
