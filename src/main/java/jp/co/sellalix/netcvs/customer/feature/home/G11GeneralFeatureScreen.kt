/*
 * Shows a product list for one feature category, with an optional web page header, liquor and
 * cigarette notices, and the dialogs raised by product actions. The route creates the state holder
 * and top bar state, then passes `state.getUiState()` down to a stateless screen. That screen
 * shows either an empty message or one scrolling column. One `ScrollState` is shared by the top
 * bar, the bottom bar visibility controller and that column. Dialogs are driven by
 * `state.showDialog`: a non-null event picks a dialog, and dismissing sets it back to null. The
 * WebView helpers size the header to its loaded page and send pages opened as new windows to an
 * external app.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import android.content.Intent
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataList
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.ClickableTextByDp
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpace
import jp.co.sellalix.netcvs.customer.core.ui.GoodsGrid
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.thenIf
import jp.co.sellalix.netcvs.customer.core.ui.previewStringResourceG86Map
import jp.co.sellalix.netcvs.customer.core.ui.theme.DarkGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.VeryLightGray
import jp.co.sellalix.netcvs.customer.feature.error.G86BadRequestErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86CigaretteSubtotalOverDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86DateOfBirthRegistrationDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86FavoriteRegistrationExceededDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86SubtotalOverMaxPriceDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginInductionDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarSpacer
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarVisibleController
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType2Route
import jp.co.sellalix.netcvs.customer.feature.toolbar.rememberTopAppBarState

/**
 * Fills the area with a light gray box and centres two lines of text. `trimMargin` drops the blank
 * first and last lines of the raw string and strips everything up to each `|`, so the text becomes
 * `message1` and `message2` joined by one newline.
 */
