/*
 * Lazy-list item content for one style item. It shows a title made of the item name plus a
 * bracketed style label, then a MetadataCard. Clicking the card stores the item through
 * StyleStore.update with StyleItemSelectAction and navigates to COMPONENT_DETAIL. The row is taken
 * from items at the index, while the size of list only decides the label for a missing style name.
 */
package app.metadata

import g4.q0_2
import k5.NavigationTarget
import k5.StyleItem
import k5.StyleState
import k5.StyleStore

/**
 * スタイルアイテムの行を表示するためのクラス
 */
class StyleItemsRowContent(
  private val items: List<StyleItem>,
  private val list: List<StyleItem>,
  private val selectionState: o0.u1_2<StyleState>,
  private val navigator: q0_2
) : (x.c_2, Int, o0.k_2, Int) -> Unit {

  override fun invoke(
    itemScope: x.c_2,
    index: Int,
    composer: o0.k_2,
    flags: Int
  ): Unit {
    var currentFlags = flags
    if (flags and 0xe == 0)
      currentFlags = currentFlags or if (composer.J(itemScope)) 4 else 2
    if (flags and 0x70 == 0)
      currentFlags = currentFlags or if (composer.i(index)) 32 else 16
    if (currentFlags and 0x2db == 0x92 && composer.s()) {
      composer.x()
    } else {
      val item = items[index]
      // Example: styleName "Bold" gives "[Bold]". A null or empty name gives "[Default Style]"
      // when list holds exactly one item; otherwise it gives an empty string, leaving a trailing
      // space after the name.
      var namePrefix =
        if (item.styleName.isNullOrEmpty())
          if (list.size == 1) "[Default Style]" else ""
        else
          "[${item.styleName}]"
      ComponentViewsKt.ItemTitle(
        item.name + " " + namePrefix,
        composer,
        0
      )
      // The selection update is issued before navigation, so the chosen item is requested into
      // state before COMPONENT_DETAIL is opened.
      val onItemClick: () -> Unit = {
        StyleStore.update(
          StyleItemSelectAction(item),
          selectionState
        )
        StyleNavigation.navigate(
          navigator,
          NavigationTarget.COMPONENT_DETAIL
        )
      }
      ComponentViewsKt.MetadataCard(
        item,
        onItemClick,
        composer,
        0x8,
        0x0
      )
    }
  }
}
