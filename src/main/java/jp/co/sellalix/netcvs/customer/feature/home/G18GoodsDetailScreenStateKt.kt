/*
 * Builds and remembers the goods detail screen state for a composable. The view model comes from
 * Hilt, and the dialog state is kept in its own remembered holder that is passed into the state
 * object.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG18GoodsDetailScreenState(
    goodsCode: String,
    showG19CartConfirmModal: (param: G19ScreenParam) -> Unit,
    navigateToG33Cigarette: () -> Unit,
    commonNavigator: CommonNavigator,
): G18GoodsDetailScreenState {
    val viewModel: G18GoodsDetailViewModel = hiltViewModel()
    val showDialog = remember { mutableStateOf<G18ScreenEvent.Dialog?>(null) }
    val initializer = commonNavigator.initializer()
    // With no keys, the state is built only once per composition. Later values of goodsCode, the
    // callbacks or the initializer are not applied to it.
    return remember {
        G18GoodsDetailScreenState(
            showDialog = showDialog,
            goodsCode = goodsCode,
            showG19CartConfirmModal = showG19CartConfirmModal,
            navigateToG33Cigarette = navigateToG33Cigarette,
            viewModel = viewModel,
            initializer = initializer,
        )
    }
}
