/*
 * Supplies two warning-balloon preview strings: a typical notice and an overlong one for checking
 * overflow.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import kotlin.sequences.Sequence

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class PreviewWarningBalloon : PreviewParameterProvider<String> {
    /**
     * Built once per provider instance, unlike a getter.
     */
    override val values: Sequence<String> = sequenceOf(
        "現在混み合っており、注文できない場合があります。",
        "とても長いテキスト１２３４５６７８９０２２３４５６７８９０３２３４５６７８９０４２３４５６７８９０"
    )
}
