/*
 * Draws StyleItemPrimary for the stored item with flags o0.o0_2.c(changed or 1). The value
 * argument is ignored and nothing is checked before drawing.
 */
package app.metadata

import k5.StyleItem

/**
 * StyleItemRendererクラス
 * スタイル項目を描画するComposableを呼び出します。
 */
class StyleItemRenderer(
  private val styleItem: StyleItem,
  private val changed: Int
) : (o0.k_2, Int) -> Unit {

  override fun invoke(composer: o0.k_2, value: Int) {
    val flags = o0.o0_2.c(changed or 0x1)
    StyleItemViews.StyleItemPrimary(styleItem, composer, flags)
  }
}