@Composable
private fun EmptyView(
    message1: String,
    message2: String,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .background(VeryLightGray)
    ) {
        TextByDp(
            text = """
                |$message1
                |$message2
            """.trimMargin(),
            color = DarkGray,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Ties navigation callbacks, the state holder, the top bar, bottom bar visibility and dialogs to
 * the stateless screen. It holds only the web view flag and the scroll state itself.
 */
@Composable
internal fun G11GeneralFeatureRoute(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    featureCategory: String,
    navigateToKeywordInput: () -> Unit,
    navigateToG03DeliveryAddressesScreen: (G03ScreenParam) -> Unit,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToG08StoreSelectionScreen: () -> Unit,
    navigateToG09CouponScreen: () -> Unit,
    navigateToG10NotificationsScreen: () -> Unit,
    navigateToG18GoodsDetail: (G18ScreenParam) -> Unit,
    showG19CartConfirmModal: (G19ScreenParam) -> Unit,
    navigateToG33Screen: () -> Unit,
    onClickClose: () -> Unit,
    g89Navigator: G89Navigator,
    commonNavigator: CommonNavigator,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
) {
    // Every top bar navigation sets this to false before it navigates, which removes the WebView
    // header from the content column. Nothing in this code sets it back to true, so it stays false
    // for as long as this remembered value lives.
    var shouldShowWebView by remember { mutableStateOf(true) }

    // region ScrollState
    val scrollState = rememberScrollState()
    // endregion

    val state = rememberG11GeneralFeatureScreenState(
        featureCategory = featureCategory,
        showG19CartConfirmModal = showG19CartConfirmModal,
        navigateToG33Screen = navigateToG33Screen,
        commonNavigator = commonNavigator,
    )

    // All five top bar navigations first hide the web view. Keyword search also calls
    // `updateKarteScreenIdForSearchWord` before it navigates to keyword input. Login guide and API
    // error requests from the top bar go to the same state holder that drives this screen's
    // dialogs.
    val topBarState = rememberTopAppBarState(
        topAppBarType = TopAppBarType.Type2(
            navigateToG03DeliveryAddress = {
                shouldShowWebView = false
                navigateToG03DeliveryAddressesScreen(it)
            },
            navigateToG08StoreSelect = {
                shouldShowWebView = false
                navigateToG08StoreSelectionScreen()
            },
            navigateToG09CouponBox = {
                shouldShowWebView = false
                navigateToG09CouponScreen()
            },
            navigateToG10Notification = {
                shouldShowWebView = false
                navigateToG10NotificationsScreen()
            },
            navigateToKeyWordSearch = {
                shouldShowWebView = false
                state.updateKarteScreenIdForSearchWord()
                navigateToKeywordInput()
            },
        ),
        showG89LoginGuideDialog = state::showG89LoginGuideDialog,
        onApiError = state::onApiError,
    )

    // Gets the same `scrollState` as the content column, so scrolling the list is what shows or
    // hides the bottom bar.
    BottomAppBarVisibleController(
        scrollState = scrollState,
        showBottomAppBar = showBottomAppBar,
        hideBottomAppBar = hideBottomAppBar
    )

    // `showDialog` holds at most one pending dialog event. `onDismiss` resets it to null, and the
    // dialog then leaves composition on the next recomposition.
    state.showDialog.value?.let {
        ShowG11UiEvent(
            state = state,
            event = it,
            navigateToG04 = navigateToG04,
            onDismiss = { state.showDialog.value = null },
            g89Navigator = g89Navigator,
            commonNavigator = commonNavigator,
        )
    }

    // The UI state is read again on each recomposition of the route. The search field in the top
    // bar always starts with an empty keyword.
    G11GeneralFeatureScreen(
        state = state.getUiState(),
        topBar = {
            TopAppBarType2Route(
                state = topBarState,
                keyword = "",
                scrollState = scrollState,
            )
        },
        scrollState = scrollState,
        shouldShowWebView = shouldShowWebView,
        onClickCartButton = state::onClickCartButton,
        onClickFavoriteButton = state::onClickFavorite,
        navigateToG18GoodsDetail = navigateToG18GoodsDetail,
        onClickCigaretteLink = state::onClickCigaretteLink,
    )

    // region ModalBottomSheet
    ModalBottomSheetCloseHandler(
        isModalVisible = !modalBottomSheetState.isVisible,
        hide = { onClickClose() },
    )
    // endregion

    bottomAppBarState.SetUpCloseButton(onClickClose)
}

/**
 * Stateless screen body that can be driven directly from a `G11FeatureUiState`, as the preview
 * does.
 */
@Composable
private fun G11GeneralFeatureScreen(
    state: G11FeatureUiState,
    topBar: @Composable () -> Unit,
    scrollState: ScrollState,
    shouldShowWebView: Boolean,
    onClickCartButton: (GoodsPanelData) -> Unit,
    onClickFavoriteButton: ((GoodsPanelData) -> Unit),
    navigateToG18GoodsDetail: (G18ScreenParam) -> Unit,
    onClickCigaretteLink: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = topBar,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
        ) {
            // The empty view is chosen only when there are no goods and no cigarette link.
            // `htmlPath` plays no part in this choice. For example, an empty list with an HTML
            // path but `showCigaretteLink` false shows only the empty messages. An empty list with
            // `showCigaretteLink` true shows the content column with the link.
            if (state.goodsList.isEmpty() && !state.showCigaretteLink) {
                EmptyView(
                    message1 = state.getStrRes(StringResourceG11.CS_G11_001),
                    message2 = state.getStrRes(StringResourceG11.CS_G11_002),
                )
            } else {
                GoodsContent(
                    scrollState = scrollState,
                    strResMap = state.strResMap,
                    htmlPath = state.htmlPath,
                    shouldShowWebView = shouldShowWebView,
                    goodsList = state.goodsList,
                    onClickCartButton = onClickCartButton,
                    onClickFavoriteButton = onClickFavoriteButton,
                    navigateToG18GoodsDetail = navigateToG18GoodsDetail,
                    showLiquorPurchaseMessage = state.showLiquorPurchaseMessage,
                    liquorPurchaseMessage = state.getStrRes(StringResourceG11.CS_G11_004),
                    showCigaretteLink = state.showCigaretteLink,
                    cigaretteLinkMessage = state.getStrRes(StringResourceG11.CS_G11_003),
                    onClickCigaretteLink = onClickCigaretteLink,
                )
            }
        }
    }
}

/**
 * Puts everything in one vertically scrolling column, in this order: the optional HTML header, the
 * goods grid, the red liquor notice, the green underlined cigarette link, and two trailing
 * spacers.
 */
