/*
 * Shows a notice screen with two white sections of notification campaigns: the targeted messages
 * list and the list for all users. G10InformationRoute gets a state holder from
 * rememberG10InformationScreenState and passes its UI snapshot to the stateless
 * G10InformationScreen. It sends tile and show-more clicks back to that holder, tagged with the
 * section they came from. The route also reads the holder's showDialog on each composition, and a
 * non-null event draws the login induction dialog through ShowUiEvent. System back and the bottom
 * bar close button both call the same navigateToClose action.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import jp.co.sellalix.netcvs.customer.core.model.NotificationData
import jp.co.sellalix.netcvs.customer.core.model.previewNotificationData
import jp.co.sellalix.netcvs.customer.core.model.previewNotificationDataCouponBOX
import jp.co.sellalix.netcvs.customer.core.model.previewNotificationDataFeatureStatic
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpace
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.VeryLightGray
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginInductionDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G10Navigation
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White

/**
 * Stateful entry point that connects G10Navigation, the screen state holder and the bottom bar to
 * the stateless screen below.
 */
@Composable
fun G10InformationRoute(
    bottomAppBarState: BottomAppBarState,
    g10Navigation: G10Navigation,
) {
    // Remembered here and passed down, so the scroll position stays the same when the screen
    // recomposes with a new UI state.
    val scrollState = rememberScrollState()
    val state = rememberG10InformationScreenState(g10Navigation)
    // Read during composition; null means no dialog is pending, and any non-null value is a dialog
    // event waiting to be drawn.
    val dialog = state.showDialog.value

    dialog?.let {
        ShowUiEvent(
            state = state,
            event = it,
            g89Navigator = g10Navigation.g89Navigator
        )
    }

    // getG10InformationUiState is called on every composition, so the screen always draws the
    // holder's current lists and flags; the lambdas only forward the section and campaign to the
    // holder.
    G10InformationScreen(
        state = state.getG10InformationUiState(),
        scrollState = scrollState,
        onClickItem = { event, campaign ->
            state.onClickTile(event, campaign)
        },
        onClickMore = { event ->
            state.onClickShowMore(event)
        }
    )
    // Takes over system back so it closes the screen through navigation rather than the default
    // back behaviour.
    BackHandler {
        g10Navigation.navigateToClose()
    }
    // Passes the same close action used by BackHandler, so back press and the close button lead to
    // the same place.
    bottomAppBarState.SetUpCloseButton(g10Navigation.navigateToClose)
}

/**
 * Stateless layout: every visible string comes from state.getStrRes keyed by StringResourceG10,
 * and every click is only reported upward through the two callbacks.
 */
@Composable
fun G10InformationScreen(
    state: G10InformationUiState,
    scrollState: ScrollState,
    onClickItem: (G10NotificationEvent, NotificationData.Campaign) -> Unit,
    onClickMore: (event: G10NotificationEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBarType7White(
                title = state.getStrRes(StringResourceG10.CS_G10_001),
            )
        },
        bottomBar = {},
        backgroundColor = VeryLightGray,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .verticalScroll(scrollState),
            ) {
                // Targeted section: uses notificationForTargetList with isVisibleShowMoreMessage
                // and tags its clicks as IsMessage.
                InformationTile(
                    title = state.getStrRes(StringResourceG10.CS_G10_002),
                    more = state.getStrRes(StringResourceG10.CS_G10_003),
                    new = state.getStrRes(StringResourceG10.CS_G10_008),
                    addShow = state.isVisibleShowMoreMessage,
                    dataList = state.notificationForTargetList,
                    emptyMessage = state.getStrRes(StringResourceG10.CS_G10_004),
                    notificationArea = G10NotificationEvent.IsMessage,
                    onClickItem = onClickItem,
                    onClickMore = onClickMore,
                    state = state,
                )

                // The 5dp gap lets the VeryLightGray scaffold background show as a band between
                // the two white tiles.
                Spacer(
                    modifier = Modifier
                        .height(5.dp)
                )

                // All-users section: uses notificationForAllList with isVisibleShowMoreTopic and
                // tags its clicks as IsTopics, so the holder can tell which list was tapped.
                InformationTile(
                    title = state.getStrRes(StringResourceG10.CS_G10_005),
                    more = state.getStrRes(StringResourceG10.CS_G10_006),
                    new = state.getStrRes(StringResourceG10.CS_G10_009),
                    addShow = state.isVisibleShowMoreTopic,
                    dataList = state.notificationForAllList,
                    emptyMessage = state.getStrRes(StringResourceG10.CS_G10_007),
                    notificationArea = G10NotificationEvent.IsTopics,
                    onClickItem = onClickItem,
                    onClickMore = onClickMore,
                    state = state,
                )

                // Placed last inside the scrolling column, so its space comes after both tiles.
                CloseButtonSpace()
            }
        }
    )
}

