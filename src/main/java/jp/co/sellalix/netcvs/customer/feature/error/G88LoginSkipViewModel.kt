/*
 * Drives the login-skip dialog through a single StateFlow of events. On creation it loads the G88
 * string resources and publishes them as a dialog event. Updating the skip setting publishes
 * CloseDialog on success. On failure it hands the error to the retry check and publishes ApiError
 * with the failure that check returns. The dialog state collects these events and maps them to
 * showing, closing or error handling.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class G88LoginSkipViewModel(
    private val propertyRepository: PropertyRepository,
    private val memberRepository: MemberRepository,
    private val retryCheck: RetryCheck,
) : ViewModel() {

    /**
     * Starts at Initialize so collectors get a value before the resources load; as a StateFlow it
     * keeps only the latest event and drops an emission equal to the current one.
     */
    private val _uiEvent = MutableStateFlow<G88UiEvent>(G88UiEvent.Initialize)
    val uiEvent = _uiEvent.asStateFlow()

    init {
        viewModelScope.launch {
            val stringResources = propertyRepository.getStringResources(StringResourceG88.values().toList())
            _uiEvent.emit(G88UiEvent.G88Dialog(stringResources))
        }
    }

    /**
     * ログインskip設定を更新する。
     *
     * @param skipLogin skipする場合はtrue
     */
    fun updateLoginSkipSetting(skipLogin: Boolean) {
        viewModelScope.launch {
            runCatching {
                memberRepository.updateLoginSkipSetting(loginSkipSetting = skipLogin)
                _uiEvent.emit(G88UiEvent.CloseDialog)
            }.onFailure { e ->
                // リトライ判定を行い、それでも失敗した場合はエラーを通知する
                retryCheck.invoke(e) {
                    // If the retry check runs this callback, the update restarts in a new
                    // coroutine, so each attempt emits its own CloseDialog or ApiError.
                    updateLoginSkipSetting(skipLogin)
                }.onFailure { failure ->
                    _uiEvent.emit(G88UiEvent.ApiError(exception = failure))
                }
            }
        }
    }
}
