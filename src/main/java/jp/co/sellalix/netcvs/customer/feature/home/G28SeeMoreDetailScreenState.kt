/*
 * Keeps the state of the two-column goods list screen. The composable remembers one dialog holder
 * and builds the state object once. On construction the object collects the view model's event
 * flow and then loads the screen through initialize. Dialog events go into showDialog, API errors
 * go to onApiError, and G33 events call the navigation callback. User actions such as sorting,
 * favourites, cart and dialog dismissal are forwarded to the view model, mostly inside the
 * inherited coroutineScope. currentSortType and isInit are shared by initialize, onSortTypeChanged
 * and handleSortType.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG86
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.home.TwoColumnsGoodsEvent.ApiError
import jp.co.sellalix.netcvs.customer.feature.home.TwoColumnsGoodsEvent.Dialog
import jp.co.sellalix.netcvs.customer.feature.home.TwoColumnsGoodsEvent.G33Navigate
import jp.co.sellalix.netcvs.customer.feature.home.TwoColumnsGoodsEvent.G89LoginGuideDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 2列商品一覧画面の状態を保持する。
 *
 * @param titleType タイトルの種類
 */
@Composable
internal fun rememberG28SeeMoreDetailScreenState(
    titleType: G28TitleType,
    sortType: SortType,
    navigateToG33Screen: () -> Unit,
    showG17SortChangeModal: (sortType: SortType, onNotifySortChange: (SortType) -> Unit) -> Unit,
    showG19CartConfirmModal: (G19ScreenParam) -> Unit,
    model: G12G28TwoColumnsGoodsViewModel = hiltViewModel(),
    commonNavigator: CommonNavigator
): G28SeeMoreDetailScreenState {

    // Dialog here is TwoColumnsGoodsEvent.Dialog, from the import. This MutableState is handed to
    // the state object, so the screen and the state read and write the same value.
    val normalDialogState = remember { mutableStateOf<Dialog?>(null) }

    val stateInitializer = commonNavigator.initializer()

    // remember has no keys, so the state object is built once. Later changes to titleType,
    // sortType or the callbacks do not reach it.
    return remember {
        G28SeeMoreDetailScreenState(
            normalDialogState,
            titleType,
            sortType,
            showG17SortChangeModal,
            showG19CartConfirmModal,
            navigateToG33Screen,
            model,
            stateInitializer
        )
    }
}


