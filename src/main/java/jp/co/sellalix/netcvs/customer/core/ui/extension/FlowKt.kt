/*
 * Collects a flow only while a lifecycle is at least a given state, and treats a MutableStateFlow
 * of a List as an event queue: add appends at the tail, dropFirst removes the handled head, and
 * the updateAll variants replace the queue with one event.
 */
package jp.co.sellalix.netcvs.customer.core.ui.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectOnLifecycle(
    coroutineScope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    observationState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (value: T) -> Unit
) {
    coroutineScope.launch {
        // Collection is cancelled when the lifecycle drops below observationState and started
        // again from scratch each time it returns to that state.
        lifecycleOwner.repeatOnLifecycle(observationState) {
            this@collectOnLifecycle.collect {
                action(it)
            }
        }
    }
}

// Emits the event, then cancels the enclosing scope.
suspend fun <T> MutableSharedFlow<T>.emitAndReturn(event: T) {
    coroutineScope {
        emit(event)
        // The cancelled scope rethrows CancellationException, so the caller's code after this call
        // does not run unless it catches it.
        cancel()
    }
}

// Replaces the list with the single event, then cancels the enclosing scope.
suspend fun <T> MutableStateFlow<List<T>>.updateAllAndReturn(event: T) {
    coroutineScope {
        update { listOf(event) }
        cancel()
    }
}

/**
 * An empty list stays empty.
 */
fun <T> MutableStateFlow<List<T>>.dropFirst() {
    update { value.drop(1) }
}

fun <T> MutableStateFlow<List<T>>.add(event: T) {
    update { value + event }
}

suspend fun <T> MutableStateFlow<List<T>>.updateAll(event: T) {
    coroutineScope {
        update { listOf(event) }
    }
}
