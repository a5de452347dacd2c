/*
 * Draws the delivery address list screen and routes its clicks and confirmation dialogs through
 * the screen state holder. G03DeliveryListRoute builds that holder from the navigation arguments
 * and a remembered clicked item. It hands each dialog's confirm and dismiss actions to the
 * holder's do*Ok and closeDialog methods, passing along the navigation callbacks they may call.
 * Each recomposition reads the UI state from getG03ListUiState and draws the list through the
 * private G03ListScreen. The holder's showFooter flag, together with existsEnableStore, decides
 * how back presses and the bottom bar behave. ShowDialog picks one dialog composable for the
 * current event.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.getFormattedPostalCode
import jp.co.sellalix.netcvs.customer.core.ui.BackButtonSpace
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableOutlinedButton
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableTextButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction0
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction1
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.DarkGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightTealGreen
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.error.G88LoginSkipDialog
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G03AddressEditDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G03ChangeDeliveryAddressDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G03DeliveryAddressAddStopDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G03DeliveryAddressChangeStopDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G03DeliveryAddressDeletionDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G03DeliveryAddressForOrderDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G03InductionOfDeliveryAddressChangeDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G03OutOfDeliveryAreaErrorDialog
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White
import timber.log.Timber

/**
 * 配送先住所一覧画面（G03）
 */
@Composable
fun G03DeliveryListRoute(
    noStoreErrorCode: String?,
    isPurchaseConfirmation: Boolean,
    registerDivision: String?,
    navigateToG04AddressMapScreen: (G04ScreenParam) -> Unit,
    navigateToG21PurchaseConfirmScreen: () -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator,
    bottomAppBarState: BottomAppBarState,
    navigateToG84WebViewScreen: (url: String) -> Unit,
    existsEnableStore: Boolean,
) {
    // 一覧アイテム押下時のアイテムを保持
    val clickedItem = remember { mutableStateOf(DeliveryListItem()) }
    // 各種状態とイベントハンドラを提供するヘルパ
    val state = rememberG03ListScreenState(
        noStoreErrorCode,
        isPurchaseConfirmation,
        registerDivision,
        existsEnableStore,
        clickedItem = clickedItem,
        commonNavigator = commonNavigator,
        navigateToG84WebViewScreen = navigateToG84WebViewScreen,
    )

    // 各種ダイアログ
    state.showDialog.value?.let { dialog ->
        ShowDialog(
            dialog,
            state.getG03ListUiState(),
            onDismiss = {
                state.closeDialog()
            },
            doSelectedItemOk = {
                state.doSelectedItemOk(
                    navigateToG04AddressMapScreen,
                    navigateToG21PurchaseConfirmScreen,
                    navigateToG07HomeScreen
                )
            },
            doEditItemOk = {
                state.doEditItemOk(
                    navigateToG04AddressMapScreen
                )
            },
            doDeleteItemOk = {
                state.doDeleteItemOk()
            },
            showG03OutOfDeliveryAreaErrorDialog = { state.showG03OutOfDeliveryAreaErrorDialog() },
            showG03InductionOfDeliveryAddressChangeDialog = { state.showG03InductionOfDeliveryAddressChangeDialog() },
            commonNavigator
        )
    }

    // 一覧画面でフッタが非表示の場合、ここで非表示にしておく
    LaunchedEffect(state.showFooter.value) {
        // The effect reruns only when showFooter changes. It can only switch the bottom bar off
        // and never back on, so the footer is hidden only once the state reports it should be.
        if (!state.showFooter.value) {
            // Writing this shared bar state also feeds the shouldDisplayBottomAppBar argument
            // below, so the list's bottom spacing follows the footer's visibility.
            bottomAppBarState.composeState.shouldDisplayBottomAppBar.value = false
        }
    }

    // 配送先住所一覧画面
    G03ListScreen(
        state.getG03ListUiState(),
        shouldDisplayBottomAppBar = bottomAppBarState.composeState.shouldDisplayBottomAppBar.value,
        onClickItem = {
            state.onClickItem(it)
        },
        onEditButtonClick = {
            state.onEditButtonClick(
                it,
                navigateToG04AddressMapScreen
            )
        },
        onDeleteLinkClick = {
            state.onDeleteLinkClick(it)
        },
        onAddAddressClick = {
            state.onAddAddressClick(
                navigateToG04AddressMapScreen
            )
        },
    )

    // The context is read during composition so the back handler lambda can use it later, outside
    // composition, to end the hosting Activity.
    val context = LocalContext.current

    // ハードウェアのBackボタン押下時は前画面に遷移、またはActivityを終了する
    BackHandler {
        // Back returns to the previous screen only when the footer is shown and an enabled store
        // exists. In any other case the Activity is finished, if the context is one, so the user
        // cannot go back past this screen.
        if (state.showFooter.value && existsEnableStore) {
            navigateToBack()
        } else {
            (context as? Activity)?.finish()
        }
    }
    // This uses the same condition as the BackHandler above, so the bottom bar's back button
    // appears only when back navigation is allowed.
    if (state.showFooter.value && existsEnableStore) {
        bottomAppBarState.SetUpBackButton(navigateToBack)
    }
}

