package jp.co.sellalix.netcvs.customer.feature.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.reflect.Proxy

/** A store already holding the given view models, so viewModel()/hiltViewModel() find them under their default keys. */
class TestViewModels(vararg viewModels: ViewModel) : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore().apply {
        viewModels.forEach { put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + it.javaClass.canonicalName, it) }
    }
}

/** An interface whose calls answer false, 0 or null: for collaborators a test never reaches. */
inline fun <reified T : Any> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
    when (m.returnType) { Boolean::class.javaPrimitiveType -> false; Int::class.javaPrimitiveType -> 0; Long::class.javaPrimitiveType -> 0L; else -> null }
} as T
