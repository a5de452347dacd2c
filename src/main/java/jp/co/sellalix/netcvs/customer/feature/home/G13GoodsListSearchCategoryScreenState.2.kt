package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel

import jp.co.sellalix.netcvs.customer.core.model.ShelfListRow
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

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
    model: G13GoodsListSearchCategoryViewModel = viewModel(),
    commonNavigator: CommonNavigator,
    isLoggedIn: Boolean,
): G13GoodsListSearchCategoryScreenState {
    // Kept in its own remembered state that starts as null, so the holder always reads and writes
    // the same instance across recompositions.
    val shelfListRow = remember { mutableStateOf<ShelfListRow?>(null) }
    val stateInitializer = initializer(commonNavigator)
    // No keys are passed, so the holder keeps the arguments from the first composition, and later
    // changes to the category, sort type or login state do not reach it.
    return remember {
        G13GoodsListSearchCategoryScreenState(
            shelfListRow,
            categoryCode,
            sortType,
            lazyListState,
            navigateToG33Screen,
            model,
            isLoggedIn,
            stateInitializer,
        )
    }
}
