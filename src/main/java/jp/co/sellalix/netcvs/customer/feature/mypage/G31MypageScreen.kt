/*
 * Builds the my-page screen in Jetpack Compose, from the route that wires state and navigation
 * down to the individual menu rows. G31MyPageRoute creates the screen state, the top app bar state
 * and a shared refreshing flag, then passes plain values and callbacks to G31MyPageScreen.
 * G31MyPageScreen shows either a loading animation or the scrollable body. The area composables
 * below it read only the immutable G31MyPageUiState and report clicks through lambdas. Dialogs run
 * in the other direction: the route reads the state's current dialog event and renders it through
 * ShowG31Dialog, whose buttons call back into the state to close it or log out.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import jp.co.sellalix.netcvs.customer.core.model.Announcement
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.ClickableTextByDp
import jp.co.sellalix.netcvs.customer.core.ui.DarkGrayButton
import jp.co.sellalix.netcvs.customer.core.ui.DinFontText
import jp.co.sellalix.netcvs.customer.core.ui.GreenButton
import jp.co.sellalix.netcvs.customer.core.ui.LoadingAnimation
import jp.co.sellalix.netcvs.customer.core.ui.PullRefreshBox
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.FontGray2
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginInductionDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From
import jp.co.sellalix.netcvs.customer.feature.mypage.dialog.G31HeadsUpDialog
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType5Route
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarHeight
import jp.co.sellalix.netcvs.customer.feature.toolbar.rememberTopAppBarState
import jp.co.sellalix.netcvs.customer.core.ui.R as CoreUiR

/**
 * Grey full-width header band that opens each section; CodeMenuArea, InformationArea,
 * NanacoPointArea and SevenIdSettingArea each begin with one.
 */
@Composable
fun AreaTitle(
    title: String,
) {
    BoldText(
        text = title,
        Modifier
            .background(AreaLightGray)
            .fillMaxWidth()
            .padding(
                start = 17.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 15.dp,
            ),
        fontSize = 14.dp,
        letterSpacing = 0.7.dp,
        lineHeight = 18.dp,
    )
}

/**
 * Section of five rows that are enabled whether or not the user is logged in, since no row passes
 * the disable flag. The first three open an external browser through loadUrlExternalBrowser with a
 * UrlType and show the external-link icon; the last two navigate in-app and show the right arrow.
 */
@Composable
internal fun CodeMenuArea(
    state: G31MyPageUiState,
    navigateToG34VersionInfoScreen: () -> Unit,
    onClickSpecialCommercialLaw: () -> Unit,
    loadUrlExternalBrowser: (urlType: UrlType) -> Unit
) {
    Column {
        AreaTitle(state.getStrRes(StringResourceG31.CS_G31_020))
        MenuRow(
            { loadUrlExternalBrowser(UrlType.Terms7iD) },
            CoreUiR.drawable.common_ic_externallink_black,
            state.getStrRes(StringResourceG31.CS_G31_023)
        )
        MenuRow(
            { loadUrlExternalBrowser(UrlType.TermsService) },
            CoreUiR.drawable.common_ic_externallink_black,
            state.getStrRes(StringResourceG31.CS_G31_024)
        )
        MenuRow(
            { loadUrlExternalBrowser(UrlType.PrivacyPolicy) },
            CoreUiR.drawable.common_ic_externallink_black,
            state.getStrRes(StringResourceG31.CS_G31_025)
        )
        MenuRow(
            onClickSpecialCommercialLaw,
            CoreUiR.drawable.common_ic_arrow_right_black,
            state.getStrRes(StringResourceG31.CS_G31_026),
        )
        // Last row of the section, so its divider is turned off and none is drawn against the next
        // area.
        MenuRow(
            navigateToG34VersionInfoScreen,
            CoreUiR.drawable.common_ic_arrow_right_black,
            state.getStrRes(StringResourceG31.CS_G31_027),
            showDivide = false,
        )
    }
}

/**
 * Shows the customer name with a suffix string, and only for logged-in users whose state asks for
 * it, an age-limit notice with a link to change customer info.
 */
