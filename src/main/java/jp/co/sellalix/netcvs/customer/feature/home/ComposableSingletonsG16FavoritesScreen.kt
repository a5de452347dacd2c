/*
 * Supplies composable lambdas for the favorites screen. Three of them run in LazyGridItemScope and
 * add a bare Spacer, CloseButtonSpace or BottomAppBarSpacer as grid items. The other two have
 * empty bodies and emit nothing.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpace
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarSpacer

/**
 * G16 お気に入り画面で使うコンポーザブルラムダ
 */
object ComposableSingletonsG16FavoritesScreen {

    /**
     * The plain Modifier sets no size, so this Spacer takes only the minimum size its grid cell
     * allows.
     */
    @JvmField
    internal var lambda1: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier,
        )
    }

    @JvmField
    internal var lambda2: @Composable LazyGridItemScope.() -> Unit = {
        CloseButtonSpace()
    }

    @JvmField
    internal var lambda3: @Composable LazyGridItemScope.() -> Unit = {
        BottomAppBarSpacer()
    }

    @JvmField
    internal var lambda4: @Composable () -> Unit = {
    }

    @JvmField
    internal var lambda5: @Composable () -> Unit = {
    }
}
