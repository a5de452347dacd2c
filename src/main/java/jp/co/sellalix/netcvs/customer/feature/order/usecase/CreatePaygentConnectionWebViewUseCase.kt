/*
 * Creates a PaygentConnectionWebView from two configuration properties and passes the caller's
 * three load callbacks through unchanged. The properties are read on Dispatchers.IO. Construction
 * then switches to Dispatchers.Main, and the created view becomes the result of the outer
 * withContext.
 */
package jp.co.sellalix.netcvs.customer.feature.order.usecase

import android.content.Context

import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.feature.order.PaygentConnectionWebView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * WebViewObjectCreator
 */
class CreatePaygentConnectionWebViewUseCase(
    private val propertyRepository: PropertyRepository
) {
    /**
     * インスタンス作成
     * @param context Context
     * @return WebViewObject
     */
    suspend operator fun invoke(
        context: Context,
        onSuccessHtmlLoad: () -> Unit,
        onHttpError: () -> Unit,
        onNetworkError: () -> Unit
    ): PaygentConnectionWebView = withContext(Dispatchers.IO) {
        // Both lookups finish before the thread switch, so repository reads stay off the main
        // thread.
        val strUrl = propertyRepository.getProperty("s3.url")
        val strEndPointUrl = propertyRepository.getProperty("code.value.paygenttoken.url")
        // WebView must be created on the main thread
        withContext(Dispatchers.Main) {
            // The page and token endpoint URLs are passed in the order the constructor takes them.
            PaygentConnectionWebView(
                context,
                strUrl,
                strEndPointUrl,
                onSuccessHtmlLoad = onSuccessHtmlLoad,
                onHttpError = onHttpError,
                onNetworkError = onNetworkError
            )
        }
    }

}