@Composable
internal fun CustomerNameArea(
    state: G31MyPageUiState,
    isLogin: Boolean,
    onClickCustomerInfoChange: () -> Unit,
) {
    Column(
        Modifier.padding(
            start = 17.dp,
            top = 24.dp,
            end = 17.dp,
            bottom = 16.dp,
        ),
    ) {
        // The name and suffix share a bold span but have their own size and spacing. Converting dp
        // to sp through LocalDensity divides out the user's font scale, so both runs keep a fixed
        // size in dp instead of growing with system font settings.
        val nameText = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                withStyle(
                    SpanStyle(
                        fontSize = with(LocalDensity.current) { 20.dp.toSp() },
                        letterSpacing = with(LocalDensity.current) { 1.dp.toSp() },
                    )
                ) {
                    append(state.customerName)
                }
                withStyle(
                    SpanStyle(
                        fontSize = with(LocalDensity.current) { 11.dp.toSp() },
                        letterSpacing = with(LocalDensity.current) { 0.55.dp.toSp() },
                    )
                ) {
                    append(state.getStrRes(StringResourceG31.CS_G31_002))
                }
            }
        }

        TextByDp(text = nameText)

        // Both conditions must hold, so a stale showAgeLimitMessage left in the state never shows
        // the notice to a logged-out user.
        if (state.showAgeLimitMessage && isLogin) {
            // Black lead-in text followed by a red run, joined into one paragraph so both wrap
            // together.
            val ageLimitText = buildAnnotatedString {
                withStyle(SpanStyle(color = Color.Black)) {
                    append(state.getStrRes(StringResourceG31.CS_G31_003))
                }
                withStyle(SpanStyle(color = Color.Red)) {
                    append(state.getStrRes(StringResourceG31.CS_G31_036))
                }
            }
            TextByDp(
                ageLimitText,
                modifier = Modifier.padding(top = 16.dp),
                fontSize = 12.dp,
                letterSpacing = 0.6.dp,
                lineHeight = 20.dp,
            )
            // The link reuses the customer-info callback that the menu row in SevenIdSettingArea
            // also uses, so both entry points lead to the same action.
            ClickableTextByDp(
                state.getStrRes(StringResourceG31.CS_G31_037),
                fontSize = 12.dp,
                letterSpacing = with(LocalDensity.current) { 0.6.dp.toSp() },
                textDecoration = TextDecoration.Underline,
                lineHeight = 20.dp,
                onClick = onClickCustomerInfoChange,
            )
            // Extra 8dp under the link; the column's 16dp bottom padding still applies after it.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Stateful entry point for the screen. It owns the refreshing flag, the scroll state and the
 * screen state holder, and turns navigation lambdas from the caller into the flat callback list
 * that G31MyPageScreen takes.
 */
@Composable
fun G31MyPageRoute(
    bottomAppBarState: BottomAppBarState,
    navigateToG03ListScreen: (G03ScreenParam) -> Unit,
    navigateToG04AddressMapScreen: (G04ScreenParam) -> Unit,
    navigateToG09CouponScreen: () -> Unit,
    navigateToG10NotificationsScreen: () -> Unit,
    navigateToG15OrderHistoryScreen: () -> Unit,
    navigateToG32NotificationSettingsScreen: () -> Unit,
    navigateToG34VersionInfoScreen: () -> Unit,
    navigateToG84WebView: (url: String) -> Unit,
    g89Navigator: G89Navigator,
) {
    // The same MutableState object is handed to the screen state holder as refreshingState, so the
    // holder can set it and this composable recomposes on the change.
    val refreshing = remember { mutableStateOf(false) }
    // Keyed on the flag's value, so the effect restarts on each flip. Bottom-bar initialization
    // runs only on the false-to-true edge; the true-to-false edge restarts the effect but does
    // nothing.
    LaunchedEffect(key1 = refreshing.value) {
        if (refreshing.value) bottomAppBarState.initializeG27()
    }
    val scrollState = rememberScrollState()
    // The scroll state is remembered here rather than inside the holder so the same instance can
    // also go to G31MyPageScreen. The holder needs it for scrollToScreenTop.
    val state = rememberG31MyPageScreenState(
        scrollState,
        navigateToG04AddressMapScreen,
        navigateToG84WebView = navigateToG84WebView,
        refreshingState = refreshing,
        g89Navigator = g89Navigator
    )

    // Top bar state is built after the screen state because its login-guide and API-error
    // callbacks route into that state holder.
    val topAppBarState = rememberTopAppBarState(
        topAppBarType = TopAppBarType.Type5(
            navigateToG09CouponScreen,
            navigateToG10NotificationsScreen
        ),
        showG89LoginGuideDialog = {
            state.addUiEvent(G31ScreenEvent.G89LoginGuideDialog)
        },
        onApiError = { state.onApiError(it) },
    )

    // Reading showG31Dialog.value during composition subscribes this route to it, so setting or
    // clearing the dialog event recomposes and shows or removes the dialog.
    val dialog = state.showG31Dialog.value

    dialog?.let {
        ShowG31Dialog(
            dialog,
            state,
            { state.closeDialog() },
            {
                // Positive logout path: the logout request is issued first, then the dialog is
                // cleared.
                state.logoutRequest()
                state.closeDialog()
            },
            g89Navigator,
        )
    }

    // Lets the bottom app bar ask this screen to scroll back to its top, for example when its own
    // tab is selected again.
    bottomAppBarState.onNeedScrollToScreenTop {
        state.scrollToScreenTop()
    }

    // The ui state is taken from the holder on every recomposition, so the screen always draws the
    // holder's latest snapshot.
    G31MyPageScreen(
        state.getUiState(),
        refreshing.value,
        onRefresh = { state.refresh(); topAppBarState.refresh() },
        topAppBar = { TopAppBarType5Route(topAppBarState) },
        scrollState = scrollState,
        navigateToG03ListScreen = navigateToG03ListScreen,
        onClickSignIn = { state.onClickSignIn() },
        onClickSignUp = { state.onClickSignUp() },
        onClickLogout = { state.checkWorkInProgress() },
        navigateToG15OrderHistoryScreen = navigateToG15OrderHistoryScreen,
        navigateToG32NotificationSettingsScreen = navigateToG32NotificationSettingsScreen,
        navigateToG34VersionInfoScreen = navigateToG34VersionInfoScreen,
        onClickNanacoPoint = { state.onClickNanacoPoint() },
        onClickCustomerInfoChange = { state.onClickCustomerInfoChange() },
        onClickHelp = { state.onClickHelp() },
        onClickCreditCardSetting = { state.onClickCreditCardSetting() },
        onClickLeaveMember = { state.onClickLeaveMember() },
        onClickLoginStateChange = { state.onClickLoginStateChange() },
        onClick7iDService = { state.onClick7iDService() },
        onClickSpecialCommercialLaw = { state.onClickSpecialCommercialLaw() },
        onClickInformation = { newsUrl -> state.onClickInformation(newsUrl) },
        loadUrlExternalBrowser = { urlType -> state.loadUrlExternalBrowser(urlType) },
    )

    // The safe cast leaves activity null when the context is not an Activity, and then back
    // presses are consumed with no effect.
    val activity = LocalContext.current as? Activity
    // Back on this screen closes the whole activity instead of popping navigation.
    BackHandler {
        activity?.finish()
    }
}


/**
 * Stateless layout for the screen. It takes every value and callback as a parameter, which is why
 * the preview below can render it with empty lambdas.
 */
@Composable
fun G31MyPageScreen(
    state: G31MyPageUiState,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    topAppBar: @Composable () -> Unit,
    scrollState: ScrollState,
    navigateToG03ListScreen: (G03ScreenParam) -> Unit,
    onClickSignIn: () -> Unit,
    onClickSignUp: () -> Unit,
    onClickLogout: () -> Unit,
    navigateToG15OrderHistoryScreen: () -> Unit,
    navigateToG32NotificationSettingsScreen: () -> Unit,
    navigateToG34VersionInfoScreen: () -> Unit,
    onClickNanacoPoint: () -> Unit,
    onClickCustomerInfoChange: () -> Unit,
    onClickHelp: () -> Unit,
    onClickCreditCardSetting: () -> Unit,
    onClickLeaveMember: () -> Unit,
    onClickLoginStateChange: () -> Unit,
    onClick7iDService: () -> Unit,
    onClickSpecialCommercialLaw: () -> Unit,
    onClickInformation: (String) -> Unit,
    loadUrlExternalBrowser: (uriType: UrlType) -> Unit
) {
    // Status bar padding is applied to the Scaffold itself; the inner padding from the top bar is
    // passed down to the body as innerPadding.
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = topAppBar,
    ) { paddingValues ->
        if (state.hasInitialized && refreshing.not()) {
            PullRefreshBox(onRefresh = onRefresh, refreshing = refreshing) {
                G31MyPageScreenBody(
                    scrollState = scrollState,
                    innerPadding = paddingValues,
                    state = state,
                    onClickCustomerInfoChange = onClickCustomerInfoChange,
                    onClickNanacoPoint = onClickNanacoPoint,
                    onClickSignIn = onClickSignIn,
                    onClickSignUp = onClickSignUp,
                    navigateToG03ListScreen = navigateToG03ListScreen,
                    navigateToG15OrderHistoryScreen = navigateToG15OrderHistoryScreen,
                    navigateToG32NotificationSettingsScreen = navigateToG32NotificationSettingsScreen,
                    onClickHelp = onClickHelp,
                    loadUrlExternalBrowser = loadUrlExternalBrowser,
                    onClickInformation = onClickInformation,
                    onClick7iDService = onClick7iDService,
                    onClickCreditCardSetting = onClickCreditCardSetting,
                    onClickLeaveMember = onClickLeaveMember,
                    onClickLoginStateChange = onClickLoginStateChange,
                    navigateToG34VersionInfoScreen = navigateToG34VersionInfoScreen,
                    onClickSpecialCommercialLaw = onClickSpecialCommercialLaw,
                    onClickLogout = onClickLogout,
                )
            }
        } else {
            LoadingAnimation()
        }
    }
}