@Composable
private fun GoodsContent(
    scrollState: ScrollState,
    strResMap: Map<StringResource, String>,
    htmlPath: String?,
    shouldShowWebView: Boolean,
    goodsList: List<GoodsPanelData>,
    onClickCartButton: (GoodsPanelData) -> Unit,
    onClickFavoriteButton: ((GoodsPanelData) -> Unit),
    navigateToG18GoodsDetail: (G18ScreenParam) -> Unit,
    showLiquorPurchaseMessage: Boolean,
    liquorPurchaseMessage: String,
    showCigaretteLink: Boolean,
    cigaretteLinkMessage: String,
    onClickCigaretteLink: () -> Unit,
) {
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
    ) {
        // The header needs both a non-null path and the route's flag. A null path never creates a
        // WebView.
        if (htmlPath != null && shouldShowWebView) {
            TopHtml(
                url = htmlPath,
            )
        }

        GoodsGrid(
            goodsList = goodsList,
            strResMap = strResMap,
            onClickCartButton = onClickCartButton,
            onClickFavoriteButton = onClickFavoriteButton,
            navigateToGoodsDetail = navigateToG18GoodsDetail,
        )

        // A 12 dp red notice, indented 16 dp, shown only when the UI state asks for it.
        if (showLiquorPurchaseMessage) {
            TextByDp(
                text = liquorPurchaseMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp),
                color = Color.Red,
                fontSize = 12.dp,
            )
        }

        // Tapping this underlined link calls `onClickCigaretteLink`, which the route wires to the
        // state holder.
        if (showCigaretteLink) {
            ClickableTextByDp(
                text = cigaretteLinkMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp),
                style = TextStyle(
                    color = Green,
                    textDecoration = TextDecoration.Underline,
                ),
                onClick = onClickCigaretteLink,
                fontSize = 12.dp,
            )
        }

        CloseButtonSpace()
        BottomAppBarSpacer()
    }
}

/**
 * Sets both flags to true and gives a non-null HTML path, so every optional part of the content
 * column renders. The G11 and G86 preview string maps are merged so that `getStrRes` can resolve
 * the keys used here.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    G11GeneralFeatureScreen(
        state = G11FeatureUiState(
            strResMap = previewStringResourceG11Map + previewStringResourceG86Map,
            goodsList = previewGoodsPanelDataList,
            htmlPath = "https://api.example/pages/faq.html",
            showLiquorPurchaseMessage = true,
            showCigaretteLink = true,
        ),
        topBar = {},
        scrollState = rememberScrollState(),
        shouldShowWebView = true,
        onClickCartButton = {},
        onClickFavoriteButton = {},
        navigateToG18GoodsDetail = { _ -> },
        onClickCigaretteLink = {},
    )
}

/**
 * Turns one dialog event into its composable. Events without data are matched with `==`. Events
 * that carry data (`max`, `error`) are matched with `is`, so their fields can be read. Because
 * `when` has no subject and no `else`, an event with no branch draws nothing and `showDialog`
 * keeps its value.
 */
