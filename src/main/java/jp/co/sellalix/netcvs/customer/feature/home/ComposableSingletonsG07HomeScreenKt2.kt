/*
 * Supplies one lambda that calls `_access$G07HomeScreen_loiWDok` with previewG07HomeUiState,
 * false, f2_2(0), lambda_1 from `ComposableSingletons$G07HomeScreenKt`, null and a set of
 * singleton callbacks whose bodies do nothing. Each callback is a stateless object, so the same
 * instance is passed on every call, and none of them reacts to the events it receives. The
 * callbacks' parameter types (FeatureCategory, GoodsShelfTitle with SortType, GoodsCategory, shelf
 * id with panel data) match the argument slots they fill, so changing a slot's type in the screen
 * function means changing the matching object here.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.FeatureCategory
import jp.co.sellalix.netcvs.customer.core.model.G07HomeShelfId
import jp.co.sellalix.netcvs.customer.core.model.GoodsCategory
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction2
import kotlin.jvm.internal.Lambda
import o0.f0_2
import o0.k_2
import s.f2_2

internal object `ComposableSingletons$G07HomeScreenKt$2` : Lambda<Unit>(2), Function2<k_2, Int, Unit> {
  override fun invoke(composer: k_2, changed: Int) {
    // The body is skipped only when changed masked with 0xb equals 2 and composer.s() is true; for
    // example, changed = 2 gives 2 and 0xb = 2 and may skip, while changed = 3 gives 3 and 0xb = 3
    // and always reaches the call.
    if ((changed and 0xb) == 2 && composer.s()) {
      composer.x()
    } else {
      // Compose runtime static read; the value is not used.
      f0_2.a_5
      // Arguments are positional, so their order must match the parameter list of
      // `_access$G07HomeScreen_loiWDok`; the composer and the three trailing integers are passed
      // through as given.
      `_access$G07HomeScreen_loiWDok`(
        previewG07HomeUiState, false,
        `ComposableSingletons$G07HomeScreenKt$2$1`, f2_2(0),
        `ComposableSingletons$G07HomeScreenKt`.lambda_1, null,
        `ComposableSingletons$G07HomeScreenKt$2$2`,
        `ComposableSingletons$G07HomeScreenKt$2$3`,
        `ComposableSingletons$G07HomeScreenKt$2$4`,
        `ComposableSingletons$G07HomeScreenKt$2$5`,
        `ComposableSingletons$G07HomeScreenKt$2$6`, previewNoAction2,
        `ComposableSingletons$G07HomeScreenKt$2$7`,
        `ComposableSingletons$G07HomeScreenKt$2$8`,
        `ComposableSingletons$G07HomeScreenKt$2$9`,
        `ComposableSingletons$G07HomeScreenKt$2$10`,
        `ComposableSingletons$G07HomeScreenKt$2$11`,
        `ComposableSingletons$G07HomeScreenKt$2$12`,
        `ComposableSingletons$G07HomeScreenKt$2$13`, 0.0F, composer, 920347064, 115043718, 524288
      )
    }
  }
}

internal object `ComposableSingletons$G07HomeScreenKt$2$1` : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {}
}

internal object `ComposableSingletons$G07HomeScreenKt$2$2` : Lambda<Unit>(1), Function1<FeatureCategory, Unit> {
  override fun invoke(it: FeatureCategory) {}
}

internal object `ComposableSingletons$G07HomeScreenKt$2$3` : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {}
}

internal object `ComposableSingletons$G07HomeScreenKt$2$4` : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {}
}

internal object `ComposableSingletons$G07HomeScreenKt$2$5` : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {}
}

internal object `ComposableSingletons$G07HomeScreenKt$2$6` : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {}
}

internal object `ComposableSingletons$G07HomeScreenKt$2$7` : Lambda<Unit>(2), Function2<GoodsShelfTitle, SortType, Unit> {
  override fun invoke(title: GoodsShelfTitle, type: SortType) {}
}

internal object `ComposableSingletons$G07HomeScreenKt$2$8` : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {}
}

internal object `ComposableSingletons$G07HomeScreenKt$2$9` : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {}
}

internal object `ComposableSingletons$G07HomeScreenKt$2$10` : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {}
}

internal object `ComposableSingletons$G07HomeScreenKt$2$11` : Lambda<Unit>(1), Function1<GoodsCategory, Unit> {
  override fun invoke(it: GoodsCategory) {}
}

/**
 * Implements gd.o with four parameters, matching the arity 4 given to Lambda.
 */
internal object `ComposableSingletons$G07HomeScreenKt$2$12` : Lambda<Unit>(4),
  gd.o<GoodsShelfTitle, G07HomeShelfId, String, Boolean, Unit> {
  override fun invoke(title: GoodsShelfTitle, id: G07HomeShelfId, text: String, flag: Boolean) {}
}

internal object `ComposableSingletons$G07HomeScreenKt$2$13` : Lambda<Unit>(2), Function2<G07HomeShelfId, GoodsPanelData, Unit> {
  override fun invoke(id: G07HomeShelfId, data: GoodsPanelData) {}
}
