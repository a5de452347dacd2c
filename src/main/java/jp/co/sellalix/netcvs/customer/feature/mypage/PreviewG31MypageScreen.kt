/*
 * Feeds four My Page states (logged out, logged in, age limited, logged-in debug) to a preview,
 * which renders each one in that order.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class PreviewG31MypageScreen : PreviewParameterProvider<G31MyPageUiState> {
    override val values = sequenceOf(
        previewG31MyPageUiStateLoggedOut,
        previewG31MyPageUiStateLoggedIn,
        previewG31MyPageUiStateAgeLimited,
        previewG31MyPageUiStateLoggedInDebug,
        )
}
