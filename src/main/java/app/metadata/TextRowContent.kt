/*
 * Passes the modifier, the four texts and o0.o0_2.c(changed or 1) to StyleNavigation.TextRow. The
 * value argument is ignored and nothing is checked before drawing.
 */
package app.metadata

/**
 * テキスト行を表示するためのComposableを呼び出すクラス
 */
class TextRowContent(
  private val modifier: androidx.compose.ui.e_2,
  private val text1: String,
  private val text2: String,
  private val text3: String,
  private val text4: String,
  private val changed: Int
) : (o0.k_2, Int) -> Unit {

  override fun invoke(composer: o0.k_2, value: Int) {
    val flags = o0.o0_2.c(changed or 0x1)
    StyleNavigation.TextRow(modifier, text1, text2, text3, text4, composer, flags)
  }
}
