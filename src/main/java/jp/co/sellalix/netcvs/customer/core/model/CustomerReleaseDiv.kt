/*
 * Maps a release code: "1" gives Public, a single space gives NoPublic, and anything else, null
 * included, gives null.
 */
package jp.co.sellalix.netcvs.customer.core.model

sealed interface CustomerReleaseDiv {

    object Public : CustomerReleaseDiv // 公開

    object NoPublic : CustomerReleaseDiv // 非公開

    companion object {
        fun of(value: String?) = when (value) {
            "1" -> Public
            " " -> NoPublic
            else -> null
        }
    }
}
