package jp.co.sellalix.netcvs.customer.core.model

// Goods whose picking status is 2 come first.
fun List<StockCheckGoods>.sortByPickingStatus(): List<StockCheckGoods> =
    sortedWith { o1, o2 -> compareValues(o2.pickingStatus == 2, o1.pickingStatus == 2) }
