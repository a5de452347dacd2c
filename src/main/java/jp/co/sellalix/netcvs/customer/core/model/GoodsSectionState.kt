/*
 * Maps a status code string to one of three singleton states, and unknown codes give null.
 */
package jp.co.sellalix.netcvs.customer.core.model

sealed interface GoodsSectionState {

    object Reorder : GoodsSectionState

    object WaitingArrive : GoodsSectionState

    object Discontinued : GoodsSectionState

    companion object {
        /**
         * Matching is exact, so "1" or " 01" return null.
         */
        fun of(value: String): GoodsSectionState? {
            return when(value) {
                "01" -> Reorder
                "02" -> WaitingArrive
                "03" -> Discontinued
                else -> null
            }
        }
    }
}
