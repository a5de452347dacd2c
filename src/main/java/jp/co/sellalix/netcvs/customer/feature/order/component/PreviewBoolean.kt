/*
 * Lets a Compose preview render once with true and once with false.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence

private class PreviewBoolean : PreviewParameterProvider<Boolean> {
  override val values: Sequence<Boolean> = sequenceOf(true, false)
}
