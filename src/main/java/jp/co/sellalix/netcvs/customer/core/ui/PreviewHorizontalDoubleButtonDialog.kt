/*
 * Supplies two dialog preview texts: a short one and a long two-line string with a newline, for
 * checking wrapping.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import kotlin.sequences.Sequence

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class PreviewHorizontalDoubleButtonDialog : PreviewParameterProvider<String> {
    /**
     * The getter creates a new sequence on each read.
     */
    override val values: Sequence<String>
        get() = sequenceOf(
            "短いテキスト",
            "長いテキスト\n１２３４５６７８９０１２３４５６７８９０１２３４５６７８９０１２３４５６７８９０"
        )
}
