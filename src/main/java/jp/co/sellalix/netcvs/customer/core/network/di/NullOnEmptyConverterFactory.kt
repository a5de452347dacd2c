/*
 * Placed first in a Retrofit converter chain, it wraps the next body converter and returns null
 * instead of parsing when the body's declared length is zero.
 */
package jp.co.sellalix.netcvs.customer.core.network.di

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class NullOnEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val delegate = retrofit.nextResponseBodyConverter<Any?>(this, type, annotations)
        // A length of -1, which OkHttp uses for an unknown length, still goes to the delegate.
        return Converter<ResponseBody, Any?> { body -> if (body.contentLength() == 0L) null else delegate.convert(body) }
    }
}
