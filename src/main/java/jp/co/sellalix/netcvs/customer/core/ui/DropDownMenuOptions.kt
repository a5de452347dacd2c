/*
 * Holds a menu's items and its current selection. loading has no items and no selection, while
 * of() selects the first item, or null when given an empty list.
 */
package jp.co.sellalix.netcvs.customer.core.ui

data class DropDownMenuOptions(
    val list: List<MenuItem>,
    val selected: MenuItem?,
) {
    companion object {
        val loading = DropDownMenuOptions(emptyList(), null)

        fun of(items: List<MenuItem>) = when (items.size) {
            0 -> emptyList()
            1 -> items
            else -> items + emptyList()
        }.let { list ->
            DropDownMenuOptions(
                list = list,
                selected = list.firstOrNull(),
            )
        }
    }
}
