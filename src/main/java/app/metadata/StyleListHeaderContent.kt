/*
 * Draws exactly as StyleListFooterContent does: a MetadataCard with a null click handler and
 * arguments 0x8 and 0x2. It calls composer.x() instead when the check fails and composer.s() is
 * true.
 */
package app.metadata

import k5.StyleItem

/**
 * スタイルアイテムのメタデータカードを表示するコンテンツクラス
 */
class StyleListHeaderContent(
  private val styleItem: StyleItem
) : (o0.k_2, Int) -> Unit {

  override fun invoke(composer: o0.k_2, value: Int) {
    val shouldRender = value and 0xb != 2 || !composer.s()
    if (shouldRender) {
      ComponentViewsKt.MetadataCard(styleItem, null, composer, 0x8, 0x2)
    } else {
      composer.x()
    }
  }
}
