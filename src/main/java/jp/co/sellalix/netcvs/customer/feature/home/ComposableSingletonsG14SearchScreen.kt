/*
 * Supplies composable lambdas for the search screen. lambda1 and lambda2 add CloseButtonSpace and
 * BottomAppBarSpacer as lazy-grid items. lambda3 and lambda4 have empty bodies and emit nothing.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpace
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarSpacer

/**
 * G14 検索画面で使うコンポーザブルラムダ
 */
object ComposableSingletonsG14SearchScreen {

    @JvmField
    internal var lambda1: @Composable LazyGridItemScope.() -> Unit = {
        CloseButtonSpace()
    }

    @JvmField
    internal var lambda2: @Composable LazyGridItemScope.() -> Unit = {
        BottomAppBarSpacer()
    }

    @JvmField
    internal var lambda3: @Composable () -> Unit = {
    }

    @JvmField
    internal var lambda4: @Composable () -> Unit = {
    }
}
