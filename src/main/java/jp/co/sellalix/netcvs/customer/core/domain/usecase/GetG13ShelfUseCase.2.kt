package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy

/**
 * Rows with goods are kept in order. Empty rows become out-of-stock rows, at most one per Level1
 * code. A Level2 row without a parent is dropped.
 */
fun List<G13CategoryRow>.applyOutOfStock(): List<G13CategoryRow> {
    val rows = mutableListOf<G13CategoryRow>()
    for (row in this) {
        when {
            // 棚割商品が0件の場合（在庫切れ表示）
            row.goodsPanels.isEmpty() -> {
                when (val category = row.categoryHierarchy) {
                    // Level2（サブカテゴリ）の在庫切れはLevel1（親カテゴリ）単位で判定する
                    is CategoryHierarchy.Level2 -> {
                        val parent = category.parentCategory ?: continue
                        // Level1（親カテゴリ）のCategoryCodeと一致するCategoryの棚割を全て取得
                        val parentCategoryShelfList =
                            filter {
                                // This scans the whole input, not just earlier rows. If A/a1 is
                                // empty and a later A/a2 has goods, no row is added for A.
                                val hierarchy = it.categoryHierarchy as? CategoryHierarchy.Level2
                                hierarchy?.parentCategory?.categoryCode == parent.categoryCode
                            }
                        // Level1（親カテゴリ）が未追加で、属するサブカテゴリに商品が一つもない場合
                        if (!parent.isAlreadyAddedOutOfStock(rows) &&
                            parentCategoryShelfList.flatMap { it.goodsPanels }.isEmpty()
                        ) {
                            // Level1（親カテゴリ）の在庫切れ表示を追加する
                            rows.add(
                                G13CategoryRow(parent, emptyList(), true)
                            )
                        }
                    }
                    // Level1（親カテゴリ）の場合は在庫切れRowを入れる（Level1に商品が0件の場合しかここに来ない）
                    is CategoryHierarchy.Level1 -> {
                        if (!category.isAlreadyAddedOutOfStock(rows)) {
                            rows.add(row.copy(showOutOfStock = true))
                        }
                    }
                }
            }
            else -> rows.add(row)
        }
    }
    return rows
}

/**
 * This matches the code on a row of either level, so a Level1 out-of-stock row is never added
 * twice.
 */
private fun CategoryHierarchy.Level1.isAlreadyAddedOutOfStock(rows: MutableList<G13CategoryRow>): Boolean =
    rows.any { it.categoryHierarchy.categoryCode == categoryCode && it.showOutOfStock }
