/*
 * Builds the app's root Compose screen: a modal bottom sheet that wraps the navigation host,
 * floating back and close buttons, the bottom app bar, an order status button, and login-induction
 * and unexpected-error dialogs. SevenNowApp creates the shared CommonNavigator, the sheet state,
 * the G19/G27 init flags and the bottom app bar state, then joins them into appState. appState
 * picks the current modal, and ModalContent renders it as the sheet body by matching its
 * ModalDestination subtype. Each back stack change is collected and passed to appState.onNavigate,
 * while the dialogs are drawn outside the theme block, driven by local flags or the incoming
 * NotificationEvent.
 */
package jp.co.sellalix.netcvs.customer.app

import android.annotation.SuppressLint
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import jp.co.sellalix.netcvs.customer.app.navigation.G89Navigator
import jp.co.sellalix.netcvs.customer.app.navigation.SevenNowNavHost
import jp.co.sellalix.netcvs.customer.app.navigation.ShowBottomAppBarDestinations
import jp.co.sellalix.netcvs.customer.app.navigation.navigateToG21FromG27
import jp.co.sellalix.netcvs.customer.app.navigation.navigateToG25FromG27
import jp.co.sellalix.netcvs.customer.app.navigation.navigateToG26FromG27
import jp.co.sellalix.netcvs.customer.app.navigation.navigateToG84WebView
import jp.co.sellalix.netcvs.customer.app.navigation.navigateToHomeGraphWithClearBackStack
import jp.co.sellalix.netcvs.customer.app.notification.NotificationEvent
import jp.co.sellalix.netcvs.customer.core.ui.MotionBackButton
import jp.co.sellalix.netcvs.customer.core.ui.MotionCloseButton
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.navigateToG33AboutPurchaseCigaretteForHome
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginInductionDialog
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.home.G17SortOrderChangeModalRoute
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG09CouponBoxScreenForHome
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG03ListForInit
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForInit
import jp.co.sellalix.netcvs.customer.feature.order.G19CartConfirmModalRoute
import jp.co.sellalix.netcvs.customer.feature.order.G27OrderStateModalRoute
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G20CartNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToCodePaymentRedirect
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG20CartScreen
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG29CustomerReviewScreen
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBar
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarHeight
import jp.co.sellalix.netcvs.customer.feature.toolbar.G27OrderStatusButton
import jp.co.sellalix.netcvs.customer.feature.toolbar.rememberBottomAppBarState
import timber.log.Timber

