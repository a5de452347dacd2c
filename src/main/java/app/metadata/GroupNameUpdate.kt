/*
 * Returns a copy of the given StyleState with selectedGroup set to the stored group name and
 * isSearching set to false.
 */
package app.metadata

import k5.StyleState

/**
 * 状態にグループ名を設定し、検索中フラグを解除する更新処理
 */
class GroupNameUpdate(
  private val groupName: String
) : Function1<StyleState, StyleState> {

  override fun invoke(state: StyleState): StyleState =
    state.copy(selectedGroup = groupName, isSearching = false)
}
