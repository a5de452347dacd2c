/*
 * Parses strings to LocalDate with the yyyy/M/d or yyyy-MM-dd pattern; malformed input throws
 * DateTimeParseException.
 */
@file:JvmName("LocalDateKt")

package jp.co.sellalix.netcvs.customer.core.model.domain

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

fun parseSlashyyyyMd(date: String): LocalDate = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy/M/d", Locale.JAPAN))
fun parseyyyyMMdd(date: String): LocalDate = LocalDate.parse(
    date.run {
        // Anything past the first 10 characters, such as a time part, is dropped before parsing.
        if (length > "yyyy-MM-dd".length) {
            substring("yyyy-MM-dd".indices)
        } else {
            this
        }
    },
    DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.JAPAN)
)
@JvmName("parseyyyyMMddOf") fun String.parseyyyyMMdd(): LocalDate = parseyyyyMMdd(this)
