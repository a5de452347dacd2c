/*
 * Builds the order-complete cart screen from the state that rememberG24CartFixScreenState holds
 * for one order id. G24CartFixScreen reads that state and passes its UI data into CartFixScaffold,
 * which lays out a top bar, a footer and a scrolling column of sections. A copied flag is created
 * once in G24CartFixScreen and shared: OrderInfoArea receives it and CopiedSnackbar reads it. The
 * same screen state also decides when the in-app review request is composed, and back presses are
 * handled here while the bottom sheet is hidden.
 */
package unnamed

import androidx.activity.compose.BackHandler
import android.app.Activity
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.ModalBottomSheetState
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import jp.co.sellalix.netcvs.customer.core.model.DeliverySituationInfo
import jp.co.sellalix.netcvs.customer.core.model.G24GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.OrderDeliveryState
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.WhiteButton
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.order.G24CartFixUiState
import jp.co.sellalix.netcvs.customer.feature.order.G24ScreenEvent
import jp.co.sellalix.netcvs.customer.feature.order.G93CustomerReport
import jp.co.sellalix.netcvs.customer.feature.order.G93CustomerReportDisplayScreen
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG24
import jp.co.sellalix.netcvs.customer.feature.order.component.CopiedSnackbar
import jp.co.sellalix.netcvs.customer.feature.order.component.DeliveryAddressInfoArea
import jp.co.sellalix.netcvs.customer.feature.order.component.DeliveryStatusArea
import unnamed.FooterContent
import jp.co.sellalix.netcvs.customer.feature.order.component.G24GoodsListArea
import jp.co.sellalix.netcvs.customer.feature.order.component.OrderCautions
import jp.co.sellalix.netcvs.customer.feature.order.component.OrderInfoArea
import jp.co.sellalix.netcvs.customer.feature.order.component.OrderInfoAreaUiState
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G24Navigation
import jp.co.sellalix.netcvs.customer.feature.order.rememberG24CartFixScreenState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7Orange

/**
 * Screen entry point. The orderId may be null and is passed on unchanged as the delivery order id.
 */
@Composable
fun G24CartFixScreen(
    modalBottomSheetState: ModalBottomSheetState,
    orderId: String?,
    g24Navigation: G24Navigation
) {
    // The screen-state holder takes two navigation callbacks from g24Navigation, and its help
    // handler and dialog event are used below.
    val state = rememberG24CartFixScreenState(
        deliveryOrderId = orderId,
        navigateToG84WebView = g24Navigation.navigateToG84WebView,
        commonNavigator = g24Navigation.commonNavigator
    )
    val g24CartFixUiState = state.g24CartFixUiState
    val navigateToG07HomeScreen = g24Navigation.navigateToG07HomeScreen
    // The copied flag is remembered here, not inside CartFixScaffold, so it lives as long as this
    // screen stays in composition.
    CartFixScaffold(
        state = g24CartFixUiState,
        onClickHelp = state::onClickHelp,
        onNavigateToG07Home = navigateToG07HomeScreen,
        copiedVisible = remember { mutableStateOf(false) }
    )

    // Only the ShowInAppReviewDialog event type turns this on. Every other value of showDialog,
    // including any other G24ScreenEvent, leaves it false.
    val showInAppReviewDialog = when (state.showDialog.value) {
        is G24ScreenEvent.ShowInAppReviewDialog -> true
        else -> false
    }
    // While the flag stays true the review composable stays in composition. Its LaunchedEffect
    // then runs only once, not on every recomposition.
    if (showInAppReviewDialog) {
        ShowInAppReviewDialog()
    }

    // The safe cast yields null when the context is not an Activity, and the back handler then
    // does nothing. It is only enabled while the modal bottom sheet is not visible.
    val activity = (LocalContext.current as? Activity)
    // Back press finishes the hosting activity
    BackHandler(
        !modalBottomSheetState.isVisible
    ) { activity?.finish() }
}

/**
 * Stateless layout. All text comes from state.getStrRes with StringResourceG24 keys, and the two
 * callbacks are only forwarded to the footer and the help button.
 */
