/*
 * Loads the texts and the per-item order limit that the bad-request dialog needs and exposes them
 * as one read-only state flow. Construction starts two independent coroutines in viewModelScope.
 * Each one merges its own field into the state with update, so neither result overwrites the
 * other, whichever finishes first.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG86
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class G86BadRequestErrorViewModel(

    private val propertyRepository: PropertyRepository,

    ) : ViewModel() {

    // region state
    private val _uiState = MutableStateFlow(BadRequestErrorUiState())
    val uiState = _uiState.asStateFlow()

    //endregion

    init {
        // All G86 and G95 resources are fetched in one call, so both the specific texts and the
        // fallback dialog texts end up in the same map.
        getStringResources(
            // 画面、各コンポーネントに必要な文字列リソースの取得処理呼び出し
            StringResourceG86.values().toList() + StringResourceG95.values(),
        )

        // When the repository returns null, "149" is used as the limit.
        getMaxGoodsQuantity()
    }

    /**
     * 1商品の注文数の最大値を取得する
     */
    private fun getMaxGoodsQuantity() = viewModelScope.launch {
        // 最大注文数の取得処理
        val maxGoodsQuantity = propertyRepository.getCodeMasterValue1("0167")
            ?: "149"

        // 最大注文数の画面への受け渡し
        _uiState.update { it.copy(maxGoodsQuantity = maxGoodsQuantity) }
    }

    /**
     * The returned map replaces strResMap as a whole, and the dialog starts drawing once it is
     * non-empty.
     */
    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val strResMap = propertyRepository.getStringResources(strResList)
        _uiState.update { it.copy(strResMap = strResMap) }
    }
}
