/*
 * Provides preview counts covering zero, one digit, two digits and the first three-digit value.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class PreviewNotificationCounts : PreviewParameterProvider<Int> {
    override val values: Sequence<Int> = sequenceOf(
        0,
        1,
        12,
        99,
        100,
    )
}