/**
 * Announcement list section. It shows one row per announcement with dividers between rows, or a
 * placeholder text when the list is null or empty.
 */
@Composable
internal fun InformationArea(
    state: G31MyPageUiState,
    onClickInformation: (String) -> Unit
) {
    Column {
        AreaTitle(state.getStrRes(StringResourceG31.CS_G31_012))
        if (state.announcementList.announcement.isNullOrEmpty()) {
            TextByDp(
                state.getStrRes(StringResourceG31.CS_G31_013),
                Modifier.padding(
                    start = 16.dp,
                    top = 32.dp,
                    end = 16.dp,
                    bottom = 40.dp
                ),
                color = Color.Black,
                fontSize = 12.dp
            )
        } else {
            // contentsId acts as the base path that each announcement's file name is appended to.
            val baseUrl = state.announcementList.contentsId
            state.announcementList.announcement?.let { announcementList ->
                announcementList.forEachIndexed { index, announcement ->
                    val newsUrl = if (baseUrl != null) {
                        // With contentsId "news" and notificationFile "a.html", newsUrl becomes
                        // "news/a.html". A null contentsId yields an empty string instead.
                        announcement.notificationFile?.let { "$baseUrl/$it" }.toString()
                    } else ""
                    // A row is clickable only when notificationFile is present and non-empty.
                    // newsUrl is still computed for other rows, but their button is disabled, so
                    // onClickInformation is never called for them.
                    val isLinked =
                        !(announcement.notificationFile == null || announcement.notificationFile!!.isEmpty())
                    InformationButton(announcement, isLinked) { onClickInformation(newsUrl) }
                    // Dividers go only between rows: for a three-item list, indexes 0 and 1 get
                    // one and index 2 does not.
                    if (index != announcementList.lastIndex) {
                        Divider(Modifier.padding(horizontal = 16.dp), thickness = 1.dp)
                    }
                }
            }
        }
    }
}

