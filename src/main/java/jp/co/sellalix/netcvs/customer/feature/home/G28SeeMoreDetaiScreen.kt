/*
 * Composes the G28 "see more" goods list. The route builds a screen state from the title type, the
 * initial sort type and the navigation callbacks, then feeds that state's uiState into a
 * two-column goods grid. Every user action in the grid (sort, favorite, cart, next page, closing
 * the loading indicator) calls back into the state. One LazyGridState is shared by the grid and
 * the bottom app bar visibility controller, so scrolling the grid drives the bottom bar. Whenever
 * the state holds a non-null dialog event, G28ShowDialog turns it into the matching dialog and
 * sends dismissal back to the state.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material.ModalBottomSheetState
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.G86BadRequestErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86CigaretteSubtotalOverDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86DateOfBirthRegistrationDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86FavoriteRegistrationExceededDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86SubtotalOverMaxPriceDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginInductionDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.home.component.TwoColumnsGoodsContent
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarVisibleController
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White
import androidx.compose.foundation.lazy.grid.rememberLazyGridState

/**
 * G28 一覧画面のルート
 */
@Composable
fun G28SeeMoreDetailRoute(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    titleType: G28TitleType,
    sortType: SortType,
    navigateToGoodsDetail: (G18ScreenParam) -> Unit,
    navigateToClose: () -> Unit,
    showG17SortChangeModal: (SortType, (SortType) -> Unit) -> Unit,
    showG19CartConfirmModal: (goodList: G19ScreenParam) -> Unit,
    g89Navigator: G89Navigator,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToG33Screen: () -> Unit,
    commonNavigator: CommonNavigator,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
) {
    // Created here rather than inside the content so the same scroll state also reaches
    // BottomAppBarVisibleController and closeLoadingIndicator.
    val lazyGridState = rememberLazyGridState()

    // The sort modal and cart confirm callbacks go to the state, not to the grid. The grid only
    // calls state methods, and those decide when the modals open.
    val state = rememberG28SeeMoreDetailScreenState(
        titleType = titleType,
        sortType = sortType,
        navigateToG33Screen = navigateToG33Screen,
        showG17SortChangeModal = showG17SortChangeModal,
        showG19CartConfirmModal = showG19CartConfirmModal,
        commonNavigator = commonNavigator,
    )
    val uiState = state.uiState

    // ボトムボタン表示コントローラ
    BottomAppBarVisibleController(
        gridState = lazyGridState,
        showBottomAppBar = showBottomAppBar,
        hideBottomAppBar = hideBottomAppBar,
    )

    // ダイアログ表示
    val showDialog = state.showDialog.value
    // A null value means no dialog is pending, so nothing extra is composed.
    if (showDialog != null) {
        // Most dialogs are closed through closeDialog, but G28ShowDialog replaces this for the
        // login, cigarette and liquor dialogs.
        G28ShowDialog(state, showDialog, { state.closeDialog() }, g89Navigator, navigateToG04, commonNavigator)
    }

    // The sort button is wired to the argument-less state.onSortTypeChanged. currentSortType is
    // read back from the state, so the label follows whatever sort the state last applied.
    TwoColumnsGoodsContent(
        topAppBar = { TopAppBarType7White(title = titleType.title) },
        lazyGridState = lazyGridState,
        strResMap = uiState.strResMap,
        currentSortType = state.currentSortType.value,
        showG17SortChangeModal = { state.onSortTypeChanged() },
        emptyText = "",
        emptyFlag = uiState.goodsList.isEmpty(),
        goodsList = uiState.goodsList,
        shouldShowLoadingIndicator = uiState.showLoadingIndicator,
        closeLoadingIndicator = { state.closeLoadingIndicator(lazyGridState) },
        isLoadMoreErrorFlag = uiState.isLoadMoreErrorFlag,
        loadNextGoods = { state.loadNextGoods() },
        onClickFavoriteButton = { state.onClickFavorite(it) },
        onClickCartButton = { state.onClickCartButton(it) },
        navigateToGoodsDetail = navigateToGoodsDetail,
        showLiquorPurchaseMessage = uiState.showLiquorPurchaseMessage,
        liquorPurchaseMessage = uiState.getStrRes(StringResourceG28.CS_G28_001),
        showCigaretteLink = uiState.showCigaretteLink,
        cigaretteLinkMessage = uiState.getStrRes(StringResourceG28.CS_G28_002),
        showLoginDialog = { state.showG86BirthDateRegisterDialog() },
    )

    // ボトムシート非表示時のみ有効にして、閉じる処理を渡す
    val closeAction = remember(navigateToClose) { { navigateToClose() } }
    // Disabled while the modal bottom sheet is visible, so a Back press is left to other handlers.
    // closeAction is remembered with navigateToClose as its key, so the handler lambda stays the
    // same across recompositions.
    BackHandler(!modalBottomSheetState.isVisible, closeAction)

    // CloseボタンとboottomAppBarを表示
    bottomAppBarState.SetUpCloseButton(
        navigateToTop = navigateToClose,
    )
}

