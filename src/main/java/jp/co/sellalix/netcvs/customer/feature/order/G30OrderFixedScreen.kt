/*
 * Renders the order-fixed screen. G30OrderFixedRoute gets a state holder from
 * rememberG30OrderFixedScreenState, shows a dialog when its showDialog value is a
 * G30ScreenEvent.Dialog, draws G30OrderFixedScreen, and sends both the system back gesture and the
 * bottom bar close button to navigateToClose. G30OrderFixedScreen reads every visible string from
 * the ui state through getStrRes with StringResourceG30 keys. It stacks a centred notice, a
 * delivery status block and a button that calls navigateToG07HomeScreen. The preview passes the
 * same screen a sample store name and previewStringResourceG30Map, so it needs no state holder or
 * navigator.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.ui.graphics.Color

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.DeliverySituationInfo
import jp.co.sellalix.netcvs.customer.core.model.OrderDeliveryState
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.GreenButton
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.order.component.DeliveryStatusArea
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7Orange

@Composable
fun G30OrderFixedRoute(
    bottomAppBarState: BottomAppBarState,
    navigateToG07HomeScreen: () -> Unit,
    navigateToClose: () -> Unit,
    commonNavigator: CommonNavigator
) {
    // The holder receives commonNavigator, and its showDialog and g30OrderFixedUiState values
    // drive the dialog and the screen content below.
    val g30OrderFixedScreenState = rememberG30OrderFixedScreenState(commonNavigator = commonNavigator)
    (g30OrderFixedScreenState.showDialog.value as? G30ScreenEvent.Dialog)?.let {
        ShowDialog(it) { g30OrderFixedScreenState.closeDialog() }
    }

    G30OrderFixedScreen(
        state = g30OrderFixedScreenState.g30OrderFixedUiState,
        navigateToG07HomeScreen = navigateToG07HomeScreen
    )

    // Intercepts system back so that it goes to navigateToClose, the same target as the bottom bar
    // close button, instead of the default back navigation.
    BackHandler {
        navigateToClose()
    }

    bottomAppBarState.SetUpCloseButton(navigateToClose, 20.dp)
}

@Composable
fun G30OrderFixedScreen(
    state: G30OrderFixedUiState,
    navigateToG07HomeScreen: () -> Unit
) {
    // The Scaffold's innerPadding is applied to the column so that the content starts below the
    // orange top bar.
    Scaffold(
        topBar = {
            TopAppBarType7Orange(
                title = state.getStrRes(
                    key = StringResourceG30.CS_G30_001
                )
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NoticeArea(
                    orderFixedMessage = state.getStrRes(
                        key = StringResourceG30.CS_G30_002
                    ),
                    modifier = Modifier.fillMaxWidth()
                )

                // The block is hard-wired to OrderDeliveryState.FixWait with StoreInProcess info,
                // and only storeName comes from the state. The status message joins CS_G30_006 and
                // CS_G30_007 by plain concatenation, so any space or line break between them must
                // be part of the strings themselves. The labels come from keys CS_G30_008 through
                // CS_G30_011.
                DeliveryStatusArea(
                    deliveryStoreTitle = state.getStrRes(
                        key = StringResourceG30.CS_G30_003,
                    ),
                    storeName = state.storeName,
                    orderStatusTitle = state.getStrRes(
                        key = StringResourceG30.CS_G30_004,
                    ),
                    info = DeliverySituationInfo.StoreInProcess(
                        text = state.getStrRes(
                            key = StringResourceG30.CS_G30_005,
                        ),
                        message = state.getStrRes(
                            key = StringResourceG30.CS_G30_006,
                        ) + state.getStrRes(
                            key = StringResourceG30.CS_G30_007,
                        )
                    ),
                    state = OrderDeliveryState.FixWait,
                    label1 = state.getStrRes(
                        key = StringResourceG30.CS_G30_008,
                    ),
                    label2 = state.getStrRes(
                        key = StringResourceG30.CS_G30_009,
                    ),
                    label3 = state.getStrRes(
                        key = StringResourceG30.CS_G30_010,
                    ),
                    label4 = state.getStrRes(
                        key = StringResourceG30.CS_G30_011,
                    )
                )

                // Padding is applied before fillMaxWidth, so the button fills the width that
                // remains after a 13dp start margin and a 12dp end margin.
                GreenButton(
                    text = state.getStrRes(
                        key = StringResourceG30.CS_G30_012,
                    ),
                    onClick = navigateToG07HomeScreen,
                    modifier = Modifier
                        .padding(
                            start = 13.dp,
                            top = 15.dp,
                            end = 12.dp,
                            bottom = 15.dp
                        )
                        .fillMaxWidth()
                )
            }
        }
    )
}

/**
 * Shows one bold, black, centred message in a band of fixed height; the caller's modifier is
 * applied first, then the 74dp height and full width.
 */
@Composable
fun NoticeArea(
    orderFixedMessage: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .height(74.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BoldText(
            text = orderFixedMessage,
            color = Color.Black,
            fontSize = 18.dp,
            letterSpacing = 0.9.dp,
            textAlign = TextAlign.Center,
            lineHeight = 20.dp
        )
    }
}

@Composable
@Preview
fun PreviewG30OrderFixedScreen() {
    // The state is built directly from sample data, so this preview does not exercise the route's
    // dialog, back handling or close button.
    G30OrderFixedScreen(
        state = G30OrderFixedUiState(
            storeName = "サンプルストア",
            strResMap = previewStringResourceG30Map
        ),
        navigateToG07HomeScreen = {}
    )
}

@Composable
private fun ShowDialog(
    event: G30ScreenEvent.Dialog,
    onDismiss: () -> Unit
) {
    // The when block has no else branch, so any Dialog event other than UnKnown draws nothing
    // here.
    when (event) {
        is G30ScreenEvent.UnKnown -> {
            // onDismiss is passed straight through, so closing the error dialog runs the route's
            // closeDialog call.
            G95UnexpectedErrorDialog(onDismiss = onDismiss)
        }
    }
}