/**
 * One announcement row: the date and title on the left, and an arrow on the right only when the
 * row is linked.
 */
@Composable
private fun InformationButton(
    announcement: Announcement,
    isLinked: Boolean,
    onClick: () -> Unit
) {
    // Minimum intrinsic height lets the Row's children size to the tallest text instead of
    // stretching. Matching disabled and enabled background colors keeps unlinked rows white
    // instead of the default disabled grey.
    SafeClickableButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .height(IntrinsicSize.Min),
        enabled = isLinked,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White,
            disabledBackgroundColor = Color.White,
        ),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Text column takes 4 of 5 weight parts; the arrow or spacer below takes the fifth, so
            // titles wrap at the same width on linked and unlinked rows.
            Column(Modifier.weight(4.0f)) {
                // The date is printed by its string form with each dash replaced by a dot.
                TextByDp(
                    text = announcement.notificationDate.toString().replace("-", "."),
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 12.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    ),
                    fontSize = 11.dp,
                    color = FontGray2,
                    letterSpacing = 0.55.dp,
                    lineHeight = 17.dp,
                )
                TextByDp(
                    text = announcement.notificationTitle.toString(),
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 6.dp,
                        end = 0.dp,
                        bottom = 12.dp,
                    ),
                    fontSize = 12.dp,
                    color = Color.Black,
                    letterSpacing = 0.6.dp,
                    lineHeight = 20.dp,
                )
            }
            if (isLinked) {
                Image(
                    painter = painterResource(id = CoreUiR.drawable.common_ic_arrow_right_black),
                    contentDescription = "navigation icon image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1.0f),
                    alignment = Alignment.BottomEnd,
                )
            } else {
                // Weighted placeholder keeps the layout identical to a linked row when no arrow is
                // shown.
                Spacer(modifier = Modifier.weight(1.0f))
            }
        }
    }
}

