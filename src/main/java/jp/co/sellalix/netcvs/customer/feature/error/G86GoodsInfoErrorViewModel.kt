/*
 * Holds screen state as a StateFlow that is filled with display strings when the ViewModel is
 * created. On request, getMemberInfo refreshes member info and stores the member attribute in that
 * state. API errors go through retryCheck, which is given a lambda that calls getMemberInfo again,
 * before they reach the caller's dialog callback.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.RefreshMemberInfoUseCase
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG86
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class G86GoodsInfoErrorViewModel(
    private val propertyRepository: PropertyRepository,
    private val refreshMemberInfoUseCase: RefreshMemberInfoUseCase,
    internal val retryCheck: RetryCheck
) : ViewModel() {

    /**
     * Starts from a default G86UiState, and each change replaces it with a copy.
     */
    private val _uiState: MutableStateFlow<G86UiState> = MutableStateFlow(G86UiState())
    val uiState = _uiState.asStateFlow()

    init {
        // Requests every StringResourceG86 entry at construction, so the strings arrive without
        // any call from the UI.
        getStringResources(StringResourceG86.values().toList())
    }

    /**
     * 業務共通の文言を取得します。
     */
    private fun getStringResources(strResList: List<StringResource>): Job = viewModelScope.launch {
        val strMap = propertyRepository.getStringResources(strResList)
        // update retries its copy until it succeeds, so a concurrent memberAttribute write is not
        // overwritten.
        _uiState.update { it.copy(strMap) }
    }

    /**
     * 会員情報を取得します。
     */
    fun getMemberInfo(
        navigateToG04Screen: (G04ScreenParam) -> Unit,
        showApiErrorDialog: (Throwable) -> Unit,
        onDismiss: () -> Unit
    ) {
        viewModelScope.launch {
            refreshMemberInfoUseCase(
                navigateToG04Screen = { navigateToG04Screen(it) },
                showApiErrorDialog = { ex ->
                    retryCheck(ex) { getMemberInfo(navigateToG04Screen, showApiErrorDialog, onDismiss) }
                        .onFailure { showApiErrorDialog(it) }
                },
                apiResult = { info->
                    val guideNotification = info.memberAttributeInfoApi?.memberAttribute
                    _uiState.update { it.copy(memberAttribute = guideNotification) }
                }
            )
            // Runs in this coroutine once the use case call returns, not from inside its
            // callbacks.
            onDismiss()
        }
    }

}
