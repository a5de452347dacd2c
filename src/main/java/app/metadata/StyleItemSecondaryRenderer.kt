/*
 * Draws StyleItemSecondary for the stored item with flags o0.o0_2.c(changed or 1). Like the
 * primary renderer, it ignores the value argument and always draws.
 */
package app.metadata

import k5.StyleItem

/**
 * StyleItemSecondaryRenderer クラス
 * スタイルアイテムを StyleItemSecondary で描画します。
 */
class StyleItemSecondaryRenderer(
  private val styleItem: StyleItem,
  private val changed: Int
) : (o0.k_2, Int) -> Unit {

  override fun invoke(composer: o0.k_2, value: Int) {
    val flags = o0.o0_2.c(changed or 0x1)
    StyleItemViews.StyleItemSecondary(styleItem, composer, flags)
  }
}