/**
 * Lays out the screen as a title bar, an optional message, then a scrolling column of address
 * rows, the add button and trailing space. All actions go out through the lambdas passed in.
 */
@Composable
private fun G03ListScreen(
    state: G03ListUiState,
    shouldDisplayBottomAppBar: Boolean,
    onClickItem: (DeliveryListItem) -> Unit,
    onEditButtonClick: (DeliveryListItem) -> Unit,
    onDeleteLinkClick: (DeliveryListItem) -> Unit,
    onAddAddressClick: () -> Unit,
) {
    // The scroll position is remembered, so it survives recompositions such as a dialog opening or
    // closing.
    val scrollState = rememberScrollState()
    Scaffold(
        topBar = {
            TopAppBarType7White(state.getStrRes(StringResourceG03.CS_G03_001))
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding)
        ) {
            // The message sits outside the scrolling column, so it stays pinned under the title
            // bar while the list scrolls.
            MessageArea(state)
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .fillMaxSize(),
            ) {
                // Each address gets a row followed by a divider. An empty delivery list draws no
                // rows, and the column then holds only the optional button and the bottom space.
                state.run { deliveryAddressList.deliveryList }.forEach {
                    AddressListRow(state, it, onClickItem, onEditButtonClick, onDeleteLinkClick)
                    Divider()
                }
                // Aligned to the end, the add link sits at the right edge of the list, below the
                // last divider.
                if (state.shouldDisplayAddAddressButton) {
                    AddAddressButton(
                        state.getStrRes(StringResourceG03.CS_G03_009),
                        onAddAddressClick,
                        Modifier
                            .align(Alignment.End)
                            .padding(top = 18.dp, bottom = 11.dp),
                    )
                }
                // The system navigation bar inset is added to each bottom space so the last rows
                // are not hidden behind the gesture or button bar.
                val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                // The bottom space depends on what overlays the list. With a 24dp inset, the
                // footer case reserves 132+24=156dp, footer hidden with the add button reserves
                // 92+24=116dp, and footer hidden without it reserves 137+24=161dp.
                if (shouldDisplayBottomAppBar) {
                    // フッタメニュー表示の場合
                    BackButtonSpace(132.dp + navigationBarHeight)
                } else if (state.shouldDisplayAddAddressButton) {
                    // フッタメニュー非表示＆お届け先追加ボタンあり
                    BackButtonSpace(92.dp + navigationBarHeight)
                } else {
                    // フッタメニュー非表示の場合
                    BackButtonSpace(137.dp + navigationBarHeight)
                }
            }
        }
    }
}

