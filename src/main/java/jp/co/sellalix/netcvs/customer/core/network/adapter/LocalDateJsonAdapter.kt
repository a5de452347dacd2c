/*
 * Converts LocalDate to and from JSON strings, using one year-month-day formatter for both
 * directions.
 */
package jp.co.sellalix.netcvs.customer.core.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateJsonAdapter : JsonAdapter<LocalDate>() {
    /**
     * Single-letter M and d write month and day without zero padding, and they parse either one or
     * two digits.
     */
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-M-d")

    override fun fromJson(reader: JsonReader): LocalDate {
        val token = reader.nextString()
        return LocalDate.parse(token, dateTimeFormatter)
    }

    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        writer.value(value?.format(dateTimeFormatter))
    }
}