@Composable
fun CartFixScaffold(
    state: G24CartFixUiState,
    onNavigateToG07Home: () -> Unit,
    onClickHelp: () -> Unit,
    copiedVisible: MutableState<Boolean>,
) {
    // navigationBarsPadding is applied to the Scaffold, and the bottom bar adds it again on its
    // own Surface.
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {
            TopAppBarType7Orange(state.getStrRes(StringResourceG24.CS_G24_001))
        },
        bottomBar = {
            CartFixBottomBar(state = state, onClick = onNavigateToG07Home)
        }
    ) {
        // The column scrolls vertically, so the sections below can be taller than the screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val headerFontSize = 18.dp
            TextByDp(
                text = state.getStrRes(StringResourceG24.CS_G24_002),
                modifier = Modifier.padding(horizontal = 32.dp, vertical = 23.dp),
                color = Black,
                fontSize = headerFontSize,
                fontWeight = FontWeight.Bold,
            )

            // The status block is fixed to a store-in-process message with an unsupported delivery
            // state and no progress bar, whatever the order contains. A null storeName shows as an
            // empty string.
            DeliveryStatusArea(
                deliveryStoreTitle = state.getStrRes(StringResourceG24.CS_G24_003),
                storeName = state.orderCompletion.storeName ?: "",
                orderStatusTitle = state.getStrRes(StringResourceG24.CS_G24_004),
                info = DeliverySituationInfo.StoreInProcess(
                    text = state.getStrRes(StringResourceG24.CS_G24_005),
                    message = state.getStrRes(StringResourceG24.CS_G24_006),
                ),
                state =  OrderDeliveryState.NoSupported,
                showOrderProgress = false
            )

            Spacer(Modifier.height(10.dp))

            SectionTitle(state.getStrRes(StringResourceG24.CS_G24_007))
            // OrderInfoArea gets the shared MutableState so it can set the flag that
            // CopiedSnackbar reads at the end of this function.
            OrderInfoArea(OrderInfoAreaUiState.ofG24(state), showCopiedSnackbar = copiedVisible)

            SectionTitle(state.getStrRes(StringResourceG24.CS_G24_021))

            // Each stock-check goods entry becomes a panel model, and the many unit strings label
            // the tax-excluded, tax-included, discounted and cigarette price forms.
            G24GoodsListArea(
                reducedTaxMessage = state.getStrRes(StringResourceG24.CS_G24_030),
                sevenNowPriceMessage = state.getStrRes(StringResourceG24.CS_G24_053),
                goodsList  = state.orderCompletion.stockCheckGoodsList.map{
                    // A null s3Url is passed as an empty string to every panel.
                    G24GoodsPanelData.of(it , state.s3Url ?: "")
                },
                taxExPriceUnit = state.getStrRes(StringResourceG24.CS_G24_022),
                taxInPriceUnit1 = state.getStrRes(StringResourceG24.CS_G24_023),
                taxInPriceUnit2 = state.getStrRes(StringResourceG24.CS_G24_024),
                taxExPriceUnitDiscounted = state.getStrRes(StringResourceG24.CS_G24_025),
                taxInPriceUnitDiscounted1 = state.getStrRes(StringResourceG24.CS_G24_026),
                taxInPriceUnitDiscounted2 = state.getStrRes(StringResourceG24.CS_G24_027),

                taxInPriceUnitCigarette1 = state.getStrRes(StringResourceG24.CS_G24_038),
                taxInPriceUnitCigarette2 = state.getStrRes(StringResourceG24.CS_G24_039),

                reducedTaxStr = state.getStrRes(StringResourceG24.CS_G24_028),
                quantityUnit = state.getStrRes(StringResourceG24.CS_G24_029),
            )

            SectionTitle(state.getStrRes(StringResourceG24.CS_G24_031))
            Spacer(modifier = Modifier.height(18.dp))
            // The customer report section receives the whole string map plus the report info, and
            // this screen as its display screen.
            G93CustomerReport(
                displayScreen = G93CustomerReportDisplayScreen.G24CartFixScreen,
                strResMap = state.strResMap,
                data = state.g93CustomerReportInfo
            )
            Spacer(modifier = Modifier.height(13.dp))

            // line
            Divider(
                modifier = Modifier.fillMaxWidth(1.0f),
                color = LightGray,
                thickness = 3.dp
            )
            Spacer(modifier = Modifier.height(20.dp))

            // deliveryMessage joins five pieces: text 047, the border value, text 048, the
            // tax-included delivery fee, and text 049. If either number is null, an empty string
            // goes in its place, so the message is still built. It is shown only when
            // showSmallOrderDeliveryFeeMessage is true. The cigarette text is shown only when
            // stockCheck is non-null and its cigaretteOrderFlag is true, so a null stockCheck
            // hides it.
            OrderCautions(
                notice = state.getStrRes(StringResourceG24.CS_G24_044),
                message = state.getStrRes(StringResourceG24.CS_G24_045),
                message2 = state.getStrRes(StringResourceG24.CS_G24_046),
                deliveryMessage = state.getStrRes(StringResourceG24.CS_G24_047) +
                        (state.orderCompletion.smallAmountOrderBorderValue?.withComma ?: "") +
                        state.getStrRes(StringResourceG24.CS_G24_048) +
                        (state.orderCompletion.smallAmountOrderTaxInDeliveryFee?.withComma ?: "") +
                        state.getStrRes(StringResourceG24.CS_G24_049),
                showDeliveryMessage = state.showSmallOrderDeliveryFeeMessage,
                cigaretteMessage = "${state.getStrRes(StringResourceG24.CS_G24_050)}${state.cigaretteDeliveryFee}${state.getStrRes(StringResourceG24.CS_G24_051)}",
                cigaretteMessage2 = state.getStrRes(StringResourceG24.CS_G24_052),
                showCigaretteMessage = state.orderCompletion.stockCheck?.cigaretteOrderFlag == true,
            )

            Spacer(modifier = Modifier.height(34.dp))
            SectionTitle(txt = state.getStrRes(StringResourceG24.CS_G24_033))

            // Null postalCode and address2 become empty strings. deliveryAddressName, address1 and
            // phoneNumber are passed as they are.
            DeliveryAddressInfoArea(
                deliveryAddressName = state.deliveryAddressName,
                postalCode = state.postalCode ?: "",
                address1 = state.address1,
                address2 = state.address2 ?: "",
                nameSuffix = state.getStrRes(StringResourceG24.CS_G24_034),
                postalCodePrefix = state.getStrRes(StringResourceG24.CS_G24_035),
                phoneNumber = state.phoneNumber
            )

            Spacer(modifier = Modifier.height(13.dp))

            // The help button calls the screen state's onClickHelp handler, which is passed in
            // from G24CartFixScreen.
            WhiteButton(
                onClick = onClickHelp,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(45.dp)
                    .padding(horizontal = 12.dp),
                text = state.getStrRes(StringResourceG24.CS_G24_037)
            )

            // Adds 156 dp of blank space after the help button at the end of the scrolling
            // content.
            Spacer(modifier = Modifier.height(156.dp))

        }
    }

    // Emitted after the Scaffold, outside it, and it re-renders whenever copiedVisible.value
    // changes.
    CopiedSnackbar(
        message = state.getStrRes(StringResourceG24.CS_G24_055),
        visible = copiedVisible.value
    )

}

