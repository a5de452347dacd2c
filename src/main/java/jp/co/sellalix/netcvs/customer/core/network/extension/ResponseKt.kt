package jp.co.sellalix.netcvs.customer.core.network.extension

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.model.SevenNowApiError
import jp.co.sellalix.netcvs.customer.core.model.UnavailableError
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import retrofit2.Response
import timber.log.Timber

/**
 * Converts a JSON string to its corresponding object or list of objects of type `SevenNowApiError`.
 *
 * This function attempts to convert the provided JSON string into an object of type `SevenNowApiError`
 * or a list of objects of type `SevenNowApiError`. It uses the `Moshi` library for JSON parsing.
 * In case of an error during the conversion process, the error is sent to `CrashlyticsTracker` and rethrown.
 *
 * @param errorJson A JSON string to be converted into an object or list of objects of type `SevenNowApiError`.
 * @return An object or list of objects of type `SevenNowApiError`, or `null` if the JSON is `null`.
 * @throws Throwable If an error occurs during the conversion process.
 */
private fun convertJsonToObject(errorJson: String): Any? {
    return try {
        val builder = Moshi.Builder()
        builder.add(KotlinJsonAdapterFactory())
        val moshi = builder.build()

        // Convert JSON string to object of type SevenNowApiError
        // using Moshi library for JSON parsing, catching any exceptions that occur during the conversion process.

        var result: Result<Any?> = runCatching {
            // Try a single error object first. An array body fails here and falls through to the
            // list parse below.
            moshi.adapter(SevenNowApiError::class.java).fromJson(errorJson)
        }

        // If conversion to object of type SevenNowApiError fails (e.g., when the JSON contains an array),
        // attempt to convert the JSON string to a list of objects of type SevenNowApiError.
        if (result.isFailure) {
            result = runCatching {
                val type = Types.newParameterizedType(
                    List::class.java,
                    SevenNowApiError::class.java
                )
                moshi.adapter<Any>(type).fromJson(errorJson)
            }
        }
        // If both parses fail, only the list attempt's error is thrown. The single-object error is
        // discarded.
        result.getOrThrow()
    } catch (error: Throwable) {
        CrashlyticsTracker.sendTracker(
            error,
            CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR
        )
        // The error is rethrown after tracking, so the caller's runCatching turns a 400 with
        // unparsable JSON into Other.
        throw error
    }
}

/**
 * A successful response with no body throws a NullPointerException here. Use errorHandlingNullable
 * for endpoints that may answer with an empty body.
 */
fun <T> Response<T>.errorHandling(isNavigating: Boolean = false): T {
    return when {
        // isSuccessful covers only codes 200 to 299. Every other code is turned into a
        // SevenNowApiException and thrown.
        !raw().isSuccessful -> {
            throw handleSevenNowApiException(this, isNavigating)
        }

        else -> body()!!
    }
}

fun <T> Response<T>.errorHandlingNullable(isNavigating: Boolean = false): T? {
    return when {
        !raw().isSuccessful -> {
            throw handleSevenNowApiException(this, isNavigating)
        }

        else -> body()
    }
}

private fun handleSevenNowApiException(
    response: Response<*>,
    isNavigating: Boolean
): SevenNowApiException {
    // The error body is read once here and shared by every branch, because it cannot be read a
    // second time. A missing body leaves jsonString null.
    val jsonString = response.errorBody()?.string()
    // Any exception inside this block falls back to Other(null, isNavigating). That includes parse
    // errors and the JsonDataException thrown for a missing body.
    return runCatching {
        when (response.raw().code) {
            400 -> {
                // A 400 body may hold one error or an array. List items that are not errors are
                // dropped, and no body gives an empty BadRequest.
                when (val errors = jsonString?.let { convertJsonToObject(it) }) {
                    is SevenNowApiError -> SevenNowApiException.BadRequest(errors)
                    is List<*> -> SevenNowApiException.BadRequest(
                        *errors.filterIsInstance<SevenNowApiError>().toTypedArray()
                    )

                    else -> SevenNowApiException.BadRequest()
                }
            }

            // A missing body gives Unauthorized(null), but a malformed body still falls back to
            // Other.
            401 -> SevenNowApiException.Unauthorized(jsonString?.jsonToObject<SevenNowApiError>())
            // These codes require a body. A null or unparsable one ends as Other through the
            // fallback below.
            403, 503 -> SevenNowApiException.Unavailable(jsonString?.jsonToObject<UnavailableError>() ?: throw JsonDataException())
            500 -> SevenNowApiException.InternalError(jsonString?.jsonToObject<SevenNowApiError>() ?: throw JsonDataException(), isNavigating)
            // Here a malformed body is tolerated, so the specific exception type is kept with a
            // null payload.
            409 -> SevenNowApiException.Conflict(runCatching { jsonString?.jsonToObject<SevenNowApiError>() }.getOrNull(), isNavigating)
            410 -> SevenNowApiException.Gone
            else -> SevenNowApiException.Other(runCatching { jsonString?.jsonToObject<UnavailableError>() }.getOrNull(), isNavigating)
        }
    }.onFailure {
        Timber.e("Convert json to class Failed: $it")
    }.getOrDefault(SevenNowApiException.Other(null, isNavigating))
}

private inline fun <reified T> String.jsonToObject(): T? {
    // A new Moshi is built on every call. KotlinJsonAdapterFactory lets it fill Kotlin classes by
    // reflection.
    val builder = Moshi.Builder()
    builder.add(KotlinJsonAdapterFactory())
    return builder.build().adapter(T::class.java).fromJson(this)
}
