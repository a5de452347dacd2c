/*
 * Holds the screen state for a goods list grouped by category and passes UI actions to
 * G13GoodsListSearchCategoryViewModel. On creation it collects the view model's UI events while
 * the lifecycle is at least STARTED, sending API errors to onApiError and dialogs into showDialog,
 * then calls initialize. Category taps and sort changes store the choice in the view model's RAM
 * cache before scrolling or fetching again, so a return from G18 can restore them through
 * selectedCategoryCode and currentSortType. previousVisibleIndex is shared by the list's scroll
 * handling and shouldUpdateTopCategoryBar. rememberG13GoodsListSearchCategoryScreenState keeps one
 * instance for the life of the composition.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.Category2HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.UpdateGoodsInfoG18
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.runtime.remember
import jp.co.sellalix.netcvs.customer.core.model.ShelfListRow
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

class G13GoodsListSearchCategoryScreenState(
    val showDialog: MutableState<G13ScreenEvent.Dialog?>,
    private val categoryCode: CategoryHierarchy.Level1,
    private val sortType: SortType,
    private val lazyListState: LazyListState,
    private val navigateToG33Screen: () -> Unit,
    private val viewModel: G13GoodsListSearchCategoryViewModel,
    private val popBackFromG18: Boolean,
    initializer: SevenNowScreenStateInitializer
) : SevenNowScreenState(initializer) {

    // 先に選んだソートタイプをキャッシュされたのなら、それを使用する
    val currentSortType: MutableState<SortType> = mutableStateOf(
        viewModel.sortTypeFromRam ?: sortType
    )

    /**
     * Last first-visible row index recorded for the top category bar; onClickFirstCategory resets
     * it to 0, and setPreviousVisibleIndex or shouldUpdateTopCategoryBar change it.
     */
    private var previousVisibleIndex: Int = 0

    init {
        val uiEvent = viewModel.uiEvent
        coroutineScope.launch {
            // repeatOnLifecycle cancels the collection below STARTED and starts it again on
            // return, so events arriving while stopped are not handled until then.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiEvent.collect {
                    when (it) {
                        is G13ScreenEvent.ApiError -> onApiError(it.exception)
                        is G13ScreenEvent.Dialog -> showDialog.value = it
                    }
                    // Runs after every event, whichever branch handled it.
                    viewModel.clearUiEventCache()
                }
            }
        }

        // initialize is called only after the collector coroutine has been launched.
        initialize()
    }

    fun addToCartOrNot(
        goods: GoodsPanelData,
        showG19CartConfirmModal: (G19ScreenParam) -> Unit
    ) {
        coroutineScope.launch {
            // The cart karte update runs before the add; a null param means no confirm modal is
            // shown.
            viewModel.updateRamKarteCart()
            val param = viewModel.addToCartOrNot(goods)
            if (param != null) {
                showG19CartConfirmModal(param)
            }
        }
    }

    fun clearRamG13CategoryCodeAndSortType() {
        viewModel.clearRamG13CategoryCodeAndSortType()
    }

    fun getPreviousVisibleIndex(): Int = previousVisibleIndex

    /**
     * The cached code wins only on return from G18; otherwise the navigation argument is used even
     * if a cached code exists.
     */
    val selectedCategoryCode: CategoryHierarchy.Level1 get() {
        return if (popBackFromG18) {
            viewModel.savedCategoryCodeFromRam ?: categoryCode
        } else {
            categoryCode
        }
    }

    /**
     * Unlike selectedCategoryCode, the cached code wins whatever popBackFromG18 is.
     */
    val targetCategoryCode: CategoryHierarchy.Level1 get() {
        return viewModel.savedCategoryCodeFromRam ?: categoryCode
    }

    @Composable
    fun getUiState(): G13GoodsListSearchCategoryUiState {
        return viewModel.uiState.collectAsState().value
    }

    override fun initialize() {
        // The calls run in order in one coroutine; on return from G18 no shelf is fetched, but the
        // view-item karte update still runs.
        coroutineScope.launch {
            viewModel.getLoginStatus()
            viewModel.initUpdateRam()
            if (!popBackFromG18) {
                viewModel.getShelf(
                    categoryCode, sortType, true
                )
            }
            viewModel.updateRamKarteViewItem()
        }
    }

    fun onClickCigaretteLink() {
        coroutineScope.launch {
            // Checks run in order: not logged in shows G89, no birthday shows G86, and G33 opens
            // only when checkAgeType returns true.
            if (!viewModel.uiState.value.loginFlag) {
                showDialog.value = G13ScreenEvent.G89LoginGuideDialog
            } else if (viewModel.isBirthdayUnregistered()) {
                showDialog.value = G13ScreenEvent.G86BirthDateRegisterDialog
            } else {
                val ageCheckResult = viewModel.checkAgeType()
                if (ageCheckResult) {
                    navigateToG33Screen()
                }
            }
        }
    }

    fun onClickFavorite(goodsCode: String, favoriteState: Boolean) {
        viewModel.updateGoodsFavorite(goodsCode, favoriteState)
    }

    fun onClickFirstCategory(
        categoryCode: CategoryHierarchy.Level1,
        category2HierarchyInfoList: List<Category2HierarchyInfoListRow>,
        onClickFirstCategoryFlag: Boolean = false
    ) {
        // Caches both code and current sort so a later return can restore them.
        previousVisibleIndex = 0
        viewModel.updateRamG13CategoryCode(categoryCode)
        viewModel.updateRamG13SortType(currentSortType.value)

        // 第一カテゴリーの商品が既にloadされた場合、新しく取得せずに、直接スクロールして遷移する、以外取得する
        val scrollFlag = scrollToTarget(categoryCode.categoryCode, category2HierarchyInfoList)
        // A fetch happens only when no loaded row was found and the flag is set; with the default
        // false the call only caches and tries to scroll.
        if (!scrollFlag && onClickFirstCategoryFlag) {
            viewModel.clearCigaretteAndLiquorFlag()
            viewModel.getShelf(categoryCode, currentSortType.value)
        }
    }

    fun onClickG07TopCategory() {
        viewModel.onClickG07TopCategory()
    }

    fun onDismissCigaretteDialog() {
        // The dialog is cleared and marked as shown before checkShowDialog runs, so the check sees
        // the updated flag.
        showDialog.value = null
        viewModel.updateAlreadyShowCigaretteDialog(true)
        coroutineScope.launch {
            viewModel.checkShowDialog()
        }
    }

    fun onDismissG89Dialog() {
        viewModel.setShowG89Flag(false)
    }

    fun onDismissLiquorDialog() {
        // Same order as onDismissCigaretteDialog, using the liquor flag.
        showDialog.value = null
        viewModel.updateAlreadyShowLiquorDialog(true)
        coroutineScope.launch {
            viewModel.checkShowDialog()
        }
    }

    fun onShowG89Dialog() {
        viewModel.setShowG89Flag(true)
    }

    fun onSortTypeChanged(sortType: SortType) {
        currentSortType.value = sortType
        viewModel.updateRamG13SortType(this.currentSortType.value)
        // The fetch uses the categoryCode given to the constructor, not a code chosen later with
        // onClickFirstCategory.
        viewModel.getShelf(categoryCode, currentSortType.value)
    }

    // 選択したカテゴリの商品が既に存在するかを判断し、存在すればそこまでスクロールする
    // 返却値はスクロールしたかどうか
    private fun scrollToTarget(
        categoryCode: String, category2HierarchyInfoList: List<Category2HierarchyInfoListRow>
    ): Boolean {
        val categories = viewModel.uiState.value.categoryRows
        // Rows are checked in list order, and the first match returns. A row matches when it is
        // the Level1 row with the given code and has goods, or when its code equals any second
        // category's code and it has goods.
        for (row in categories) {
            // 条件に合うレコードが見つかった
            if (row.categoryHierarchy is CategoryHierarchy.Level1
                && row.categoryHierarchy.categoryCode == categoryCode && row.goodsPanels.isNotEmpty()
            ) {
                scrollToTargetCategory(categoryCode)
                return true
            }
            // 第二カテゴリーのレコードが見つかったら、
            val secondCategoryCode = category2HierarchyInfoList.find {
                // With no match the code falls back to an empty string, which the isNotEmpty check
                // below rejects.
                it.code.categoryCode == row.categoryHierarchy.categoryCode
            }?.code?.categoryCode ?: ""
            if (secondCategoryCode.isNotEmpty() && row.goodsPanels.isEmpty().not()) {
                scrollToTargetCategory(secondCategoryCode)
                return true
            }
        }
        return false
    }

    fun setPreviousVisibleIndex(previousVisibleIndex: Int) {
        this.previousVisibleIndex = previousVisibleIndex
    }

    fun shouldUpdateTopCategoryBar(firstVisibleIndex: Int): Boolean {
        val totalItems = viewModel.uiState.value.categoryRows.size
        // If the previous index was the last row, the new index is stored and false is returned.
        // Otherwise the bar updates unless the list is at index 0 while the previous index was not
        // 1. Example: previous 1 and first 0 gives true; previous 3 and first 0 gives false and
        // keeps 3.
        if (previousVisibleIndex == totalItems - 1) {
            previousVisibleIndex = firstVisibleIndex
            return false
        }
        val shouldUpdate =
            !(firstVisibleIndex == 0 && previousVisibleIndex != 1)
        if (shouldUpdate) {
            previousVisibleIndex = firstVisibleIndex
        }
        return shouldUpdate
    }

    fun showG89LoginGuideDialog() {
        showDialog.value = G13ScreenEvent.G89LoginGuideDialog
    }

    fun updateGoodsFavoriteFromG18(updateGoodsInfoG18: UpdateGoodsInfoG18) {
        viewModel.updateGoodsFavoriteFromG18(updateGoodsInfoG18)
    }

    fun updateKarteScreenIdForSearchWord() {
        viewModel.updateKarteScreenIdForSearchWord()
    }

    fun updateSecondCategoryActive(
        secondCategories: List<Category2HierarchyInfoListRow>
    ): List<Category2HierarchyInfoListRow> {
        val categories = viewModel.uiState.value.categoryRows
        // A second category is active only when some row has the same code and at least one goods
        // panel.
        val newArray = secondCategories.map {
            it.updateIsActive(
                categories.any { g13 ->
                    g13.categoryHierarchy.categoryCode == it.code.categoryCode && g13.goodsPanels.isNotEmpty()
                }
            )
        }
        return newArray
    }

    // 対象カテゴリの行までスクロールする
    fun scrollToTargetCategory(categoryCode: String): Job = coroutineScope.launch {
        // The first row with the code is used; -1 means not found, and no scroll happens.
        val index = viewModel.uiState.value.categoryRows.indexOfFirst {
            it.categoryHierarchy.categoryCode == categoryCode
        }
        if (index >= 0) {
            // Any row but the first scrolls to index + 1, so a row at 2 scrolls to item 3, with a
            // -10 pixel offset. The returned Job lets callers wait for or cancel the animation.
            lazyListState.animateScrollToItem(if (index != 0) index.plus(1) else 0, -10)
        }
    }
}


// --------------------------------------------------------------------------------
// State Holder
// --------------------------------------------------------------------------------

// 画面全体の状態を保持するクラスを生成し、コンポジション間で保持する。
@Composable
fun rememberG13GoodsListSearchCategoryScreenState(
    categoryCode: CategoryHierarchy.Level1,
    sortType: SortType,
    lazyListState: LazyListState,
    navigateToG33Screen: () -> Unit,
    model: G13GoodsListSearchCategoryViewModel = hiltViewModel(),
    commonNavigator: CommonNavigator,
    popBackFromG18: Boolean,
): G13GoodsListSearchCategoryScreenState {
    // The dialog state is remembered separately and passed into the state object as showDialog.
    val shelfListRow = remember { mutableStateOf<G13ScreenEvent.Dialog?>(null) }
    val stateInitializer = initializer(commonNavigator)
    // remember has no keys, so later changes to the arguments, such as categoryCode or
    // popBackFromG18, do not build a new state; initializer is still called on every composition,
    // but only the first result is used.
    return remember {
        G13GoodsListSearchCategoryScreenState(
            shelfListRow,
            categoryCode,
            sortType,
            lazyListState,
            navigateToG33Screen,
            model,
            popBackFromG18,
            stateInitializer,
        )
    }
}