/**
 * Renders the sheet body for the given modal destination, handing each route the sheet state, a
 * shared close action and the navigation callbacks it needs; a null or unmatched destination falls
 * through to a placeholder.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalContent(
    appState: SevenNowAppState,
    shouldCallG19InitApi: MutableState<Boolean>,
    shouldCallG27InitApi: MutableState<Boolean>,
    destination: ModalDestination?,
    navController: NavHostController,
    commonNavigator: CommonNavigator,
) {
    // One close lambda is shared by every route, so closing always goes through
    // appState.hideBottomSheet rather than through the sheet state directly.
    val closeModal = { appState.hideBottomSheet() }
    when (destination) {
        is ModalDestination.G17SortOrderChangeDestination -> {
            // When the destination carries no sort type, the modal opens with SortType.Trend
            // preselected.
            G17SortOrderChangeModalRoute(
                appState.modalBottomSheetState,
                destination.sortType ?: SortType.Trend,
                closeModal,
                destination.onSelectedSortType,
            )
        }
        is ModalDestination.G19CartConfirmDestination -> {
            // shouldCallG19InitApi is the same MutableState created in SevenNowApp and also given
            // to rememberSevenNowAppState, so this route and appState read and write one value.
            G19CartConfirmModalRoute(
                appState.modalBottomSheetState,
                shouldCallG19InitApi,
                destination.screenParam,
                closeModal,
                destination.isCartGraph,
                {
                    // popUpTo without inclusive keeps the G20CartNavigation.value entry but pops
                    // everything above it before opening the cart screen, so the back stack above
                    // the cart graph is cleared first.
                    navController.navigateToG20CartScreen {
                        popUpTo(G20CartNavigation.value)
                    }
                },
                commonNavigator,
            )
        }
        is ModalDestination.G27OrderStateDestination -> {
            // Passing appState::showBottomSheet lets this route reopen the sheet itself; the
            // review callback navigates only when the id is non-null and otherwise does nothing.
            G27OrderStateModalRoute(
                appState.modalBottomSheetState,
                shouldCallG27InitApi,
                appState::showBottomSheet,
                closeModal,
                destination.hideOrderStatusButton,
                navController::navigateToG21FromG27,
                navController::navigateToG25FromG27,
                navController::navigateToG26FromG27,
                { id -> id?.let { navController.navigateToG29CustomerReviewScreen(it) } },
                commonNavigator,
            )
        }
        else -> {
            // A null or unmatched destination lands here and draws a 1dp box, so the sheet content
            // still has a non-zero height while no modal is chosen.
            Box(modifier = Modifier.height(1.dp))
        }
    }
}

/**
 * Root composable that wires navigation, the bottom sheet, the bottom bar and the dialogs
 * together; checkIntent gets a continuation that hides the sheet, and setShowG89Flag and
 * consumeNoticeEvent are tied to the notification-driven login dialog.
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("RestrictedApi")
@Composable
fun SevenNowApp(
    navHostController: NavHostController,
    launchGooglePlay: () -> Unit,
    checkPendingIntentAndNavigate: (needLoginCheckForDisplayActivity: Boolean) -> Boolean,
    checkIntent: (needLoginCheckForDisplayActivity: Boolean, onContinueDisplay: () -> Unit) -> Unit,
    event: NotificationEvent?,
    setShowG89Flag: () -> Unit,
    consumeNoticeEvent: () -> Unit,
) {
    val commonNavigator = createCommonNavigator(navHostController, launchGooglePlay)
    // The sheet starts hidden, animates over 500 ms, and skips the half-expanded state, so it
    // moves only between Hidden and Expanded.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = tween(durationMillis = 500),
        skipHalfExpanded = true,
    )
    // Both init flags start false and are remembered across recompositions; the same instances go
    // to appState and to ModalContent.
    val shouldCallG19InitializeApi = remember { mutableStateOf(false) }
    val shouldCallG27InitializeApi = remember { mutableStateOf(false) }
    val showG95UnExpectedDialog = remember { mutableStateOf(false) }
    // Set to true by the bottom app bar callback below and reset to false only in this dialog's
    // onDismiss.
    val showG89DialogFromFooter = remember { mutableStateOf(false) } // フッターからG89ログイン促進ダイアログ表示用

    val topLevelDestinations = jp.co.sellalix.netcvs.customer.app.navigation.topLevelDestinations
    val showBottomAppBarDestinations = ShowBottomAppBarDestinations
    // The trailing lambda is the bar's event callback; all it does is raise the footer
    // login-dialog flag.
    val bottomAppBarState = rememberBottomAppBarState(
        topLevelDestinations = topLevelDestinations,
        showBottomAppBarDestinations = showBottomAppBarDestinations,
        navController = navHostController,
    ) {
        // ボトムアップバーからのイベントコールバック処理
        showG89DialogFromFooter.value = true
    }

    // appState bundles the sheet state, the bar state, both init flags and the navigator, so modal
    // and navigation decisions are made in one place.
    val appState = rememberSevenNowAppState(
        modalBottomSheetState = modalBottomSheetState,
        bottomAppBarState = bottomAppBarState,
        shouldCallG19InitializeApi = shouldCallG19InitializeApi,
        shouldCallG27InitializeApi = shouldCallG27InitializeApi,
        commonNavigator = commonNavigator
    )

    // Keyed on the flow object, so collection restarts only if a different flow instance is
    // returned; each emitted entry goes to appState.onNavigate, and the full route list of the
    // stack is logged.
    LaunchedEffect(navHostController.currentBackStackEntryFlow) {
        navHostController.currentBackStackEntryFlow.collect { backStackEntry ->
            appState.onNavigate(backStackEntry)

            Timber.d("currentBackStack ${navHostController.currentBackStack.value.map { it.destination.route }}")
        }
    }
    SevenNowTheme {
        ModalBottomSheetLayout(
            sheetContent = {
                ModalContent(
                    appState,
                    shouldCallG19InitializeApi,
                    shouldCallG27InitializeApi,
                    appState.getCurrentModal(),
                    navHostController,
                    commonNavigator,
                )
            },
            sheetState = modalBottomSheetState,
            sheetElevation = 0.dp,
        ) {
            // The root box's background follows the colour held in the bottom app bar state, so it
            // changes whenever that state changes.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = bottomAppBarState.composeState.backgroundColor.value)
            ) {
                var navHostModifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                // The nav host is padded above the system navigation bar only while the bottom app
                // bar is shown; otherwise its content extends into that inset.
                if (bottomAppBarState.composeState.shouldDisplayBottomAppBar.value) {
                    navHostModifier = navHostModifier.navigationBarsPadding()
                }
                // checkIntent is wrapped so that its onContinueDisplay continuation always hides
                // the bottom sheet, and the unexpected-error callback only raises the G95 flag.
                SevenNowNavHost(
                    navHostController,
                    navHostModifier,
                    appState,
                    launchGooglePlay,
                    checkPendingIntentAndNavigate,
                    { needLoginCheckForDisplayActivity ->
                        checkIntent(needLoginCheckForDisplayActivity) {
                            appState.hideBottomSheet()
                        }
                    },
                    { showG95UnExpectedDialog.value = true },
                    commonNavigator,
                    bottomAppBarState::updateStringResources,
                )
                // The back button sits above the bar height and the system navigation bar, and
                // follows the keyboard only when withBackButtonImePadding is true.
                var backButtonModifier = Modifier
                    .padding(bottom = BottomAppBarHeight)
                    .navigationBarsPadding()
                if (bottomAppBarState.composeState.withBackButtonImePadding.value) {
                    backButtonModifier = backButtonModifier.imePadding()
                }
                Column(Modifier.align(Alignment.BottomEnd)) {
                MotionBackButton(
                    bottomAppBarState.composeState.navigateToBack,
                    bottomAppBarState.composeState.backButtonBottomPadding,
                    backButtonModifier,
                )
                }
                // Unlike the back button, the close button always carries imePadding, so it always
                // rises with the keyboard.
                MotionCloseButton(
                    bottomAppBarState.composeState.navigateToTop,
                    bottomAppBarState.composeState.closeButtonBottomPadding,
                    Modifier
                        .padding(bottom = BottomAppBarHeight)
                        .navigationBarsPadding()
                        .imePadding(),
                )
                // Footer visibility and the came-from-G07 flag come from appState, and the coupon
                // action opens the G09 coupon box in the home graph.
                BottomAppBar(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding(),
                    bottomAppBarState,
                    appState::onApiError,
                    { navHostController.navigateToG09CouponBoxScreenForHome() },
                    appState.isVisibleFooter.value,
                    appState.fromG07Screen.value,
                )
                // ナビゲーションバー領域の背景
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(Color.White)
                ) {
                    // A Spacer with only navigationBarsPadding is as tall as the system navigation
                    // bar inset, so the white box fills exactly that strip.
                    Spacer(modifier = Modifier.navigationBarsPadding())
                }
                // Tapping opens the G27 modal and passes hideOrderStatusButton, which the G27
                // route receives as its hideOrderStatusButton argument.
                G27OrderStatusButton(
                    bottomAppBarState.g27ButtonUiState,
                    {
                        // Setting the modal destination through appState is what makes
                        // ModalContent pick the G27 branch on the next composition.
                        appState.initializeModal(
                            ModalDestination.G27OrderStateDestination(bottomAppBarState::hideOrderStatusButton)
                        )
                    },
                    appState::onApiError,
                    bottomAppBarState::clearG27ButtonApiError,
                    bottomAppBarState.composeState.shouldDisplayBottomAppBar.value,
                    bottomAppBarState.composeState.showCouponArea.value,
                )
            }
        }
    }
    // These dialogs are composed after and outside the theme block and sheet layout, each gated by
    // its own flag or event.
    if (showG95UnExpectedDialog.value) {
        G95UnexpectedErrorDialog(
            onDismiss = { showG95UnExpectedDialog.value = false }
        )
    }
    if (showG89DialogFromFooter.value) {
        // onShowG89Dialog is called during composition whenever this branch runs; the matching
        // onDismissG89Dialog runs in onDismiss, just before the flag is cleared.
        bottomAppBarState.onShowG89Dialog()
        G89LoginInductionDialog(
            from = ToG89From.Other,
            navigation = G89Navigator(
                navHostController,
                commonNavigator,
            ),
            onDismiss = {
                bottomAppBarState.onDismissG89Dialog()
                showG89DialogFromFooter.value = false
            },
        )
    }
    // The notification-driven login dialog shows for as long as the caller passes this event;
    // dismissing it calls consumeNoticeEvent instead of clearing a local flag.
    if (event is NotificationEvent.ShowG89LoginInductionDialog) {
        setShowG89Flag()
        G89LoginInductionDialog(
            from = ToG89From.Other,
            navigation = G89Navigator(
                navHostController,
                commonNavigator,
            ),
            onDismiss = consumeNoticeEvent,
        )
    }
}

/**
 * Builds the CommonNavigator from lambdas over one NavHostController, so feature code can reach
 * these shared destinations without holding the controller.
 */
