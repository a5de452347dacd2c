/*
 * Draws a MetadataCard for the stored item with no click handler and the fixed arguments 0x8 and
 * 0x2. It calls composer.x() instead when the value check fails and composer.s() is true.
 */
package app.metadata

import k5.StyleItem

/**
 * スタイルアイテムのメタデータカードを表示するコンテンツクラス
 */
class StyleListFooterContent(
  private val styleItem: StyleItem
) : (o0.k_2, Int) -> Unit {

  override fun invoke(composer: o0.k_2, value: Int) {
    val hasContent = value and 0xb != 2 || !composer.s()
    if (hasContent) {
      ComponentViewsKt.MetadataCard(styleItem, null, composer, 0x8, 0x2)
    } else {
      composer.x()
    }
  }
}
