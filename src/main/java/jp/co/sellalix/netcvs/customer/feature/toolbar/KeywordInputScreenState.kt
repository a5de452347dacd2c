/*
 * Wraps KeywordInputViewModel with the actions of the keyword input screen and hands navigation to
 * the callbacks it is given. Creating an instance clears the keyword and loads the search history.
 * A search from a tap or from onDone saves the keyword to history, checks the history limit, then
 * navigates to G-12 with the keyword and the sortType given at construction. Cancel clears the
 * keyword before navigating away.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.co.sellalix.netcvs.customer.core.model.SortType

class KeywordInputScreenState(
    private val sortType: SortType?,
    private val navigateToG12Screen: (keyword: String, type: SortType?) -> Unit,
    private val viewModel: KeywordInputViewModel,
    private val navigateToCancel: () -> Unit,
) {
    init {
        // 初期表示
        viewModel.updateKeyword(keyword = "")
        viewModel.getSearchHistory()
    }

    /**
     * 画面のUI状態を取得する
     */
    @Composable
    fun getUiState(): KeywordInputUiState {
        return viewModel.uiState.collectAsStateWithLifecycle().value
    }

    /**
     * G-12へ遷移する
     */
    fun navigateToG12Screen(keyword: String) {
        // An empty keyword does nothing: no history entry is written and no navigation happens.
        if (keyword.isNotEmpty()) {
            viewModel.upsertHistory(keyword = keyword)
            viewModel.checkHistoryLimit()
            navigateToG12Screen.invoke(keyword, sortType)
        }
    }

    /**
     * 検索キーワード履歴をリストから全件削除する
     */
    fun onClickAllClear() {
        viewModel.deleteAllHistory()
    }

    /**
     * 指定した検索キーワードをリストから削除する
     */
    fun onClickDelete(keyword: String) {
        viewModel.deleteHistory(keyword = keyword)
    }

    /**
     * キーワードをクリアし、キャンセル時の遷移を行う
     */
    fun onClickInputCancel() {
        viewModel.updateKeyword(keyword = "")
        navigateToCancel.invoke()
    }

    /**
     * onDone時に不正なキーワードを除去し、キーワードがあればG-12へ遷移する
     */
    fun onDone(keyword: String) {
        // deleteIllegalKeyword receives the keyword as typed, and the emptiness check and history
        // write below use that same unmodified argument.
        viewModel.deleteIllegalKeyword(keyword = keyword)
        if (keyword.isNotEmpty()) {
            viewModel.upsertHistory(keyword = keyword)
            viewModel.checkHistoryLimit()
            navigateToG12Screen.invoke(keyword, sortType)
        }
    }

    /**
     * 検索キーワードを更新する
     */
    fun updateKeyword(keyword: String) {
        viewModel.updateKeyword(keyword = keyword)
    }
}
