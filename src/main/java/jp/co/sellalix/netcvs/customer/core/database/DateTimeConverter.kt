/*
 * Room type converter that stores LocalDateTime as ISO local date-time text, with no zone or
 * offset, and parses that text back; null maps to null in both directions.
 */
package jp.co.sellalix.netcvs.customer.core.database

import androidx.room.TypeConverter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

public class DateTimeConverter {
    /**
     * LocalDateTimeをDBに保存するときに呼び出す関数
     */
    @TypeConverter
    public fun fromLocalDateTime(value: LocalDateTime?): String? {
        return value?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }

    /**
     * DBから取り出したデータをLocalDateTimeに変換するに呼び出す関数
     */
    @TypeConverter
    public fun toLocalDateTime(value: String?): LocalDateTime? {
        return value?.let {
            // LocalDateTime.parse uses ISO_LOCAL_DATE_TIME by default, the same format used for
            // writing, so stored values round-trip; text in any other format throws
            // DateTimeParseException.
            LocalDateTime.parse(it)
        }
    }
}
