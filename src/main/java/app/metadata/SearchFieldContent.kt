/*
 * Shows StyleNavigation.SearchField with the stored navigator and style state, or calls
 * composer.x() when the value check fails and composer.s() is true.
 */
package app.metadata

import g4.q0_2
import k5.StyleState

/// 検索フィールド用コンテンツ
class SearchFieldContent(
  private val navigator: q0_2,
  private val styleState: o0.u1_2<StyleState>,
  private val changed: Int
) : (o0.k_2, Int) -> Unit {

  override fun invoke(composer: o0.k_2, value: Int) {
    val shouldRender = value and 0xb != 2 || !composer.s()
    if (shouldRender) {
      // The last argument is ((changed shr 6) and 0x70) or 0x8. For example, changed 0x1C00 gives
      // 0x70 or 0x8 = 0x78.
      StyleNavigation.SearchField(
        navigator,
        styleState,
        composer,
        changed shr 0x6 and 0x70 or 0x8
      )
    } else {
      composer.x()
    }
  }
}
