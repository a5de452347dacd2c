/*
 * Closed set of three fair display types, each holding a fixed apiParameter string.
 */
package jp.co.sellalix.netcvs.customer.core.model

sealed class FairDisplayType(val apiParameter: String) {

    object Carousel: FairDisplayType("1")

    object Banner: FairDisplayType("2")

    object Shelf: FairDisplayType("3")
}
