/*
 * Renders one grouped section row of a lazy list. For the map entry at the given index it builds a
 * title from the group name and an item count, then hands GroupRow a click action. That action is
 * a StyleGroupSelectAction held in the composer via f and D. It is rebuilt only when a J call on
 * the state, name or callback returns true, or when f() returns o0.k_2.a_2.a.
 */
package app.metadata

import k5.StyleItem
import k5.StyleState

/**
 * LazyList内にグループ化されたセクションを表示するComposableコンテンツ
 */
class GroupedSectionContent(
  private val groups: List<Map.Entry<String, List<StyleItem>>>,
  private val selectionState: o0.u1_2<StyleState>,
  private val onClick: Function0<Unit>,
  @Suppress("UNUSED_PARAMETER") changed: Int
) : (x.c_2, Int, o0.k_2, Int) -> Unit {

  override fun invoke(
    itemScope: x.c_2,
    index: Int,
    composer: o0.k_2,
    flags: Int
  ) {
    var currentFlags = flags
    if (flags and 0xe == 0)
      currentFlags = currentFlags or if (composer.J(itemScope)) 4 else 2
    if (flags and 0x70 == 0)
      currentFlags = currentFlags or if (composer.i(index)) 32 else 16

    if (currentFlags and 0x2db == 0x92 && composer.s()) {
      composer.x()
    } else {
      val group = groups[index]
      val groupName = group.key
      val items = group.value
      // Counts distinct names among the items, so names A, A, B give 2. If the filtered list is
      // empty, the raw size is used, so an empty group shows 0.
      val itemsCount = items.filterIsInstance<StyleItem>()
        .takeIf { it.isNotEmpty() }
        ?.distinctBy { it.name }
        ?.size
        ?: items.size

      // Example: group "Buttons" with two distinct names yields "Buttons (2)".
      val title = "$groupName ($itemsCount)"

      composer.e(1618982084)
      val inputsChanged = composer.J(selectionState) or composer.J(groupName) or composer.J(onClick)
      var onComponentClick = composer.f()
      // The stored action is reused unless an input changed or nothing has been stored yet; the
      // lookup and store sit between e(1618982084) and H().
      if (inputsChanged || onComponentClick == o0.k_2.a_2.a) {
        onComponentClick = StyleGroupSelectAction(selectionState, onClick, groupName)
        composer.D(onComponentClick)
      }
      composer.H()
      @Suppress("UNCHECKED_CAST")
      ComponentViewsKt.GroupRow(title, onComponentClick as Function0<Unit>, composer, 0)
    }
  }
}
