/*
 * Toggles a cart goods item's favorite through the use case. Only on success does it mark that
 * goods code as changed in the added, picked and recommendation lists of the UI state.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.domain.usecase.updateFavoriteChanged
import kotlinx.coroutines.flow.update

/** お気に入り登録・解除を反映し、成功した場合はUI状態を更新する。 */
internal suspend fun G20CartViewModel.updateGoodsFavorite(
    isRecommendArea: Boolean,
    goodsCode: String,
    currentState: Boolean
) {
    val reportPlace = if (isRecommendArea) {
        "RECOMMEND"
    } else {
        ""
    }
    val updateSucceeded = updateFavoriteUseCase(
        goodsCode,
        currentState,
        "g20",
        reportPlace,
        onUpdateFavoriteErrorCallback
    )
    // On failure the UI state stays unchanged, and errors are reported through the error callback
    // that was passed in.
    if (!updateSucceeded) return

    _uiState.update {
        it.copy(
            addedGoodsList = it.addedGoodsList.updateFavoriteChanged(goodsCode),
            pickedGoodsList = it.pickedGoodsList.updateFavoriteChanged(goodsCode),
            forYouRecommendationRowData = it.forYouRecommendationRowData.getFavoriteChanged(goodsCode)
        )
    }
}
