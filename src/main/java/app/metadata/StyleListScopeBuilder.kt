/*
 * Adds one lazy-list entry per style item by calling b on the scope with three arguments: the list
 * size, an IndexedKeyMapper over styleItems, and StyleItemsRowContent wrapped by v0.b_2.c. Because
 * the mapper is NullValueMapper, every key it produces is null.
 */
package app.metadata

import g4.q0_2
import k5.StyleItem
import k5.StyleState

/**
 * スタイルのリストをLazyColumnのスコープに追加するためのクラス
 */
class StyleListScopeBuilder(
  private val styleItems: List<StyleItem>,
  private val allStyleItems: List<StyleItem>,
  private val selectionState: o0.u1_2<StyleState>,
  private val navigator: q0_2
) : Function1<x.d0_2, Unit> {

  override fun invoke(lazyListScope: x.d0_2) {
    lazyListScope.b(
      styleItems.size,
      IndexedKeyMapper(NullValueMapper, styleItems),
      v0.b_2.c(-632812321, StyleItemsRowContent(styleItems, allStyleItems, selectionState, navigator), true)
    )
  }
}
