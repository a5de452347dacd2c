/*
 * Supplies two string preview values, one non-empty link and one empty string, so both cases are
 * rendered.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence

internal class PreviewDeliveryStaffPositionArea : PreviewParameterProvider<String> {
  /**
   * The getter builds a new sequence on every access.
   */
  override val values: Sequence<String>
    get() = sequenceOf("https://google.com", "")
}
