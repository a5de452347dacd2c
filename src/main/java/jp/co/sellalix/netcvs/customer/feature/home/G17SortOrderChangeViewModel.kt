/*
 * Holds the state of the sort-order change modal. On creation it loads every StringResourceG17
 * text through the property repository into the state's string map. updateSelectedType stores the
 * chosen SortType and then sends two Karte events. A single MutableStateFlow is exposed read-only
 * as uiState and changed only through update with copy, so the text load and a sort change each
 * replace only their own field.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class G17SortOrderChangeViewModel(
  /** ローカルプロパティ管理 */
  private val propertyRepository: PropertyRepository,
  /** メンバー管理 */
  private val memberRepository: MemberRepository,
  /** ram管理 */
  private val ramRepository: RamRepository,
) : ViewModel() {
  private val _uiState = MutableStateFlow(G17SortOrderChangeUiState())
  val uiState: StateFlow<G17SortOrderChangeUiState> = _uiState.asStateFlow()
  /**
   * strResMap keeps its initial value until the launched load completes, which can happen after
   * the first render or a sort change.
   */
  init {
    val stringResList = StringResourceG17.values().toList()
    getStringResources(stringResList)
  }

  /**
   * 文言取得
   * @param strResList 取得文言リスト
   */
  private fun getStringResources(strResList: List<StringResource>): Job {
    // Returns the launched Job without waiting for it; the state changes only after the repository
    // call returns.
    return viewModelScope.launch {
      val stringMap = propertyRepository.getStringResources(strResList)
      _uiState.update {
        it.copy(
          strResMap = stringMap,
        )
      }
    }
  }

  /**
   * 並び順更新
   */
  suspend fun updateSelectedType(sortType: SortType) {
    // The state is updated before tracking, so observers see the new sort even if a tracking call
    // throws. Login status, store info and the screen id are read at call time, and the store
    // number and name are passed as null when enterStoreInfo is null.
    _uiState.update {
      it.copy(
        selectedType = sortType,
      )
    }

    // Karte送信
    DefaultKarteTracker.view(
      "並び順変更モーダル",
      memberRepository.isLoggedIn(),
      ramRepository.enterStoreInfo?.storeNo,
      ramRepository.enterStoreInfo?.storeName,
    )

    // グッズ並び順
    DefaultKarteTracker.searchSort(
      memberRepository.isLoggedIn(),
      sortType,
      ramRepository.karteScreenIdForSearchSort,
    )
  }
}
