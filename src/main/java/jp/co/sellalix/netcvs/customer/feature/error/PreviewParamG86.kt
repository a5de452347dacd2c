/*
 * Gives Compose previews a fixed list of five ApiErrorCode values. A preview that uses this
 * provider renders once for each code, in the listed order.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode

internal class PreviewParamG86 : PreviewParameterProvider<ApiErrorCode> {
    /**
     * The getter builds a new sequence on every read.
     */
    override val values: Sequence<ApiErrorCode>
        get() = sequenceOf(
            ApiErrorCode.CL_CUS0006,
            ApiErrorCode.CL_CSA2202,
            ApiErrorCode.CL_CUS0009,
            ApiErrorCode.CL_CUS0008,
            ApiErrorCode.CL_CSA1601,
        )
}
