/*
 * Callback that writes each received GoodsBitmap into the held Compose state, so its readers
 * recompose.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.runtime.MutableState

private class GoodsBitmapStateSetter(
    private val goodsBitmap: MutableState<GoodsBitmap?>,
) : (GoodsBitmap) -> Unit {

    override fun invoke(it: GoodsBitmap) {
        goodsBitmap.value = it
    }
}
