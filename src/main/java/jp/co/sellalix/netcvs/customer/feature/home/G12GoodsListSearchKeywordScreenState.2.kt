package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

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
    // Holder handed to the state object; created once and kept across recompositions.
    val pendingState = remember { mutableStateOf(null) }
    val initializer = initializer(commonNavigator)
    val state =
        remember {
            // No remember keys, so keyword, sortType and the callbacks are captured on first
            // composition only; later argument changes do not reach this object.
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
