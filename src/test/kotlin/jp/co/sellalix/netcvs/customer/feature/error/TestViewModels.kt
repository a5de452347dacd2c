package jp.co.sellalix.netcvs.customer.feature.error

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.reflect.Proxy

/** Hands the given view models to viewModel()/hiltViewModel(), as the app's Hilt factory does. */
class TestViewModels(vararg viewModels: ViewModel) : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    private val byClass = viewModels.associateBy { it.javaClass }
    override val viewModelStore = ViewModelStore()
    override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = byClass.getValue(modelClass) as T
    }
}

/** An interface whose calls answer false, 0 or null: for collaborators a test never reaches. */
inline fun <reified T : Any> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
    when (m.returnType) { Boolean::class.javaPrimitiveType -> false; Int::class.javaPrimitiveType -> 0; Long::class.javaPrimitiveType -> 0L; else -> null }
} as T
