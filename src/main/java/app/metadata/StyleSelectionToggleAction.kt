/*
 * While the state is searching, a click resets it through StyleStore.reset. Otherwise it applies
 * ToggleSelectionUpdate via StyleStore.update and then navigates to COMPONENTS_IN_A_GROUP.
 */
package app.metadata

import g4.q0_2
import k5.NavigationTarget
import k5.StyleState
import k5.StyleStore

/**
 * スタイル選択を切り替えるアクションを表すクラス
 */
class StyleSelectionToggleAction(
  private val selectionState: o0.u1_2<StyleState>,
  private val navigator: q0_2
) : Function0<Unit> {

  override fun invoke() {
    val state = selectionState
    if (state.value.isSearching) {
      StyleStore.reset(state)
    } else {
      val initialState = ToggleSelectionUpdate
      StyleStore.update(initialState, state)
      StyleNavigation.navigate(navigator, NavigationTarget.COMPONENTS_IN_A_GROUP)
    }
  }
}
