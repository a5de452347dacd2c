/*
 * Stateless key function that ignores its argument and returns null for every item.
 */
package jp.co.sellalix.netcvs.customer.feature.home

private object G13ShelfDefaultKey: (Any?) -> Any?{

    override fun invoke(p1: Any?) = null
}