class G28SeeMoreDetailScreenState(
  // Required properties
  val showDialog: MutableState<Dialog?>,
  private val titleType: G28TitleType,
  sortType: SortType,
  //region: BottomSheet
  private val showG17SortChangeModal:
  (
    currentSortType: SortType,
    updateSortType: (SortType) -> Unit,
  ) -> Unit,
  private val showG19CartConfirmModal: (G19ScreenParam) -> Unit,
  //endregion
  private val navigateToG33Screen: () -> Unit,
  private val viewModel: G12G28TwoColumnsGoodsViewModel,
  initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {

  /**
   * Holds the given sortType only until initialize runs. While isInit is true, handleSortType
   * replaces it for both G28TitleType values.
   */
  val currentSortType: MutableState<SortType> = mutableStateOf(sortType)

  //region: state
  var isInit = true
  //endregion

  init {
    // Receive the event to show the dialogs.
    viewModel.uiEvent.run {
      // repeatOnLifecycle(STARTED) restarts collection each time the lifecycle reaches STARTED and
      // cancels it when the lifecycle drops below STARTED.
      coroutineScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
          this@run.collect {
            when (it) {
              is Dialog -> showDialog.value = it
              is ApiError -> onApiError(it.storeApiException)
              is G33Navigate -> navigateToG33Screen()
              else -> {}
            }
          }
        }
      }
    }
    // This call must stay after the declarations of currentSortType and isInit, because property
    // initializers run in order and initialize reads both.
    initialize()
  }

  val uiState: TwoColumnsGoodsUiState
    @Composable get() = viewModel.uiState.collectAsStateWithLifecycle().value

  override fun initialize() {
    viewModel.apply {
      getStringResources(
        strResList =
          StringResourceG28.values().toList() + StringResourceG86.values()
      )

      // isInit is still true at this point, so the default sort is applied before the first load.
      // For NewArrivals, a given Trend becomes Recommend.
      handleSortType(titleType)
      initialize("g28", titleType.segment, currentSortType.value, null)
      updateRamKarteViewItem(titleType.karteScreenId, titleType.karteStageId)
      trackG28KarteView(titleType)
      updateRamKarteScreenIdForSearchSort(titleType.karteScreenId)
    }

    // check and show the G89 dialog
    if (viewModel.shouldRestoreLoginGuideDialog()) {
      showDialog.value = G89LoginGuideDialog
    }
  }


  /**
   * Uses the same arguments as the first load but calls getGoodsList, with the sort type currently
   * selected.
   */
  fun loadNextGoods() {
    viewModel.getGoodsList("g28", titleType.segment, currentSortType.value, null)
  }

  /**
   * After the dialog is marked as shown, checkShowDialog lets the view model emit the next pending
   * dialog through uiEvent.
   */
  fun onDismissLiquorDialog() {
    showDialog.value = null
    viewModel.alreadyShowLiquorDialog()
    viewModel.checkShowDialog()
  }

  fun onDismissCigaretteDialog() {
    showDialog.value = null
    viewModel.alreadyShowCigaretteDialog()
    viewModel.checkShowDialog()
  }

  /**
   * isInit is only cleared here. The first time the sort modal opens, currentSortType is reset to
   * the title's default. After that, handleSortType does nothing.
   */
  fun onSortTypeChanged() {
    if (isInit) {
      handleSortType(titleType)
      isInit = false
    }
    // When a sort is chosen, the list is reloaded from the start through initialize instead of
    // loadNextGoods.
    showG17SortChangeModal(currentSortType.value) { selectedTypeByG17 ->
      currentSortType.value = selectedTypeByG17
      viewModel.initialize("g28", titleType.segment, currentSortType.value, null)
    }
  }

  fun onClickFavorite(goodsPanelData: GoodsPanelData) {
    coroutineScope.launch {
      viewModel.updateGoodsFavorite(goodsPanelData, titleType.karteScreenId)
    }
  }

  /**
   * The Karte cart update runs first. A null result from addToCartOrNot means the G19 modal is not
   * opened.
   */
  fun onClickCartButton(goodsPanelData: GoodsPanelData) {
    coroutineScope.launch {
      viewModel.updateRamKarteCart(titleType.karteScreenId, titleType.karteStageId)
      viewModel.addToCartOrNot(goodsPanelData)?.let{showG19CartConfirmModal(it)}
    }
  }

  fun onShowG89Dialog() {
    viewModel.setShowG89Flag(true)
  }

  fun onDismissG89Dialog() {
    viewModel.setShowG89Flag(false)
  }

  fun showG86BirthDateRegisterDialog() {
    coroutineScope.launch { viewModel.checkCigaretteLinkNavigate() }
  }

  fun showG89LoginGuideDialog() {
    showDialog.value = G89LoginGuideDialog
  }

  //region: state
  private fun handleSortType(titleType: G28TitleType) {
    if (isInit) {
      when (titleType) {
        G28TitleType.NewArrivals -> {
          currentSortType.value = SortType.Recommend
        }
        G28TitleType.StoreRecommendation -> {
          currentSortType.value = SortType.Trend
        }
        else -> {

        }
      }
    }
  }
  //endregion

  //region: function-close Dialog
  fun closeDialog() {
    showDialog.value = null
  }
  //endregion

  //region: function-close LoadingIndicator
  fun closeLoadingIndicator(lazyGridState: LazyGridState): Job {
    return coroutineScope.launch {
      // Scrolls back one item, clamped at zero. Index 5 scrolls to 4, and index 0 stays at 0. The
      // Job is returned so the caller can wait for it or cancel it.
      lazyGridState.scrollToItem((lazyGridState.firstVisibleItemIndex - 1).coerceAtLeast(0))
    }
  }
  //endregion
}
