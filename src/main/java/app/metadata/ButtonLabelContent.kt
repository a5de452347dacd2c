/*
 * Draws the stored button text with c7_2.b, coloured by f() on the object read from the composer
 * under t_2.a_5. When the value check and composer.s() both hold, it calls composer.x() instead.
 */
package app.metadata

import h0.c7_2
import h0.t_2

/**
 * ボタンラベルを表示するためのComposableコンテンツ
 */
class ButtonLabelContent(
  private val buttonText: String
) : (o0.k_2, Int) -> Unit {

  override fun invoke(composer: o0.k_2, value: Int) {
    val shouldSkip = value and 0xb == 2 && composer.s()
    if (!shouldSkip) {
      val primaryColor =
        (composer.y(t_2.a_5) as h0.s_2).f()
      // ボタンのテキスト表示
      c7_2.b(
        buttonText,
        null,
        primaryColor,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composer,
        0,
        0,
        131066
      )
    } else {
      composer.x()
    }
  }
}
