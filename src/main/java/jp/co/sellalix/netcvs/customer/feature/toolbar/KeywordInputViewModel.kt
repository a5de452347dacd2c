/*
 * Holds the keyword-input screen state in one StateFlow and changes it from coroutines in
 * viewModelScope. Typed text is passed through the validation use case's filter before it is
 * stored. Empty input shows the search history as suggestions, and other input asks the goods
 * repository for suggestions. Search history is added to, removed and trimmed to a limit read from
 * the property repository, and checkHistoryLimit waits for the latest upsert first. String
 * resources are loaded once at construction.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateInputUseCase
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * キーワード入力
 */
class KeywordInputViewModel (
    private val goodsRepository: GoodsRepository,
    private val propertyRepository: PropertyRepository,
    private val validateInputAreaUseCase: ValidateInputUseCase,
) : ViewModel() {

    /**
     * Every writer uses update with copy, so concurrent coroutines change only their own fields
     * and keep the rest.
     */
    private val _uiState = MutableStateFlow(KeywordInputUiState())
    val uiState = _uiState.asStateFlow() // 最新の状態を保持・配信する StateFlow

    // The latest history upsert; checkHistoryLimit waits for it, so the new entry counts.
    private var upsertJob: Job? = null

    /**
     * キーワードの無効チェック
     */
    private fun checkKeyword(keyword: String): String {
        return validateInputAreaUseCase.filter(keyword)
    }

    /**
     * strResMap stays at its default value until this coroutine finishes and replaces the whole
     * map.
     */
    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val stringResources = propertyRepository.getStringResources(strResList)
        _uiState.update { currentState ->
            currentState.copy(strResMap = stringResources)
        }
    }

    /**
     * 検索履歴の件数制限チェック
     * 規定件数を超えている場合、超過分のレコードを削除する
     */
    fun checkHistoryLimit() = viewModelScope.launch {
        // Only the most recent upsert job is tracked, so an earlier upsert still in progress is
        // not awaited.
        upsertJob?.join()
        try {
            // 品目履歴の件数制限
            val count = propertyRepository.getCodeMasterValue1("0161")
            // When the repository returns null, no trimming happens.
            count?.let { limitCount ->
                // 検索履歴を取得して履歴超過分を削除する
                goodsRepository.getGoodsSearchingHistory().first().let { historyList ->
                    if (historyList.size > limitCount.toInt()) {
                        // For 12 entries with limit 10, extraIndex is 2 and subList(10, 12)
                        // selects the last two entries in list order.
                        val extraIndex = historyList.size - limitCount.toInt()
                        val extraHistory = historyList.subList(historyList.size - extraIndex, historyList.size)
                        // Entries are deleted one call at a time, so an exception stops the loop
                        // partway and is only logged.
                        extraHistory.forEach { goodsRepository.deleteSearchingHistory(it) }
                    }
                }
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * 入力キーワード更新
     */
    fun updateKeyword(keyword: String) = viewModelScope.launch {
        // The filtered keyword is stored first, and the suggestion request reads it back from
        // state.
        _uiState.update { uiState ->
            uiState.copy(
                keyword = checkKeyword(keyword),
            )
        }
        try {
            // The emptiness check uses the raw argument, not the filtered keyword.
            if (keyword.isEmpty()) {
                // キーワードが空の場合は検索履歴表示
                _uiState.update { uiState ->
                    uiState.copy(
                        suggests = uiState.searchingHistory,
                    )
                }
            } else {
                // The previous responseId is sent with the request, and the response's id replaces
                // it.
                val suggestInfo = goodsRepository.getSuggestInfo(uiState.value.keyword, _uiState.value.responseId)
                _uiState.update { uiState ->
                    uiState.copy(
                        suggests = suggestInfo.suggestInfoList.map { it.suggestInfoWord },
                        responseId = suggestInfo.responseId,
                    )
                }
            }
        } catch (e: Throwable) { // エラー時、前回予測結果をクリア
            // Any failure clears the suggestions and resets responseId, so the next request sends
            // an empty id.
            _uiState.update { uiState ->
                uiState.copy(
                    suggests = emptyList(),
                    responseId = "",
                )
            }
        }
    }

    /**
     * 検索キーワードを履歴に登録
     * @param keyword キーワード
     */
    fun upsertHistory(keyword: String) = viewModelScope.launch {
        // The job is recorded so that checkHistoryLimit can join it.
        goodsRepository.upsertSearchingHistory(keyword)
    }.also { upsertJob = it }

    /**
     * 検索キーワードを履歴から削除
     * @param keyword キーワード
     */
    fun deleteHistory(keyword: String) = viewModelScope.launch {
        goodsRepository.deleteSearchingHistory(keyword)
    }

    /**
     * 検索キーワードを履歴から全削除
     */
    fun deleteAllHistory() = viewModelScope.launch {
        goodsRepository.deleteAllGoodsSearchingHistory()
    }

    /**
     * 履歴表示無効文字削除
     */
    fun deleteIllegalKeyword(keyword: String) = viewModelScope.launch {
        // This replaces only the keyword and does not request suggestions.
        _uiState.update { uiState ->
            uiState.copy(
                keyword = checkKeyword(keyword),
            )
        }
    }

    /**
     * 検索履歴取得
     */
    fun getSearchHistory() = viewModelScope.launch {
        // The collector runs until viewModelScope ends, and each call starts another one. Every
        // emission resets suggestions, history and responseId.
        goodsRepository.getGoodsSearchingHistory().collect{ goodsSearchingHistory ->
            _uiState.update { uiState ->
                uiState.copy(
                    suggests = goodsSearchingHistory,
                    searchingHistory = goodsSearchingHistory,
                    responseId = "",
                )
            }
        }
    }

    init {
        getStringResources(StringResourceG81.values().toList())
    }

}
