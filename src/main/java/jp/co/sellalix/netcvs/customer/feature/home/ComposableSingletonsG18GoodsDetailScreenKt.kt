/*
 * Builds two shared lambdas once, when the holder object initialises, each from a key number, a
 * body object and false, and hands them out through getters. The first body takes an
 * animated-visibility scope and draws a box whose height is the screen height from the current
 * Configuration. The second emits a spacer as tall as bottomAppBarHeight.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import android.content.res.Configuration
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.e_2
import androidx.compose.ui.platform.p0_2
import e1.z_2
import gd.n_2
import jp.co.sellalix.netcvs.customer.feature.toolbar.bottomAppBarHeight
import o0.f0_2
import o0.k_2
import q.y_2
import v0.b_2
import w.f2_2
import w.h_2

// Content of the AnimatedVisibility: a filled box as tall as the screen.
internal object `ComposableSingletons$G18GoodsDetailScreenKt$1` : n_2<y_2, k_2, Int, Unit> {
    override fun invoke(animatedVisibilityScope: y_2, composer: k_2, changed: Int) {
        val runtimeMarker = f0_2.a_5
        h_2.a(
            c_2.c(
                f_2.g(e_2.a_2.c, (composer.y(p0_2.a_5) as Configuration).screenHeightDp),
                z_2.k
            ),
            composer,
            0
        )
    }
}

// Spacer reserving the height of the bottom app bar.
internal object `ComposableSingletons$G18GoodsDetailScreenKt$2` : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3. With changed 2 the result is 2, so when
        // composer.s() is also true only composer.x() runs. With changed 3 the result is 3, so the
        // spacer is emitted.
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.x()
        } else {
            val runtimeMarker = f0_2.a_5
            val modifierMarker = e_2.a_5
            f2_2.a(f_2.g(e_2.a_2.c, bottomAppBarHeight), composer, 0)
        }
    }
}

object ComposableSingletonsG18GoodsDetailScreenKt {
    /**
     * This is a public var, so reassigning it changes what the getter returns to every caller.
     */
    @JvmField
    var lambda_1: n_2<y_2, k_2, Int, Unit> = b_2.c(
        -1486963808,
        `ComposableSingletons$G18GoodsDetailScreenKt$1`,
        false
    )

    @JvmField
    var lambda_2: Function2<k_2, Int, Unit> = b_2.c(
        -1296374722,
        `ComposableSingletons$G18GoodsDetailScreenKt$2`,
        false
    )

    fun `getLambda_1$feature_home_release`(): n_2<y_2, k_2, Int, Unit> {
        return lambda_1
    }

    fun `getLambda_2$feature_home_release`(): Function2<k_2, Int, Unit> {
        return lambda_2
    }
}