/**
 * Grey block with the sign-in button above the sign-up button, both full width and 45dp tall.
 */
@Composable
internal fun LoginArea(
    state: G31MyPageUiState,
    onClickSignIn: () -> Unit,
    onClickSignUp: () -> Unit,
) {
    Column(
        Modifier
            .background(AreaLightGray)
            .fillMaxWidth()
            .padding(12.dp, 20.dp),
    ) {
        val loginButtonText = state.getStrRes(StringResourceG31.CS_G31_029)
        GreenButton(
            onClick = onClickSignIn,
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp),
            text = loginButtonText,
        )
        Spacer(Modifier.height(15.dp))
        DarkGrayButton(
            onClick = onClickSignUp,
            text = state.getStrRes(StringResourceG31.CS_G31_030),
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp),
        )
    }
}

/**
 * Bottom block holding the logout button. Its bottom padding shrinks by whatever the system
 * navigation bar and the app's bottom bar already cover.
 */
@Composable
internal fun LogoutArea(
    state: G31MyPageUiState,
    onClick: () -> Unit,
) {
    val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues()
    val height = 78.dp
    // Only the part of the 78dp not already covered by the navigation bar and bottom app bar
    val padding = max(0.dp, height - (navigationBarPadding.calculateBottomPadding() + BottomAppBarHeight))
    Column(
        Modifier
            .background(AreaLightGray)
            .fillMaxSize()
            .padding(
                start = 0.dp,
                top = 24.dp,
                end = 0.dp,
                bottom = padding,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SafeClickableButton(
            onClick = onClick,
            modifier = Modifier.width(160.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
        ) {
            BoldText(
                text = state.getStrRes(StringResourceG31.CS_G31_028),
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                lineHeight = 30.dp,
            )
        }
    }
}

/**
 * Generic text-plus-icon row used by CodeMenuArea and SevenIdSettingArea. When disable is true the
 * text turns light grey, the click is ignored and the disabled icon is shown.
 */
@Composable
private fun MenuRow(
    onClick: () -> Unit,
    navigationIconImage: Int,
    menuText: String,
    navigationIconImageDisable: Int? = null,
    disable: Boolean = false,
    showDivide: Boolean = true,
) {
    // When disable is true, navigationIconImageDisable must be non-null, because the painter call
    // below unwraps it with !! and would throw on null.
    val navigationImage =
        if (disable) navigationIconImageDisable else navigationIconImage
    val textColor = if (!disable) Color.Black else LightGray
    Column {
        Row(
            Modifier
                .noRippleSafeClickable { if (!disable) onClick() }
                .padding(
                    start = 17.5.dp,
                    end = 19.dp,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextByDp(
                menuText,
                Modifier
                    .weight(1f)
                    .padding(top = 26.dp, bottom = 21.dp),
                color = textColor,
                fontSize = 14.dp,
                letterSpacing = 0.7.dp,
                lineHeight = 20.dp,
            )
            Image(
                painter = painterResource(id = navigationImage!!),
                contentDescription = null,
                alignment = Alignment.BottomEnd,
            )
        }
        if (showDivide) {
            Divider(Modifier.padding(horizontal = 17.dp), thickness = 1.dp)
        }
    }
}

/**
 * Point balance section: a fixed 78dp white row with the balance on the left, a vertical divider,
 * and a button on the right that calls onClick.
 */
@Composable
internal fun NanacoPointArea(
    state: G31MyPageUiState,
    onClick: () -> Unit,
) {
    Column(
        Modifier
            .background(AreaLightGray)
            .fillMaxWidth(),
    ) {
        AreaTitle(state.getStrRes(StringResourceG31.CS_G31_004))
        Row(
            Modifier
                .fillMaxWidth()
                .height(78.dp)
                .background(Color.White),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val density = LocalDensity.current
            // A null balance is shown as 0 rather than leaving the area blank.
            val price = Price(state.nanacoPointInfo.pointBalance ?: 0)
            // Balance and unit share one bold span at different sizes (34dp and 16dp converted
            // through density), separated by a plain space.
            val pointText = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    withStyle(SpanStyle(fontSize = with(density) { 34.dp.toSp() })) {
                        append(price.withComma ?: "")
                    }
                    append(" ")
                    withStyle(SpanStyle(fontSize = with(density) { 16.dp.toSp() })) {
                        append(state.getStrRes(StringResourceG31.CS_G31_005))
                    }
                }
            }
            // Weights 1.52 to 1 give the balance about 60% of the width left after the divider,
            // and the button the other 40%.
            DinFontText(
                text = pointText,
                modifier = Modifier
                    .padding(
                        start = 15.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    )
                    .weight(1.52f),
                color = Black,
                letterSpacing = 1.7.dp,
                lineHeight = 20.dp,
            )
            // fillMaxHeight with 16dp vertical padding makes the divider 46dp tall inside the 78dp
            // row.
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = 16.dp)
                    .width(1.dp),
                color = LightGray,
            )
            // The button content is laid out as a row, so its label and arrow split the width 4 to
            // 1 through their weights.
            SafeClickableButton(
                onClick = onClick,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                contentPadding = PaddingValues(horizontal = 19.dp),
            ) {
                TextByDp(
                    text = state.getStrRes(StringResourceG31.CS_G31_006),
                    Modifier.weight(4.0f),
                    color = Green,
                    fontSize = 12.dp,
                    letterSpacing = 0.6.dp,
                    lineHeight = 18.dp,
                )
                Image(
                    painter = painterResource(id = CoreUiR.drawable.common_ic_arrow_right_green),
                    contentDescription = "navigation icon image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1.0f),
                    alignment = Alignment.BottomEnd,
                )
            }
        }
    }
}

