/*
 * Holds the display state and user actions for a goods list that searches by keyword, between
 * Compose and G12G28TwoColumnsGoodsViewModel. On construction it starts collecting the view
 * model's UI events while the lifecycle is at least STARTED, then calls initialize to load string
 * resources, send tracking calls and request the first list for the keyword and current sort. UI
 * actions are passed on to the view model. The shared showDialog state is written by events,
 * initialize and the dialog handlers. The remember function creates one instance and keeps it
 * across recompositions.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG86
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * 画面の表示状態を保持するクラス
 */
class G12GoodsListSearchKeywordScreenState(
    val showDialog: MutableState<TwoColumnsGoodsEvent.Dialog?>,
    private val keyword: String,
    val currentSortType: MutableState<SortType>,
    // 画面遷移
    private val navigateToG33Screen: () -> Unit,
    // モーダル表示系
    private val showG17SortChangeModal: (type: SortType, onClick: (SortType) -> Unit) -> Unit,
    private val showG19CartConfirmModal: (value: G19ScreenParam) -> Unit,
    private val viewModel: G12G28TwoColumnsGoodsViewModel,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {

    /**
     * The collector is launched before initialize runs, and every event goes through this one when
     * block.
     */
    init {
        val uiEvent = viewModel.uiEvent

        val lifecycleOwner = lifecycleOwner
        coroutineScope.launch {
            // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED and
            // starts it again on return, so events are only handled while the screen is visible.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiEvent.collect { event ->
                    Timber.tag("g12").d("event: $event")
                    when (event) {
                        is TwoColumnsGoodsEvent.ApiError -> onApiError(event.storeApiException)
                        is TwoColumnsGoodsEvent.Dialog -> showDialog.value = event
                        is TwoColumnsGoodsEvent.G33Navigate -> navigateToG33Screen()
                    }
                    // Called after every handled event, whatever its type.
                    viewModel.clearUiEventCache()
                }
            }
        }

        initialize()
    }

    val uiState: TwoColumnsGoodsUiState
        @Composable get() = viewModel.uiState.collectAsStateWithLifecycle().value

    override fun initialize() {
        viewModel.getStringResources(StringResourceG12.values().toList() + StringResourceG86.values())

        viewModel.updateRamKarteScreenIdForSearchSort("g12")
        viewModel.trackG12KarteSearchWord(keyword)
        // G12初期化
        viewModel.initialize("g12", "keyword", currentSortType.value, keyword)

        viewModel.updateRamKarteViewItem("g12")
        viewModel.trackG12KarteView(keyword)
        // A login guide dialog that the view model says was showing is shown again.
        if (viewModel.shouldRestoreLoginGuideDialog()) {
            showDialog.value = TwoColumnsGoodsEvent.G89LoginGuideDialog
        }
    }

    // 商品リスト取得
    fun loadNextGoods() {
        // Uses the same screen id, search type, sort and keyword as initialize, so each further
        // page belongs to the query currently shown.
        viewModel.getGoodsList("g12", "keyword", currentSortType.value, keyword)
    }

    // カートボタン押下
    fun onClickCartButton(goodsPanelData: GoodsPanelData) {
        // When addToCartOrNot returns null, no modal opens; only a non-null G19ScreenParam shows
        // the cart confirmation.
        coroutineScope.launch {
            viewModel.updateRamKarteCart("g12")
            // カートに追加
            val g19Param = viewModel.addToCartOrNot(goodsPanelData)
            // 結果がある場合、G19画面を表示する
            g19Param?.let { param ->
                showG19CartConfirmModal(param)
            }
        }
    }

    // タバコリンクを押下
    fun onClickCigaretteLink() {
        coroutineScope.launch {
            viewModel.checkCigaretteLinkNavigate()
        }
    }

    fun onClickFavorite(goodsPanelData: GoodsPanelData) {
        viewModel.updateGoodsFavorite(goodsPanelData, "g12")
    }

    fun closeDialog() {
        showDialog.value = null
    }

    fun showG89LoginGuideDialog() {
        showDialog.value = TwoColumnsGoodsEvent.G89LoginGuideDialog
    }

    fun onDismissG89Dialog() {
        viewModel.setShowG89Flag(false)
    }

    /**
     * Together with onDismissG89Dialog, this keeps the view model's G89 flag matched to whether
     * the dialog is on screen.
     */
    fun onShowG89Dialog() {
        viewModel.setShowG89Flag(true)
    }

    /**
     * The dialog is cleared first, then marked as already shown. After that, checkShowDialog asks
     * the view model about any remaining dialog.
     */
    fun onDismissCigaretteDialog() {
        Timber.tag("g12").d("onDismissCigaretteDialog")
        showDialog.value = null
        viewModel.alreadyShowCigaretteDialog()
        viewModel.checkShowDialog()
    }

    fun onDismissLiquorDialog() {
        Timber.tag("g12").d("onDismissLiquorDialog")
        showDialog.value = null
        viewModel.alreadyShowLiquorDialog()
        viewModel.checkShowDialog()
    }

    fun onSortTypeChanged() {
        // The G17 callback stores the chosen sort before reinitializing, so the reload and any
        // later loadNextGoods calls both use the new sort.
        showG17SortChangeModal(currentSortType.value) { selectedTypeByG17 ->
            currentSortType.value = selectedTypeByG17
            viewModel.initialize("g12", "keyword", currentSortType.value, keyword)
        }
    }

    fun closeLoadingIndicator(lazyGridState: LazyGridState): Job {
        // 表示中の先頭より一つ前の位置へスクロールする
        return coroutineScope.launch {
            // Example: if the first visible index is 5, it scrolls to 4. If it is 0, the -1 is
            // coerced to 0. The caller gets the Job back.
            lazyGridState.scrollToItem((lazyGridState.firstVisibleItemIndex - 1).coerceAtLeast(0))
        }
    }

    // 検索ワード用のKARTE画面IDを更新
    fun updateKarteScreenIdForSearchWord() {
        viewModel.updateRamKarteScreenIdForSearchWordAndNotFound("g12")
    }
}


private const val SCREEN_ID_G12 = "g12"

@Composable
fun rememberG12GoodsListSearchKeywordScreenState(
    keyword: String,
    sortType: SortType,
    navigateToG33Screen: () -> Unit,
    showG17SortChangeModal: (SortType, (SortType) -> Unit) -> Unit,
    showG19CartConfirmModal: (G19ScreenParam) -> Unit,
    model: G12G28TwoColumnsGoodsViewModel = hiltViewModel(),
    commonNavigator: CommonNavigator,
): G12GoodsListSearchKeywordScreenState {
    // The dialog state is remembered outside the state object, so it survives recomposition
    // together with it.
    val pendingState = remember { mutableStateOf<TwoColumnsGoodsEvent.Dialog?>(null) }
    val initializer = initializer(commonNavigator)
    val state =
        remember {
            // remember has no keys, so later values of keyword, sortType, the callbacks, model or
            // initializer do not rebuild the state; the first ones are kept.
            G12GoodsListSearchKeywordScreenState(
                pendingState,
                keyword,
                mutableStateOf(sortType),
                navigateToG33Screen,
                showG17SortChangeModal,
                showG19CartConfirmModal,
                model,
                initializer,
            )
        }
    return state
}