private fun createCommonNavigator(
    navHostController: NavHostController,
    launchGooglePlay: () -> Unit,
): CommonNavigator {
    return CommonNavigator(
        navigateToG03 = { screenParam ->
            navHostController.navigateToG03ListForInit(screenParam) {
                // スタックを全て破棄して指定のグラフに遷移
                popUpTo(navHostController.graph.id) {
                    // inclusive = true also pops the root graph entry, so G03 becomes the only
                    // screen left on the back stack.
                    inclusive = true
                }
            }
        },
        navigateToG04 = { screenParam ->
            navHostController.navigateToG04AddressMapForInit(screenParam)
        },
        navigateToG07 = {
            navHostController.navigateToHomeGraphWithClearBackStack()
        },
        navigateToG33 = {
            navHostController.navigateToG33AboutPurchaseCigaretteForHome {
                // スタックを全て破棄して指定のグラフに遷移
                popUpTo(navHostController.graph.id) {
                    // Same whole-stack reset as for G03, this time landing on the G33 cigarette
                    // purchase screen in the home graph.
                    inclusive = true
                }
            }
        },
        navigateToG84 = { url, isJump ->
            navHostController.navigateToG84WebView(
                webViewUrl = url,
                isWorkInProgressStoreRest = isJump
            )
        },
        launchGooglePlay = launchGooglePlay,
        navigateToCodePayment = { deeplink, actionId, codePaymentManagementNo, codePaymentValidCheckId ->
            navHostController.navigateToCodePaymentRedirect(
                deeplink = deeplink,
                actionId = actionId,
                codePaymentManagementNo = codePaymentManagementNo,
                codePaymentValidCheckId = codePaymentValidCheckId,
            )
        }
    )
}