/**
 * Picks the composable for one dialog event. The state remains the owner of which dialog is open,
 * and each branch chooses how dismissal reaches it.
 */
@Composable
private fun G28ShowDialog(
    state: G28SeeMoreDetailScreenState,
    dialog: TwoColumnsGoodsEvent.Dialog,
    onDismiss: () -> Unit,
    navigator: G89Navigator,
    navigateToG04: (G04ScreenParam) -> Unit,
    commonNavigator: CommonNavigator,
) {
    // Class-based events are matched with is and read their payload (max, error); singleton events
    // are matched with ==. An unmatched event falls to else and renders nothing while it stays
    // set.
    when {
        dialog is TwoColumnsGoodsEvent.G89LoginGuideDialog -> {
            // Called directly during composition, so it runs on each recomposition of this branch,
            // not only once.
            state.onShowG89Dialog()
            // Dismissal first tells the state that the login dialog closed, then clears the dialog
            // through closeDialog.
            G89LoginInductionDialog(
                from = ToG89From.Other,
                navigation = navigator,
                onDismiss = {
                    state.onDismissG89Dialog()
                    onDismiss()
                },
            )
        }
        dialog is TwoColumnsGoodsEvent.G86BirthDateRegisterDialog -> {
            // API errors raised by this dialog are handed to state.onApiError, and the fixed
            // deeplink string is passed through unchanged.
            G86DateOfBirthRegistrationDialog(
                onDismiss = onDismiss,
                deeplink = "showmore_userinfo",
                navigateToG04 = navigateToG04,
                onApiError = { state.onApiError(it) },
                commonNavigator = commonNavigator,
            )
        }
        dialog == TwoColumnsGoodsEvent.G36CigaretteDialog -> {
            // Dismissal goes to onDismissCigaretteDialog instead of onDismiss, so the dialog only
            // closes if that state method clears showDialog.
            G36CigaretteModalDialog(
                onDismiss = { state.onDismissCigaretteDialog() },
                commonNavigator = commonNavigator,
            )
        }
        dialog == TwoColumnsGoodsEvent.G35LiquorDialog -> {
            // Like the cigarette dialog, dismissal depends on onDismissLiquorDialog rather than
            // closeDialog.
            G35LiquorModalDialog(
                onDismiss = { state.onDismissLiquorDialog() },
                commonNavigator = commonNavigator,
            )
        }
        dialog is TwoColumnsGoodsEvent.G86CigaretteSubtotalOverDialog -> {
            // The limit carried by the event is forwarded unchanged.
            G86CigaretteSubtotalOverDialog(
                max = dialog.max,
                onDismiss = onDismiss,
            )
        }
        dialog is TwoColumnsGoodsEvent.G86SubtotalOverMaxPriceDialog -> {
            // Same pattern: the event's max is passed through and dismissal uses closeDialog.
            G86SubtotalOverMaxPriceDialog(
                max = dialog.max,
                onDismiss = onDismiss,
            )
        }
        dialog == TwoColumnsGoodsEvent.G86FavoriteRegistrationExceeded -> {
            // This singleton event has no payload, so only the dismiss callback is needed.
            G86FavoriteRegistrationExceededDialog(
                onDismiss = onDismiss,
            )
        }
        dialog is TwoColumnsGoodsEvent.G86BadRequestErrorDialog -> {
            // The error held by the event is forwarded, and the dismiss callback is given under
            // the parameter name dismiss.
            G86BadRequestErrorDialog(
                error = dialog.error,
                dismiss = onDismiss,
            )
        }
        else -> { /* no-op */ }
    }
}
