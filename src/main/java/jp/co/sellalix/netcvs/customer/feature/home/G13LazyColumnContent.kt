/*
 * Builds the body of the screen's lazy column from one snapshot of UI state. It is passed where a
 * LazyListScope lambda is expected, and the page loading state decides what it adds: a single
 * spinner item or the shelf contents.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import jp.co.sellalix.netcvs.customer.core.model.Category1HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.model.SortType

private class G13LazyColumnContent(
    private val uiState: G13GoodsListSearchCategoryUiState,
    private val currentSortType: SortType,
    private val selectedFirstCategory: Category1HierarchyInfoListRow,
    private val action: G13GoodsListSearchCategoryScreenAction,
    private val allCategory: List<Category1HierarchyInfoListRow>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Any loading state other than Loading or Complete adds no items, so the column stays
        // empty.
        when (uiState.pageLoadingState) {
            LoadingState.Loading -> {
                // Passing a null key and a null contentType leaves the spinner item with the
                // default position-based key.
                lazyColumn.item(
                    key = null,
                    contentType = null,
                ) {
                    CircularProgressIndicator()
                }
            }

            LoadingState.Complete -> {
                // The login flag comes from the same uiState that is passed in whole. Every
                // argument is captured at construction, so changed state or sort needs a new
                // instance.
                lazyColumn.shelfContents(
                    uiState,
                    currentSortType,
                    uiState.isLoggedIn,
                    selectedFirstCategory,
                    action,
                    allCategory,
                )
            }

            else -> {}
        }
    }
}