/**
 * Draws one section as a full-width white card with a title, then either the empty message or one
 * row per campaign. Each row click is wrapped to report notificationArea together with that row's
 * campaign, so rows never need to know their section.
 */
@Composable
fun InformationTile(
    title: String,
    more: String,
    new: String,
    addShow: Boolean,
    dataList: List<NotificationData.Campaign>,
    emptyMessage: String,
    notificationArea: G10NotificationEvent,
    onClickItem: (G10NotificationEvent, NotificationData.Campaign) -> Unit,
    onClickMore: (event: G10NotificationEvent) -> Unit,
    state: G10InformationUiState,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        color = Color.White
    ) {
        Column(
            modifier = Modifier
                .padding(top = 28.dp, bottom = 34.dp)
        ) {
            BoldText(
                text = title,
                modifier = Modifier
                    .padding(horizontal = 18.dp),
                fontSize = 16.dp,
            )

            // addShow is checked only inside the non-empty branch, so an empty list never shows
            // the show-more link even if the flag is true.
            if(dataList.isEmpty()) {
                // データが空の場合
                TextByDp(
                    text = emptyMessage,
                    modifier = Modifier
                        .padding(top = 25.dp)
                        .padding(horizontal = 18.dp),
                    fontSize = 13.dp,
                )
            } else {
                // 通知情報の一覧を表示
                dataList.forEach { campaign ->
                    InformationRow(
                        data = campaign,
                        onClickItem = { onClickItem(notificationArea, campaign) },
                        new = new,
                        state = state,
                    )
                    // Drawn after every row, including the last, so the last row is also separated
                    // from the show-more link below it.
                    TabRowDefaults.Divider(
                        modifier = Modifier
                            .padding(horizontal = 18.dp)
                    )
                }

                // もっと見るのみの表示判定
                if(addShow) {
                    // The lambda binds this tile's notificationArea, so the button only needs a
                    // plain click callback.
                    ShowMoreButton(
                        more = more,
                        onClickMore = { onClickMore(notificationArea) }
                    )
                }
            }
        }
    }
}

/**
 * Row表示
 */
@Composable
private fun InformationRow(
    data: NotificationData.Campaign,
    onClickItem: () -> Unit,
    new: String,
    state: G10InformationUiState,
) {
    // clickable comes before padding in the modifier chain, so the 18dp and 20dp padding count as
    // part of the tap target for the row.
    Row(
        modifier = Modifier
            .noRippleSafeClickable { onClickItem() }
            .padding(horizontal = 18.dp)
            .padding(vertical = 20.dp),
    ) {
        // The request neither reads nor writes Coil's memory cache. Placeholder and error use the
        // same no-image drawable, so a slow image and a failed or missing imageUrl look the same.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .data(data.imageUrl)
                .build(),
            contentDescription = "画像",
            modifier = Modifier
                .size(90.dp),
            placeholder = painterResource(jp.co.sellalix.netcvs.customer.core.ui.R.drawable.common_img_noimage_square),
            error = painterResource(jp.co.sellalix.netcvs.customer.core.ui.R.drawable.common_img_noimage_square),
            contentScale = ContentScale.Fit,
        )
        Spacer(
            modifier = Modifier
                .width(25.dp)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The start date is formatted through state.convertLocalDateTime, and the "new"
                // label shows only when displayedFlg is exactly false; any other value falls into
                // the empty branch.
                Row {
                    // 表示期間開始
                    TextByDp(
                        text = state.convertLocalDateTime(data.displayStartDate),
                        color = Color.Gray,
                        fontSize = 11.dp,
                    )
                    Spacer(
                        modifier = Modifier
                            .width(10.dp)
                    )
                    // 既読フラグ
                    when (data.displayedFlg) {
                        false -> {
                            // 未読の場合に表示
                            TextByDp(
                                text = new,
                                color = Color.Red,
                                fontSize = 11.dp,
                            )
                        }

                        else -> {
                            // 既読の場合は表示しない
                        }
                    }
                }
                // A campaign counts as a feature if it is general or static, and as a coupon if it
                // is a box or a distribution coupon. The two checks are separate ifs, so a
                // campaign that matches both shows both 70x20dp icons at the end of the row.
                val feature = data.isFeatureGeneral() || data.isFeatureStatic()
                val coupon = data.isCouponBOX() || data.isCouponDistribution()
                if (feature) {
                    Icon(
                        painter = painterResource(R.drawable.g10_ic_feature),
                        contentDescription = "特集",
                        modifier = Modifier
                            .size(width = 70.dp, height = 20.dp),
                        tint = Color.Unspecified
                    )
                }
                if (coupon) {
                    Icon(
                        painter = painterResource(R.drawable.g10_ic_coupon),
                        contentDescription = "クーポン",
                        modifier = Modifier
                            .size(width = 70.dp, height = 20.dp),
                        tint = Color.Unspecified
                    )
                }
            }
            Spacer(
                modifier = Modifier
                    .height(15.dp)
            )
            // メッセージ本文
            TextByDp(
                text = data.body,
                fontSize = 12.dp,
                lineHeight = 20.dp,
            )
        }
    }
}

