/*
 * Splits a list into consecutive groups of at most max items. When the size is not a multiple of
 * max, calcTakeOrder spreads the items evenly so group sizes differ by at most one.
 */
package jp.co.sellalix.netcvs.customer.core.domain

class Shelf {
    private fun calcTakeOrder(
        itemSize: Int,
        max: Int
    ): List<Int> {
        val takeList = mutableListOf<Int>()
        // groupNum is one more than the number of full max-sized groups, so each even share stays
        // below max.
        val groupNum = (itemSize / max + 1)
        val surplus = itemSize % groupNum

        if (surplus == 0) {
            repeat(groupNum) {
                takeList.add(itemSize / groupNum)
            }
        } else {
            repeat(groupNum) {
                takeList.add(itemSize / groupNum)
            }
            // Example: 7 items with max 3 gives groupNum 3 and surplus 1, so [2,2,2] becomes
            // [3,2,2].
            repeat(surplus) {
                takeList[it] = takeList[it] + 1
            }
        }
        return takeList
    }

    fun <T> separate(
        items: List<T>,
        max: Int
    ): List<List<T>> {
        // Exact multiples, including an empty list, use plain chunked; max must be nonzero or %
        // throws ArithmeticException.
        if (items.size % max == 0) {
            return items.chunked(max)
        }
        val takeOrder = calcTakeOrder(
            itemSize = items.size,
            max = max
        )
        var work = items
        val list = mutableListOf<List<T>>()

        // Sizes are taken in order from the front of the remaining list, so item order is kept.
        takeOrder.forEach {
            list.add(work.take(it))
            work = work.drop(it)
        }
        return list
    }
}