@Composable
private fun MessageArea(state: G03ListUiState) {
    // The prompt and its divider are drawn only while the UI state reports that no current address
    // is fixed. Otherwise the area takes no height at all.
    if (!state.isCurrentAddressFixed) {
        BoldText(
            text = state.getStrRes(StringResourceG03.CS_G03_028),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 21.dp,
                    bottom = 19.dp,
                )
                .padding(horizontal = 38.dp),
            fontSize = 13.dp,
            textAlign = TextAlign.Center,
        )
        Divider()
    }
}

@Composable
private fun AddressListRow(
    state: G03ListUiState,
    item: DeliveryListItem,
    onClick: (DeliveryListItem) -> Unit,
    onEditButtonClick: (DeliveryListItem) -> Unit,
    onDeleteLinkClick: (DeliveryListItem) -> Unit,
) {
    // A row is highlighted as the current address only when the state's current address is valid
    // and this item has a store number. The check runs per item, so every item with a store number
    // is highlighted whenever the state is valid.
    val isCurrentAddressFixed = state.isCurrentAddressValid && item.existsStoreNo
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isCurrentAddressFixed) LightTealGreen else Color.White)
            .padding(top = 26.dp, bottom = 22.dp)
            .padding(horizontal = 18.dp)
            .noRippleSafeClickable {
                // The whole row sends the item to onClick, which the route passes to
                // state.onClickItem. The edit button and delete link inside the row have their own
                // handlers.
                onClick(item)
            },
    ) {
        if (isCurrentAddressFixed) {
            // The check marker appears only on highlighted rows, above the label line.
            CurrentAddressMarker(state.getStrRes(StringResourceG03.CS_G03_002))
        }
        Row {
            // Weight 1f lets the address text take all width left over after the right column of
            // buttons is measured.
            Column(modifier = Modifier.weight(1f)) {
                LocationIconAndAddressLabel(
                    item,
                    if (isCurrentAddressFixed) Green else DarkGray
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The postal code prefix string is joined directly to the formatted code, with no
                // separator added here.
                val value =
                    state.run { getStrRes(StringResourceG03.CS_G03_006) } + item.getFormattedPostalCode()
                TextByDp(
                    text = value,
                    fontSize = 13.dp,
                    lineHeight = 20.dp
                )
                // The address line is drawn only when prefectures is non-null, and missing later
                // parts count as empty. For example, prefectures "A", a null cityCountry and
                // townVillage "B" give "AB". A null prefectures drops the whole line, even if
                // other parts are set.
                item.prefectures?.let { prefectures ->
                    TextByDp(
                        text = StringBuilder(prefectures)
                            .append(item.cityCountry ?: "")
                            .append(item.townVillage ?: "")
                            .append(item.cityBlock ?: "")
                            .append(item.address ?: "")
                            .toString(),
                        fontSize = 13.dp,
                        lineHeight = 20.dp
                    )
                }
                // A null building omits the line entirely instead of drawing an empty one.
                item.building?.let { building ->
                    TextByDp(
                        text = building,
                        fontSize = 13.dp,
                        lineHeight = 20.dp
                    )
                }
            }
            // The right column is end-aligned, so the edit button and the delete text line up on
            // the right edge.
            Column(horizontalAlignment = Alignment.End) {
                // ※登録区分が"1"の場合は編集ボタンを表示しない
                if (item.registDivision != "1") {
                    EditButton(
                        state.getStrRes(StringResourceG03.CS_G03_005),
                    ) {
                        onEditButtonClick(item)
                    }
                } else {
                    // This 30dp spacer matches EditButton's fixed 30dp height, so the delete text
                    // stays at the same height whether or not the edit button is shown.
                    Spacer(modifier = Modifier.height(30.dp))
                }

                // ※現在のお届け先住所として設定されていれば削除リンクを表示しない
                Spacer(modifier = Modifier.height(19.dp))
                // Highlighted rows show a plain, non-clickable text. Other rows show an underlined
                // link that asks for deletion through onDeleteLinkClick.
                if (isCurrentAddressFixed) {
                    TextByDp(
                        text = state.getStrRes(StringResourceG03.CS_G03_007),
                        fontSize = 12.dp
                    )
                } else {
                    TextByDp(
                        text = state.getStrRes(StringResourceG03.CS_G03_008),
                        modifier = Modifier.noRippleSafeClickable {
                            // The route forwards this to state.onDeleteLinkClick. doDeleteItemOk
                            // runs only later, from the deletion dialog's positive button.
                            onDeleteLinkClick(item)
                        },
                        color = Black,
                        fontSize = 12.dp,
                        textDecoration = TextDecoration.Underline,
                    )
                }
            }
        }
    }
}

