/*
 * Holds the version screen's state. Construction at once asks the view model to load license data
 * with the inherited context, and uiState exposes the view model's flow as lifecycle-aware Compose
 * state.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer

class G34VersionInfoState(
    private val viewModel: G34VersionInfoViewModel,
    initializer: SevenNowScreenStateInitializer
) : SevenNowScreenState(initializer) {

    init {
        initialize()
    }

    override fun initialize() {
        viewModel.getLicenseData(context)
    }

    val uiState: G34VersionInfoUiState
        @Composable
        get() = viewModel.uiState.collectAsStateWithLifecycle().value
}
