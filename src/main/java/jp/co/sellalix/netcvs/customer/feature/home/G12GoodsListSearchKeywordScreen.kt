/*
 * Shows the goods list for a keyword search. The route builds a screen state holder from the
 * keyword and sort type, then wires a top bar and a two-column goods grid to it. Display data
 * flows from `state.uiState` into `TwoColumnsGoodsContent`, and user actions such as sort change,
 * cart, favorite, paging and the cigarette link go back to methods on `state`. While
 * `state.showDialog` holds an event, `ShowG12UiEvent` renders the matching dialog and routes its
 * dismissal back to `state`. One `LazyGridState` is shared by the top bar, the grid, the
 * bottom-bar visibility controller and `closeLoadingIndicator`.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.activity.compose.BackHandler
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.SortType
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
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G12NavigateAction
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarVisibleController
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType2Route
import jp.co.sellalix.netcvs.customer.feature.toolbar.rememberTopAppBarState

/**
 * Entry composable for the screen; `modalBottomSheetState` is used only to decide whether back
 * presses are handled here.
 */
@Composable
fun G12GoodsListSearchKeywordRoute(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    keyword: String,
    sortType: SortType,
    g12NavigateAction: G12NavigateAction,
    showBottomAppBar: () -> Unit, hideBottomAppBar: () -> Unit
) {

    // Remembered once and handed to every scroll-aware consumer below, so all of them see the same
    // scroll position.
    val listState = rememberLazyGridState()
    // The three navigation lambdas are passed by position, so their order must match the parameter
    // order of `rememberG12GoodsListSearchKeywordScreenState`.
    val state = rememberG12GoodsListSearchKeywordScreenState(
        keyword,
        sortType,
        g12NavigateAction.navigateToG33AboutPurchaseCigaretteScreen,
        g12NavigateAction.showG17SortChangeModal,
        g12NavigateAction.showG19CartConfirmModal,
        commonNavigator = g12NavigateAction.commonNavigator,
    )

    // Keyword search first calls `updateKarteScreenIdForSearchWord`, then navigates with
    // `state.currentSortType.value`. The input screen therefore gets the sort chosen on this
    // screen, not the initial `sortType` argument.
    val topBarState = rememberTopAppBarState(
        TopAppBarType.Type2(
            navigateToG03DeliveryAddress = g12NavigateAction.navigateToG03DeliveryAddressesScreen,
            navigateToG08StoreSelect = g12NavigateAction.navigateToG08StoreSelectionScreen,
            navigateToG09CouponBox = g12NavigateAction.navigateToG09CouponScreen,
            navigateToG10Notification = g12NavigateAction.navigateToG10NotificationsScreen,
            navigateToKeyWordSearch = {
                state.updateKarteScreenIdForSearchWord()
                g12NavigateAction.navigateToKeywordInput(state.currentSortType.value)
            }
        ),
        showG89LoginGuideDialog = state::showG89LoginGuideDialog,
        onApiError = state::onApiError,
    )

    // Shows or hides the bottom bar by calling `showBottomAppBar` or `hideBottomAppBar` as it
    // observes `listState`.
    BottomAppBarVisibleController(listState, showBottomAppBar, hideBottomAppBar)

    // At most one dialog is shown at a time; null means none, and the dialog stays until a dismiss
    // path changes `showDialog`.
    state.showDialog.value?.let { dialog ->
        ShowG12UiEvent(
            state,
            dialog,
            state::closeDialog,
            g12NavigateAction.g89Navigator,
            g12NavigateAction.navigateToG04,
            g12NavigateAction.commonNavigator
        )
    }

    val uiState = state.uiState

    // The empty text shows only when the list is empty and the cigarette link is hidden. For
    // example, an empty `goodsList` with `showCigaretteLink` true gives `emptyFlag` false, so the
    // link appears instead of the empty text. The sort slot named `showG17SortChangeModal` is
    // bound to `state::onSortTypeChanged`.
    TwoColumnsGoodsContent(
        topAppBar = {
            TopAppBarType2Route(
                topBarState,
                keyword,
                listState,
            )
        },
        lazyGridState = listState,
        strResMap = uiState.strResMap,
        currentSortType = state.currentSortType.value,
        showG17SortChangeModal = state::onSortTypeChanged,
        emptyText = uiState.getStrRes(StringResourceG12.CS_G12_001),
        emptyFlag = uiState.goodsList.isEmpty() && !uiState.showCigaretteLink,
        shouldShowLoadingIndicator = uiState.showLoadingIndicator,
        goodsList = uiState.goodsList,
        closeLoadingIndicator = { state.closeLoadingIndicator(listState) },
        isLoadMoreErrorFlag = uiState.isLoadMoreErrorFlag,
        loadNextGoods = state::loadNextGoods,
        onClickCartButton = state::onClickCartButton,
        onClickFavoriteButton = state::onClickFavorite,
        navigateToGoodsDetail = g12NavigateAction.navigateToG18GoodsDetailScreen,
        showLiquorPurchaseMessage = uiState.showLiquorPurchaseMessage,
        liquorPurchaseMessage = uiState.getStrRes(StringResourceG12.CS_G12_002),
        showCigaretteLink = uiState.showCigaretteLink,
        cigaretteLinkMessage = uiState.getStrRes(StringResourceG12.CS_G12_003),
        showLoginDialog = state::onClickCigaretteLink
    )

    // Back press closes the screen, but only while the bottom sheet is not shown
    BackHandler(
        onBack = {
            g12NavigateAction.navigateToClose()
        },
        enabled = modalBottomSheetState.isVisible.not()
    )
    // The close button uses the same `navigateToClose` as back press, but it is not gated on the
    // bottom sheet.
    bottomAppBarState.SetUpCloseButton(g12NavigateAction.navigateToClose)
}