/**
 * Order-related menu. Order history, the delivery list and the external-link row are active only
 * when logged in; help and notification settings pass true, so they stay active for every user.
 */
@Composable
internal fun OrderMenuArea(
    isLogin: Boolean,
    state: G31MyPageUiState,
    navigateToG03ListScreen: (G03ScreenParam) -> Unit,
    navigateToG15OrderHistoryScreen: () -> Unit,
    navigateToG32NotificationSettingsScreen: () -> Unit,
    onClickHelp: () -> Unit,
    loadUrlExternalBrowser: (uriType: UrlType) -> Unit,
) {
    Column(
        Modifier.fillMaxWidth(),
    ) {
        OrderMenuRow(
            navigateToG15OrderHistoryScreen,
            isLogin,
            R.drawable.g31_ic_orderhistory_black,
            R.drawable.g31_ic_orderhistory_gray,
            CoreUiR.drawable.common_ic_arrow_right_black,
            CoreUiR.drawable.common_ic_arrow_right_gray,
            menuText = state.getStrRes(StringResourceG31.CS_G31_007),
        )

        Divider(Modifier.padding(horizontal = 16.dp), thickness = 1.dp)

        // Opens the list screen with a default G03ScreenParam, so no filter or preset is passed
        // from here.
        OrderMenuRow(
            { navigateToG03ListScreen(G03ScreenParam()) },
            isLogin = isLogin,
            iconImage = R.drawable.g31_ic_deliverylist_black,
            iconImageDisable = R.drawable.g31_ic_deliverylist_gray,
            navigationIconImage = CoreUiR.drawable.common_ic_arrow_right_black,
            navigationIconImageDisable = CoreUiR.drawable.common_ic_arrow_right_gray,
            menuText = state.getStrRes(StringResourceG31.CS_G31_008),
        )

        Divider(Modifier.padding(horizontal = 16.dp), thickness = 1.dp)

        // Help and the next row pass the same icon for both states, since they are never disabled.
        OrderMenuRow(
            onClickHelp,
            true,
            R.drawable.g31_ic_help,
            R.drawable.g31_ic_help,
            CoreUiR.drawable.common_ic_arrow_right_black,
            CoreUiR.drawable.common_ic_arrow_right_gray,
            state.getStrRes(StringResourceG31.CS_G31_009),
        )

        Divider(Modifier.padding(horizontal = 16.dp), thickness = 1.dp)

        OrderMenuRow(
            navigateToG32NotificationSettingsScreen,
            true,
            R.drawable.g31_ic_alertsetting,
            R.drawable.g31_ic_alertsetting,
            CoreUiR.drawable.common_ic_arrow_right_black,
            CoreUiR.drawable.common_ic_arrow_right_gray,
            state.getStrRes(StringResourceG31.CS_G31_010),
        )

        Divider(Modifier.padding(horizontal = 16.dp), thickness = 1.dp)

        // Unlike the rows above, this one opens an external browser, so it uses the external-link
        // icons instead of arrows.
        OrderMenuRow(
            { loadUrlExternalBrowser(UrlType.SevenMile) },
            isLogin,
            R.drawable.g31_ic_sevenmile_black,
            R.drawable.g31_ic_sevenmile_gray,
            CoreUiR.drawable.common_ic_externallink_black,
            CoreUiR.drawable.common_ic_externallink_gray,
            state.getStrRes(StringResourceG31.CS_G31_011),
        )
    }
}

