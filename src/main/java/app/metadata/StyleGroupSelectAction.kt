/*
 * Click action for a group row: it stores the group name into the selection state via
 * StyleStore.update with GroupNameUpdate, then calls onClick.
 */
package app.metadata

import k5.StyleState
import k5.StyleStore

/**
 * 選択されたグループ名を状態に反映し、クリック処理を呼び出すアクションクラス
 */
class StyleGroupSelectAction(
  private val selectionState: o0.u1_2<StyleState>,
  private val onClick: Function0<Unit>,
  private val groupName: String
) : Function0<Unit> {

  override fun invoke() {
    StyleStore.update(GroupNameUpdate(groupName), selectionState)
    onClick()
  }
}
