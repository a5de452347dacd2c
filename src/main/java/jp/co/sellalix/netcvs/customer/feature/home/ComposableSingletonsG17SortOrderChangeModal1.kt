/*
 * Provides the close icon for the sort-order change modal. Because the singleton defines an invoke
 * operator, callers can use the object like a composable function.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import jp.co.sellalix.netcvs.customer.core.ui.R

/**
 * G17 ソート順変更モーダルの閉じるアイコン
 */
object ComposableSingletonsG17SortOrderChangeModal1 {
    @Composable
    operator fun invoke() {
        // Color.Unspecified leaves the drawable in its own colours. The null contentDescription
        // gives the icon no accessibility label.
        Icon(
            painter = painterResource(R.drawable.common_btn_close_lightgray),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
