package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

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

    val normalDialogState = rememberNormalDialogState(type = null)

    val stateInitializer = commonNavigator.initializer()

    // The remember call has no keys, so the state holder is built once and keeps the first
    // titleType, sortType, callbacks and model even when later recompositions pass different
    // values.
    return remember {
        // These arguments are positional, and navigateToG33Screen comes after the two modal
        // callbacks here, unlike in the parameter list above, so any reordering must follow the
        // constructor's order.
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
