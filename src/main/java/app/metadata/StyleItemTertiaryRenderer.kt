/*
 * Draws StyleItemTertiary for the stored item with flags o0.o0_2.c(changed or 1), ignoring the
 * value argument.
 */
package app.metadata

import k5.StyleItem

/**
 * スタイルアイテムを StyleItemTertiary で描画するクラス
 */
class StyleItemTertiaryRenderer(
  private val styleItem: StyleItem,
  private val changed: Int
) : (o0.k_2, Int) -> Unit {

  override fun invoke(composer: o0.k_2, value: Int) {
    val flags = o0.o0_2.c(changed or 1)
    StyleItemViews.StyleItemTertiary(styleItem, composer, flags)
  }
}
