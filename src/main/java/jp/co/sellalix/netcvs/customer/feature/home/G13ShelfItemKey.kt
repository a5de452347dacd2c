/*
 * Turns a per-item key function into a per-index one by looking up the item at that index. An
 * index outside items throws.
 */
package jp.co.sellalix.netcvs.customer.feature.home

private class G13ShelfItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

    override fun invoke(index: Int) = key(items[index])
}
