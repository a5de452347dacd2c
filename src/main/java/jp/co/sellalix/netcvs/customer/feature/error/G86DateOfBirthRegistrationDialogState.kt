/*
 * Holds the date-of-birth dialog's state: it exposes the view model's UI state to Compose and, on
 * a page close event, asks the view model to load member info, passing the navigation, error and
 * dismiss callbacks along.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam

import timber.log.Timber

/**
 * 生年月日入力
 */
class G86DateOfBirthRegistrationDialogState(
    private val deeplink: String,
    private val navigateToG04: (G04ScreenParam) -> Unit,
    private val showApiError: (Throwable) -> Unit,
    private val onDismiss: () -> Unit,
    private val viewModel: G86GoodsInfoErrorViewModel,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {

    @Composable
    fun getUiState(): G86UiState = viewModel.uiState.collectAsStateWithLifecycle().value

    override fun onPageClose(deeplink: String, isSuccess: Boolean) {
        Timber.tag(TAG)
        Timber.d("onPageClose: $deeplink")
        // Close events for other deeplinks are ignored, so only the page this state was built for
        // triggers the member-info request.
        if (this@G86DateOfBirthRegistrationDialogState.deeplink != deeplink) return
        viewModel.getMemberInfo(navigateToG04, showApiError, onDismiss)
    }

    companion object {
        private const val TAG = "g86"
    }
}