@Composable
private fun ShowG11UiEvent(
    state: G11GeneralFeatureScreenState,
    event: G11UiEvent.Dialog,
    navigateToG04: (G04ScreenParam) -> Unit,
    onDismiss: () -> Unit,
    g89Navigator: G89Navigator,
    commonNavigator: CommonNavigator,
) {
    when {
        // The liquor and cigarette dialogs close through the state holder's own dismiss methods,
        // not through the shared `onDismiss`.
        event == G11UiEvent.G35LiquorDialog -> G35LiquorModalDialog(state::onDismissLiquorDialog, commonNavigator)

        event == G11UiEvent.G36CigaretteDialog ->
            G36CigaretteModalDialog(state::onDismissCigaretteDialog, commonNavigator)

        event is G11UiEvent.G86CigaretteSubtotalOverDialog ->
            G86CigaretteSubtotalOverDialog(
                max = event.max,
                onDismiss = onDismiss,
            )

        event is G11UiEvent.G86SubtotalOverMaxPriceDialog ->
            G86SubtotalOverMaxPriceDialog(
                max = event.max,
                onDismiss = onDismiss,
            )

        // Passes a fixed deeplink key and the state's API error handler, so errors from the
        // date-of-birth flow reach the same dialog mechanism.
        event == G11UiEvent.G86DateOfBirthRegistrationDialog ->
            G86DateOfBirthRegistrationDialog(
                onDismiss = onDismiss,
                deeplink = "goodslist_userinfo",
                navigateToG04 = navigateToG04,
                onApiError = state::onApiError,
                commonNavigator = commonNavigator,
            )

        event == G11UiEvent.G86FavoriteRegistrationExceeded ->
            G86FavoriteRegistrationExceededDialog(onDismiss = onDismiss)

        // `onShowG89Dialog` is called directly in composition, so it runs again on every
        // recomposition while this event is shown. On dismiss, the state is told first, and then
        // the shared event is cleared.
        event == G11UiEvent.G89LoginGuideDialog -> {
            state.onShowG89Dialog()
            G89LoginInductionDialog(
                from = ToG89From.Other,
                navigation = g89Navigator,
                onDismiss = {
                    state.onDismissG89Dialog()
                    onDismiss()
                },
            )
        }

        event == G11UiEvent.G95UnExpectedDialog ->
            G95UnexpectedErrorDialog(onDismiss = onDismiss)

        event is G11UiEvent.G86BadRequestErrorDialog ->
            G86BadRequestErrorDialog(
                error = event.error,
                dismiss = onDismiss,
            )
    }
}

/**
 * Embeds a WebView whose height follows the loaded page. While `htmlHeight` is 0 the box wraps its
 * content. After a load finishes with a positive measured height, the box is fixed to that height
 * converted from pixels to dp. For example, 900 px at a density of 3.0 gives 300 dp.
 */
@Composable
private fun TopHtml(
    url: String,
) {
    // region WebView
    val density = LocalDensity.current
    var htmlHeight by remember { mutableIntStateOf(0) }
    // endregion
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .thenIf(htmlHeight > 0) { height(density.run { htmlHeight.toDp() }) },
    ) {
        // `AndroidView` has no `update` block, so the URL is loaded only when the factory creates
        // the WebView. A later `url` value is not reloaded into an existing view.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    loadUrl(url)
                    alpha = 0.99f
                    // Turning on multiple-window support lets the page's new-window requests reach
                    // `onCreateWindow` in the chrome client below.
                    settings.setSupportMultipleWindows(true)
                    webChromeClient = buildWebChromeClient()
                    webViewClient = buildWebViewClient {
                        // A zero measured height is ignored, so the box keeps wrapping its content
                        // and does not collapse to nothing.
                        if (it.measuredHeight > 0) {
                            htmlHeight = it.measuredHeight
                        }
                    }
                    setBackgroundColor(Color.White.toArgb())
                }
            },
            modifier = Modifier
                .padding(bottom = 16.dp),
        )
    }
}

// Pages opened in a new window are handed to an external app
private fun buildWebChromeClient(): WebChromeClient = object : WebChromeClient() {
    // Returns false when there is no parent view. Otherwise it creates a bare WebView that is
    // never shown and whose client catches the first URL it is asked to load. That WebView is
    // handed back through the message's `WebViewTransport`, and `sendToTarget` completes the
    // request. Returning true reports that a window was created.
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        val webView = view ?: return false
        val newWebView = WebView(webView.context)
        newWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A missing request returns false, which leaves loading to the hidden WebView.
                val webUrl = request?.url ?: return false
                // An `ACTION_VIEW` intent for the URL lets the system choose an app to open it.
                // Returning true stops the hidden WebView from loading the page itself.
                val intent = Intent(Intent.ACTION_VIEW, webUrl)
                view?.context?.startActivity(intent)
                return true
            }
        }
        val transport = resultMsg?.obj as? WebView.WebViewTransport
        transport?.webView = newWebView
        resultMsg?.sendToTarget()
        return true
    }
}

/**
 * Wraps a callback in a `WebViewClient`. Default handling runs first, and then the callback gets
 * the finished view only when the view is non-null.
 */
private fun buildWebViewClient(onPageFinished: (WebView) -> Unit): WebViewClient = object : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view != null) {
            onPageFinished(view)
        }
    }
}