@Composable
private fun CurrentAddressMarker(text: String) {
    // The marker is a small row of a check icon and bold green text, with a 4dp gap below it
    // before the label.
    Row(
        modifier = Modifier.padding(bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tint Unspecified keeps the drawable's own colors instead of tinting it with the content
        // color.
        Icon(
            painter = painterResource(id = jp.co.sellalix.netcvs.customer.core.ui.R.drawable.common_ic_check_bold),
            contentDescription = null,
            modifier = Modifier.padding(end = 5.dp),
            tint = Color.Unspecified,
        )
        BoldText(text = text, color = Green, fontSize = 10.dp)
    }
}

@Composable
private fun LocationIconAndAddressLabel(item: DeliveryListItem, color: Color) {
    // アイコンとラベル
    Row(verticalAlignment = Alignment.Bottom) {
        // The icon takes the same color as the label: green on the highlighted current row and
        // dark gray otherwise.
        Icon(
            painter = painterResource(R.drawable.g04_ic_location_black),
            contentDescription = "位置アイコン",
            modifier = Modifier.padding(end = 8.dp),
            tint = color,
        )
        // 登録区分によってラベルの表示内容が変わる
        if (item.registDivision == "1") {
            // 登録区分="1"の場合, labelは"|"で区切られて格納される
            val labelMaster = item.label?.split("|")
            // getOrElse fills missing parts with an empty string. A label "X" gives title "X" and
            // subtitle "", and "X|Y|Z" gives "X" and "Y" and ignores "Z". A null label makes both
            // values null.
            val labelTitle = labelMaster?.getOrElse(0) { "" }
            val labelSubtitle = labelMaster?.getOrElse(1) { "" }

            // The null checks skip drawing only when the label itself was null. An empty subtitle
            // from a label with no "|" is still drawn as an empty text.
            if (labelTitle != null) {
                BoldText(text = labelTitle, color = color, fontSize = 14.dp)
            }
            if (labelSubtitle != null) {
                BoldText(text = labelSubtitle, color = color, fontSize = 12.dp)
            }
        } else {
            // それ以外の場合：1行表示
            item.label?.let { label ->
                BoldText(text = label, color = color, fontSize = 14.dp)
            }
        }
    }
}

@Composable
private fun AddAddressButton(message: String, onAddAddressClick: () -> Unit, modifier: Modifier = Modifier) {
    // The add link is a text button with 1dp vertical padding, and its green text is followed by
    // an arrow icon.
    SafeClickableTextButton(
        onClick = onAddAddressClick,
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 1.dp),
    ) {
        TextByDp(
            text = message,
            color = Green,
            fontSize = 12.dp,
        )
        // The arrow keeps its drawable colors, and its start padding sets the gap after the text.
        Icon(
            painter = painterResource(id = R.drawable.g03_ic_arrow_right_green),
            contentDescription = "お届け先追加アイコン",
            modifier = Modifier.padding(
                start = 6.65.dp
            ),
            tint = Color.Unspecified,
        )
    }
}

@Composable
private fun EditButton(
    message: String,
    onClick: () -> Unit,
) {
    // The edit button has a fixed 60×30dp size, which the 30dp spacer in AddressListRow matches
    // for rows without an edit button.
    SafeClickableOutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .size(
                width = 60.dp,
                height = 30.dp,
            ),
        shape = RoundedCornerShape(2.dp),
        border = BorderStroke(1.dp, Green),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.White, contentColor = Green),
        contentPadding = PaddingValues(horizontal = 1.dp),
    ) {
        TextByDp(message, color = Green, fontSize = 12.dp)
    }
}

