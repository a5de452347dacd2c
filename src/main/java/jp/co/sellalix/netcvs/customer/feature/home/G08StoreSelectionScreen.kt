/*
 * Shows the store selection screen: a scrolling list of available stores under a summary line with
 * the store count. Each row is grayed when the store has stopped accepting orders and tinted when
 * it is the current store. The route creates a screen state holder, shows a dialog while that
 * holder exposes a dialog event, and passes row taps to it. Confirming the store-change dialog
 * first dismisses it, then calls the holder's confirmation handler. Back presses from the system
 * and from the bottom bar both go to navigateToBack.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.model.getFormattedPostalCode
import jp.co.sellalix.netcvs.customer.core.ui.BackButtonSpace
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.NoToSansJpText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.FontGray2
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightTealGreen
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.core.ui.theme.White
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White

/**
 * Connects the state holder to the screen and to navigation; the navigation lambdas for the list
 * and home screens are handed to the holder rather than called here.
 */
@Composable
fun G08StoreSelectionRoute(
    bottomAppBarState: BottomAppBarState,
    navigateToBack: () -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToG03ListScreen: (param: G03ScreenParam) -> Unit,
    commonNavigator: CommonNavigator
) {
    val state = rememberG08StoreSelectionScreenState(
        navigateToG03ListScreen = navigateToG03ListScreen,
        navigateToG07HomeScreen = navigateToG07HomeScreen,
        commonNavigator = commonNavigator
    )

    // A dialog is composed for as long as showDialog holds an event, and every dismiss path in it
    // goes to closeDialog on the holder.
    state.showDialog.value?.let {
        ShowG08Dialog(
            event = it,
            state = state.uiState,
            onDismiss = state::closeDialog,
            onClickStoreChangeConfirmation = state::onClickStoreChangeConfirmation
        )
    }

    G08StoreSelectionScreen(
        state = state.uiState,
        onClickItem = state::onClickItem
    )

    // Intercepts the system back press so it takes the same navigateToBack path as the bottom
    // bar's back button, not the default back behaviour.
    BackHandler {
        navigateToBack()
    }

    bottomAppBarState.SetUpBackButton(navigateToBack = navigateToBack)
}

/**
 * Stateless screen that draws everything from the UI state and only reports taps on store rows.
 */
@Composable
internal fun G08StoreSelectionScreen(
    state: G08StoreSelectionUiState,
    onClickItem: (item: AvailableStoreListRow) -> Unit
) {
    val scrollState = rememberScrollState()

    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {
            TopAppBarType7White(title = state.getStrRes(StringResourceG08.CS_G08_001))
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(innerPadding),
        ) {
            // Builds the summary as three parts: the CS_G08_002 text, then a bold span of the
            // count followed by CS_G08_003, then CS_G08_004. With a count of 3, only "3" and the
            // CS_G08_003 text are bold.
            val annotationString = buildAnnotatedString {
                append(state.getStrRes(StringResourceG08.CS_G08_002))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(state.count.toString())
                    append(state.getStrRes(StringResourceG08.CS_G08_003))
                }
                append(state.getStrRes(StringResourceG08.CS_G08_004))
            }
            TextByDp(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 25.dp),
                text = annotationString,
                fontSize = 12.dp,
                lineHeight = 18.dp
            )
            Divider()
            // One row per store in list order, each followed by a divider; with the divider above
            // the loop, every row has a line above and below it. An empty list leaves just that
            // single divider.
            state.storeList.forEach { row ->
                EnterStoreListRow(
                    state = state,
                    storeInfo = row,
                    onClickItem = onClickItem
                )
                Divider()
            }
            BackButtonSpace(130.dp)
        }
    }
}

@Composable
private fun EnterStoreListRow(
    state: G08StoreSelectionUiState,
    storeInfo: AvailableStoreListRow,
    onClickItem: (item: AvailableStoreListRow) -> Unit
) {
    // The comparison with false means a null status counts as accepting orders; only an explicit
    // false grays the row and shows the stop label.
    val stopped = storeInfo.storeOrderAcceptionStatus == false
    val color = if (stopped) FontGray2 else Black
    // A row is selected when its storeNo equals the current store's storeNo.
    val selected = state.currentStore?.storeNo == storeInfo.storeNo
    // Stopped stores stay tappable, so onClickItem receives every row whatever its status. The
    // clickable modifier comes before the background and padding, so the tap area covers the whole
    // padded row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleSafeClickable { onClickItem(storeInfo) }
            .background(if (selected) LightTealGreen else White)
            .padding(horizontal = 17.dp, vertical = 20.dp),
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            // Draws nothing at all unless the store is stopped or selected, so ordinary rows have
            // no gap here.
            StoreStatusRow(isStopped = stopped, isSelected = selected, strResMap = state.strResMap)
            Row {
                Icon(
                    painter = painterResource(id = jp.co.sellalix.netcvs.customer.core.ui.R.drawable.common_ic_store_black),
                    modifier = Modifier.padding(end = 5.dp),
                    contentDescription = "address",
                    tint = color
                )
                // A missing name leaves the store icon standing alone, without text.
                storeInfo.storeName?.let {
                    BoldText(
                        text = it,
                        lineHeight = 20.dp,
                        fontSize = 14.dp,
                        color = color
                    )
                }
            }
            Spacer(modifier = Modifier.height(9.dp))
            // The postal code line is always drawn with the CS_G08_007 label, even when the
            // address below is missing.
            TextByDp(
                text = state.getStrRes(StringResourceG08.CS_G08_007) + storeInfo.getFormattedPostalCode(),
                color = color,
                fontSize = 13.dp
            )
            storeInfo.storeAddress?.let {
                TextByDp(text = it, color = color, lineHeight = 20.dp, fontSize = 13.dp)
            }
        }
        // The Column before this takes the remaining width through weight 1f, which pushes these
        // icons to the row's right edge.
        HandlingIcons(storeInfo = storeInfo)
    }
}

