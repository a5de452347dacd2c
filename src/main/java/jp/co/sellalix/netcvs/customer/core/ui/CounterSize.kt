/*
 * Each of the two fixed sizes, G19 and G20, pairs a counter width with a button size, and the
 * private constructor allows no others.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class CounterSize private constructor(val counterWidth: Dp, val buttonSize: Dp) {
    object G19 : CounterSize(120.dp, 33.dp)
    object G20 : CounterSize(90.dp, 23.dp)
}
