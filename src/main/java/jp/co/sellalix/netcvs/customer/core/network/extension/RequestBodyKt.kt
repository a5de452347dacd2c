/*
 * Renders a nullable OkHttp request body as UTF-8 text through an Okio buffer; a null or blank
 * body yields "{}".
 */
package jp.co.sellalix.netcvs.customer.core.network.extension

import java.io.IOException
import okhttp3.RequestBody
import okio.Buffer

fun RequestBody?.bodyToString(): String = try {
    this?.let {
        val buffer = Buffer()
        buffer.run {
            it.writeTo(this)
            readUtf8()
        }.takeIf { body -> body.isNotBlank() }
    } ?: "{}"
} catch (error: IOException) {
    "did not work"
}