/**
 * Turns a dialog event into its composable. Most dialogs dismiss through `onDismiss`, which is
 * `state::closeDialog`; the cigarette and liquor dialogs instead use their own state methods.
 */
@Composable
private fun ShowG12UiEvent(
    state: G12GoodsListSearchKeywordScreenState,
    dialog: TwoColumnsGoodsEvent.Dialog,
    onDismiss: () -> Unit,
    g89Navigator: G89Navigator,
    navigateToG04: (G04ScreenParam) -> Unit,
    commonNavigator: CommonNavigator
) {
    // Any `Dialog` subtype not listed falls into `else` and renders nothing, while `showDialog`
    // stays set.
    when (dialog) {
        is TwoColumnsGoodsEvent.G89LoginGuideDialog -> {
            // Called directly from composition, so it runs each time this branch recomposes, not
            // only when the dialog first appears.
            state.onShowG89Dialog()
            // On dismiss, `state.onDismissG89Dialog()` runs before `onDismiss()`, so the state is
            // notified before the dialog event is cleared.
            G89LoginInductionDialog(
                from = ToG89From.Other,
                navigation = g89Navigator,
                onDismiss = {
                    state.onDismissG89Dialog()
                    onDismiss()
                }
            )
        }

        is TwoColumnsGoodsEvent.G86BirthDateRegisterDialog -> {
            // The deeplink string `"keyword_search_userinfo"` is passed to the dialog together
            // with `navigateToG04` and `state::onApiError`.
            G86DateOfBirthRegistrationDialog(
                onDismiss = onDismiss,
                deeplink = "keyword_search_userinfo",
                navigateToG04 = navigateToG04,
                onApiError = state::onApiError,
                commonNavigator = commonNavigator
            )
        }

        // Dismissal goes to `onDismissCigaretteDialog` rather than `closeDialog`, so that method
        // decides whether `showDialog` is cleared.
        TwoColumnsGoodsEvent.G36CigaretteDialog -> {
            G36CigaretteModalDialog(
                onDismiss = state::onDismissCigaretteDialog,
                commonNavigator = commonNavigator
            )
        }

        // Like the cigarette dialog, dismissal goes to a dedicated state method,
        // `onDismissLiquorDialog`.
        TwoColumnsGoodsEvent.G35LiquorDialog -> {
            G35LiquorModalDialog(
                onDismiss = state::onDismissLiquorDialog,
                commonNavigator = commonNavigator
            )
        }

        is TwoColumnsGoodsEvent.G86CigaretteSubtotalOverDialog -> {
            // `max` is taken from the event, so the limit shown comes from whoever raised the
            // dialog.
            G86CigaretteSubtotalOverDialog(
                max = dialog.max,
                onDismiss = onDismiss
            )
        }

        is TwoColumnsGoodsEvent.G86SubtotalOverMaxPriceDialog -> {
            // Same pattern as the cigarette subtotal dialog: the limit comes from `dialog.max`.
            G86SubtotalOverMaxPriceDialog(
                max = dialog.max,
                onDismiss = onDismiss
            )
        }

        TwoColumnsGoodsEvent.G86FavoriteRegistrationExceeded -> {
            G86FavoriteRegistrationExceededDialog(
                onDismiss = onDismiss
            )
        }

        is TwoColumnsGoodsEvent.G86BadRequestErrorDialog -> {
            // The event's `error` is forwarded unchanged to the dialog.
            G86BadRequestErrorDialog(
                error = dialog.error,
                dismiss = onDismiss
            )
        }

        else -> {}
    }
}
