package jp.co.sellalix.netcvs.customer.core.ui.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * Coroutine#suspendCoroutineをviewModelScopeで実行する。
 * 関数からはresult.も任意の値を返すことができ、suspendCoroutineViewModelScopeの呼び出しもsuspend関数となる。
 *
 * サンプルコード：
 * ```
 *   suspend fun deleteDummy(): Boolean {
 *       val result = suspendCoroutineViewModelScope<Result<TDummyTableEntity>> {
 *           val result = dummyRepository.deleteAll()
 *           it.resume(result)
 *       }
 *       // resultを判定して処理するなど
 *       return true
 *   }
 * ```
 *
 * @param block 本来処理
 */
suspend inline fun <T> ViewModel.suspendCoroutineViewModelScope(
    crossinline block: suspend Continuation<T>.() -> Unit
): T {
    // block must call resume exactly once, because a second resume throws IllegalStateException.
    // If it never resumes, for example because viewModelScope is cancelled first, the caller stays
    // suspended.
    return suspendCoroutine<T> { continuation ->
        viewModelScope
            .launch { block.invoke(continuation) }
    }
}
