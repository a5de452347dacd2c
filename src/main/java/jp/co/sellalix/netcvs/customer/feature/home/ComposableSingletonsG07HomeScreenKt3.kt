package jp.co.sellalix.netcvs.customer.feature.home

import kotlin.jvm.internal.Lambda
import o0.f0_2
import o0.k_2

internal object `ComposableSingletons$G07HomeScreenKt$3` : Lambda<Unit>(2), Function2<k_2, Int, Unit> {
  override fun invoke(composer: k_2, changed: Int) {
    // Skips only when changed and 0xb equals 2; for example 10 qualifies, 11 does not.
    if ((changed and 0xb) == 2 && composer.s()) {
      composer.x()
    } else {
      // Compose runtime static read; the value is not used.
      f0_2.a_5
    }
  }
}