/**
 * Has no parameters and draws nothing. It only starts the Play in-app review request as a side
 * effect.
 */
@Composable
fun ShowInAppReviewDialog() {
    // The in-app review flow is requested only below Android 14
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        val context = LocalContext.current
        // The manager is created once per composition. It uses the application context when one is
        // present, otherwise the current context.
        val reviewManager: ReviewManager = remember {
            ReviewManagerFactory.create(context.applicationContext ?: context)
        }

        // Keyed on Unit, so the request runs once each time this composable enters composition.
        LaunchedEffect(Unit) {
            val reviewTask = reviewManager.requestReviewFlow()
            // requestReviewFlow returns a task, and what happens on success or failure is left to
            // InAppReviewListener, which also receives the manager and context.
            reviewTask.addOnCompleteListener(InAppReviewListener(reviewManager, context))
        }
    }
}

/**
 * Full-width gray header bar, 50 dp tall, with bold 14 dp text inset by 16 dp on every side.
 */
@Composable
fun SectionTitle(txt: String) {
    Surface(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .height(50.dp),
        color = AreaLightGray
    ) {
        BoldText(
            text = txt,
            modifier = Modifier.padding(16.dp),
            fontSize = 14.dp,
            lineHeight = 18.dp
        )
    }
}

/**
 * Footer slot for the Scaffold. Its onClick is the navigate-to-G07-home callback.
 */
@Composable
fun CartFixBottomBar(
    state: G24CartFixUiState,
    onClick: () -> Unit,
) {
    // White rectangular background, with navigation-bar insets added inside it.
    Surface(
        modifier = Modifier.background(color = Color.White, shape = RectangleShape).navigationBarsPadding()
    ) {
        // FooterContent takes the click callback first and the state second.
        FooterContent(onClick, state)
    }
}
