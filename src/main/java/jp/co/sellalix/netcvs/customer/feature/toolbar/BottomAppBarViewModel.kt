/*
 * Keeps the bottom app bar's state in one StateFlow and fills it from repositories. Display
 * strings are requested once when the model is built, while the cart count and coupon box load
 * only when a caller runs their suspend functions. A failed fetch goes to RetryCheck, which may
 * run the same fetch again; any failure it passes back is stored in apiError until clearApiError
 * resets it. The login-guide flag is kept in SavedStateHandle, apart from the login-sequence flag
 * read from RamRepository.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.CouponRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * SavedStateHandle key for the login-guide flag; when the key is missing, the flag reads as false.
 */
private const val KEY_SHOW_G89 = "showG89"

class BottomAppBarViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val couponRepository: CouponRepository,
    private val cartRepository: CartRepository,
    private val memberRepository: MemberRepository,
    private val propertyRepository: PropertyRepository,
    private val ramRepository: RamRepository,
    private val retryCheck: RetryCheck,
) : ViewModel() {

    private val _uiState = MutableStateFlow(BottomAppBarUiState())
    val uiState: StateFlow<BottomAppBarUiState> = _uiState.asStateFlow()

    init {
        // Only starts a coroutine and returns at once, so strResMap fills in later.
        getStringResources()
    }

    fun clearApiError() {
        _uiState.update { it.copy(apiError = null) }
    }

    fun couponIndexChange(index: Int) {
        _uiState.update { it.copy(couponCurrentIndex = index) }
    }

    suspend fun getCartCount() {
        runCatching {
            val cartCount = cartRepository.getDisplayCartCount()
            _uiState.update { it.copy(cartCount = cartCount) }
        }.onFailure { throwable ->
            // RetryCheck decides whether to retry; the error is shown only if it still fails
            retryCheck.invoke(throwable) {
                // The retry calls this same method again, so a second failure goes back through
                // RetryCheck; RetryCheck alone decides when this stops.
                getCartCount()
            }.onFailure { error ->
                _uiState.update { it.copy(apiError = error) }
            }
        }
    }

    suspend fun getCouponBox() {
        runCatching {
            val couponNames = couponRepository.getBoxCouponInfoList().map { it.couponName }
            // The index goes back to 0 because an old index such as 3 would point past a new list
            // of two names.
            _uiState.update { it.copy(couponList = couponNames, couponCurrentIndex = 0) }
        }.onFailure { throwable ->
            // RetryCheck decides whether to retry; the error is shown only if it still fails
            retryCheck.invoke(throwable) {
                getCouponBox()
            }.onFailure { error ->
                _uiState.update { it.copy(apiError = error) }
            }
        }
    }

    fun getShouldShowLoginGuideDialog(): Boolean = savedStateHandle[KEY_SHOW_G89] ?: false

    fun getStringResources() {
        // Asks for every StringResourceG82 entry in one request.
        getStringResources(StringResourceG82.values().toList())
    }

    fun isLoginSequence(): Boolean = ramRepository.g89LoginSequenceFlag

    suspend fun isLoggedIn(): Boolean = memberRepository.isLoggedIn()

    fun setShowG89Flag(value: Boolean) {
        savedStateHandle[KEY_SHOW_G89] = value
    }

    /**
     * Returns the launched Job, which the public overload ignores.
     */
    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val stringResources = propertyRepository.getStringResources(strResList)

        _uiState.update {
            it.copy(strResMap = stringResources)
        }
    }
}
