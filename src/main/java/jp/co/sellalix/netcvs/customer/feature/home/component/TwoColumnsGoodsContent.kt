/*
 * Shows a product list screen: a Scaffold with a caller-supplied top bar, a sort-order row, and
 * then either an empty-state message or a two-column lazy grid of goods followed by full-width
 * footer rows. All data and callbacks come in as parameters, and the only local state is the flag
 * that limits how often a load-more error closes the loading indicator. Paging works through
 * composition. When the spinner row is composed, LoadingIndicator calls loadNextGoods, so whether
 * another page is requested depends on shouldShowLoadingIndicator staying true.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataList
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpace
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.goodsGrid
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.FontGray1
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.SortOrderArea

@Composable
private fun EmptyContent(modifier: Modifier, emptyText: String) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AreaLightGray),
        contentAlignment = Alignment.Center
    ) {
        TextByDp(
            text = emptyText,
            color = FontGray1,
            fontSize = 13.dp,
            textAlign = TextAlign.Center,
            lineHeight = 22.dp
        )
    }
}

@Composable
internal fun LoadingIndicator(loadNextGoods: () -> Unit) {
    LaunchedEffect(Unit) {
        loadNextGoods()
    }
    // The parent item spans both columns, so filling the width centers the 32dp spinner across the
    // whole grid.
    Box(modifier = Modifier.fillMaxWidth(1f)) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.Center)
        )
    }
}

@Composable
@Preview
private fun PreviewContent() {
    SevenNowTheme {
        TwoColumnsGoodsContent(
            topAppBar = {
                TopAppBarType7White(title = "")
            },
            goodsList = previewGoodsPanelDataList,
            emptyText = "",
            shouldShowLoadingIndicator = false,
            showLiquorPurchaseMessage = false,
            liquorPurchaseMessage = "" ,
            showCigaretteLink = false,
            cigaretteLinkMessage = "",
            showLoginDialog = {},
            lazyGridState = rememberLazyGridState(),
            strResMap = emptyMap(),
            currentSortType = SortType.Recommend,
            showG17SortChangeModal = {},
            emptyFlag = false,
            isLoadMoreErrorFlag = false,
            closeLoadingIndicator = {},
            loadNextGoods = {},
            onClickCartButton = {},
            onClickFavoriteButton = {},
            navigateToGoodsDetail = {},
        )
    }
}

@Composable
@Preview
private fun PreviewEmpty() {
    SevenNowTheme {
        TwoColumnsGoodsContent(
            topAppBar = {
                TopAppBarType7White(title = "")
            },
            goodsList = listOf(),
            lazyGridState = rememberLazyGridState(),
            strResMap = emptyMap(),
            currentSortType = SortType.Recommend,
            showG17SortChangeModal = {},
            emptyText = "商品が見つからないのでホームへ戻って再検索してください",
            emptyFlag = true,
            shouldShowLoadingIndicator = false,
            isLoadMoreErrorFlag = false,
            closeLoadingIndicator = {},
            loadNextGoods = {},
            onClickCartButton = {},
            onClickFavoriteButton = {},
            navigateToGoodsDetail = {},
            showLiquorPurchaseMessage = false,
            liquorPurchaseMessage = "",
            showCigaretteLink = false,
            cigaretteLinkMessage = "タバコの購入について",
            showLoginDialog = {},
        )
    }
}

@Composable
fun TwoColumnsGoodsContent(
    topAppBar: @Composable () -> Unit,
    lazyGridState: LazyGridState,
    strResMap: Map<StringResource, String>,
    currentSortType: SortType,
    showG17SortChangeModal: () -> Unit,
    emptyText: String,
    emptyFlag: Boolean,
    goodsList: List<GoodsPanelData>,
    shouldShowLoadingIndicator: Boolean,
    closeLoadingIndicator: () -> Unit,
    isLoadMoreErrorFlag: Boolean,
    loadNextGoods: () -> Unit,
    onClickCartButton: (GoodsPanelData) -> Unit,
    onClickFavoriteButton: (GoodsPanelData) -> Unit,
    navigateToGoodsDetail: (G18ScreenParam) -> Unit,
    showLiquorPurchaseMessage: Boolean,
    liquorPurchaseMessage: String,
    showCigaretteLink: Boolean,
    cigaretteLinkMessage: String,
    showLoginDialog: () -> Unit,
) {
    // navigationBarsPadding keeps content above the system navigation bar, while innerPadding
    // reserves space for the top bar.
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = topAppBar
    ) { innerPadding ->
        // 追加読み込みエラー時にローディング表示を一度だけ閉じるためのフラグ
        var isScrolled by remember { mutableStateOf(false) }

        // Keyed on isLoadMoreErrorFlag, so this runs once per change of the flag. isScrolled makes
        // a load-more error call closeLoadingIndicator once. Clearing the error resets the flag.
        LaunchedEffect(isLoadMoreErrorFlag) {
            // Trace: the error turns true, so closeLoadingIndicator runs and isScrolled becomes
            // true. The error turns false, so the else branch clears isScrolled. A later error
            // closes the indicator again. Writing isScrolled does not restart the effect, because
            // it is not a key.
            if (isLoadMoreErrorFlag && !isScrolled) {
                closeLoadingIndicator()
                isScrolled = true
            } else {
                isScrolled = false
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The sort row sits in the Column outside the lazy grid, so it does not scroll with
            // the goods and appears in both the empty and grid states.
            SortOrderArea(
                currentSortType,
                showG17SortChangeModal
            )
            if (emptyFlag) {
                EmptyContent(
                    Modifier.padding(innerPadding),
                    emptyText
                )
            } else {
                // Fixed(2) gives each goods cell one of two equal columns. Footer items use
                // maxLineSpan, which is 2 here, so each one fills a whole row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.padding(innerPadding),
                    state = lazyGridState
                ) {
                    // This adds the goods cells to the grid scope first, so the footer items
                    // declared after it always come below the last product.
                    goodsGrid(
                        goodsList = goodsList,
                        strResMap = strResMap,
                        onClickCartButton = onClickCartButton,
                        onClickFavoriteButton = onClickFavoriteButton,
                        navigateToGoodsDetail = navigateToGoodsDetail
                    )
                    // The spinner row is always declared. When shouldShowLoadingIndicator is false
                    // it emits nothing, and when true its composition starts the next-page load.
                    item(
                        span = { GridItemSpan(maxLineSpan) },
                    ) {
                        if (shouldShowLoadingIndicator) {
                            LoadingIndicator(
                                loadNextGoods
                            )
                        }
                    }
                    item(
                        span = { GridItemSpan(maxLineSpan) },
                    ) {
                        // The notice is suppressed while the spinner row is active, so it appears
                        // only once loading has ended. Its text is shown in red, inset 16dp from
                        // the start.
                        if (showLiquorPurchaseMessage && !shouldShowLoadingIndicator) {
                            TextByDp(
                                text = liquorPurchaseMessage,
                                color = Color.Red,
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .padding(start = 16.dp, top = 12.dp),
                            )
                        }
                    }
                    item(
                        span = { GridItemSpan(maxLineSpan) },
                    ) {
                        // Like the liquor notice, the link waits until no spinner is shown.
                        // Tapping the underlined green text calls showLoginDialog through
                        // noRippleSafeClickable, with no ripple effect.
                        if (showCigaretteLink && !shouldShowLoadingIndicator) {
                            TextByDp(
                                text = cigaretteLinkMessage,
                                style = TextStyle(
                                    color = Green,
                                    textDecoration = TextDecoration.Underline
                                ),
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .padding(start = 16.dp, top = 12.dp)
                                    .noRippleSafeClickable {
                                        showLoginDialog()
                                    }
                            )
                        }
                    }
                    // CloseButtonSpace takes a full row after the messages, so it is always the
                    // second-to-last grid item.
                    item(
                        span = { GridItemSpan(maxLineSpan) },
                    ) {
                        CloseButtonSpace()
                    }

                    // A fixed 16dp gap is the final grid row, leaving blank space under everything
                    // above it when scrolled to the end.
                    item(
                        span = { GridItemSpan(maxLineSpan) },
                    ) {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
