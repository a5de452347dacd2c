/*
 * Loads the content for the cigarette notice modal and publishes it as events through one replayed
 * shared flow. init launches a coroutine that fetches the cigarette message, retrying through
 * retryCheck, then fetches the StringResourceG36 strings. It then emits Initialized and logs a
 * screen view with the login state and the entered store. Message failures are emitted as ApiError
 * on the same flow, and clearUiEventCache drops the replayed event.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.CigaretteMessage
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class G36CigaretteModalViewModel(
    private val goodsRepository: GoodsRepository,
    private val propertyRepository: PropertyRepository,
    private val ramRepository: RamRepository,
    private val memberRepository: MemberRepository,
    private val retryCheck: RetryCheck
) : ViewModel() {
    /**
     * replay = 1 lets a collector that subscribes after init() still receive the latest event.
     * clearUiEventCache stops a handled ApiError from reaching a later collector again.
     */
    private val _uiEvent = MutableSharedFlow<G36CigaretteModalEvent>(replay = 1)
    val uiEvent = _uiEvent.asSharedFlow()

    // Retries through retryCheck on failure; onFailure is called when the retry fails too
    private suspend fun getCigaretteMessage(
        onFailure: suspend (Throwable) -> Unit
    ): CigaretteMessage {
        // suspendCoroutine bridges the callback-style retryCheck: the caller stays suspended until
        // cont.resume is called with a fetched message.
        return suspendCoroutine { cont ->
            viewModelScope.launch {
                try {
                    cont.resume(goodsRepository.getCigaretteMessage())
                } catch (e: Throwable) {
                    retryCheck.invoke(e) {
                        // The retry calls getCigaretteMessage again with the same onFailure, and
                        // its result resumes the outer continuation.
                        cont.resume(getCigaretteMessage(onFailure))
                    }.onFailure {
                        onFailure(it)
                    }
                }
            }
        }
    }

    private suspend fun getStringResources(): Map<StringResource, String> {
        // Requests every StringResourceG36 entry in a single call.
        return propertyRepository.getStringResources(StringResourceG36.values().toList())
    }

    fun clearUiEventCache() {
        // The flow stays active, so new emissions still reach current and later collectors.
        _uiEvent.resetReplayCache()
    }

    fun init() {
        viewModelScope.launch {
            val message = getCigaretteMessage {
                _uiEvent.emit(G36CigaretteModalEvent.ApiError(it))
            }
            val strResources = getStringResources()
            _uiEvent.emit(G36CigaretteModalEvent.Initialized(strResources, message))
            // Runs only after Initialized has been emitted; the store number and name are null
            // when enterStoreInfo is null.
            DefaultKarteTracker.view(
                "たばこ表記モーダル",
                memberRepository.isLoggedIn(),
                ramRepository.enterStoreInfo?.storeNo,
                ramRepository.enterStoreInfo?.storeName
            )
        }
    }
}