/**
 * Row with a leading icon, text and a trailing icon. isLogin alone picks between the enabled and
 * disabled icon pair and text color, and it gates the click.
 */
@Composable
private fun OrderMenuRow(
    onClick: () -> Unit,
    isLogin: Boolean,
    iconImage: Int,
    iconImageDisable: Int,
    navigationIconImage: Int,
    navigationIconImageDisable: Int,
    menuText: String,
) {
    val iconImageColor = if (isLogin) iconImage else iconImageDisable
    val navigationIconImageColor =
        if (isLogin) navigationIconImage else navigationIconImageDisable
    val textColor = if (isLogin) Color.Black else LightGray
    Row(
        Modifier
            .noRippleSafeClickable { if (isLogin) onClick() }
            .padding(
                start = 17.dp,
                top = 22.dp,
                end = 19.dp,
                bottom = 22.dp,
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconImageColor),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.width(12.5.dp))

        TextByDp(
            menuText,
            Modifier.weight(1.0f),
            color = textColor,
            fontSize = 14.dp,
            letterSpacing = 0.7.dp,
            lineHeight = 20.dp,
        )

        Image(
            painter = painterResource(id = navigationIconImageColor),
            contentDescription = null,
            alignment = Alignment.BottomEnd,
        )
    }
}

/**
 * Design-time preview only, fed a G31MyPageUiState from the named preview parameter provider
 * class, with every callback left empty.
 */
@Preview(
    name = "Portrait",
    widthDp = 360,
    heightDp = 592,
    showSystemUi = true,
)
@Composable
private fun PreviewG31MypageScreen(
    @PreviewParameter(jp.co.sellalix.netcvs.customer.feature.mypage.PreviewG31MypageScreen::class)
    state: G31MyPageUiState,
) {
    SevenNowTheme {
        G31MyPageScreen(
            state = state,
            refreshing = false,
            onRefresh = {},
            topAppBar = {},
            scrollState = rememberScrollState(),
            navigateToG03ListScreen = {},
            onClickSignIn = {},
            onClickSignUp = {},
            onClickLogout = {},
            navigateToG15OrderHistoryScreen = {},
            navigateToG32NotificationSettingsScreen = {},
            navigateToG34VersionInfoScreen = {},
            onClickNanacoPoint = {},
            onClickCustomerInfoChange = {},
            onClickHelp = {},
            onClickCreditCardSetting = {},
            onClickLeaveMember = {},
            onClickLoginStateChange = {},
            onClick7iDService = {},
            onClickSpecialCommercialLaw = {},
            onClickInformation = {},
            loadUrlExternalBrowser = {}
        )
    }
}