@Composable
private fun StoreStatusRow(
    isStopped: Boolean,
    isSelected: Boolean,
    strResMap: Map<StringResource, String>
) {
    // Returns before the Row, so neither the row nor its 6dp bottom padding is added when there is
    // no status to show.
    if (!isStopped && !isSelected) return
    Row(
        modifier = Modifier.padding(bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The red stop label appears for every stopped store, whether or not it is selected.
        if (isStopped) {
            NoToSansJpText(
                text = strResMap.getStrRes(StringResourceG08.CS_G08_009),
                fontSize = 10.dp,
                color = Red,
                fontWeight = FontWeight.Bold
            )
        }
        if (isSelected) {
            // When a stopped store is also selected, the gray CS_G08_016 text sits between the red
            // stop label and the check mark, with 13dp and 11dp gaps. A selected store that is not
            // stopped shows only the check mark and its label.
            if (isStopped) {
                Spacer(modifier = Modifier.width(13.dp))
                BoldText(
                    text = strResMap.getStrRes(StringResourceG08.CS_G08_016),
                    fontSize = 16.dp,
                    color = Color.Gray
                )
                Spacer(modifier = Modifier.width(11.dp))
            }
            Icon(
                painter = painterResource(id = jp.co.sellalix.netcvs.customer.core.ui.R.drawable.common_ic_check_bold),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier.padding(end = 4.dp)
            )
            BoldText(
                text = strResMap.getStrRes(StringResourceG08.CS_G08_008),
                fontSize = 10.dp,
                color = Green
            )
        }
    }
}

@Composable
private fun HandlingIcons(storeInfo: AvailableStoreListRow) {
    Row {
        // The liquor icon appears only for the exact string "1"; any other value, including null,
        // hides it.
        if (storeInfo.handlingCategoryLiquor == "1") {
            Icon(
                painter = painterResource(R.drawable.g08_ic_alcohol),
                contentDescription = "alcohol",
                tint = Color.Unspecified,
                modifier = Modifier.padding(start = 5.dp)
            )
        }
        // Both flags must equal "1": a store with cigarette handling "1" but internet sale "0"
        // gets no cigarette icon.
        if (storeInfo.handlingCategoryCigarette == "1" && storeInfo.internetCigaretteSale == "1") {
            Icon(
                painter = painterResource(R.drawable.g08_ic_cigarette),
                contentDescription = "cigarette",
                tint = Color.Unspecified,
                modifier = Modifier.padding(start = 5.dp)
            )
        }
    }
}

@Preview
@Composable
private fun PreviewG08StoreSelectionScreen() {
    SevenNowTheme {

    }
}

/**
 * Maps each dialog event to its dialog; Dialog subtypes other than the two handled here draw
 * nothing.
 */
@Composable
private fun ShowG08Dialog(
    event: G08ScreenEvent.Dialog,
    state: G08StoreSelectionUiState,
    onDismiss: () -> Unit,
    onClickStoreChangeConfirmation: () -> Unit
) {
    when (event) {
        is G08ScreenEvent.UnexpectedError -> {
            G95UnexpectedErrorDialog(
                onDismiss = onDismiss
            )
        }
        is G08ScreenEvent.G08StoreChangeConfirmationDialog -> {
            // The negative button and an outside dismiss only close the dialog. The positive
            // button closes it first and then calls the confirmation handler, so the handler runs
            // after the dismissal.
            G08StoreChangeConfirmationDialog(
                strResMap = state.strResMap,
                onClickNegative = onDismiss,
                onDismiss = onDismiss,
                onClickPositive = {
                    onDismiss()
                    onClickStoreChangeConfirmation()
                }
            )
        }
        else -> {}
    }
}

/**
 * The store's postal code as 000-0000, formatted as a delivery address's.
 */
private fun AvailableStoreListRow.getFormattedPostalCode(): String =
    DeliveryListItem(postalCode = postalCode).getFormattedPostalCode()
