package jp.co.sellalix.netcvs.customer.core.domain.extension

/**
 * Like indexOfFirst, but returns null instead of -1 when no element matches.
 */
fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    val value = indexOfFirst(predicate)
    return if (value < 0) {
        null
    } else {
        value
    }
}
