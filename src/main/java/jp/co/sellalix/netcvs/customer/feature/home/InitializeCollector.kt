/*
 * Collects first-load InfiniteFetchGoodsList emissions into the view model's state, much as the
 * collect block in initialize does.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.domain.usecase.InfiniteFetchGoodsList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * 初期化の場合のコレクタ
 */
class InitializeCollector(
    private val model: G12G28TwoColumnsGoodsViewModel,
    private val keyword: String?,
) : FlowCollector<InfiniteFetchGoodsList> {
    /**
     * Replaces the list, then starts not-found tracking for keyword searches, then latches flags
     * and checks for dialogs through handleUiEvent.
     */
    override suspend fun emit(value: InfiniteFetchGoodsList) {
        model._uiState.update {
            it.copy(
                goodsList = value.goodsList,
                nextGoodsListOffset = value.nextGoodsListOffset,
                showLoadingIndicator = value.additionalDisplayGoodsFlag,
                loginFlag = value.loginFlag,
            )
        }
        keyword?.let { model.trackG12KarteSearchNotFoundOrNot(keyword) }
        model.handleUiEvent(value)
    }
}
