/*
 * A two-case type parsed from a string, where only "1" yields Shelf and any other value yields
 * Square.
 */
package jp.co.sellalix.netcvs.customer.core.model

sealed interface Type {
    object Shelf : Type
    object Square : Type
    companion object {
        fun of(value: String) = if (value == "1") Shelf else Square
    }
}