/**
 * Previews one section with three campaigns (a plain one, a static feature and a coupon box), so
 * the no-badge row and both badges are shown; the all-users list keeps its constructor default.
 */
@Suppress("TestFunctionName")
@Preview(showBackground = true)
@Composable
private fun PreviewG10InformationScreen() {
    G10InformationScreen(
        state = G10InformationUiState(
            strResMap = previewStringResourceG10Map,
            notificationForTargetList = arrayListOf(
                previewNotificationData,
                previewNotificationDataFeatureStatic,
                previewNotificationDataCouponBOX,
            ),
        ),
        scrollState = rememberScrollState(),
        onClickItem = { _, _ -> },
        onClickMore = { },
    )
}

@Suppress("TestFunctionName")
@Preview(showBackground = true)
@Composable
private fun PreviewG10InformationScreenisEmpty() {
    // No lists are passed, to preview the screen with no
    // notifications.
    G10InformationScreen(
        state = G10InformationUiState(
            strResMap = previewStringResourceG10Map,
        ),
        scrollState = rememberScrollState(),
        onClickItem = { _, _ -> },
        onClickMore = { },
    )
}

/**
 * もっと見るのみの表示
 */
@Composable
private fun ShowMoreButton(
    more: String,
    onClickMore: () -> Unit
) {
    // Here padding comes before clickable, the reverse of InformationRow, so the 18dp top and side
    // padding lie outside the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 18.dp)
            .padding(horizontal = 18.dp)
            .noRippleSafeClickable { onClickMore() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // もっとみる
        TextByDp(
            text = more,
            color = Green,
            fontSize = 12.dp,
            textAlign = TextAlign.Right,
        )
        // Keeps a 4dp gap between the green label and the 10dp arrow icon.
        Spacer(Modifier.width(4.dp))
        Icon(
            painter = painterResource(jp.co.sellalix.netcvs.customer.core.ui.R.drawable.common_ic_more),
            modifier = Modifier
                .size(10.dp),
            tint = Color.Unspecified,
            contentDescription = "もっと見る"
        )
    }
}

/**
 * Handles only G89LoginGuideDialog; other Dialog events draw nothing here and stay in showDialog.
 */
@Composable
private fun ShowUiEvent(
    state: G10InformationScreenState,
    event: G10ScreenEvent.Dialog,
    g89Navigator: G89Navigator,
) {
    if (event is G10ScreenEvent.G89LoginGuideDialog) {
        // Tells the holder the dialog is being shown before it is drawn; onDismissG89Dialog in the
        // dismiss callback is its counterpart.
        state.onShowG89Dialog()
        // The dismiss callback first notifies the holder and then sets showDialog to null, which
        // makes the route's let block skip ShowUiEvent and removes the dialog.
        G89LoginInductionDialog(
            from = ToG89From.Other,
            navigation = g89Navigator,
            onDismiss = {
                // ダイアログを閉じる
                state.onDismissG89Dialog()
                state.showDialog.value = null
            }
        )
    }
}