/**
 * Account settings section of five rows. Each row is disabled when isLogin is false, so logged-out
 * users see grey text and grey icons and their clicks are ignored.
 */
@Composable
internal fun SevenIdSettingArea(
    state: G31MyPageUiState,
    onClick7iDService: () -> Unit,
    onClickCustomerInfoChange: () -> Unit,
    onClickCreditCardSetting: () -> Unit,
    onClickLeaveMember: () -> Unit,
    onClickLoginStateChange: () -> Unit,
    isLogin: Boolean,
) {
    Column {
        AreaTitle(state.getStrRes(StringResourceG31.CS_G31_014))
        // Positional arguments map to onClick, icon, text, disabled icon and disable, in that
        // order.
        MenuRow(
            onClick7iDService,
            CoreUiR.drawable.common_ic_externallink_black,
            state.getStrRes(StringResourceG31.CS_G31_015),
            CoreUiR.drawable.common_ic_externallink_gray,
            isLogin.not(),
        )
        MenuRow(
            onClickLoginStateChange,
            CoreUiR.drawable.common_ic_arrow_right_black,
            state.getStrRes(StringResourceG31.CS_G31_016),
            CoreUiR.drawable.common_ic_arrow_right_gray,
            isLogin.not(),
        )
        MenuRow(
            onClickCustomerInfoChange,
            CoreUiR.drawable.common_ic_arrow_right_black,
            state.getStrRes(StringResourceG31.CS_G31_017),
            CoreUiR.drawable.common_ic_arrow_right_gray,
            isLogin.not(),
        )
        MenuRow(
            onClickCreditCardSetting,
            CoreUiR.drawable.common_ic_arrow_right_black,
            state.getStrRes(StringResourceG31.CS_G31_018),
            CoreUiR.drawable.common_ic_arrow_right_gray,
            isLogin.not(),
        )
        // Last row of the section, so no divider is drawn below it.
        MenuRow(
            onClickLeaveMember,
            CoreUiR.drawable.common_ic_arrow_right_black,
            state.getStrRes(StringResourceG31.CS_G31_019),
            CoreUiR.drawable.common_ic_arrow_right_gray,
            isLogin.not(),
            showDivide = false,
        )
    }
}

/**
 * Renders the dialog matching the current event. Other Dialog subtypes fall to the empty else
 * branch and render nothing, while they stay set in the state until something clears them.
 */
@Composable
private fun ShowG31Dialog(
    dialog: G31ScreenEvent.Dialog,
    state: G31MyPageScreenState,
    onDismiss: () -> Unit,
    onClickLogout: () -> Unit,
    navigator: G89Navigator,
) {
    // The unexpected-error case matches by type with is, while the other two match singleton
    // values by equality.
    when (dialog) {
        is G31ScreenEvent.G95UnexpectedError -> G95UnexpectedErrorDialog(
            onDismiss = onDismiss,
        )

        G31ScreenEvent.G89LoginGuideDialog -> {
            // Called from composition, so it runs on each composition of this branch while the
            // dialog is shown, not just once.
            state.onShowG89Dialog()
            G89LoginInductionDialog(
                from = ToG89From.Other,
                navigation = navigator,
            ) {
                // Dismissal first tells the state the login guide closed and then clears the
                // dialog through onDismiss.
                state.onDismissG89Dialog()
                onDismiss()
            }
        }

        G31ScreenEvent.G31HeadsUpDialog -> {
            // Takes a fresh snapshot of the ui state for the dialog's content instead of reusing
            // the one the route passed to the screen.
            val uiState = state.getUiState()
            G31HeadsUpDialog(
                uiState,
                onPressBackKey = onDismiss,
                onClickNegative = onDismiss,
                onClickPositive = onClickLogout,
            )
        }

        else -> {}
    }
}