@Composable
private fun PreviewG03ListScreen(state: G03ListUiState) {
    // The preview draws the screen inside the app theme with the footer space turned off, so the
    // bottom space follows the add button case. It uses no-op lambdas from the core UI module for
    // all actions.
    SevenNowTheme {
        G03ListScreen(
            state,
            false,
            previewNoAction1,
            previewNoAction1,
            previewNoAction1,
            previewNoAction0
        )
    }
}

@Composable
private fun ShowDialog(
    dialog: G03ScreenEvent.Dialog,
    state: G03ListUiState,
    onDismiss: () -> Unit,
    doSelectedItemOk: () -> Unit,
    doEditItemOk: () -> Unit,
    doDeleteItemOk: () -> Unit,
    showG03OutOfDeliveryAreaErrorDialog: () -> Unit,
    showG03InductionOfDeliveryAddressChangeDialog: () -> Unit,
    commonNavigator: CommonNavigator,
) {
    // Each dialog event maps to one composable, and most buttons just call onDismiss. The edit,
    // deletion and change-address dialogs send their positive buttons to the matching do*Ok
    // handler. The login-skip dialog hands over a callback that opens the out-of-area dialog,
    // whose button then opens the address-change guidance dialog. Events not listed draw nothing.
    when (dialog) {
        is G03ScreenEvent.G03DeliveryAddressForOrderDialog -> {
            G03DeliveryAddressForOrderDialog(
                state.strResMap,
                onPressBackKey = onDismiss,
                onClick = onDismiss,
            )
        }

        is G03ScreenEvent.G03AddressEditDialog -> {
            G03AddressEditDialog(
                state.strResMap,
                onPressBackKey = onDismiss,
                onClickNegative = onDismiss,
                onClickPositive = doEditItemOk,
            )
        }

        is G03ScreenEvent.G03DeliveryAddressDeletionDialog -> {
            G03DeliveryAddressDeletionDialog(
                state.strResMap,
                onPressBackKey = onDismiss,
                onClickNegative = onDismiss,
                onClickPositive = doDeleteItemOk,
            )
        }

        is G03ScreenEvent.G03ChangeDeliveryAddressDialog -> {
            G03ChangeDeliveryAddressDialog(
                state.strResMap,
                onPressBackKey = onDismiss,
                onClickNegative = onDismiss,
                onClickPositive = doSelectedItemOk,
            )
        }

        is G03ScreenEvent.G03DeliveryAddressChangeStopDialog -> {
            G03DeliveryAddressChangeStopDialog(
                state.strResMap,
                onPressBackKey = onDismiss,
                onClick = onDismiss,
            )
        }

        is G03ScreenEvent.G03DeliveryAddressAddStopDialog -> {
            G03DeliveryAddressAddStopDialog(
                state.strResMap,
                onPressBackKey = onDismiss,
                onClick = onDismiss,
            )
        }

        is G03ScreenEvent.G03OutOfDeliveryAreaErrorDialog -> {
            G03OutOfDeliveryAreaErrorDialog(
                state.strResMap,
                onPressBackKey = onDismiss,
                onClick = showG03InductionOfDeliveryAddressChangeDialog,
            )
        }

        is G03ScreenEvent.G03InductionOfDeliveryAddressChangeDialog -> {
            G03InductionOfDeliveryAddressChangeDialog(
                state.strResMap,
                onPressBackKey = onDismiss,
                onClick = onDismiss,
            )
        }

        is G03ScreenEvent.G95UnExpectedDialog -> G95UnexpectedErrorDialog(onDismiss = onDismiss)

        is G03ScreenEvent.G88LoginSkipDialog -> {
            // Timber.tag sets the tag only for the next log call on this thread, so it must come
            // right before Timber.d.
            Timber.tag("g03")
            Timber.d("showDialog ログイン省略確認ポップアップ")
            G88LoginSkipDialog(
                showG03OutOfDeliveryAreaErrorDialog,
                commonNavigator,
            )
        }

        else -> {}
    }
}
