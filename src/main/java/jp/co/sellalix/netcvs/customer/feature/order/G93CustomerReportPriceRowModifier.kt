/*
 * Function object adding 2dp bottom padding to the modifier it receives, usable anywhere a
 * (Modifier) -> Modifier is expected.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// PriceRowでthenIfに渡す下余白の指定
object G93CustomerReportPriceRowModifier : (Modifier) -> Modifier {

    override fun invoke(thenIf: Modifier): Modifier {
        return thenIf.padding(bottom = 2.dp)
    }

}
